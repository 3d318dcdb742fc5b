/** Stand-in for the Umeng push SDK's message handler: builds no notification of its own. */
package com.umeng.message;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
	public Notification getNotification(Context context, UMessage uMessage) {
		return null;
	}
}
