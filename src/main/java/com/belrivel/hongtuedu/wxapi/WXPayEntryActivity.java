/*
 * The WeChat SDK reads the launching intent, in onCreate or in onNewIntent, and calls back onResp.
 * For a pay response the result code goes into the static errCode and the activity closes.
 */
package com.belrivel.hongtuedu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Receives WeChat Pay's result; PayFragment reads errCode (0 paid, -1 failed, -2 cancelled) when it resumes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	/**
	 * Static so that it outlives this activity; it holds the last pay result until the next one
	 * replaces it.
	 */
	public static int errCode;

	private IWXAPI api;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// the app id PayFragment pays with
		api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Keeps getIntent() in step with the newest launch.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// Other response types leave errCode unchanged and keep the activity open.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			errCode = resp.errCode;
			finish();
		}
	}
}
