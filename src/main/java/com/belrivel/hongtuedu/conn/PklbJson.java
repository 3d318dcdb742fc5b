/*
 * Packs uid, page and mkid for a PK list request tagged pklb.php and decodes the reply into a
 * PklbBean.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.PklbBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 模块-PK-模块首页-PK列表
 */
@HttpInlet("pklb.php")

public class PklbJson extends BasePost<PklbBean> {

    public String uid;
    public String page;
    public String mkid;

    /**
     * The order uid, page, mkid differs from PkMyLbJson, which takes uid then mkid; all are
     * Strings, so a mix-up still compiles.
     */
    public PklbJson(AsyCallBack<PklbBean> back, String uid, String page, String mkid) {
        super(back);

        this.uid = uid;
        this.page = page;
        this.mkid = mkid;
    }

    @Override
    protected PklbBean parser(JSONObject jsonObject) throws Exception {
        Gson gson = new Gson();
        return gson.fromJson(jsonObject.toString(), PklbBean.class);
    }
}
