/*
 * Holds one uid field for center_qian.php, the same shape as CenterQiandaoJson but parsed into
 * CenterQianBean. The reply JSONObject is turned into text and handed to Gson.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.CenterQianBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("center_qian.php")
public class CenterQianJson extends BasePost<CenterQianBean> {

    public String uid;

    public CenterQianJson(AsyCallBack<CenterQianBean> callBack, String uid) {
        super(callBack);
        this.uid = uid;
    }

    @Override
    protected CenterQianBean parser(JSONObject o) throws Exception {
        return new Gson().fromJson(o.toString(), CenterQianBean.class);
    }
}
