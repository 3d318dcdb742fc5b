/*
 * Counts down on the button it was given, keeping the text the button had at construction so
 * onFinish can put it back.
 */
package com.belrivel.hongtuedu.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Verification-code countdown: disables the button and shows the seconds left, then restores it.
 */
public class TimeCount extends CountDownTimer {

	private TextView button;
	private CharSequence text;

	public TimeCount(long millisInFuture, long countDownInterval, TextView button) {
		super(millisInFuture, countDownInterval);
		this.button = button;
		// The text is read only here, so any text set on the button during the countdown is
		// replaced on finish.
		this.text = button.getText();
	}

	@Override
	public void onTick(long millisUntilFinished) {
		button.setEnabled(false);
		// Whole seconds, rounded down: 59,400 ms left shows 59秒.
		button.setText(millisUntilFinished / 1000 + "秒");
	}

	@Override
	public void onFinish() {
		button.setEnabled(true);
		button.setText(text);
	}
}
