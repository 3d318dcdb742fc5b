/*
 * Keeps no fields of its own for center_message.php, only the callback given to BasePost. parser
 * turns the reply into a FeedbackMessageBean with Gson.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.FeedbackMessageBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("center_message.php")
public class CenterMessageJson extends BasePost<FeedbackMessageBean> {

    public CenterMessageJson(AsyCallBack<FeedbackMessageBean> callBack) {
        super(callBack);
    }

    @Override
    protected FeedbackMessageBean parser(JSONObject o) throws Exception {
        return new Gson().fromJson(o.toString(), FeedbackMessageBean.class);
    }
}
