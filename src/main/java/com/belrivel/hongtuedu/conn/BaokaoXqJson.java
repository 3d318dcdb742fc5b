/*
 * Binds baokaoxq.php to a single zhiweiid string set in the constructor. parser turns the reply
 * JSONObject into a BaoKaoXqBean by rendering it to text and parsing that with Gson.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.BaoKaoXqBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("baokaoxq.php")
public class BaokaoXqJson extends BasePost<BaoKaoXqBean> {

    public String zhiweiid;

    public BaokaoXqJson(AsyCallBack<BaoKaoXqBean> callBack, String zhiweiid) {
        super(callBack);
        this.zhiweiid = zhiweiid;
    }

    @Override
    protected BaoKaoXqBean parser(JSONObject o) throws Exception {
        return new Gson().fromJson(o.toString(), BaoKaoXqBean.class);
    }
}
