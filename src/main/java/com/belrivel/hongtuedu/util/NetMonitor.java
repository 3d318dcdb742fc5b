/*
 * Reports the connection as one of three codes: none when no network is active or connected, wifi
 * for a Wi-Fi connection, mobile for any other connected type.
 */
package com.belrivel.hongtuedu.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetMonitor {

	public static final int NETWORK_NONE = -1;
	public static final int NETWORK_MOBILE = 0;
	public static final int NETWORK_WIFI = 1;

	public static int getNetWorkState(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if (info == null || !info.isConnected()) return NETWORK_NONE;
		return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_MOBILE;
	}
}
