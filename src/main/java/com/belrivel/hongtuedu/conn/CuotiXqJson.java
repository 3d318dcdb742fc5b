/*
 * Posts uid, mkid and coutiid to CENTER_CUOTIXQ, the wrong-answer book detail endpoint, and binds
 * the reply to a CuotixqBean through Gson.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.CuotixqBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(ConnUrl.CENTER_CUOTIXQ)
public class CuotiXqJson extends BasePost<CuotixqBean> {
	public String uid;
	public String mkid;
	public String coutiid;
	/**
	 * Arguments go uid, mkid, coutiid; all are Strings, so a swapped order still compiles.
	 */
	public CuotiXqJson(AsyCallBack<CuotixqBean> back,String uid,String mkid,String coutiid) {
		super(back);
		this.uid = uid;
		this.mkid = mkid;
		this.coutiid = coutiid;
	}

	@Override
	protected CuotixqBean parser(JSONObject t) throws Exception {
		Gson gson = new Gson();
		return gson.fromJson(t.toString(),CuotixqBean.class);
	}

}
