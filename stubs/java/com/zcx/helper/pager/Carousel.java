// Stand-in for the app's private helper framework (com.zcx.helper), written from its callers.
package com.zcx.helper.pager;

/** Holder of the carousel's selection listener; the view is CarouselChild. */
public class Carousel {

	public static class OnCarouselItemListener<T> {
		public void onCarouselItemSelected(int position, T item) throws Exception {
		}
	}
}
