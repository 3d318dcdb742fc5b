package com.belrivel.hongtuedu.view;

import android.content.Context;
import android.support.v7.app.AlertDialog;

/**
 * A notice with one confirm button, which calls affirm() and closes it.
 */
public class MyExamEndAlertDialog extends AlertDialog {

	public interface DialogListener {
		void affirm();
	}

	public MyExamEndAlertDialog(Context context, DialogListener listener, String title, String content) {
		super(context);
		setTitle(title);
		setMessage(content);
		setButton(BUTTON_POSITIVE, "确定", (d, w) -> listener.affirm());
	}
}
