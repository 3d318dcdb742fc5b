/*
 * Posts an event on EventBus's default bus, to subscribers registered there.
 */
package com.belrivel.hongtuedu.util;

import com.belrivel.hongtuedu.bean.Event;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtil {

	public static void postEvent(Event<?> event) {
		EventBus.getDefault().post(event);
	}
}
