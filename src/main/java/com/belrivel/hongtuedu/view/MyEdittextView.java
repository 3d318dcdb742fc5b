/*
 * An AppCompat edit text with no behaviour of its own; its only constructor takes layout
 * attributes, as inflation from XML supplies.
 */
package com.belrivel.hongtuedu.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

public class MyEdittextView extends AppCompatEditText {

	public MyEdittextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
