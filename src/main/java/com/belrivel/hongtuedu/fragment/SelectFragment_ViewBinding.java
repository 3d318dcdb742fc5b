/*
 * Connects a SelectFragment to its inflated layout. The constructor looks up each view by id,
 * stores it in the fragment's fields, and sends clicks on the three image views to the fragment's
 * single onViewClicked handler. unbind reverses this: it nulls the fragment's view fields and
 * removes the click listeners, and it may run only once per binding. The constructor must run on
 * the UI thread after the layout has been inflated.
 */
package com.belrivel.hongtuedu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bm.library.PhotoView;
import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.view.MyWebview;
import com.tencent.smtt.sdk.WebView;

public class SelectFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets this to null, and a second unbind call detects that and
   * throws.
   */
  private SelectFragment target;

  /**
   * These three View fields keep the clickable views so that unbind can still reach them and
   * detach their listeners after the fragment's own fields have been cleared.
   */
  private View view2131296458;

  private View view2131296599;

  private View view2131296450;

  @UiThread
  public SelectFragment_ViewBinding(final SelectFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field if the layout lacks the id or the
    // view has another type, so a layout edit that drops one of these ids breaks binding as soon
    // as the view is created.
    target.llWeb = Utils.findRequiredViewAsType(source, R.id.ll_web, "field 'llWeb'", WebView.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", CoordinatorLayout.class);
    target.tvEqType = Utils.findRequiredViewAsType(source, R.id.tv_eq_type, "field 'tvEqType'", TextView.class);
    target.tvEqNum = Utils.findRequiredViewAsType(source, R.id.tv_eq_num, "field 'tvEqNum'", TextView.class);
    target.tvEqTitle = Utils.findRequiredViewAsType(source, R.id.tv_eq_title, "field 'tvEqTitle'", TextView.class);
    // For clickable views, the view is first looked up as a plain View. The same object can then
    // be cast for the field, kept for unbind, and given the click listener.
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onViewClicked'");
    target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    view2131296458 = view;
    // The debouncing listener swallows a repeat click that arrives before the previous one has
    // been handled. It passes the clicked view to onViewClicked, which has to tell the three views
    // apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
    target.questionWeb = Utils.findRequiredViewAsType(source, R.id.question_web, "field 'questionWeb'", MyWebview.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.llQuestionTop = Utils.findRequiredViewAsType(source, R.id.ll_question_top, "field 'llQuestionTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.photoView, "field 'photoView' and method 'onViewClicked'");
    target.photoView = Utils.castView(view, R.id.photoView, "field 'photoView'", PhotoView.class);
    view2131296599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jiexi_pic, "field 'ivJiexiPic' and method 'onViewClicked'");
    target.ivJiexiPic = Utils.castView(view, R.id.iv_jiexi_pic, "field 'ivJiexiPic'", ImageView.class);
    view2131296450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAnalysis = Utils.findRequiredViewAsType(source, R.id.ll_analysis, "field 'llAnalysis'", LinearLayoutCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectFragment target = this.target;
    // A second unbind throws here rather than writing to fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWeb = null;
    target.bottomSheet = null;
    target.tvEqType = null;
    target.tvEqNum = null;
    target.tvEqTitle = null;
    target.ivPic = null;
    target.recyclerView = null;
    target.tvAnalysis = null;
    target.questionWeb = null;
    target.appbar = null;
    target.llQuestionTop = null;
    target.photoView = null;
    target.ivJiexiPic = null;
    target.llAnalysis = null;

    // Listeners are removed through the kept views, because the fragment's fields for these views
    // are already null by this point.
    view2131296458.setOnClickListener(null);
    view2131296458 = null;
    view2131296599.setOnClickListener(null);
    view2131296599 = null;
    view2131296450.setOnClickListener(null);
    view2131296450 = null;
  }
}
