/*
 * setData stores the buckets, lays out their points with place, then finds the user's score
 * between two neighbouring bucket scores and interpolates a point on the segment joining them.
 * onSizeChanged lays the points out again at the real size, and onDraw joins the points, dots each
 * one and writes each bucket's score near the bottom.
 */
package com.belrivel.hongtuedu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.bean.MokaoJieguoBean;
import com.belrivel.hongtuedu.util.DensityUtil;

import java.util.List;

/**
 * Score distribution: a line through (score, number of candidates) per bucket, the scores written below.
 * getMyPoint() is where the user's score lies on that line, in this view's pixels.
 */
public class MyChartView extends View {

	private List<MokaoJieguoBean.DiagramEntity> data;
	private float[] xs, ys;
	private Point myPoint;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int pad = DensityUtil.dip2px(getContext(), 20);

	public MyChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(ContextCompat.getColor(context, R.color.colorBlue));
		paint.setStrokeWidth(DensityUtil.dip2px(context, 2));
		paint.setTextSize(DensityUtil.dip2px(context, 10));
		paint.setTextAlign(Paint.Align.CENTER);
	}

	/**
	 * Null or unparseable strings give NaN; a NaN score fails every range test in setData, and a
	 * NaN count is drawn at zero height.
	 */
	private static float value(String s) {
		try {
			return Float.parseFloat(s);
		} catch (Exception e) {
			return Float.NaN;
		}
	}

	/** Lays the points out for a w x h view (before the first layout: the screen width and 150dp). */
	private void place(int w, int h) {
		if (w == 0) w = getResources().getDisplayMetrics().widthPixels;
		if (h == 0) h = DensityUtil.dip2px(getContext(), 150);
		int n = data.size();
		// Starting at 1 keeps the divisor at least 1 when every count is zero or less.
		float max = 1;
		for (MokaoJieguoBean.DiagramEntity d : data) max = Math.max(max, value(d.getNum()));
		xs = new float[n];
		ys = new float[n];
		for (int i = 0; i < n; i++) {
			// Points are spread evenly between the side paddings; with w 1000, pad 55 and n 4 the
			// x values are 55, 351.7, 648.3 and 945.
			xs[i] = n == 1 ? w / 2f : pad + i * (w - 2f * pad) / (n - 1);
			float v = value(data.get(i).getNum());
			// Counts rise from the bottom padding (zero) to the top padding (max); with h 400, pad
			// 55 and a count of 30 out of 60, y is 400 - 55 - 0.5 * 290 = 200.
			ys[i] = h - pad - (Float.isNaN(v) ? 0 : v) / max * (h - 2f * pad);
		}
	}

	public void setData(List<MokaoJieguoBean.DiagramEntity> diagram, String fen) {
		data = diagram;
		place(getWidth(), getHeight());
		myPoint = null;
		float f = value(fen);
		for (int i = 0; i < data.size(); i++) {
			float a = value(data.get(i).getFen());
			// The last bucket is paired with itself, so it matches only its exact score.
			float b = i + 1 < data.size() ? value(data.get(i + 1).getFen()) : a;
			if (f >= Math.min(a, b) && f <= Math.max(a, b)) {
				// Linear interpolation: bucket scores 60 and 70 with a user score of 65 give t
				// 0.5, so the point lies halfway between the two bucket points.
				float t = a == b ? 0 : (f - a) / (b - a);
				int j = a == b ? i : i + 1;
				myPoint = new Point((int) (xs[i] + t * (xs[j] - xs[i])), (int) (ys[i] + t * (ys[j] - ys[i])));
				break;
			}
		}
		invalidate();
	}

	public Point getMyPoint() {
		return myPoint;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		if (data != null) place(w, h);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (data == null) return;
		for (int i = 0; i < xs.length; i++) {
			if (i > 0) canvas.drawLine(xs[i - 1], ys[i - 1], xs[i], ys[i], paint);
			canvas.drawCircle(xs[i], ys[i], pad / 5f, paint);
			canvas.drawText(data.get(i).getFen(), xs[i], getHeight() - pad / 3f, paint);
		}
	}
}
