/*
 * Connects FindPwActivity's fields to the views of its layout. Clicks on both the code and confirm
 * buttons go to one onViewClicked, which receives the clicked view and branches on its id. Both
 * listeners ignore rapid repeat clicks, and unbind clears every field and both listeners and may
 * run only once.
 */
package com.belrivel.hongtuedu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.hongtuedu.R;

public class FindPwActivity_ViewBinding implements Unbinder {
  private FindPwActivity target;

  /**
   * Kept, like btConfirmView, only so that unbind can remove the listener set on it.
   */
  private View btCodeView;

  private View btConfirmView;

  @UiThread
  public FindPwActivity_ViewBinding(FindPwActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPwActivity_ViewBinding(final FindPwActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // The lookup and the cast are separate steps because the same view is both stored in a field
    // and given a listener. Each step throws if the id is missing or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.bt_code, "field 'btCode' and method 'onViewClicked'");
    target.btCode = Utils.castView(view, R.id.bt_code, "field 'btCode'", Button.class);
    btCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and onViewClicked switches on its id so both buttons can share
        // one method.
        target.onViewClicked(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPw = Utils.findRequiredViewAsType(source, R.id.et_pw, "field 'etPw'", EditText.class);
    target.etPwVerify = Utils.findRequiredViewAsType(source, R.id.et_pw_verify, "field 'etPwVerify'", EditText.class);
    target.ivProtocol = Utils.findRequiredViewAsType(source, R.id.iv_protocol, "field 'ivProtocol'", ImageView.class);
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    target.llProtocol = Utils.findRequiredViewAsType(source, R.id.ll_protocol, "field 'llProtocol'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    btConfirmView = view;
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
    FindPwActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes any later call fail at the check above.
    this.target = null;

    target.tvTitle = null;
    target.etPhone = null;
    target.btCode = null;
    target.etCode = null;
    target.etPw = null;
    target.etPwVerify = null;
    target.ivProtocol = null;
    target.tvProtocol = null;
    target.llProtocol = null;
    target.btConfirm = null;

    // Both listeners are removed before their views are dropped, so the buttons stop calling into
    // the activity after unbinding.
    btCodeView.setOnClickListener(null);
    btCodeView = null;
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
  }
}
