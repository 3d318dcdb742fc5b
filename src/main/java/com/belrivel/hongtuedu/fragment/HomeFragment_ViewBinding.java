/*
 * Assigns HomeFragment's bannerview and llMain fields from views found by id in the given layout,
 * and sends clicks on ll_main to onViewClicked through a debouncing listener. unbind clears both
 * fields and the listener; a second unbind throws because target is already null.
 */
package com.belrivel.hongtuedu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jinqiu.view.scaleviewpager.ScaleViewPager;
import com.belrivel.hongtuedu.R;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    /**
     * Held so unbind can remove the click listener from ll_main after the field is nulled.
     */
    private View llMainView;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        target.bannerview = Utils.findRequiredViewAsType(source, R.id.bannerview, "field 'bannerview'", ScaleViewPager.class);
        View view = Utils.findRequiredView(source, R.id.ll_main, "field 'llMain' and method 'onViewClicked'");
        target.llMain = Utils.castView(view, R.id.ll_main, "field 'llMain'", LinearLayoutCompat.class);
        llMainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bannerview = null;
        target.llMain = null;

        llMainView.setOnClickListener(null);
        llMainView = null;
    }
}
