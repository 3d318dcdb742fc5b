/*
 * Posts uid and dzid to CENTER_DIZHIDELETE, the address delete endpoint, and maps the reply onto a
 * ResponseBean with Gson.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.ResponseBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(ConnUrl.CENTER_DIZHIDELETE)
public class DizhiDeleteJson extends BasePost<ResponseBean> {
	
	public String uid;
	public String dzid;

	/**
	 * uid comes before dzid; both are Strings, so the compiler cannot catch the two swapped.
	 */
	public DizhiDeleteJson(AsyCallBack<ResponseBean> back,String uid,String dzid) {
		super(back);
		this.uid = uid;
		this.dzid = dzid;
	}

	@Override
	protected ResponseBean parser(JSONObject t) throws Exception {
		Gson gson = new Gson();
		return gson.fromJson(t.toString(),ResponseBean.class);
	}

}
