/*
 * Carries uid, mkid and page for center_myshou.php. These are the same three fields as
 * CenterCuotiJson, with the same CuotiListBean result; only the annotated path differs.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.CuotiListBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("center_myshou.php")
public class CenterMyshouJson extends BasePost<CuotiListBean> {

    public String uid;
    public String mkid;
    public String page;

    public CenterMyshouJson(AsyCallBack<CuotiListBean> callBack, String uid, String mkid, String page) {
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
