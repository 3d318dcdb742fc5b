/*
 * Carries phone, the two password fields, type and the SMS code for the request named by
 * ConnUrl.ZHUCE, and reads the plain status/tips reply into a ResponseBean.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.ResponseBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/** 注册（type 1）/ 找回密码（type 2） */
@HttpInlet(ConnUrl.ZHUCE)
public class ZhuceJson extends BasePost<ResponseBean> {

    public String phone;
    public String password;
    public String password2;
    public String type;
    /** the SMS code typed in, for the server to check */
    public String code;

    /**
     * Values are stored as given. password and password2 are not compared here, and code is not
     * checked on the device.
     */
    public ZhuceJson(AsyCallBack<ResponseBean> back, String phone, String password, String password2, String type, String code) {
        super(back);
        this.phone = phone;
        this.password = password;
        this.password2 = password2;
        this.type = type;
        this.code = code;
    }

    @Override
    protected ResponseBean parser(JSONObject o) throws Exception {
        return new Gson().fromJson(o.toString(), ResponseBean.class);
    }
}
