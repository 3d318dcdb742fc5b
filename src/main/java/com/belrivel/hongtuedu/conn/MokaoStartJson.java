/*
 * Packs uid, mokaoid and mkid for a start request tagged mokao_start.php and decodes the reply
 * into a LianxiBean, the same bean the mock-question and PK start requests return.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.LianxiBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 模块-模拟考-开始考试
 */
@HttpInlet("mokao_start.php")

public class MokaoStartJson extends BasePost<LianxiBean> {

    public String uid;
    public String mokaoid;
    public String mkid;
    public MokaoStartJson(AsyCallBack<LianxiBean> back, String uid, String mokaoid, String mkid) {
        super(back);

        this.uid = uid;
        this.mokaoid = mokaoid;
        this.mkid = mkid;
    }

    @Override
    protected LianxiBean parser(JSONObject jsonObject) throws Exception {
        Gson gson = new Gson();
        return gson.fromJson(jsonObject.toString(), LianxiBean.class);
    }
}
