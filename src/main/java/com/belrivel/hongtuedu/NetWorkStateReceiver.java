/*
 * On each delivered broadcast, reads the current network state through NetMonitor and posts it on
 * the event bus inside an Event tagged with a fixed integer code.
 */
package com.belrivel.hongtuedu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belrivel.hongtuedu.bean.Event;
import com.belrivel.hongtuedu.util.EventBusUtil;
import com.belrivel.hongtuedu.util.NetMonitor;

public class NetWorkStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        int netWorkState = NetMonitor.getNetWorkState(context);
        // 通过 EventBus 发送当前网络状态
        EventBusUtil.postEvent(new Event<>(2131034117, netWorkState));
    }
}
