/*
 * Connects ShortAnswerFragment's view fields to views of an inflated layout and routes its clicks,
 * in ButterKnife's Unbinder form. The constructor looks up each id in source and assigns the
 * matching field, failing at once when a required view is missing or of another type, then gives
 * the picture and the PhotoView click listeners that both call onViewClicked. unbind reverses this
 * by nulling every field it set and detaching both listeners, and it may run only once.
 */
package com.belrivel.hongtuedu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bm.library.PhotoView;
import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.view.MyWebview;

public class ShortAnswerFragment_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; a null value marks the bindings as already released.
   */
  private ShortAnswerFragment target;

  /**
   * Kept so unbind can remove the click listener from iv_jiexi_pic.
   */
  private View view2131296450;

  /**
   * Kept so unbind can remove the click listener from photoView.
   */
  private View view2131296599;

  @UiThread
  public ShortAnswerFragment_ViewBinding(final ShortAnswerFragment target, View source) {
    this.target = target;

    View view;
    target.tvEqType = Utils.findRequiredViewAsType(source, R.id.tv_eq_type, "field 'tvEqType'", TextView.class);
    target.tvEqNum = Utils.findRequiredViewAsType(source, R.id.tv_eq_num, "field 'tvEqNum'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", MyWebview.class);
    target.etAnswer = Utils.findRequiredViewAsType(source, R.id.et_answer, "field 'etAnswer'", EditText.class);
    target.llWeb = Utils.findRequiredViewAsType(source, R.id.ll_web, "field 'llWeb'", MyWebview.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", CoordinatorLayout.class);
    target.tvMyanswer = Utils.findRequiredViewAsType(source, R.id.tv_myanswer, "field 'tvMyanswer'", TextView.class);
    target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
    target.llAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'llAnswer'", LinearLayoutCompat.class);
    target.llQuestionTop = Utils.findRequiredViewAsType(source, R.id.ll_question_top, "field 'llQuestionTop'", LinearLayout.class);
    target.llMyAnswer = Utils.findRequiredViewAsType(source, R.id.ll_my_answer, "field 'llMyAnswer'", LinearLayoutCompat.class);
    target.tvEqTitle = Utils.findRequiredViewAsType(source, R.id.tv_eq_title, "field 'tvEqTitle'", TextView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // Found as a plain View first so one reference serves both the cast field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_jiexi_pic, "field 'ivJiexiPic' and method 'onViewClicked'");
    target.ivJiexiPic = Utils.castView(view, R.id.iv_jiexi_pic, "field 'ivJiexiPic'", ImageView.class);
    view2131296450 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive too close together, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photoView, "field 'photoView' and method 'onViewClicked'");
    target.photoView = Utils.castView(view, R.id.photoView, "field 'photoView'", PhotoView.class);
    view2131296599 = view;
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
    ShortAnswerFragment target = this.target;
    // A second call fails here instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEqType = null;
    target.tvEqNum = null;
    target.webView = null;
    target.etAnswer = null;
    target.llWeb = null;
    target.bottomSheet = null;
    target.tvMyanswer = null;
    target.tvAnalysis = null;
    target.llAnswer = null;
    target.llQuestionTop = null;
    target.llMyAnswer = null;
    target.tvEqTitle = null;
    target.appbar = null;
    target.ivJiexiPic = null;
    target.photoView = null;

    // Removing the listeners drops their reference to target, so the views no longer hold the
    // fragment.
    view2131296450.setOnClickListener(null);
    view2131296450 = null;
    view2131296599.setOnClickListener(null);
    view2131296599 = null;
  }
}
