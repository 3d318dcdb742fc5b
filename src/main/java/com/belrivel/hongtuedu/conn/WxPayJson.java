/*
 * Carries one code for the request named by ConnUrl.WXPAY_PRE and reads its reply, including the
 * payment fields, into a WxPayBean.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.WxPayBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/** 微信预支付 */
@HttpInlet(ConnUrl.WXPAY_PRE)
public class WxPayJson extends BasePost<WxPayBean> {

    public String code;

    public WxPayJson(AsyCallBack<WxPayBean> back, String code) {
        super(back);
        this.code = code;
    }

    @Override
    protected WxPayBean parser(JSONObject o) throws Exception {
        return new Gson().fromJson(o.toString(), WxPayBean.class);
    }
}
