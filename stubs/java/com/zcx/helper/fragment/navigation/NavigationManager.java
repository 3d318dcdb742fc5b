// Stand-in for the app's private helper framework (com.zcx.helper), written from its callers.
package com.zcx.helper.fragment.navigation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Shows one of several fragments in a container: added on first show, the others hidden. */
public class NavigationManager<F extends Fragment> {

	private final FragmentManager manager;
	private final int containerViewId;
	private final List<F> fragments = new ArrayList<>();
	private final Set<F> added = new HashSet<>();
	private OnNavigationChangeCallBack<F> callBack;

	NavigationManager(FragmentManager manager, int containerViewId) {
		this.manager = manager;
		this.containerViewId = containerViewId;
	}

	public NavigationManager<F> addFragment(F fragment) {
		fragments.add(fragment);
		return this;
	}

	public void setOnNavigationChangeCallBack(OnNavigationChangeCallBack<F> callBack) {
		this.callBack = callBack;
	}

	public void show(F fragment) {
		FragmentTransaction t = manager.beginTransaction();
		for (F f : added)
			if (f != fragment) t.hide(f);
		if (added.add(fragment)) t.add(containerViewId, fragment);
		else t.show(fragment);
		t.commit();
		if (callBack != null) callBack.onNavigationChange(fragment, fragments.indexOf(fragment));
	}
}
