/*
 * Connects the activity's annotated fields to views found by id, and sends clicks on the card
 * button and on the right-hand title text to onViewClicked. Each lookup is required and fails when
 * an id is missing or has the wrong type, so the layout must already be in the window. unbind
 * clears every bound field and both click listeners; a second call throws.
 */
package com.belrivel.hongtuedu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.view.MyWebview;

/**
 * Keeps the target and the two clickable views so unbind can detach their listeners after the
 * fields are cleared.
 */
public class SimulationExamContestActivity_ViewBinding implements Unbinder {
  private SimulationExamContestActivity target;

  private View btCardView;

  private View tvTitleRightView;

  @UiThread
  public SimulationExamContestActivity_ViewBinding(SimulationExamContestActivity target) {
    // The one-argument form searches the whole window's decor view, so the content view must be
    // set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimulationExamContestActivity_ViewBinding(final SimulationExamContestActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.vWhiteLine = Utils.findRequiredView(source, R.id.v_white_line, "field 'vWhiteLine'");
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // The button is looked up once and then used both as the bound field and as the stored view
    // whose listener unbind removes.
    view = Utils.findRequiredView(source, R.id.bt_card, "field 'btCard' and method 'onViewClicked'");
    target.btCard = Utils.castView(view, R.id.bt_card, "field 'btCard'", Button.class);
    btCardView = view;
    // Debouncing drops a repeat click that arrives before the previous one is handled, which keeps
    // a fast double tap from sending two sign-up requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llRbMore = Utils.findRequiredViewAsType(source, R.id.ll_rb_more, "field 'llRbMore'", LinearLayoutCompat.class);
    target.rvRc = Utils.findRequiredViewAsType(source, R.id.rv_rc, "field 'rvRc'", RecyclerView.class);
    target.llRecommendCourse = Utils.findRequiredViewAsType(source, R.id.ll_recommend_course, "field 'llRecommendCourse'", LinearLayoutCompat.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    target.clCard = Utils.findRequiredViewAsType(source, R.id.cl_card, "field 'clCard'", ConstraintLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", MyWebview.class);
    // The right-hand title text is bound the same way as the button and shares the one click
    // handler, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    tvTitleRightView = view;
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
    SimulationExamContestActivity target = this.target;
    // The target is set to null before the fields are cleared, so a second unbind throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;
    target.vWhiteLine = null;
    target.tvNum = null;
    target.btCard = null;
    target.tvContent = null;
    target.llRbMore = null;
    target.rvRc = null;
    target.llRecommendCourse = null;
    target.tvExplain = null;
    target.clCard = null;
    target.webview = null;
    target.tvTitleRight = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
    btCardView.setOnClickListener(null);
    btCardView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
  }
}
