/*
 * Looks up an express shipment at KUAIDI by its code and turns the reply into an ExpressBean.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.ExpressBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(ConnUrl.KUAIDI)
public class KuaidiJson extends BasePost<ExpressBean> {
	/**
	 * This is the only field; KUAIDI lives under the kuaidi/ directory, which ConnUrl keeps in the
	 * path value.
	 */
	public String code;

	public KuaidiJson(AsyCallBack<ExpressBean> back,String code) {
		super(back);
		this.code = code;
	}

	@Override
	protected ExpressBean parser(JSONObject t) throws Exception {
		Gson gson = new Gson();
		return gson.fromJson(t.toString(),ExpressBean.class);
	}

}
