// Stand-in for the app's private helper framework (com.zcx.helper), written from its callers.
package com.zcx.helper.pager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager (child 0) with one page per item from getView, and a row of indicator dots over its
 * bottom edge; pages advance by themselves every few seconds when isPlay() is true.
 */
public abstract class CarouselChild<T> extends FrameLayout {

	private static final long PLAY_INTERVAL = 3000L;

	private final ViewPager pager;
	private final LinearLayout dots;
	private final List<View> pages = new ArrayList<>();
	private List<T> items = new ArrayList<>();
	private Carousel.OnCarouselItemListener<T> listener;

	private final Runnable next = new Runnable() {
		@Override
		public void run() {
			pager.setCurrentItem((pager.getCurrentItem() + 1) % pages.size());
			postDelayed(this, PLAY_INTERVAL);
		}
	};

	public CarouselChild(Context context, AttributeSet attrs) {
		super(context, attrs);
		pager = new ViewPager(context);
		addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		dots = new LinearLayout(context);
		dots.setOrientation(LinearLayout.HORIZONTAL);
		addView(indicatorLayout(dots), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		pager.setPageTransformer(false, new ViewPager.PageTransformer() {
			@Override
			public void transformPage(View page, float position) {
				CarouselChild.this.transformPage(page, position);
			}
		});
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				selectDot(position);
				if (listener != null) {
					try {
						listener.onCarouselItemSelected(position, items.get(position));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return pages.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				View page = pages.get(position);
				container.addView(page);
				return page;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}

			@Override
			public int getItemPosition(Object object) {
				return POSITION_NONE;
			}
		});
	}

	public void setItemList(List<T> list) {
		items = list;
		pages.clear();
		dots.removeAllViews();
		for (T item : list) {
			pages.add(getView(item));
			View dot = new View(getContext());
			dot.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			dots.addView(indicator(dot));
		}
		pager.getAdapter().notifyDataSetChanged();
		pager.setCurrentItem(0, false);
		selectDot(0);
		restartPlay();
	}

	public void setOnCarouselItemListener(Carousel.OnCarouselItemListener<T> listener) {
		this.listener = listener;
	}

	protected abstract View getView(T item);

	protected abstract boolean isPlay();

	protected void transformPage(View page, float position) {
	}

	protected View indicatorLayout(LinearLayout ll) {
		ll.setGravity(Gravity.CENTER);
		return ll;
	}

	protected View indicator(View indicator) {
		return indicator;
	}

	protected int indicatorOn() {
		return android.R.drawable.presence_online;
	}

	protected int indicatorOff() {
		return android.R.drawable.presence_invisible;
	}

	private void selectDot(int position) {
		for (int i = 0; i < dots.getChildCount(); i++)
			dots.getChildAt(i).setBackgroundResource(i == position ? indicatorOn() : indicatorOff());
	}

	private void restartPlay() {
		removeCallbacks(next);
		if (isPlay() && pages.size() > 1 && isAttachedToWindow()) postDelayed(next, PLAY_INTERVAL);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		restartPlay();
	}

	@Override
	protected void onDetachedFromWindow() {
		removeCallbacks(next);
		super.onDetachedFromWindow();
	}
}
