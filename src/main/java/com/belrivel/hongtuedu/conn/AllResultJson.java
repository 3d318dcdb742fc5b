/*
 * Carries uid and historyid to result.php as public String fields set once in the constructor,
 * after the callback reaches BasePost. parser maps the reply JSONObject onto AllResultBean with a
 * fresh Gson instance on each call.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.AllResultBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("result.php")
public class AllResultJson  extends BasePost<AllResultBean> {

    public String uid;
    public String historyid;

    public AllResultJson(AsyCallBack<AllResultBean> callBack, String uid, String historyid) {
        super(callBack);
        this.uid = uid;
        this.historyid = historyid;

    }

    @Override
    protected AllResultBean parser(JSONObject o) throws Exception {
        return new Gson().fromJson(o.toString(), AllResultBean.class);
    }
}
