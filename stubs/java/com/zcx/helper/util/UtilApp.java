// Stand-in for the app's private helper framework (com.zcx.helper), written from its callers.
package com.zcx.helper.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.zcx.helper.app.AppApplication;

/** Version of the app's own package. */
public class UtilApp {

	public static String versionName() {
		return info().versionName;
	}

	public static int versionCode() {
		return info().versionCode;
	}

	private static PackageInfo info() {
		try {
			return AppApplication.INSTANCE.getPackageManager().getPackageInfo(AppApplication.INSTANCE.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			throw new RuntimeException(e);
		}
	}
}
