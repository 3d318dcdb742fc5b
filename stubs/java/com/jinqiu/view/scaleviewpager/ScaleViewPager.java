/** Stand-in for the ScaleViewPager library: a ViewPager whose side pages shrink to minScale and overlap by coverWidth. */
package com.jinqiu.view.scaleviewpager;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class ScaleViewPager extends ViewPager {
	private float mCoverWidth = 40;
	private float mMaxScale = 1;
	private float mMinScale = 0.914f;

	public ScaleViewPager(Context context) {
		this(context, null);
	}

	public ScaleViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScaleViewPager);
			mCoverWidth = a.getDimension(R.styleable.ScaleViewPager_coverWidth, mCoverWidth);
			mMaxScale = a.getFloat(R.styleable.ScaleViewPager_maxScale, mMaxScale);
			mMinScale = a.getFloat(R.styleable.ScaleViewPager_minScale, mMinScale);
			a.recycle();
		}
		setPageTransformer(true, new PageTransformer() {
			@Override
			public void transformPage(View page, float position) {
				float p = Math.max(-1, Math.min(1, position));
				float scale = mMaxScale - (mMaxScale - mMinScale) * Math.abs(p);
				page.setScaleX(scale);
				page.setScaleY(scale);
				page.setTranslationX(-mCoverWidth * p);
			}
		});
	}

	public void setMinScale(float minScale) {
		mMinScale = minScale;
	}

	public void setMaxScale(float maxScale) {
		mMaxScale = maxScale;
	}

	public void setCoverWidth(float coverWidth) {
		mCoverWidth = coverWidth;
	}
}
