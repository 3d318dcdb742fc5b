/** Stand-in for the Talkfun live room SDK: no live server here, so the room stays empty. */
package com.talkfun.sdk;

import android.content.Context;
import android.view.ViewGroup;

public class HtSdk {
	private static final HtSdk instance = new HtSdk();

	public static HtSdk getInstance() {
		return instance;
	}

	public void init(ViewGroup pptContainer, ViewGroup videoViewContainer, String accessToken, boolean isPlayback) {
	}

	public void perInit(Context context) {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void release() {
	}
}
