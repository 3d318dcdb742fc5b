/*
 * Posts a user id and password to CENTER_SAVEPHONE, which ConnUrl labels as the password check of
 * a phone change, and maps the reply onto a ResponseBean.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.ResponseBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(ConnUrl.CENTER_SAVEPHONE)
public class CenterSavePhoneJson extends BasePost<ResponseBean> {
	
	public String uid;
	public String password;

	public CenterSavePhoneJson(AsyCallBack<ResponseBean> back,String uid,String password) {
		super(back);
		this.uid = uid;
		this.password=password;
	}

	@Override
	protected ResponseBean parser(JSONObject t) throws Exception {
		// Gson fills only the fields present in the reply; the rest keep Java defaults, such as
		// null for Strings.
		Gson gson = new Gson();
		return gson.fromJson(t.toString(),ResponseBean.class);
	}

}
