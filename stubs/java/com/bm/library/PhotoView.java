/** Stand-in for the PhotoView library: an ImageView that, once enable() is called, zooms with a pinch (taps still click). */
package com.bm.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {
	private boolean zoomEnabled;
	private float scale = 1;
	private final ScaleGestureDetector detector;

	public PhotoView(Context context) {
		this(context, null);
	}

	public PhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector d) {
				scale = Math.max(1, Math.min(4, scale * d.getScaleFactor()));
				setScaleX(scale);
				setScaleY(scale);
				return true;
			}
		});
	}

	public void enable() {
		zoomEnabled = true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// This stub only pinch-zooms by scaling the whole view; the library's PhotoView also pans
		// a zoomed image and zooms on a double tap.
		if (zoomEnabled) {
			detector.onTouchEvent(event);
			if (detector.isInProgress()) return true;
		}
		return super.onTouchEvent(event);
	}
}
