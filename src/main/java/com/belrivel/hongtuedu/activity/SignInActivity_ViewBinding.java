/*
 * Links each annotated field of SignInActivity to the view with the matching id, and sends clicks
 * on the sign button, the title's right text, the congratulation image and the refresh panel to
 * onViewClicked. The constructor must run after the layout is set, because every lookup is
 * required and fails when a view is missing or has the wrong type. unbind undoes the work: it
 * clears every field and detaches the four listeners. It can run only once per binding.
 */
package com.belrivel.hongtuedu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.hongtuedu.R;

public class SignInActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private SignInActivity target;

  /**
   * The four clickable views are kept here so unbind can remove their listeners.
   */
  private View btSignView;
  private View ivCongraView;
  private View llRefreshView;
  private View tvTitleRightView;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    // Uses the window's decor view as the root for every lookup, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    // The quoted field names are used only in the error raised when a required view is absent or
    // has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    // Clickable views are looked up as plain Views and then cast, so the uncast View can be kept
    // for removing its listener later.
    view = Utils.findRequiredView(source, R.id.bt_sign, "field 'btSign' and method 'onViewClicked'");
    target.btSign = Utils.castView(view, R.id.bt_sign, "field 'btSign'", Button.class);
    btSignView = view;
    // A debouncing listener ignores repeat taps that arrive before the next frame, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDaynum = Utils.findRequiredViewAsType(source, R.id.tv_daynum, "field 'tvDaynum'", TextView.class);
    target.tvDayYestodayTop = Utils.findRequiredViewAsType(source, R.id.tv_day_yestoday_top, "field 'tvDayYestodayTop'", TextView.class);
    target.tvDayYes = Utils.findRequiredViewAsType(source, R.id.tv_day_yes, "field 'tvDayYes'", TextView.class);
    target.tvDayTodayTop = Utils.findRequiredViewAsType(source, R.id.tv_day_today_top, "field 'tvDayTodayTop'", TextView.class);
    target.tvDayToday = Utils.findRequiredViewAsType(source, R.id.tv_day_today, "field 'tvDayToday'", TextView.class);
    target.tvDay1 = Utils.findRequiredViewAsType(source, R.id.tv_day_1, "field 'tvDay1'", TextView.class);
    target.tvDay2 = Utils.findRequiredViewAsType(source, R.id.tv_day_2, "field 'tvDay2'", TextView.class);
    target.tvDay3 = Utils.findRequiredViewAsType(source, R.id.tv_day_3, "field 'tvDay3'", TextView.class);
    target.tvDay4 = Utils.findRequiredViewAsType(source, R.id.tv_day_4, "field 'tvDay4'", TextView.class);
    target.tvDay5 = Utils.findRequiredViewAsType(source, R.id.tv_day_5, "field 'tvDay5'", TextView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.tvGiftTitle = Utils.findRequiredViewAsType(source, R.id.tv_gift_title, "field 'tvGiftTitle'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_congra, "field 'ivCongra' and method 'onViewClicked'");
    target.ivCongra = Utils.castView(view, R.id.iv_congra, "field 'ivCongra'", ImageView.class);
    ivCongraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayoutCompat.class);
    target.tvDay1Top = Utils.findRequiredViewAsType(source, R.id.tv_day_1_top, "field 'tvDay1Top'", TextView.class);
    target.tvDay2Top = Utils.findRequiredViewAsType(source, R.id.tv_day_2_top, "field 'tvDay2Top'", TextView.class);
    target.tvDay3Top = Utils.findRequiredViewAsType(source, R.id.tv_day_3_top, "field 'tvDay3Top'", TextView.class);
    target.tvDay4Top = Utils.findRequiredViewAsType(source, R.id.tv_day_4_top, "field 'tvDay4Top'", TextView.class);
    target.tvDay5Top = Utils.findRequiredViewAsType(source, R.id.tv_day_5_top, "field 'tvDay5Top'", TextView.class);
    target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'ivError'", ImageView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    // The refresh panel is wired the same way; onViewClicked reloads the data when this panel is
    // tapped.
    view = Utils.findRequiredView(source, R.id.ll_refresh, "field 'llRefresh' and method 'onViewClicked'");
    target.llRefresh = Utils.castView(view, R.id.ll_refresh, "field 'llRefresh'", LinearLayoutCompat.class);
    llRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    tvTitleRightView = view;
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
    SignInActivity target = this.target;
    // A second unbind on the same binding throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a later call sees the bindings as already removed.
    this.target = null;

    // Clearing these fields means the activity no longer holds references to its views after
    // unbind.
    target.tvTitle = null;
    target.tvIntegral = null;
    target.btSign = null;
    target.tvDaynum = null;
    target.tvDayYestodayTop = null;
    target.tvDayYes = null;
    target.tvDayTodayTop = null;
    target.tvDayToday = null;
    target.tvDay1 = null;
    target.tvDay2 = null;
    target.tvDay3 = null;
    target.tvDay4 = null;
    target.tvDay5 = null;
    target.ivCollect = null;
    target.tvGiftTitle = null;
    target.textView2 = null;
    target.ivCongra = null;
    target.llMain = null;
    target.tvDay1Top = null;
    target.tvDay2Top = null;
    target.tvDay3Top = null;
    target.tvDay4Top = null;
    target.tvDay5Top = null;
    target.ivError = null;
    target.tvError = null;
    target.llRefresh = null;
    target.tvTitleRight = null;

    // Each removed listener held the target, so detaching them lets the views drop their link to
    // the activity.
    btSignView.setOnClickListener(null);
    btSignView = null;
    ivCongraView.setOnClickListener(null);
    ivCongraView = null;
    llRefreshView.setOnClickListener(null);
    llRefreshView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
  }
}
