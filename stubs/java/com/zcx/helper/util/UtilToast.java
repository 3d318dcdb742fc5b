// Stand-in for the app's private helper framework (com.zcx.helper), written from its callers.
package com.zcx.helper.util;

import android.widget.Toast;

import com.zcx.helper.app.AppApplication;

public class UtilToast {

	public static void show(String text) {
		Toast.makeText(AppApplication.INSTANCE, text, Toast.LENGTH_SHORT).show();
	}
}
