/*
 * Binds the tracking screen's header, shipment details, list and error views to the activity, and
 * routes taps on the refresh panel to its retry method. unbind reverses this: it clears the fields
 * and removes the click listener. It may run only once.
 */
package com.belrivel.hongtuedu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.hongtuedu.R;

public class ExpressActivity_ViewBinding implements Unbinder {
  private ExpressActivity target;

  private View view2131296535;

  @UiThread
  public ExpressActivity_ViewBinding(ExpressActivity target) {
    // The activity window's decor view is the search root, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpressActivity_ViewBinding(final ExpressActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails immediately if the id is absent or has a different type, so no
    // field is left null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llTitleSingle = Utils.findRequiredViewAsType(source, R.id.ll_title_single, "field 'llTitleSingle'", RelativeLayout.class);
    target.ivBook = Utils.findRequiredViewAsType(source, R.id.iv_book, "field 'ivBook'", ImageView.class);
    target.tvExpressName = Utils.findRequiredViewAsType(source, R.id.tv_express_name, "field 'tvExpressName'", TextView.class);
    target.tvExpressNum = Utils.findRequiredViewAsType(source, R.id.tv_express_num, "field 'tvExpressNum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'ivError'", ImageView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    // The panel is first found as a plain view, so the same instance can be cast into the field
    // and also be given the click listener.
    view = Utils.findRequiredView(source, R.id.ll_refresh, "field 'llRefresh' and method 'onViewClicked'");
    target.llRefresh = Utils.castView(view, R.id.ll_refresh, "field 'llRefresh'", LinearLayoutCompat.class);
    view2131296535 = view;
    // The debouncing listener drops rapid repeat taps, keeping one retry request per burst of
    // taps.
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
    ExpressActivity target = this.target;
    // The first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llTitleSingle = null;
    target.ivBook = null;
    target.tvExpressName = null;
    target.tvExpressNum = null;
    target.recyclerView = null;
    target.ivError = null;
    target.tvError = null;
    target.llRefresh = null;

    // Removing the listener stops the panel from holding on to the activity.
    view2131296535.setOnClickListener(null);
    view2131296535 = null;
  }
}
