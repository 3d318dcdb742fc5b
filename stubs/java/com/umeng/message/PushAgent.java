/** Stand-in for the Umeng push SDK's PushAgent: one per process, keeps its handlers; no device token exists here. */
package com.umeng.message;

import android.content.Context;

public class PushAgent {
	private static PushAgent instance;
	private UmengMessageHandler messageHandler;
	private UmengNotificationClickHandler notificationClickHandler;

	public static synchronized PushAgent getInstance(Context context) {
		if (instance == null) instance = new PushAgent();
		return instance;
	}

	/** No push server here, so registration never completes and the callback is not called. */
	public void register(IUmengRegisterCallback callback) {
	}

	public void setAlias(String alias, String type, UTrack.ICallBack callBack) {
		callBack.onMessage(true, alias);
	}

	public void deleteAlias(String alias, String type, UTrack.ICallBack callBack) {
		callBack.onMessage(true, alias);
	}

	public void setMessageHandler(UmengMessageHandler handler) {
		messageHandler = handler;
	}

	public UmengMessageHandler getMessageHandler() {
		return messageHandler;
	}

	public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
		notificationClickHandler = handler;
	}

	public UmengNotificationClickHandler getNotificationClickHandler() {
		return notificationClickHandler;
	}
}
