/*
 * Binds the views of the phone rebinding screen onto its activity and wires up its two buttons.
 * The constructor looks up each required view by id and stores it in the activity's fields. It
 * attaches a debouncing click listener to the code button and the confirm button, and both
 * listeners forward the clicked view to the activity's onViewClicked. The button references are
 * kept in view2131296304 and view2131296305 so that unbind can detach those listeners. Unbind may
 * run only once, and afterwards the activity's view fields are null.
 */
package com.belrivel.hongtuedu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.hongtuedu.R;

public class ChangePhoneBindActivity_ViewBinding implements Unbinder {
  private ChangePhoneBindActivity target;

  private View view2131296304;

  private View view2131296305;

  @UiThread
  public ChangePhoneBindActivity_ViewBinding(ChangePhoneBindActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneBindActivity_ViewBinding(final ChangePhoneBindActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // Looks up the button once as a plain View, so the same reference serves the cast field, the
    // stored listener handle and the listener registration.
    view = Utils.findRequiredView(source, R.id.bt_code, "field 'btCode' and method 'onViewClicked'");
    target.btCode = Utils.castView(view, R.id.bt_code, "field 'btCode'", Button.class);
    view2131296304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    view2131296305 = view;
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
    ChangePhoneBindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etPhone = null;
    target.etCode = null;
    target.btCode = null;
    target.btConfirm = null;

    view2131296304.setOnClickListener(null);
    view2131296304 = null;
    view2131296305.setOnClickListener(null);
    view2131296305 = null;
  }
}
