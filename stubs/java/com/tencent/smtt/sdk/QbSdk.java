// Stand-in for the X5 browser SDK's setup: the served SDK starts downloading its browser core from its maker at start-up.
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {

	public interface PreInitCallback {
	}

	/** Nothing to set up: pages show in the system WebView. */
	public static void initX5Environment(Context context, PreInitCallback callback) {
	}
}
