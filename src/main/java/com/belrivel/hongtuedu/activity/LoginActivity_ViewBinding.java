/*
 * Connects LoginActivity's eleven annotated fields to views in its layout and wires the register,
 * find-password and login views to the single onViewClicked handler. unbind reverses both: it
 * clears the fields and removes the three listeners, and it may be called only once.
 */
package com.belrivel.hongtuedu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.hongtuedu.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View registerView;

  private View findPwView;

  private View loginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so it must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.tvShut = Utils.findRequiredViewAsType(source, R.id.tv_shut, "field 'tvShut'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", ImageView.class);
    target.etUser = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'etUser'", EditText.class);
    // view01 and view02 are bound as plain View, so no type check applies to them.
    target.view01 = Utils.findRequiredView(source, R.id.view_01, "field 'view01'");
    target.ivPw = Utils.findRequiredViewAsType(source, R.id.iv_pw, "field 'ivPw'", ImageView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.view02 = Utils.findRequiredView(source, R.id.view_02, "field 'view02'");
    // The message names both the field and the method, so a missing view reports what depended on
    // it.
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView.
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    // Each clickable view is kept so that unbind can remove its listener later.
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_find_pw, "field 'tvFindPw' and method 'onViewClicked'");
    target.tvFindPw = Utils.castView(view, R.id.tv_find_pw, "field 'tvFindPw'", TextView.class);
    findPwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
    loginView = view;
    // DebouncingOnClickListener ignores repeat taps until its re-enable runs on the main thread,
    // which keeps a double tap from sending two login requests.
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
    LoginActivity target = this.target;
    // Calling unbind twice throws instead of failing later on null listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShut = null;
    target.ivLogo = null;
    target.ivUser = null;
    target.etUser = null;
    target.view01 = null;
    target.ivPw = null;
    target.etPassword = null;
    target.view02 = null;
    target.tvRegister = null;
    target.tvFindPw = null;
    target.btLogin = null;

    // Listeners are removed so the views no longer hold a handler that references the activity.
    registerView.setOnClickListener(null);
    registerView = null;
    findPwView.setOnClickListener(null);
    findPwView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
