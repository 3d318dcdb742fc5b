/*
 * Packs the values for handing in a mock exam, tagged mokao_submit.php, and decodes the reply into
 * the ResponseBean that the PK submit and leave-room requests also return.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.ResponseBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 模块-模拟考-交卷
 */
@HttpInlet("mokao_submit.php")

public class MokaoSubmitJson extends BasePost<ResponseBean> {

    public String uid;
    public String answer;
    public String mokaoid;
    public String type;
    /**
     * kstime is one more String field; like answer, its format is left entirely to the caller, as
     * nothing here builds or checks it.
     */
    public String kstime;

    public MokaoSubmitJson(AsyCallBack<ResponseBean> back, String uid, String answer, String mokaoid, String type, String kstime) {
        super(back);

        this.uid = uid;
        this.answer = answer;
        this.mokaoid = mokaoid;
        this.type = type;
        this.kstime = kstime;
    }

    @Override
    protected ResponseBean parser(JSONObject jsonObject) throws Exception {
        Gson gson = new Gson();
        return gson.fromJson(jsonObject.toString(), ResponseBean.class);
    }
}
