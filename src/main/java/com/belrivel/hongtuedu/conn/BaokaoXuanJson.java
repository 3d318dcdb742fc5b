/*
 * Holds type and mkid as public strings for baokao_xuan.php, both set by the constructor after
 * BasePost receives the callback. parser maps the reply onto BaokaoXuanBean with Gson, and any
 * parse failure leaves it as the declared Exception.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.BaokaoXuanBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("baokao_xuan.php")
public class BaokaoXuanJson extends BasePost<BaokaoXuanBean> {

    public String type;
    public String mkid;

    public BaokaoXuanJson(AsyCallBack<BaokaoXuanBean> callBack, String type, String mkid) {
        super(callBack);
        this.type = type;
        this.mkid = mkid;
    }

    @Override
    protected BaokaoXuanBean parser(JSONObject o) throws Exception {
        return new Gson().fromJson(o.toString(), BaokaoXuanBean.class);
    }


}
