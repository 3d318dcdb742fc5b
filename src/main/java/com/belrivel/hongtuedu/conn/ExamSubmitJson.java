/*
 * Posts a finished exam to EXAM_SUBMIT with user id, answers, history record id, status and
 * kstime, all as Strings. A ResponseBean is built from the reply.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.ResponseBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(ConnUrl.EXAM_SUBMIT)
public class ExamSubmitJson extends BasePost<ResponseBean> {
	public String uid;
	public String answer;
	public String historyid;
	public String status;
	public String kstime;
	
	/**
	 * The order is uid, answer, historyid, status, kstime; LianxiSubmitJson takes kstime before
	 * status, so copying a call between the two silently swaps those values.
	 */
	public ExamSubmitJson(AsyCallBack<ResponseBean> back,String uid,String answer,String historyid, String status, String kstime) {
		super(back);
		this.uid = uid;
		this.answer = answer;
		this.historyid = historyid;
		this.status = status;
		this.kstime = kstime;
	}


	@Override
	protected ResponseBean parser(JSONObject t) throws Exception {
		Gson gson = new Gson();
		return gson.fromJson(t.toString(),ResponseBean.class);
	}

}
