/*
 * Connects MainBoardActivity's title text and the two containers the SDK draws into to views in
 * its layout, and clears them again in unbind.
 */
package com.belrivel.hongtuedu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.hongtuedu.R;

public class MainBoardActivity_ViewBinding implements Unbinder {
  private MainBoardActivity target;

  @UiThread
  public MainBoardActivity_ViewBinding(MainBoardActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainBoardActivity_ViewBinding(MainBoardActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.pptContainer = Utils.findRequiredViewAsType(source, R.id.pptContainer, "field 'pptContainer'", FrameLayout.class);
    target.videoViewContainer = Utils.findRequiredViewAsType(source, R.id.videoViewContainer, "field 'videoViewContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainBoardActivity target = this.target;
    // A second unbind throws rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.pptContainer = null;
    target.videoViewContainer = null;
  }
}
