/*
 * Binds SelectClassActivity's title, pager and error views from a root view into its fields, and
 * sends debounced clicks on ll_refresh to the no-argument onViewClicked, which reloads the data.
 * The ll_refresh view is kept here so unbind can remove its listener after the activity's fields
 * are nulled. unbind works once and throws if called again.
 */
package com.belrivel.hongtuedu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.view.SelectViewpager;

public class SelectClassActivity_ViewBinding implements Unbinder {
  private SelectClassActivity target;

  private View view7f0901d8;

  @UiThread
  public SelectClassActivity_ViewBinding(SelectClassActivity target) {
    // The decor view is searched when no root is given, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectClassActivity_ViewBinding(final SelectClassActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.selectViewPager = Utils.findRequiredViewAsType(source, R.id.selectViewPager, "field 'selectViewPager'", SelectViewpager.class);
    target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'ivError'", ImageView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_refresh, "field 'llRefresh' and method 'onViewClicked'");
    target.llRefresh = Utils.castView(view, R.id.ll_refresh, "field 'llRefresh'", LinearLayoutCompat.class);
    view7f0901d8 = view;
    // The clicked view is not passed on because the activity's handler takes no argument.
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
    SelectClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.selectViewPager = null;
    target.ivError = null;
    target.tvError = null;
    target.llRefresh = null;

    // The listener is detached through the saved view, since target.llRefresh was nulled above.
    view7f0901d8.setOnClickListener(null);
    view7f0901d8 = null;
  }
}
