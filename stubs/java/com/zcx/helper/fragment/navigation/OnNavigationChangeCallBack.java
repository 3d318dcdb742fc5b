// Stand-in for the app's private helper framework (com.zcx.helper), written from its callers.
package com.zcx.helper.fragment.navigation;

public interface OnNavigationChangeCallBack<F> {
	void onNavigationChange(F showFragment, int position);
}
