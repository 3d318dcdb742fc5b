/*
 * Looks up MainActivity's views by id, stores them in its fields, and sends clicks on the three
 * tab containers to onViewClicked. The container views are also kept in this object's own fields,
 * so unbind can remove their listeners after clearing the activity's fields. Binding and unbinding
 * must happen on the UI thread, and unbind may be called only once.
 */
package com.belrivel.hongtuedu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view2131296493;

  private View view2131296494;

  private View view2131296495;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the whole window, starting from the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type throws an exception whose message carries the
    // description string, so a layout mismatch fails here rather than later.
    target.navigationContent = Utils.findRequiredViewAsType(source, R.id.navigation_content, "field 'navigationContent'", FrameLayout.class);
    target.ivBnv01 = Utils.findRequiredViewAsType(source, R.id.iv_bnv_01, "field 'ivBnv01'", ImageView.class);
    // The view is looked up and cast in separate steps, so the same reference can fill the field
    // and also be kept for removing its listener.
    view = Utils.findRequiredView(source, R.id.ll_bnv_01, "field 'llBnv01' and method 'onViewClicked'");
    target.llBnv01 = Utils.castView(view, R.id.ll_bnv_01, "field 'llBnv01'", LinearLayout.class);
    view2131296493 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap does not switch tabs twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivBnv02 = Utils.findRequiredViewAsType(source, R.id.iv_bnv_02, "field 'ivBnv02'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_bnv_02, "field 'llBnv02' and method 'onViewClicked'");
    target.llBnv02 = Utils.castView(view, R.id.ll_bnv_02, "field 'llBnv02'", LinearLayout.class);
    view2131296494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivBnv03 = Utils.findRequiredViewAsType(source, R.id.iv_bnv_03, "field 'ivBnv03'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_bnv_03, "field 'llBnv03' and method 'onViewClicked'");
    target.llBnv03 = Utils.castView(view, R.id.ll_bnv_03, "field 'llBnv03'", LinearLayout.class);
    view2131296495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv01'", TextView.class);
    target.tv02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'tv02'", TextView.class);
    target.tv03 = Utils.findRequiredViewAsType(source, R.id.tv_03, "field 'tv03'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call to unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationContent = null;
    target.ivBnv01 = null;
    target.llBnv01 = null;
    target.ivBnv02 = null;
    target.llBnv02 = null;
    target.ivBnv03 = null;
    target.llBnv03 = null;
    target.tv01 = null;
    target.tv02 = null;
    target.tv03 = null;

    // Removing the listeners drops the references to the activity that the anonymous click
    // listeners hold.
    view2131296493.setOnClickListener(null);
    view2131296493 = null;
    view2131296494.setOnClickListener(null);
    view2131296494 = null;
    view2131296495.setOnClickListener(null);
    view2131296495 = null;
  }
}
