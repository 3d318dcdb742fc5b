/*
 * Signs the user up for a mock exam at MOKAO_BAOMING and maps the reply onto a ResponseBean via
 * Gson.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.ResponseBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(ConnUrl.MOKAO_BAOMING)
public class MokaoBaomingJson extends BasePost<ResponseBean> {
	
	public String mkid;
	public String uid;

	/**
	 * mkid comes before uid, the opposite of the uid-first order that most other requests use.
	 */
	public MokaoBaomingJson(AsyCallBack<ResponseBean> back,String mkid,String uid) {
		super(back);
		this.mkid = mkid;
		this.uid = uid;
	}

	@Override
	protected ResponseBean parser(JSONObject t) throws Exception {
		Gson gson = new Gson();
		return gson.fromJson(t.toString(),ResponseBean.class);
	}

}
