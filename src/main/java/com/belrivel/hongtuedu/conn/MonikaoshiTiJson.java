/*
 * Packs uid and examid for a question request tagged monikaoshiti.php; the reply is decoded into a
 * LianxiBean like the exam and PK start replies.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.LianxiBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 模块-模拟考-模拟题
 */
@HttpInlet("monikaoshiti.php")

public class MonikaoshiTiJson extends BasePost<LianxiBean> {

    public String uid;
    public String examid;

    public MonikaoshiTiJson(AsyCallBack<LianxiBean> back, String uid, String examid) {
        super(back);
        this.uid = uid;
        this.examid = examid;
    }

    @Override
    protected LianxiBean parser(JSONObject jsonObject) throws Exception {
        // The reply object is re-serialized to text before Gson reads it into the bean.
        Gson gson = new Gson();
        return gson.fromJson(jsonObject.toString(), LianxiBean.class);
    }
}
