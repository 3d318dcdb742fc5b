/*
 * Holds uid and cuotiid for center_cuotidelete.php. Its reply is parsed into the shared
 * ResponseBean, the type also used by the address add and save requests and the message add
 * request, rather than a type of its own.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.ResponseBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("center_cuotidelete.php")
public class CenterCuotideleteJson extends BasePost<ResponseBean> {

    public String uid;
    public String cuotiid;

    public CenterCuotideleteJson(AsyCallBack<ResponseBean> callBack, String uid, String cuotiid) {
        super(callBack);
        this.uid = uid;
        this.cuotiid = cuotiid;
    }

    @Override
    protected ResponseBean parser(JSONObject o) throws Exception {
        return new Gson().fromJson(o.toString(), ResponseBean.class);
    }
}
