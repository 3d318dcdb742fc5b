/*
 * Posts uid, kcid and face to KCORDER_QUEREN, the course order confirmation endpoint, and parses
 * the reply into a KcOrderQuerenBean.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.KcOrderQuerenBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(ConnUrl.KCORDER_QUEREN)
public class KcOrderQuerenJson extends BasePost<KcOrderQuerenBean> {
	public String uid;
	public String kcid;
	public String face;
	
	/**
	 * Takes kcid before face, the same order as KechengXqJson but not KcOrderAddJson.
	 */
	public KcOrderQuerenJson(AsyCallBack<KcOrderQuerenBean> back,String uid, String kcid, String face) {
		super(back);
		this.uid = uid;
		this.kcid = kcid;
		this.face = face;
	}

	@Override
	protected KcOrderQuerenBean parser(JSONObject t) throws Exception {
		Gson gson = new Gson();
		return gson.fromJson(t.toString(),KcOrderQuerenBean.class);
	}

}
