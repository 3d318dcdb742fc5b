/*
 * Stores uid, lxid, nr and tel as public strings for center_messageadd.php, in the order the
 * constructor takes them. parser converts the reply into a ResponseBean with Gson, and a reply
 * that Gson cannot map throws out of parser.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.ResponseBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("center_messageadd.php")
public class CenterMessageAddJson extends BasePost<ResponseBean> {

    public String uid;
    public String lxid;
    public String nr;
    public String tel;

    public CenterMessageAddJson(AsyCallBack<ResponseBean> callBack, String uid, String lxid, String nr, String tel) {
        super(callBack);
        this.uid = uid;
        this.lxid = lxid;
        this.nr = nr;
        this.tel = tel;
    }

    @Override
    protected ResponseBean parser(JSONObject o) throws Exception {
        return new Gson().fromJson(o.toString(), ResponseBean.class);
    }
}
