/*
 * Connects JobSelectActivity's annotated fields to views in its layout and routes taps on the
 * refresh panel to onViewClicked; unbind undoes both.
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

public class JobSelectActivity_ViewBinding implements Unbinder {
  private JobSelectActivity target;

  private View refreshView;

  @UiThread
  public JobSelectActivity_ViewBinding(JobSelectActivity target) {
    // Uses the window's decor view as the search root, so it is meant for use after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobSelectActivity_ViewBinding(final JobSelectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and names the field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.selectViewPager = Utils.findRequiredViewAsType(source, R.id.selectViewPager, "field 'selectViewPager'", SelectViewpager.class);
    target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'ivError'", ImageView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_refresh, "field 'llRefresh' and method 'onViewClicked'");
    target.llRefresh = Utils.castView(view, R.id.ll_refresh, "field 'llRefresh'", LinearLayoutCompat.class);
    // Kept so that unbind can detach the click listener from the same view.
    refreshView = view;
    // DebouncingOnClickListener drops repeated taps that arrive before its re-enable runs on the
    // main thread, so one burst of taps triggers a single retry.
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
    JobSelectActivity target = this.target;
    // A second unbind call fails fast instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.selectViewPager = null;
    target.ivError = null;
    target.tvError = null;
    target.llRefresh = null;

    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
