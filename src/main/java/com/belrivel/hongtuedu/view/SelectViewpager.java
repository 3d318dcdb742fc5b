package com.belrivel.hongtuedu.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that cannot be swiped: the hosts move between its pages in code.
 */
public class SelectViewpager extends ViewPager {

	public SelectViewpager(Context context) {
		super(context);
	}

	public SelectViewpager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return false;
	}
}
