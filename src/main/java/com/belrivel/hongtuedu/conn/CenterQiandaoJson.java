/*
 * Keeps uid from the constructor for center_qiandao.php. parser produces a CenterQiandaoBean with
 * Gson, and because a new Gson is made on each call, no parsing state carries over between
 * replies.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.CenterQiandaoBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("center_qiandao.php")
public class CenterQiandaoJson extends BasePost<CenterQiandaoBean> {

    public String uid;

    public CenterQiandaoJson(AsyCallBack<CenterQiandaoBean> callBack, String uid) {
        super(callBack);
        this.uid = uid;
    }

    @Override
    protected CenterQiandaoBean parser(JSONObject o) throws Exception {
        return new Gson().fromJson(o.toString(), CenterQiandaoBean.class);
    }
}
