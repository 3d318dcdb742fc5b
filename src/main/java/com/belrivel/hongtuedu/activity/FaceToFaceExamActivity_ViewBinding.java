/*
 * Connects the face-to-face screen's title, tab bar, pager and right-hand icon to the activity,
 * and sends icon taps to its search handler. The icon view is kept in a field so that unbind can
 * remove its listener after clearing the fields.
 */
package com.belrivel.hongtuedu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.hongtuedu.R;

public class FaceToFaceExamActivity_ViewBinding implements Unbinder {
  private FaceToFaceExamActivity target;

  private View view2131296465;

  @UiThread
  public FaceToFaceExamActivity_ViewBinding(FaceToFaceExamActivity target) {
    // Looks the views up from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceToFaceExamActivity_ViewBinding(final FaceToFaceExamActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The right icon is both a field and a click target, so it is found once and reused for both.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view2131296465 = view;
    // The debouncing listener ignores taps in quick succession, so one tap opens one search
    // screen.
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
    FaceToFaceExamActivity target = this.target;
    // This fails on a second call, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tab = null;
    target.viewPager = null;
    target.ivRight = null;

    view2131296465.setOnClickListener(null);
    view2131296465 = null;
  }
}
