/*
 * Holds fragments and titles in two parallel lists filled by addFragment, so position i gives the
 * i-th fragment and the i-th title. It also records the tag of each page the pager instantiates,
 * which getItemTag returns.
 */
package com.belrivel.hongtuedu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs of fragments added in order. getItem returns the added instance itself, and getItemTag the
 * tag the pager gave that page (null until the page was instantiated).
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private final SparseArray<String> tags = new SparseArray<>();

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * getCount reads the list, so add all pages before the adapter is set on a ViewPager, or call
     * notifyDataSetChanged after adding.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base class reuses a fragment that is already in the FragmentManager for this
        // position; in that case getItem is not called and the existing fragment's tag is stored.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        tags.put(position, fragment.getTag());
        return fragment;
    }

    public String getItemTag(int position) {
        return tags.get(position);
    }
}
