/*
 * Requests the INDEX home data for the module given as mkid and turns the JSON reply into an
 * IndexBean using Gson.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.IndexBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(ConnUrl.INDEX)
public class IndexJson extends BasePost<IndexBean> {
	/**
	 * This is the only request field; no user id is sent from here.
	 */
	public String mkid;
	
	public IndexJson(AsyCallBack<IndexBean> back,String mkid) {
		super(back);
		this.mkid = mkid;
	}
	
	@Override
	protected IndexBean parser(JSONObject t) throws Exception {
		Gson gson = new Gson();
		return gson.fromJson(t.toString(),IndexBean.class);
	}

}
