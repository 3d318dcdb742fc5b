/** Stand-in for the Umeng share SDK's UMShareAPI: no share apps are installed here. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
	private static final UMShareAPI instance = new UMShareAPI();

	public static void init(Context context, String appKey) {
	}

	public static UMShareAPI get(Context context) {
		return instance;
	}

	public boolean isInstall(Activity activity, SHARE_MEDIA media) {
		return false;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
