// Stand-in for the app's private helper framework (com.zcx.helper), written from its callers.
package com.zcx.helper.fragment.navigation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

public class NavigationManagerFactory {

	public static NavigationManager<Fragment> createV4(FragmentActivity activity, int containerViewId) {
		return new NavigationManager<>(activity.getSupportFragmentManager(), containerViewId);
	}
}
