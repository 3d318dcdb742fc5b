/*
 * Wires an OffenFragment to the views of an inflated layout. The constructor looks up each view by
 * resource id in the given root, casts it to the field's type and stores it on the fragment. It
 * also puts a debouncing click listener on eleven of these views, and each listener forwards to
 * the fragment's onViewClicked. unbind undoes this by nulling every field it set and detaching
 * those listeners, and it may run only once per binding. The constructor must run on the UI thread
 * before the fragment reads any of these fields.
 */
package com.belrivel.hongtuedu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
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

import com.jinqiu.view.scaleviewpager.ScaleViewPager;
import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.view.TextSwitchView;

public class OffenFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields get filled. It stays non-null from the constructor until unbind, and
   * unbind treats null as the sign that the bindings were already cleared.
   */
  private OffenFragment target;

  /**
   * Each ...ClickView field keeps the exact view that got a click listener, eleven in all, so
   * unbind can still detach the listener after the fragment's own fields have been nulled.
   */
  private View llMunu01ClickView;

  private View llMunu02ClickView;

  private View llMunu03ClickView;

  private View llMunu04ClickView;

  private View llMunu05ClickView;

  private View btApplyClickView;

  private View llRcMoreClickView;

  private View llRbMoreClickView;

  private View ivNewsClickView;

  private View llRfcMoreClickView;

  private View llRefreshClickView;

  @UiThread
  public OffenFragment_ViewBinding(final OffenFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.bannerview = Utils.findRequiredViewAsType(source, R.id.bannerview, "field 'bannerview'", ScaleViewPager.class);
    // A clickable view is found once and then cast, so the same View object serves both as the
    // fragment's field and as the one kept here for detaching the listener.
    view = Utils.findRequiredView(source, R.id.ll_munu_01, "field 'llMunu01' and method 'onViewClicked'");
    target.llMunu01 = Utils.castView(view, R.id.ll_munu_01, "field 'llMunu01'", LinearLayout.class);
    llMunu01ClickView = view;
    // DebouncingOnClickListener keeps a flag shared by all such listeners. After a click it posts
    // a re-enable to the main thread, and any click that comes before that post runs is dropped.
    // So a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, so the fragment's single handler can tell the menu
        // entries, the apply button and the other links apart by their ids.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_munu_02, "field 'llMunu02' and method 'onViewClicked'");
    target.llMunu02 = Utils.castView(view, R.id.ll_munu_02, "field 'llMunu02'", LinearLayout.class);
    llMunu02ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_munu_03, "field 'llMunu03' and method 'onViewClicked'");
    target.llMunu03 = Utils.castView(view, R.id.ll_munu_03, "field 'llMunu03'", LinearLayout.class);
    llMunu03ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_munu_04, "field 'llMunu04' and method 'onViewClicked'");
    target.llMunu04 = Utils.castView(view, R.id.ll_munu_04, "field 'llMunu04'", LinearLayout.class);
    llMunu04ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_munu_05, "field 'llMunu05' and method 'onViewClicked'");
    target.llMunu05 = Utils.castView(view, R.id.ll_munu_05, "field 'llMunu05'", LinearLayout.class);
    llMunu05ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.marqueeView1 = Utils.findRequiredViewAsType(source, R.id.marqueeView1, "field 'marqueeView1'", TextSwitchView.class);
    target.marqueeView2 = Utils.findRequiredViewAsType(source, R.id.marqueeView2, "field 'marqueeView2'", TextSwitchView.class);
    // llPtMore is only looked up and gets no click listener. This differs from the ll_rc_more,
    // ll_rb_more and ll_rfc_more rows further down.
    target.llPtMore = Utils.findRequiredViewAsType(source, R.id.ll_pt_more, "field 'llPtMore'", LinearLayoutCompat.class);
    target.ivPtHead = Utils.findRequiredViewAsType(source, R.id.iv_pt_head, "field 'ivPtHead'", ImageView.class);
    target.tvPtName = Utils.findRequiredViewAsType(source, R.id.tv_pt_name, "field 'tvPtName'", TextView.class);
    target.tvPtTime = Utils.findRequiredViewAsType(source, R.id.tv_pt_time, "field 'tvPtTime'", TextView.class);
    // bt_apply is cast to Button, so a layout that uses any other widget class for that id fails
    // inside castView.
    view = Utils.findRequiredView(source, R.id.bt_apply, "field 'btApply' and method 'onViewClicked'");
    target.btApply = Utils.castView(view, R.id.bt_apply, "field 'btApply'", Button.class);
    btApplyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPracticeTest = Utils.findRequiredViewAsType(source, R.id.ll_practice_test, "field 'llPracticeTest'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.ll_rc_more, "field 'llRcMore' and method 'onViewClicked'");
    target.llRcMore = Utils.castView(view, R.id.ll_rc_more, "field 'llRcMore'", LinearLayoutCompat.class);
    llRcMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three RecyclerViews (rv_rc, rv_rb, rv_rfc) and their enclosing sections are only looked
    // up; no adapter or listener is attached to them during binding.
    target.rvRc = Utils.findRequiredViewAsType(source, R.id.rv_rc, "field 'rvRc'", RecyclerView.class);
    target.llRecommendCourse = Utils.findRequiredViewAsType(source, R.id.ll_recommend_course, "field 'llRecommendCourse'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.ll_rb_more, "field 'llRbMore' and method 'onViewClicked'");
    target.llRbMore = Utils.castView(view, R.id.ll_rb_more, "field 'llRbMore'", LinearLayoutCompat.class);
    llRbMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvRb = Utils.findRequiredViewAsType(source, R.id.rv_rb, "field 'rvRb'", RecyclerView.class);
    target.llRecommendBook = Utils.findRequiredViewAsType(source, R.id.ll_recommend_book, "field 'llRecommendBook'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.iv_news, "field 'ivNews' and method 'onViewClicked'");
    target.ivNews = Utils.castView(view, R.id.iv_news, "field 'ivNews'", ImageView.class);
    ivNewsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rfc_more, "field 'llRfcMore' and method 'onViewClicked'");
    target.llRfcMore = Utils.castView(view, R.id.ll_rfc_more, "field 'llRfcMore'", LinearLayoutCompat.class);
    llRfcMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvRfc = Utils.findRequiredViewAsType(source, R.id.rv_rfc, "field 'rvRfc'", RecyclerView.class);
    target.llRecommendFaceCourse = Utils.findRequiredViewAsType(source, R.id.ll_recommend_face_course, "field 'llRecommendFaceCourse'", LinearLayoutCompat.class);
    target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'ivError'", ImageView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_refresh, "field 'llRefresh' and method 'onViewClicked'");
    target.llRefresh = Utils.castView(view, R.id.ll_refresh, "field 'llRefresh'", LinearLayoutCompat.class);
    llRefreshClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other ten listeners, this one calls the no-argument onViewClicked overload,
        // so the refresh handler never receives the tapped view.
        target.onViewClicked();
      }
    });
    // The five menu icons and five menu labels are bound as plain fields, with no listeners of
    // their own.
    target.ivMenu01 = Utils.findRequiredViewAsType(source, R.id.iv_menu_01, "field 'ivMenu01'", ImageView.class);
    target.ivMenu02 = Utils.findRequiredViewAsType(source, R.id.iv_menu_02, "field 'ivMenu02'", ImageView.class);
    target.ivMenu03 = Utils.findRequiredViewAsType(source, R.id.iv_menu_03, "field 'ivMenu03'", ImageView.class);
    target.ivMenu04 = Utils.findRequiredViewAsType(source, R.id.iv_menu_04, "field 'ivMenu04'", ImageView.class);
    target.ivMenu05 = Utils.findRequiredViewAsType(source, R.id.iv_menu_05, "field 'ivMenu05'", ImageView.class);
    target.tvMenu01 = Utils.findRequiredViewAsType(source, R.id.tv_menu_01, "field 'tvMenu01'", TextView.class);
    target.tvMenu02 = Utils.findRequiredViewAsType(source, R.id.tv_menu_02, "field 'tvMenu02'", TextView.class);
    target.tvMenu03 = Utils.findRequiredViewAsType(source, R.id.tv_menu_03, "field 'tvMenu03'", TextView.class);
    target.tvMenu04 = Utils.findRequiredViewAsType(source, R.id.tv_menu_04, "field 'tvMenu04'", TextView.class);
    target.tvMenu05 = Utils.findRequiredViewAsType(source, R.id.tv_menu_05, "field 'tvMenu05'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind is single use. The target is read into a local and the field is cleared before any
    // other work, so a second call hits the null check and throws IllegalStateException.
    // @CallSuper requires any override to call this method so that these steps still run.
    OffenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field the constructor set lets the old views be collected once the fragment's
    // view is gone. Fragment code that runs afterwards therefore sees null rather than a detached
    // view.
    target.tvTitle = null;
    target.bannerview = null;
    target.llMunu01 = null;
    target.llMunu02 = null;
    target.llMunu03 = null;
    target.llMunu04 = null;
    target.llMunu05 = null;
    target.marqueeView1 = null;
    target.marqueeView2 = null;
    target.llPtMore = null;
    target.ivPtHead = null;
    target.tvPtName = null;
    target.tvPtTime = null;
    target.btApply = null;
    target.llPracticeTest = null;
    target.llRcMore = null;
    target.rvRc = null;
    target.llRecommendCourse = null;
    target.llRbMore = null;
    target.rvRb = null;
    target.llRecommendBook = null;
    target.ivNews = null;
    target.llRfcMore = null;
    target.rvRfc = null;
    target.llRecommendFaceCourse = null;
    target.ivError = null;
    target.tvError = null;
    target.llRefresh = null;
    target.ivMenu01 = null;
    target.ivMenu02 = null;
    target.ivMenu03 = null;
    target.ivMenu04 = null;
    target.ivMenu05 = null;
    target.tvMenu01 = null;
    target.tvMenu02 = null;
    target.tvMenu03 = null;
    target.tvMenu04 = null;
    target.tvMenu05 = null;
    target.swipeRefreshLayout = null;

    // Each listener is an inner class that holds the final target, so it is removed from the view
    // that was kept for it. Otherwise those views would keep the fragment reachable and could
    // still call onViewClicked after unbinding.
    llMunu01ClickView.setOnClickListener(null);
    llMunu01ClickView = null;
    llMunu02ClickView.setOnClickListener(null);
    llMunu02ClickView = null;
    llMunu03ClickView.setOnClickListener(null);
    llMunu03ClickView = null;
    llMunu04ClickView.setOnClickListener(null);
    llMunu04ClickView = null;
    llMunu05ClickView.setOnClickListener(null);
    llMunu05ClickView = null;
    btApplyClickView.setOnClickListener(null);
    btApplyClickView = null;
    llRcMoreClickView.setOnClickListener(null);
    llRcMoreClickView = null;
    llRbMoreClickView.setOnClickListener(null);
    llRbMoreClickView = null;
    ivNewsClickView.setOnClickListener(null);
    ivNewsClickView = null;
    llRfcMoreClickView.setOnClickListener(null);
    llRfcMoreClickView = null;
    llRefreshClickView.setOnClickListener(null);
    llRefreshClickView = null;
  }
}
