/*
 * Binds GuideActivity's single carousel view from its layout and sets no click listeners, so
 * unbind only clears that field and can run only once.
 */
package com.belrivel.hongtuedu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.view.GuideView;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // Uses the window's decor view as the root for the search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or that view is not a GuideView.
    target.guide = Utils.findRequiredViewAsType(source, R.id.guide, "field 'guide'", GuideView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guide = null;
  }
}
