/** Stand-in for the Umeng push SDK's notification click handler: the default handling does nothing. */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {
	public void handleMessage(Context context, UMessage uMessage) {
	}
}
