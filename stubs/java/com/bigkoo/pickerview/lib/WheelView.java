/** Stand-in for Android-PickerView's wheel: a NumberPicker, so layouts may name it for the options1..3 wheels. */
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class WheelView extends NumberPicker {
	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
