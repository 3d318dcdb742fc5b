/** Stand-in for the NewDrawPenView handwriting view: draws finger strokes; setCanvasCode(1) turns the pen on, 0 wipes the canvas. */
package com.shiming.pen.new_code;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class NewDrawPenView extends View {
	private final Path path = new Path();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private boolean penOn;

	public NewDrawPenView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.RED);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
	}

	public void setCanvasCode(int code) {
		if (code == 0) {
			path.reset();
			invalidate();
		} else {
			penOn = true;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!penOn) return super.onTouchEvent(event);
		if (event.getAction() == MotionEvent.ACTION_DOWN) path.moveTo(event.getX(), event.getY());
		else path.lineTo(event.getX(), event.getY());
		invalidate();
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawPath(path, paint);
	}
}
