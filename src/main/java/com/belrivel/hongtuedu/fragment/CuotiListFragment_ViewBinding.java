/*
 * Connects CuotiListFragment's annotated fields to views found by id in the inflated layout, and
 * sends clicks on the ll_refresh panel to onViewClicked through a debouncing listener. The
 * constructor does the lookups for ButterKnife.bind, and unbind reverses them by nulling every
 * bound field and removing the click listener.
 */
package com.belrivel.hongtuedu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.hongtuedu.R;

public class CuotiListFragment_ViewBinding implements Unbinder {
    private CuotiListFragment target;

    /**
     * Kept so unbind can remove the click listener after the fragment's llRefresh field has been
     * nulled.
     */
    private View llRefreshView;

    @UiThread
    public CuotiListFragment_ViewBinding(final CuotiListFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'ivError'", ImageView.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
        View view;
        // ll_refresh is looked up once as a plain View, so the same object serves the field cast
        // and the click listener.
        view = Utils.findRequiredView(source, R.id.ll_refresh, "field 'llRefresh' and method 'onViewClicked'");
        target.llRefresh = Utils.castView(view, R.id.ll_refresh, "field 'llRefresh'", LinearLayoutCompat.class);
        llRefreshView = view;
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
        CuotiListFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.ivError = null;
        target.tvError = null;
        target.llRefresh = null;

        llRefreshView.setOnClickListener(null);
        llRefreshView = null;
    }
}
