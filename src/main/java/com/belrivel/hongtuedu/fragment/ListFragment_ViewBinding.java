/*
 * Binds ListFragment's recyclerView and top fields to views found by id in the inflated layout.
 * Clicks on top reach onViewClicked through a debouncing listener. unbind reverses all of this and
 * may be called only once.
 */
package com.belrivel.hongtuedu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.hongtuedu.R;

public class ListFragment_ViewBinding implements Unbinder {
  private ListFragment target;

  private View topView;

  @UiThread
  public ListFragment_ViewBinding(final ListFragment target, View source) {
    this.target = target;

    // The required lookups throw when the id is missing or the view has another type, so a layout
    // without list or top fails at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    View view;
    target.top = Utils.castView(view = Utils.findRequiredView(source, R.id.top, "field 'top' and method 'onViewClicked'"), R.id.top, "field 'top'", ImageView.class);
    topView = view;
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
    ListFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.top = null;

    topView.setOnClickListener(null);
    topView = null;
  }
}
