/*
 * Posts a finished practice session to LIANXI_SUBMIT with user id, answers, history id, kstime and
 * status, and reads the reply into a ResponseBean.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.ResponseBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(ConnUrl.LIANXI_SUBMIT)
public class LianxiSubmitJson extends BasePost<ResponseBean> {
	public String uid;
	public String answer;
	public String historyid;
	public String kstime;
	public String status;
	
	/**
	 * The order is uid, answer, historyid, kstime, status, the reverse of ExamSubmitJson for the
	 * last two; mixing them up compiles but sends the wrong values.
	 */
	public LianxiSubmitJson(AsyCallBack<ResponseBean> back,String uid,String answer,String historyid, String kstime, String status) {
		super(back);
		this.uid = uid;
		this.answer = answer;
		this.historyid = historyid;
		this.kstime = kstime;
		this.status = status;
	}


	@Override
	protected ResponseBean parser(JSONObject t) throws Exception {
		Gson gson = new Gson();
		return gson.fromJson(t.toString(),ResponseBean.class);
	}

}
