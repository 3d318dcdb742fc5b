/*
 * Connects AnswerSheetActivity's six view fields to the views under a root and sends clicks on the
 * apply button and refresh area to onViewClicked. With the single-argument constructor, the
 * window's decor view is the root. unbind nulls every field and removes both listeners; calling it
 * twice throws IllegalStateException.
 */
package com.belrivel.hongtuedu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.hongtuedu.R;

public class AnswerSheetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private AnswerSheetActivity target;

  /**
   * Kept so unbind can detach the apply button's listener.
   */
  private View btApplyClick;

  private View llRefreshClick;

  @UiThread
  public AnswerSheetActivity_ViewBinding(AnswerSheetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerSheetActivity_ViewBinding(final AnswerSheetActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with a message naming the field if the id is absent or the view has a
    // different type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The apply button is both a field and a click target, so it is looked up first and then cast
    // with a combined message.
    view = Utils.findRequiredView(source, R.id.bt_apply, "field 'btApply' and method 'onViewClicked'");
    target.btApply = Utils.castView(view, R.id.bt_apply, "field 'btApply'", Button.class);
    btApplyClick = view;
    // Debouncing filters rapid repeat taps, so one tap does not set the result and finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'ivError'", ImageView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_refresh, "field 'llRefresh' and method 'onViewClicked'");
    target.llRefresh = Utils.castView(view, R.id.ll_refresh, "field 'llRefresh'", LinearLayoutCompat.class);
    llRefreshClick = view;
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
    AnswerSheetActivity target = this.target;
    // Prevents a second unbind, whose listener views would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the field references releases the layout's views from the activity.
    target.tvTitle = null;
    target.recyclerView = null;
    target.btApply = null;
    target.ivError = null;
    target.tvError = null;
    target.llRefresh = null;

    // Detaching listeners stops the views from calling back into the unbound activity.
    btApplyClick.setOnClickListener(null);
    btApplyClick = null;
    llRefreshClick.setOnClickListener(null);
    llRefreshClick = null;
  }
}
