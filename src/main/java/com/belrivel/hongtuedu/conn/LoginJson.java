/*
 * Posts phone and password to LOGIN and parses the reply into a LoginBean; the callback goes to
 * BasePost.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.LoginBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(ConnUrl.LOGIN)
public class LoginJson extends BasePost<LoginBean> {
	
	public String  phone;
	public String  password;
	
	/**
	 * Phone comes before password; both are Strings, so the compiler will not catch a swap.
	 */
	public LoginJson(AsyCallBack<LoginBean> back,String  phone,String  password) {
		super(back);
		this.phone = phone;
		this.password = password;
	}

	@Override
	protected LoginBean parser(JSONObject t) throws Exception {
		Gson gson = new Gson();
		return gson.fromJson(t.toString(),LoginBean.class);
	}

}
