/*
 * Packs uid and homeid for a PK start request tagged pk_start.php and decodes the reply into a
 * LianxiBean, shared with the exam start and question requests.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.LianxiBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 模块-PK-开始PK
 */
@HttpInlet("pk_start.php")

public class PKStartJson extends BasePost<LianxiBean> {

    public String uid;
    public String homeid;

    public PKStartJson(AsyCallBack<LianxiBean> back, String uid, String homeid) {
        super(back);

        this.uid = uid;
        this.homeid = homeid;
    }

    @Override
    protected LianxiBean parser(JSONObject jsonObject) throws Exception {
        Gson gson = new Gson();
        return gson.fromJson(jsonObject.toString(), LianxiBean.class);
    }
}
