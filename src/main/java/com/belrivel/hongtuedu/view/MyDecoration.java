/*
 * getItemOffsets reserves height px below each item that gets a line, and onDraw paints a
 * rectangle into that gap. Both ask hasLine, so the space and the line match.
 */
package com.belrivel.hongtuedu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A coloured line of height px under the items of a vertical list (orientation is always vertical),
 * inset by margin px at both ends; drawLast says whether the last item gets one too.
 */
public class MyDecoration extends RecyclerView.ItemDecoration {

	private Paint paint = new Paint();
	private int height;
	private int margin;
	private boolean drawLast;

	/**
	 * Full-width lines under every item, the last one included.
	 */
	public MyDecoration(Context context, int orientation, int colorRes, int height) {
		this(context, orientation, colorRes, height, 0, true);
	}

	/**
	 * Full-width lines, with drawLast deciding whether the last item gets one.
	 */
	public MyDecoration(Context context, int orientation, int colorRes, int height, boolean drawLast) {
		this(context, orientation, colorRes, height, 0, drawLast);
	}

	public MyDecoration(Context context, int orientation, int colorRes, int height, int margin, boolean drawLast) {
		paint.setColor(ContextCompat.getColor(context, colorRes));
		this.height = height;
		this.margin = margin;
		this.drawLast = drawLast;
	}

	private boolean hasLine(View view, RecyclerView parent, RecyclerView.State state) {
		// The last item is the one at adapter position itemCount - 1; with 5 items and drawLast
		// false, only position 4 is left without a line.
		return drawLast || parent.getChildAdapterPosition(view) < state.getItemCount() - 1;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		// Only the bottom gets space; nothing is added to the left, the right or above.
		outRect.set(0, 0, 0, hasLine(view, parent, state) ? height : 0);
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			View child = parent.getChildAt(i);
			// The line runs across the list inside its padding, less margin at each end, from the
			// child's bottom edge down by height.
			if (hasLine(child, parent, state))
				c.drawRect(parent.getPaddingLeft() + margin, child.getBottom(), parent.getWidth() - parent.getPaddingRight() - margin, child.getBottom() + height, paint);
		}
	}
}
