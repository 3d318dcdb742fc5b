/*
 * Binds the password change screen's title, its three password fields and its save button onto the
 * activity, and sends debounced save clicks to the no-argument onViewClicked. The save button is
 * kept in view2131296319 so that unbind can remove its listener. Unbind nulls every bound field,
 * so the activity must not touch them afterwards, and calling it twice throws
 * IllegalStateException.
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

public class ChangePwActivity_ViewBinding implements Unbinder {
  private ChangePwActivity target;

  private View view2131296319;

  @UiThread
  public ChangePwActivity_ViewBinding(ChangePwActivity target) {
    // Searches from the decor view, so the layout must already be set with setContentView when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePwActivity_ViewBinding(final ChangePwActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPwOld = Utils.findRequiredViewAsType(source, R.id.et_pw_old, "field 'etPwOld'", EditText.class);
    target.etPwNew = Utils.findRequiredViewAsType(source, R.id.et_pw_new, "field 'etPwNew'", EditText.class);
    target.etPwNewVer = Utils.findRequiredViewAsType(source, R.id.et_pw_new_ver, "field 'etPwNewVer'", EditText.class);
    // Finding the button once as a View lets the cast field and the listener registration share
    // one lookup.
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    view2131296319 = view;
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
    ChangePwActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etPwOld = null;
    target.etPwNew = null;
    target.etPwNewVer = null;
    target.btSave = null;

    view2131296319.setOnClickListener(null);
    view2131296319 = null;
  }
}
