/*
 * Packs uid and mkid for a request tagged pk_mylb.php and decodes the reply into a MyPKListBean;
 * unlike PklbJson, it takes no page.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.MyPKListBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 模块-PK-模块首页-我的列表
 */
@HttpInlet("pk_mylb.php")

public class PkMyLbJson extends BasePost<MyPKListBean> {

    public String uid;
    public String mkid;

    public PkMyLbJson(AsyCallBack<MyPKListBean> back, String uid, String mkid) {
        super(back);

        this.uid = uid;
        this.mkid = mkid;
    }

    @Override
    protected MyPKListBean parser(JSONObject jsonObject) throws Exception {
        Gson gson = new Gson();
        return gson.fromJson(jsonObject.toString(), MyPKListBean.class);
    }
}
