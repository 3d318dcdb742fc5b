/*
 * Packs the phone number for a request tagged note.php and decodes the reply into a NoteBean.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.NoteBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 发送验证码
 */
@HttpInlet("note.php")

public class NoteJson extends BasePost<NoteBean> {

    public String phone;

    /**
     * phone is stored as given; no format or length check happens here.
     */
    public NoteJson(AsyCallBack<NoteBean> back, String phone) {
        super(back);

        this.phone = phone;
    }

    @Override
    protected NoteBean parser(JSONObject jsonObject) throws Exception {

        Gson gson = new Gson();
        return gson.fromJson(jsonObject.toString(), NoteBean.class);
    }




}
