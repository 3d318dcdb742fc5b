/*
 * Binds the history screen's views to the activity's fields and sends taps on the ll_refresh panel
 * to onViewClicked. unbind later clears these fields and removes the listener.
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

public class SimulationExamContestHistoryActivity_ViewBinding implements Unbinder {
  private SimulationExamContestHistoryActivity target;

  private View llRefreshView;

  @UiThread
  public SimulationExamContestHistoryActivity_ViewBinding(SimulationExamContestHistoryActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the activity's whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimulationExamContestHistoryActivity_ViewBinding(final SimulationExamContestHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has another type, and the message
    // names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'ivError'", ImageView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_refresh, "field 'llRefresh' and method 'onViewClicked'");
    target.llRefresh = Utils.castView(view, R.id.ll_refresh, "field 'llRefresh'", LinearLayoutCompat.class);
    // Kept here because unbind nulls the activity's field but still has to remove the listener
    // from this view.
    llRefreshView = view;
    // The debouncing listener drops a tap that comes too soon after the previous one, so it never
    // reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SimulationExamContestHistoryActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.ivError = null;
    target.tvError = null;
    target.llRefresh = null;

    // Removing the listener drops the reference to the activity held by the anonymous class.
    llRefreshView.setOnClickListener(null);
    llRefreshView = null;
  }
}
