/*
 * Connects AllResultActivity's view fields to the views under a root and sends clicks on the four
 * review and refresh views to onViewClicked. The single-argument constructor uses the window's
 * decor view as the root. Each clickable view is kept so unbind can clear its listener after
 * nulling every field, and calling unbind a second time throws IllegalStateException.
 */
package com.belrivel.hongtuedu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.hongtuedu.R;

public class AllResultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private AllResultActivity target;

  /**
   * Clickable views are kept only so unbind can detach their listeners.
   */
  private View btReviewClick;

  private View llRefreshClick;

  private View btCuoReviewClick;

  private View btAllReviewClick;

  @UiThread
  public AllResultActivity_ViewBinding(AllResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllResultActivity_ViewBinding(final AllResultActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with a descriptive message naming the field if the id is missing from the
    // layout or has another view type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvResultTitle = Utils.findRequiredViewAsType(source, R.id.tv_result_title, "field 'tvResultTitle'", TextView.class);
    target.tvJoinNum = Utils.findRequiredViewAsType(source, R.id.tv_join_num, "field 'tvJoinNum'", TextView.class);
    target.tvPercentCorrect = Utils.findRequiredViewAsType(source, R.id.tv_percent_correct, "field 'tvPercentCorrect'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvScoreLeft = Utils.findRequiredViewAsType(source, R.id.tv_score_left, "field 'tvScoreLeft'", TextView.class);
    target.tvScoreMid = Utils.findRequiredViewAsType(source, R.id.tv_score_mid, "field 'tvScoreMid'", TextView.class);
    target.tvScoreRight = Utils.findRequiredViewAsType(source, R.id.tv_score_right, "field 'tvScoreRight'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llStatistics = Utils.findRequiredViewAsType(source, R.id.ll_statistics, "field 'llStatistics'", LinearLayout.class);
    // Views that are both fields and click targets are looked up first and then cast, with a
    // message naming both the field and the handler.
    view = Utils.findRequiredView(source, R.id.bt_review, "field 'btReview' and method 'onViewClicked'");
    target.btReview = Utils.castView(view, R.id.bt_review, "field 'btReview'", Button.class);
    btReviewClick = view;
    // The debouncing listener filters rapid repeat taps, so one tap does not run onViewClicked
    // twice, for example starting two requests.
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
    view = Utils.findRequiredView(source, R.id.bt_cuo_review, "field 'btCuoReview' and method 'onViewClicked'");
    target.btCuoReview = Utils.castView(view, R.id.bt_cuo_review, "field 'btCuoReview'", Button.class);
    btCuoReviewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_all_review, "field 'btAllReview' and method 'onViewClicked'");
    target.btAllReview = Utils.castView(view, R.id.bt_all_review, "field 'btAllReview'", Button.class);
    btAllReviewClick = view;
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
    AllResultActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference listener views that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to views from this layout.
    target.tvTitle = null;
    target.tvResultTitle = null;
    target.tvJoinNum = null;
    target.tvPercentCorrect = null;
    target.tvTime = null;
    target.tvScoreLeft = null;
    target.tvScoreMid = null;
    target.tvScoreRight = null;
    target.recyclerView = null;
    target.llStatistics = null;
    target.btReview = null;
    target.ivError = null;
    target.tvError = null;
    target.llRefresh = null;
    target.btCuoReview = null;
    target.btAllReview = null;

    // Removing listeners stops the views from calling back into the activity after unbind.
    btReviewClick.setOnClickListener(null);
    btReviewClick = null;
    llRefreshClick.setOnClickListener(null);
    llRefreshClick = null;
    btCuoReviewClick.setOnClickListener(null);
    btCuoReviewClick = null;
    btAllReviewClick.setOnClickListener(null);
    btAllReviewClick = null;
  }
}
