/*
 * Binds MianshiFragment's list, refresh layout, error image, error text and error panel to views
 * found by id. Debounced clicks on the error panel go to onViewClicked, which reloads page 1.
 * unbind clears every field the constructor set and detaches the click listener. The fragment's
 * request callbacks check those null fields before updating views.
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

public class MianshiFragment_ViewBinding implements Unbinder {
  private MianshiFragment target;

  private View llRefreshView;

  @UiThread
  public MianshiFragment_ViewBinding(final MianshiFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has a different type, so a
    // layout mismatch surfaces when the fragment binds, not later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'ivError'", ImageView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    View view;
    target.llRefresh = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_refresh, "field 'llRefresh' and method 'onViewClicked'"), R.id.ll_refresh, "field 'llRefresh'", LinearLayoutCompat.class);
    llRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MianshiFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.ivError = null;
    target.tvError = null;
    target.llRefresh = null;

    // The stored view lets unbind detach the click listener even after the fragment's own
    // llRefresh field is nulled above.
    llRefreshView.setOnClickListener(null);
    llRefreshView = null;
  }
}
