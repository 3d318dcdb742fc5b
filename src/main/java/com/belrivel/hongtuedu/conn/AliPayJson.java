/*
 * Ties the path pay/alipay.php, through HttpInlet, to a BasePost that receives the callback, and
 * keeps code in a public field. parser turns the response JSONObject into an AlipayBean with Gson
 * by rendering it back to text first.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.AlipayBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("pay/alipay.php")
public class AliPayJson  extends BasePost<AlipayBean> {

    public String code;

    public AliPayJson(AsyCallBack<AlipayBean> callBack, String code) {
        super(callBack);
        this.code = code;
    }

    @Override
    protected AlipayBean parser(JSONObject o) throws Exception {
        return new Gson().fromJson(o.toString(), AlipayBean.class);
    }
}
