/*
 * Binds SearchQueastionActivity's search field, search icon, cancel text and view pager from a
 * root view into the activity's fields. Clicks on iv_search and tv_cancel go to
 * onViewClicked(View) through a debouncing listener. The two clickable views are stored here so
 * that unbind, which may be called once, can remove their listeners after it nulls the activity's
 * fields.
 */
package com.belrivel.hongtuedu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.view.SelectViewpager;

public class SearchQueastionActivity_ViewBinding implements Unbinder {
  private SearchQueastionActivity target;

  private View view7f090297;

  private View view7f0902a9;

  @UiThread
  public SearchQueastionActivity_ViewBinding(SearchQueastionActivity target) {
    // With no root given, the window's decor view is searched, so the content view has to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchQueastionActivity_ViewBinding(final SearchQueastionActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view7f090297 = view;
    // Both listeners forward the clicked view itself, and onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view7f0902a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", SelectViewpager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchQueastionActivity target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.ivSearch = null;
    target.tvCancel = null;
    target.viewPager = null;

    view7f090297.setOnClickListener(null);
    view7f090297 = null;
    view7f0902a9.setOnClickListener(null);
    view7f0902a9 = null;
  }
}
