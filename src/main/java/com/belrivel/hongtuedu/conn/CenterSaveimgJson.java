/*
 * Posts a user id, an image and a name to CENTER_SAVEIMG and reads the JSON reply into a
 * CenterSaveimgBean through Gson.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.CenterSaveimgBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(ConnUrl.CENTER_SAVEIMG)
public class CenterSaveimgJson extends BasePost<CenterSaveimgBean> {
	
	public String uid;
	/**
	 * The image is held as a String, so whatever text form it takes is produced by the caller
	 * before construction.
	 */
	public String img;
	public String name;
	
	public CenterSaveimgJson(AsyCallBack<CenterSaveimgBean> back,String uid,String img,String name) {
		super(back);
		this.uid = uid;
		this.img = img;
		this.name = name;
	}
	
	@Override
	protected CenterSaveimgBean parser(JSONObject t) throws Exception {
		Gson gson = new Gson();
		return gson.fromJson(t.toString(),CenterSaveimgBean.class);
	}

}
