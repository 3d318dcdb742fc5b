/*
 * Creates a course order at KCORDER_ADD from user id, face, kcid and address id, and returns the
 * reply as an OrderAddBean.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.OrderAddBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(ConnUrl.KCORDER_ADD)
public class KcOrderAddJson extends BasePost<OrderAddBean> {
	public String uid;
	public String face;
	public String kcid;
	public String dizhiid;//地址id
	
	/**
	 * The order is uid, face, kcid, dizhiid, unlike KcOrderQuerenJson's uid, kcid, face; all are
	 * Strings, so a mixed-up order still compiles.
	 */
	public KcOrderAddJson(AsyCallBack<OrderAddBean> back,String uid, String face, String kcid, String dizhiid) {
		super(back);
		this.uid = uid;
		this.face = face;
		this.kcid = kcid;
		this.dizhiid = dizhiid;
	}
	
	@Override
	protected OrderAddBean parser(JSONObject t) throws Exception {
		Gson gson = new Gson();
		return gson.fromJson(t.toString(),OrderAddBean.class);
	}

}
