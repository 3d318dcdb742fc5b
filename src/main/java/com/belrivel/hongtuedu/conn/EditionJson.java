/*
 * Sends the given version string to EDITION for the update check and returns the reply as an
 * EditionBean.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.EditionBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(value = ConnUrl.EDITION)
public class EditionJson extends BasePost<EditionBean> {
	/**
	 * Starts as "1" and no constructor sets it, so it changes only if a caller assigns the public
	 * field.
	 */
	public String type="1";
	public String edition;//版本号
	
	public EditionJson(AsyCallBack<EditionBean> back, String edition) {
		super(back);
		this.edition = edition;
	}

	@Override
	protected EditionBean parser(JSONObject t) throws Exception {
		Gson gson = new Gson();
		return gson.fromJson(t.toString(),EditionBean.class);
	}
}
