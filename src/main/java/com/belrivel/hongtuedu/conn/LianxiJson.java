/*
 * Loads practice content from LIANXI for a user and a category id, and returns it as a LianxiBean
 * parsed by Gson.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.LianxiBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(ConnUrl.LIANXI)
public class LianxiJson extends BasePost<LianxiBean> {
	public String uid;
	public String flid;//分类id

	/**
	 * uid comes first, then flid; both are Strings, so the compiler does not check their order.
	 */
	public LianxiJson(AsyCallBack<LianxiBean> back,String uid,String flid) {
		super(back);
		this.uid = uid;
		this.flid = flid;
	}


	@Override
	protected LianxiBean parser(JSONObject t) throws Exception {
		Gson gson = new Gson();
		return gson.fromJson(t.toString(),LianxiBean.class);
	}

}
