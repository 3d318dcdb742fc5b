/*
 * Posts a password change to CENTER_SAVEPASS and reads the reply into a ResponseBean. It sends the
 * user id, the current password and the new password typed twice.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.ResponseBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(ConnUrl.CENTER_SAVEPASS)
public class CenterSavepassJson extends BasePost<ResponseBean> {
	
	public String uid;
	public String password;
	public String newpassword;
	/**
	 * Held beside newpassword but never compared with it here, so any check that the two match
	 * happens outside this class.
	 */
	public String newpassword2;

	public CenterSavepassJson(AsyCallBack<ResponseBean> back,String uid,String password,String newpassword, String newpassword2) {
		super(back);
		this.uid = uid;
		this.password = password;
		this.newpassword = newpassword;
		this.newpassword2 = newpassword2;
	}

	@Override
	protected ResponseBean parser(JSONObject t) throws Exception {
		Gson gson = new Gson();
		return gson.fromJson(t.toString(),ResponseBean.class);
	}

}
