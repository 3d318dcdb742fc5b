/*
 * Connects PayFragment to its inflated layout. The constructor finds each required view by id and
 * casts it into the fragment's fields. It also gives the four clickable views a debouncing
 * listener that forwards to onViewClicked. unbind reverses this by clearing the fields and
 * listeners, and it may be called only once per binding.
 */
package com.belrivel.hongtuedu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.hongtuedu.R;

public class PayFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as already cleared.
   */
  private PayFragment target;

  /**
   * Kept apart from the fragment fields so that unbind can remove the click listeners after the
   * fragment's references are nulled.
   */
  private View alipayView;
  private View wxPayView;
  private View unionPayView;
  private View cancelView;

  @UiThread
  public PayFragment_ViewBinding(final PayFragment target, View source) {
    this.target = target;

    target.ivCheckAli = Utils.findRequiredViewAsType(source, R.id.iv_check_ali, "field 'ivCheckAli'", ImageView.class);
    // findRequiredView throws if the id is absent from the layout, naming the field and method in
    // its message; castView then checks the view's type.
    View alipayView = Utils.findRequiredView(source, R.id.ll_alipay, "field 'llAlipay' and method 'onViewClicked'");
    target.llAlipay = Utils.castView(alipayView, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
    this.alipayView = alipayView;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // which helps keep a quick double tap from starting two pay requests.
    alipayView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCheckWx = Utils.findRequiredViewAsType(source, R.id.iv_check_wx, "field 'ivCheckWx'", ImageView.class);
    View wxPayView = Utils.findRequiredView(source, R.id.ll_wxpay, "field 'llWxpay' and method 'onViewClicked'");
    target.llWxpay = Utils.castView(wxPayView, R.id.ll_wxpay, "field 'llWxpay'", LinearLayout.class);
    this.wxPayView = wxPayView;
    wxPayView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCheckUni = Utils.findRequiredViewAsType(source, R.id.iv_check_uni, "field 'ivCheckUni'", ImageView.class);
    View unionPayView = Utils.findRequiredView(source, R.id.ll_unionpay, "field 'llUnionpay' and method 'onViewClicked'");
    target.llUnionpay = Utils.castView(unionPayView, R.id.ll_unionpay, "field 'llUnionpay'", LinearLayout.class);
    this.unionPayView = unionPayView;
    unionPayView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cancel button is also a click target, routed to the same onViewClicked switch.
    View cancelView = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onViewClicked'");
    target.btCancel = Utils.castView(cancelView, R.id.bt_cancel, "field 'btCancel'", Button.class);
    this.cancelView = cancelView;
    cancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayFragment target = this.target;
    // A second unbind fails here instead of dereferencing listener holders that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCheckAli = null;
    target.llAlipay = null;
    target.ivCheckWx = null;
    target.llWxpay = null;
    target.ivCheckUni = null;
    target.llUnionpay = null;
    target.btCancel = null;

    // Listeners are detached so the views no longer hold the fragment through the anonymous
    // listener classes.
    alipayView.setOnClickListener(null);
    alipayView = null;
    wxPayView.setOnClickListener(null);
    wxPayView = null;
    unionPayView.setOnClickListener(null);
    unionPayView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
