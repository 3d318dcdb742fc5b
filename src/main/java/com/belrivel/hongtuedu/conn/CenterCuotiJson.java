/*
 * Carries uid, mkid and page as public strings for center_cuoti.php. Its parser yields a
 * CuotiListBean via Gson, the same bean type CenterMyshouJson produces, so both replies are read
 * with one field layout.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.CuotiListBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("center_cuoti.php")
public class CenterCuotiJson extends BasePost<CuotiListBean> {

    public String uid;
    public String mkid;
    public String page;

    public CenterCuotiJson(AsyCallBack<CuotiListBean> callBack, String uid, String mkid, String page) {
        super(callBack);
        this.uid = uid;
        this.mkid = mkid;
        this.page = page;
    }

    @Override
    protected CuotiListBean parser(JSONObject o) throws Exception {
        return new Gson().fromJson(o.toString(), CuotiListBean.class);
    }
}
