/*
 * Packs homeid and mkid for a PK home request tagged pk_home.php and decodes the reply into a
 * PkHomeBean; no uid is taken.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.PkHomeBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 模块-PK-PK首页
 */
@HttpInlet("pk_home.php")

public class PkHomeJson extends BasePost<PkHomeBean> {

    public String homeid;
    public String mkid;

    public PkHomeJson(AsyCallBack<PkHomeBean> back, String homeid, String mkid) {
        super(back);

        this.homeid = homeid;
        this.mkid = mkid;
    }

    @Override
    protected PkHomeBean parser(JSONObject jsonObject) throws Exception {
        Gson gson = new Gson();
        return gson.fromJson(jsonObject.toString(), PkHomeBean.class);
    }
}
