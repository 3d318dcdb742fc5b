/*
 * setResources shows the first title at once, without animation. setTextStillTime then posts next,
 * which advances the index cyclically, animates the new title in and posts itself again;
 * cancelTime stops the cycle. setResources must come first, because the list is read when the
 * rotation starts.
 */
package com.belrivel.hongtuedu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.belrivel.hongtuedu.bean.IndexBean;

import java.util.List;

/**
 * A vertical news ticker: shows the entries' titles in turn, each for stillTime ms.
 */
public class TextSwitchView extends TextSwitcher {

	private List<IndexBean.NewsEntity> list;
	private int index;
	private long stillTime;
	private boolean enable;

	private Runnable next = new Runnable() {
		@Override
		public void run() {
			// The index wraps around: with 3 entries it runs 1, 2, 0, 1 and so on.
			index = (index + 1) % list.size();
			setText(list.get(index).getTitle());
			postDelayed(this, stillTime);
		}
	};

	public TextSwitchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The switcher builds its two text views from this factory; making them single-line keeps
		// long titles to one row.
		setFactory(() -> {
			TextView tv = new TextView(context);
			tv.setSingleLine();
			return tv;
		});
		setInAnimation(context, android.R.anim.fade_in);
		setOutAnimation(context, android.R.anim.fade_out);
	}

	public void setResources(List<IndexBean.NewsEntity> list) {
		this.list = list;
		index = 0;
		setCurrentText(list.isEmpty() ? "" : list.get(0).getTitle());
	}

	/** (Re)starts the rotation. */
	public void setTextStillTime(long stillTime) {
		this.stillTime = stillTime;
		enable = true;
		// Removing any pending run first stops repeated calls from starting two cycles at once.
		removeCallbacks(next);
		// With one title or none there is nothing to rotate, so nothing is posted.
		if (list.size() > 1) postDelayed(next, stillTime);
	}

	public boolean isEnable() {
		return enable;
	}

	public void cancelTime() {
		removeCallbacks(next);
	}
}
