/*
 * Packs uid, mkid, type and mokaoid for a result request tagged mokao_jieguo.php and decodes the
 * reply into a MokaoJieguoBean.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.MokaoJieguoBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 模块-模拟考-考试结果
 */
@HttpInlet("mokao_jieguo.php")

public class MokaoJieguoJson extends BasePost<MokaoJieguoBean> {

    public String uid;
    public String mkid;
    public String type;
    public String mokaoid;

    /**
     * Arguments are stored unchanged in the public fields, in the order given; null or empty
     * strings are kept as they are.
     */
    public MokaoJieguoJson(AsyCallBack<MokaoJieguoBean> back, String uid, String mkid, String type, String mokaoid) {
        super(back);

        this.uid = uid;
        this.mkid = mkid;
        this.type = type;
        this.mokaoid = mokaoid;
    }

    @Override
    protected MokaoJieguoBean parser(JSONObject jsonObject) throws Exception {
        Gson gson = new Gson();
        return gson.fromJson(jsonObject.toString(), MokaoJieguoBean.class);
    }
}
