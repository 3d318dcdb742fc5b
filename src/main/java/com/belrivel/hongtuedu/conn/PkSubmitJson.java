/*
 * Packs uid, answer and historyid for a PK submit request tagged pk_submit.php and decodes the
 * reply into the shared ResponseBean.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.ResponseBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 模块-PK-PK交卷
 */
@HttpInlet("pk_submit.php")

public class PkSubmitJson extends BasePost<ResponseBean> {

    public String uid;
    public String answer;
    public String historyid;

    /**
     * answer is a single String, and unlike MokaoSubmitJson no type or kstime is carried; how
     * answers are joined into it is up to the caller.
     */
    public PkSubmitJson(AsyCallBack<ResponseBean> back, String uid, String answer, String historyid) {
        super(back);

        this.uid = uid;
        this.answer = answer;
        this.historyid = historyid;
    }

    @Override
    protected ResponseBean parser(JSONObject jsonObject) throws Exception {
        Gson gson = new Gson();
        return gson.fromJson(jsonObject.toString(), ResponseBean.class);
    }
}
