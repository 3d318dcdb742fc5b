/*
 * Binds ShowWebImageActivity's clear control, pen view and main layout, and routes clicks on the
 * clear control to the no-argument onViewClicked. unbind nulls the three fields, detaches the
 * listener, and fails if it is called again.
 */
package com.belrivel.hongtuedu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.hongtuedu.R;
import com.shiming.pen.new_code.NewDrawPenView;

public class ShowWebImageActivity_ViewBinding implements Unbinder {
  private ShowWebImageActivity target;

  /**
   * Only the clear control has a listener, so it is the one view kept here for unbind.
   */
  private View llClearClickedView;

  @UiThread
  public ShowWebImageActivity_ViewBinding(ShowWebImageActivity target) {
    // Searches from the window's decor view, which holds the content once the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowWebImageActivity_ViewBinding(final ShowWebImageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_clear, "field 'llClear' and method 'onViewClicked'");
    target.llClear = Utils.castView(view, R.id.ll_clear, "field 'llClear'", LinearLayout.class);
    llClearClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    // The pen view and the main layout are only looked up by id; neither gets a listener.
    target.drawPenView = Utils.findRequiredViewAsType(source, R.id.draw_pen_view, "field 'drawPenView'", NewDrawPenView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayoutCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowWebImageActivity target = this.target;
    // A second unbind throws here, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llClear = null;
    target.drawPenView = null;
    target.llMain = null;

    llClearClickedView.setOnClickListener(null);
    llClearClickedView = null;
  }
}
