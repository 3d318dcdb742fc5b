/*
 * Carries uid and dzid for center_dizhiksave.php, each set once in the constructor. parser maps
 * the reply onto AddressKsaveBean with Gson, a bean type of its own rather than the ResponseBean
 * used by CenterDizhiSaveJson.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.AddressKsaveBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("center_dizhiksave.php")
public class CenterDizhiKSaveJson extends BasePost<AddressKsaveBean> {

    public String uid;
    public String dzid;

    public CenterDizhiKSaveJson(AsyCallBack<AddressKsaveBean> callBack, String uid, String dzid) {
        super(callBack);
        this.uid = uid;
        this.dzid = dzid;
    }

    @Override
    protected AddressKsaveBean parser(JSONObject o) throws Exception {
        return new Gson().fromJson(o.toString(), AddressKsaveBean.class);
    }
}
