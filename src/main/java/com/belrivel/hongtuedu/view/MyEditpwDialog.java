/*
 * Builds the whole dialog in the constructor from one masked password field and two buttons.
 */
package com.belrivel.hongtuedu.view;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.widget.EditText;

/**
 * Asks for a room password: confirm passes the text to affirm(), cancel only closes.
 */
public class MyEditpwDialog extends AlertDialog {

	public interface DialogListener {
		void affirm(String etValue);
	}

	public MyEditpwDialog(Context context, DialogListener listener) {
		super(context);
		EditText et = new EditText(context);
		et.setHint("请输入房间密码");
		et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		setTitle("房间密码");
		setView(et);
		// The field is read when confirm is pressed, so affirm gets whatever was typed at that
		// moment, which may be empty.
		setButton(BUTTON_POSITIVE, "确定", (d, w) -> listener.affirm(et.getText().toString()));
		// An empty handler still shows the button, and pressing it closes the dialog.
		setButton(BUTTON_NEGATIVE, "取消", (d, w) -> {
		});
	}
}
