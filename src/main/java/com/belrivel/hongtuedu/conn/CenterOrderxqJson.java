/*
 * Stores the hao argument unchanged in a public field for center_orderxq.php. parser builds a
 * CenterOrderxqBean from the reply JSONObject's text with a fresh Gson instance.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.CenterOrderxqBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("center_orderxq.php")
public class CenterOrderxqJson extends BasePost<CenterOrderxqBean> {

    public String hao;

    public CenterOrderxqJson(AsyCallBack<CenterOrderxqBean> callBack, String hao) {
        super(callBack);
        this.hao = hao;
    }

    @Override
    protected CenterOrderxqBean parser(JSONObject o) throws Exception {
        return new Gson().fromJson(o.toString(), CenterOrderxqBean.class);
    }
}
