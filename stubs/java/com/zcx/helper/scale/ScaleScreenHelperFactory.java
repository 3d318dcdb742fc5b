// Stand-in for the app's private helper framework (com.zcx.helper), written from its callers.
package com.zcx.helper.scale;

import android.view.View;
import android.view.ViewGroup;

import com.zcx.helper.app.AppApplication;

/** Scales sizes given for a 720 px wide design to the screen width. */
public class ScaleScreenHelperFactory {

	private static final ScaleScreenHelper HELPER = new ScaleScreenHelper();

	public static ScaleScreenHelper getInstance() {
		return HELPER;
	}

	public static class ScaleScreenHelper {

		public int getWidthHeight(int designPx) {
			return (int) (designPx * AppApplication.INSTANCE.getResources().getDisplayMetrics().widthPixels / 720f);
		}

		public View loadViewWidthHeight(View view, int width, int height) {
			ViewGroup.LayoutParams lp = view.getLayoutParams();
			lp.width = getWidthHeight(width);
			lp.height = getWidthHeight(height);
			view.setLayoutParams(lp);
			return view;
		}

		public View loadViewMargin(View view, int left, int top, int right, int bottom) {
			ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
			lp.setMargins(getWidthHeight(left), getWidthHeight(top), getWidthHeight(right), getWidthHeight(bottom));
			view.setLayoutParams(lp);
			return view;
		}
	}
}
