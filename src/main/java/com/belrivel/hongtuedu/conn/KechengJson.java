/*
 * Queries the KECHENG course list by type, mkid, page and face, and maps the reply onto a
 * CourseListBean. Two constructors share one parser and differ only in whether nr is set.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.CourseListBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(ConnUrl.KECHENG)
public class KechengJson extends BasePost<CourseListBean> {
	public String type;
	public String mkid;
	public String page;
	public String face;
	public String nr;
	
	/**
	 * Leaves nr null; use the other constructor when nr must be given.
	 */
	public KechengJson(AsyCallBack<CourseListBean> back, String type, String mkid, String page, String face) {
		super(back);
		this.type = type;
		this.mkid = mkid;
		this.page = page;
		this.face = face;
	}
	
	/**
	 * Same as the four-argument form, plus nr passed last.
	 */
	public KechengJson(AsyCallBack<CourseListBean> back, String type, String mkid, String page, String face,String nr) {
		super(back);
		this.type = type;
		this.mkid = mkid;
		this.page = page;
		this.face = face;
		this.nr = nr;
	}

	@Override
	protected CourseListBean parser(JSONObject t) throws Exception {
		Gson gson = new Gson();
		return gson.fromJson(t.toString(),CourseListBean.class);
	}

}
