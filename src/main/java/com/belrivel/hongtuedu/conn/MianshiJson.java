/*
 * Fetches one page of interview content from MIANSHI for the module mkid and binds the reply to a
 * MianShiBean.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.MianShiBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(ConnUrl.MIANSHI)
public class MianshiJson extends BasePost<MianShiBean> {
	public String mkid;
	public String page;

	/**
	 * No uid is taken, unlike most requests here; only mkid and page, in that order.
	 */
	public MianshiJson(AsyCallBack<MianShiBean> back,String mkid,String page) {
		super(back);
		this.mkid = mkid;
		this.page = page;
	}

	@Override
	protected MianShiBean parser(JSONObject t) throws Exception {
		Gson gson = new Gson();
		return gson.fromJson(t.toString(),MianShiBean.class);
	}

}
