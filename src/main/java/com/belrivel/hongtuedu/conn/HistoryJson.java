/*
 * Fetches one page of the user's history from HISTORY and binds the reply to a HistoryBean through
 * Gson.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.HistoryBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(ConnUrl.HISTORY)
public class HistoryJson extends BasePost<HistoryBean> {
	public String uid;
	/**
	 * The page number is held as a String, so callers convert it; page 2, for example, is passed
	 * as "2".
	 */
	public String page;

	public HistoryJson(AsyCallBack<HistoryBean> back,String uid,String page) {
		super(back);
		this.uid = uid;
		this.page = page;
	}

	@Override
	protected HistoryBean parser(JSONObject t) throws Exception {
		Gson gson = new Gson();
		return gson.fromJson(t.toString(),HistoryBean.class);
	}
}
