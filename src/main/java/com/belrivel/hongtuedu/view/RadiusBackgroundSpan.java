package com.belrivel.hongtuedu.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

/**
 * Draws its text as a badge: a rounded rectangle in backgroundColor with the text in textColor,
 * at textScale times the line's text size.
 */
public class RadiusBackgroundSpan extends ReplacementSpan {

	private int backgroundColor;
	private int textColor;
	private int radius;
	private float textScale;

	public RadiusBackgroundSpan(int backgroundColor, int textColor, int radius, float textScale) {
		this.backgroundColor = backgroundColor;
		this.textColor = textColor;
		this.radius = radius;
		this.textScale = textScale;
	}

	private TextPaint scaled(Paint paint) {
		TextPaint p = new TextPaint(paint);
		p.setTextSize(paint.getTextSize() * textScale);
		return p;
	}

	@Override
	public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
		return (int) (scaled(paint).measureText(text, start, end) + 2 * radius);
	}

	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
		TextPaint p = scaled(paint);
		Paint.FontMetrics fm = p.getFontMetrics();
		// centred on the middle of the line's own text
		float mid = y + (paint.ascent() + paint.descent()) / 2;
		float half = (fm.descent - fm.ascent) / 2;
		p.setColor(backgroundColor);
		canvas.drawRoundRect(new RectF(x, mid - half, x + p.measureText(text, start, end) + 2 * radius, mid + half), radius, radius, p);
		p.setColor(textColor);
		canvas.drawText(text, start, end, x + radius, mid - (fm.ascent + fm.descent) / 2, p);
	}
}
