package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.ResponseBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * ConnUrl marks CENTER_SAVEPHONE as the password check for a phone change. This class targets
 * CENTER_SAVEPHONE1, the phone change itself.
 */
@HttpInlet(ConnUrl.CENTER_SAVEPHONE1)
public class CenterSavePhone1Json extends BasePost<ResponseBean> {
	
	public String uid;
	public String phone;
	/** the SMS code typed in, for the server to check */
	public String code;

	/**
	 * Arguments go in the order uid, phone, then code. All are Strings, so swapping them still
	 * compiles.
	 */
	public CenterSavePhone1Json(AsyCallBack<ResponseBean> back,String uid,String phone,String code) {
		super(back);
		this.uid=uid;
		this.phone = phone;
		this.code = code;
	}
	
	@Override
	protected ResponseBean parser(JSONObject t) throws Exception {
		Gson gson = new Gson();
		return gson.fromJson(t.toString(),ResponseBean.class);
	}

}
