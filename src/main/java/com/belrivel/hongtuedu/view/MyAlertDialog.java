package com.belrivel.hongtuedu.view;

import android.content.Context;
import android.support.v7.app.AlertDialog;

/**
 * Confirmation dialog: the confirm button calls affirm(), the cancel button cancel(); both close it.
 */
public class MyAlertDialog extends AlertDialog {

	private static final String[][] PRESETS = {
			{"解散房间", "确定要解散房间吗？"},
			{"退出房间", "确定要退出房间吗？"},
			{"清除缓存", "确定要清除缓存吗？"},
			{"取消订单", "确定要取消订单吗？"},
			{"申请退款", "确定要申请退款吗？"},
			{"确认收货", "确定已收到商品吗？"},
			{"删除订单", "确定要删除订单吗？"},
			{"删除下载", "确定要删除全部下载吗？"}};

	public interface DialogListener {
		void affirm();

		void cancel();
	}

	/** type: 1 dissolve room, 2 leave room, 3 clear cache, 4 cancel order, 5 refund, 6 confirm receipt, 7 delete order, 8 delete downloads */
	public MyAlertDialog(Context context, DialogListener listener, int type) {
		this(context, listener, PRESETS[type - 1][0], PRESETS[type - 1][1], "确定", "取消");
	}

	/** An information box with one button. */
	public MyAlertDialog(Context context, DialogListener listener, String title, String content) {
		this(context, listener, title, content, "确定", null);
	}

	public MyAlertDialog(Context context, final DialogListener listener, String title, String content, String affirmText, String cancelText) {
		super(context);
		setTitle(title);
		setMessage(content);
		setButton(BUTTON_POSITIVE, affirmText, (d, w) -> {
			if (listener != null) listener.affirm();
		});
		if (cancelText != null) setButton(BUTTON_NEGATIVE, cancelText, (d, w) -> {
			if (listener != null) listener.cancel();
		});
	}
}
