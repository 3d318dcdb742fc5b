/*
 * Connects a JobSearchResultActivity to its title, list, refresh layout and error-panel views
 * under a root view. The error panel also gets a click listener that forwards to onViewClicked.
 * unbind nulls every bound field and removes that listener, and it may run only once.
 */
package com.belrivel.hongtuedu.activity;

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

public class JobSearchResultActivity_ViewBinding implements Unbinder {
  private JobSearchResultActivity target;

  /**
   * Only the error panel gets a listener, so it is the only view reference kept for unbind.
   */
  private View llRefreshView;

  @UiThread
  public JobSearchResultActivity_ViewBinding(JobSearchResultActivity target) {
    // The decor view is the root, so every id in the activity's content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobSearchResultActivity_ViewBinding(final JobSearchResultActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_refresh, "field 'llRefresh' and method 'onViewClicked'");
    target.llRefresh = Utils.castView(view, R.id.ll_refresh, "field 'llRefresh'", LinearLayoutCompat.class);
    llRefreshView = view;
    // A debouncing listener drops rapid repeat taps, so fewer reloads are triggered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'ivError'", ImageView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobSearchResultActivity target = this.target;
    // A second call fails, because the target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.llRefresh = null;
    target.ivError = null;
    target.tvError = null;

    // Removing the listener drops the panel's reference to the activity.
    llRefreshView.setOnClickListener(null);
    llRefreshView = null;
  }
}
