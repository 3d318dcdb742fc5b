/*
 * Sends only uid, set in the constructor, with center.php. parser maps the reply JSONObject to a
 * CenterBean by way of its string form and Gson.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.CenterBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("center.php")
public class CenterJson extends BasePost<CenterBean> {

    public String uid;

    public CenterJson(AsyCallBack<CenterBean> callBack, String uid) {
        super(callBack);
        this.uid = uid;
    }

    @Override
    protected CenterBean parser(JSONObject o) throws Exception {
        return new Gson().fromJson(o.toString(), CenterBean.class);
    }
}
