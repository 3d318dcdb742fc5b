/*
 * Keeps uid and page as public strings for center_dizhi.php. parser converts the reply into an
 * AddressListbean by giving the JSONObject's string form to a new Gson instance.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.AddressListbean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("center_dizhi.php")
public class CenterDizhiJson extends BasePost<AddressListbean> {

    public String uid;
    public String page;

    public CenterDizhiJson(AsyCallBack<AddressListbean> callBack, String uid, String page) {
        super(callBack);
        this.uid = uid;
        this.page = page;
    }

    @Override
    protected AddressListbean parser(JSONObject o) throws Exception {
        return new Gson().fromJson(o.toString(), AddressListbean.class);
    }
}
