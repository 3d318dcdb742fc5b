/*
 * Posts to the CENTER_SANJI endpoint with no fields of its own and turns the JSON reply into a
 * CenterSanjiBean with Gson. The callback from the constructor goes straight to BasePost.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.CenterSanjiBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(ConnUrl.CENTER_SANJI)
public class CenterSanjiJson extends BasePost<CenterSanjiBean> {
	
	public CenterSanjiJson(AsyCallBack<CenterSanjiBean> back) {
		super(back);
	}
	
	@Override
	protected CenterSanjiBean parser(JSONObject t) throws Exception {
		Gson gson = new Gson();
		return gson.fromJson(t.toString(),CenterSanjiBean.class);
	}

}
