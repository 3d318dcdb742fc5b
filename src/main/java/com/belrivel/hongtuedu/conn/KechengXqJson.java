/*
 * Fetches course detail from KECHENGXQ for a user, a kcid and face, and binds the reply to a
 * CourseDetailBean.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.CourseDetailBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(ConnUrl.KECHENGXQ)
public class KechengXqJson extends BasePost<CourseDetailBean> {
	public String uid;
	public String kcid;
	public String face;
	
	/**
	 * The argument order uid, kcid, face matches KcOrderQuerenJson, so values can be passed
	 * through in the same order.
	 */
	public KechengXqJson(AsyCallBack<CourseDetailBean> back, String uid, String kcid, String face) {
		super(back);
		this.uid = uid;
		this.kcid = kcid;
		this.face = face;
	}

	@Override
	protected CourseDetailBean parser(JSONObject t) throws Exception {
		Gson gson = new Gson();
		return gson.fromJson(t.toString(),CourseDetailBean.class);
	}

}
