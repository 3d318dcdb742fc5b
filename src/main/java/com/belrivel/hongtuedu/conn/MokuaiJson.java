/*
 * Request with no fields of its own, tagged mokuai.php; it only passes the callback to BasePost
 * and maps the reply onto a MokuaiBean.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.MokuaiBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 首页列表
 */
@HttpInlet("mokuai.php")

public class MokuaiJson extends BasePost<MokuaiBean> {

    public MokuaiJson(AsyCallBack<MokuaiBean> back) {
        super(back);
    }

    @Override
    protected MokuaiBean parser(JSONObject jsonObject) throws Exception {
        // A fresh Gson is built on each call to do the mapping.
        Gson gson = new Gson();
        return gson.fromJson(jsonObject.toString(), MokuaiBean.class);
    }
}
