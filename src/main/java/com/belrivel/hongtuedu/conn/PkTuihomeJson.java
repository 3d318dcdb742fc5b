/*
 * Packs uid and homeid for a leave-room request tagged pk_tuihome.php and decodes the reply into
 * the shared ResponseBean.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.ResponseBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 模块-PK-退房
 */
@HttpInlet("pk_tuihome.php")

public class PkTuihomeJson extends BasePost<ResponseBean> {

    public String uid;
    public String homeid;

    public PkTuihomeJson(AsyCallBack<ResponseBean> back, String uid, String homeid) {
        super(back);

        this.uid = uid;
        this.homeid = homeid;
    }

    @Override
    protected ResponseBean parser(JSONObject jsonObject) throws Exception {
        Gson gson = new Gson();
        return gson.fromJson(jsonObject.toString(), ResponseBean.class);
    }
}
