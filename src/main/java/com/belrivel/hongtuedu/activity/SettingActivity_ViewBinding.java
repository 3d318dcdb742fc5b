/*
 * Connects SettingActivity's annotated fields and its click handler to the views in its layout.
 * The constructor looks up each required id, casts the view to the field's type and stores it on
 * the activity. The nine clickable views also get a debouncing listener that forwards to
 * onViewClicked, and they are kept in this object's own fields. unbind reverses all of this: it
 * nulls the activity's view fields, removes every listener, and can run only once per instance.
 */
package com.belrivel.hongtuedu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.hongtuedu.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind relies on this to refuse a second call.
   */
  private SettingActivity target;

  /**
   * The clickable views are held here rather than read back from the activity, because unbind
   * nulls the activity's fields before it detaches the listeners.
   */
  private View llSt01ClickedView;

  private View llSt02ClickedView;

  private View llSt03ClickedView;

  private View llSt04ClickedView;

  private View llSt05ClickedView;

  private View llSt06ClickedView;

  private View llSt07ClickedView;

  private View llSt08ClickedView;

  private View btQuitClickedView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // With no explicit root, views are searched under the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an error naming the given field if the id is absent or the view has
    // another type, rather than leaving the field null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The clickable view is looked up once, then cast and stored both on the activity and in this
    // object for unbind.
    view = Utils.findRequiredView(source, R.id.ll_st_01, "field 'llSt01' and method 'onViewClicked'");
    target.llSt01 = Utils.castView(view, R.id.ll_st_01, "field 'llSt01'", LinearLayoutCompat.class);
    llSt01ClickedView = view;
    // The debouncing listener ignores a repeat click that arrives before clicks are re-enabled
    // after the previous one. It passes the view on so the activity's switch can read its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_st_02, "field 'llSt02' and method 'onViewClicked'");
    target.llSt02 = Utils.castView(view, R.id.ll_st_02, "field 'llSt02'", LinearLayoutCompat.class);
    llSt02ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_st_03, "field 'llSt03' and method 'onViewClicked'");
    target.llSt03 = Utils.castView(view, R.id.ll_st_03, "field 'llSt03'", LinearLayoutCompat.class);
    llSt03ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_st_04, "field 'llSt04' and method 'onViewClicked'");
    target.llSt04 = Utils.castView(view, R.id.ll_st_04, "field 'llSt04'", LinearLayoutCompat.class);
    llSt04ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two labels get no listener; the activity only reads or sets them.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvCheckVersion = Utils.findRequiredViewAsType(source, R.id.tv_check_version, "field 'tvCheckVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_st_05, "field 'llSt05' and method 'onViewClicked'");
    target.llSt05 = Utils.castView(view, R.id.ll_st_05, "field 'llSt05'", LinearLayoutCompat.class);
    llSt05ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvClearCache = Utils.findRequiredViewAsType(source, R.id.tv_clear_cache, "field 'tvClearCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_st_06, "field 'llSt06' and method 'onViewClicked'");
    target.llSt06 = Utils.castView(view, R.id.ll_st_06, "field 'llSt06'", LinearLayoutCompat.class);
    llSt06ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_st_07, "field 'llSt07' and method 'onViewClicked'");
    target.llSt07 = Utils.castView(view, R.id.ll_st_07, "field 'llSt07'", LinearLayoutCompat.class);
    llSt07ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_st_08, "field 'llSt08' and method 'onViewClicked'");
    target.llSt08 = Utils.castView(view, R.id.ll_st_08, "field 'llSt08'", LinearLayoutCompat.class);
    llSt08ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_quit, "field 'btQuit' and method 'onViewClicked'");
    target.btQuit = Utils.castView(view, R.id.bt_quit, "field 'btQuit'", Button.class);
    btQuitClickedView = view;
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
    SettingActivity target = this.target;
    // Clearing target first marks the binding as used, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields stops the activity from holding on to the old view tree.
    target.tvTitle = null;
    target.llSt01 = null;
    target.llSt02 = null;
    target.llSt03 = null;
    target.llSt04 = null;
    target.tvVersion = null;
    target.tvCheckVersion = null;
    target.llSt05 = null;
    target.tvClearCache = null;
    target.llSt06 = null;
    target.llSt07 = null;
    target.llSt08 = null;
    target.btQuit = null;

    // Removing each listener stops views that outlive the binding from calling back into the
    // activity.
    llSt01ClickedView.setOnClickListener(null);
    llSt01ClickedView = null;
    llSt02ClickedView.setOnClickListener(null);
    llSt02ClickedView = null;
    llSt03ClickedView.setOnClickListener(null);
    llSt03ClickedView = null;
    llSt04ClickedView.setOnClickListener(null);
    llSt04ClickedView = null;
    llSt05ClickedView.setOnClickListener(null);
    llSt05ClickedView = null;
    llSt06ClickedView.setOnClickListener(null);
    llSt06ClickedView = null;
    llSt07ClickedView.setOnClickListener(null);
    llSt07ClickedView = null;
    llSt08ClickedView.setOnClickListener(null);
    llSt08ClickedView = null;
    btQuitClickedView.setOnClickListener(null);
    btQuitClickedView = null;
  }
}
