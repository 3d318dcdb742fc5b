// Stand-in for the app's private helper framework (com.zcx.helper), written from its callers.
package com.zcx.helper.http;

/** Request callback; every method runs on the main thread and is empty by default. */
public class AsyCallBack<T> {

	public void onStart(int what) throws Exception {
	}

	public void onSuccess(String message, int what, T result) throws Exception {
	}

	public void onFail(String message, int what) throws Exception {
	}

	public void onFail(String message, int what, Object extra) throws Exception {
		onFail(message, what);
	}

	public void onEnd(String message, int what) throws Exception {
	}

	public void onEnd(String message, int what, Object extra) throws Exception {
		onEnd(message, what);
	}
}
