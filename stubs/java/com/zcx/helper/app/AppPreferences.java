// Stand-in for the app's private helper framework (com.zcx.helper), written from its callers.
package com.zcx.helper.app;

import android.content.Context;
import android.content.SharedPreferences;

/** One named SharedPreferences file of the running application. */
public class AppPreferences {

	private final SharedPreferences sp;

	public AppPreferences(String xmlName) {
		sp = AppApplication.INSTANCE.getSharedPreferences(xmlName, Context.MODE_PRIVATE);
	}

	public String getString(String key, String defValue) {
		return sp.getString(key, defValue);
	}

	public void putString(String key, String value) {
		sp.edit().putString(key, value).commit();
	}

	public boolean getBoolean(String key, boolean defValue) {
		return sp.getBoolean(key, defValue);
	}

	public void putBoolean(String key, boolean value) {
		sp.edit().putBoolean(key, value).commit();
	}

	public void clear() {
		sp.edit().clear().commit();
	}
}
