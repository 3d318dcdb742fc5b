/*
 * Binds the course detail activity's views by id under a root view: labels, the tab bar, the
 * pager, and three clickable views (the share icon, the buy button and the QQ block). All three
 * taps go through a debouncing listener to one onViewClicked method on the activity. unbind()
 * nulls the activity's fields, then detaches the three listeners through the views kept here, and
 * throws if it is called again.
 */
package com.belrivel.hongtuedu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.hongtuedu.R;

public class CourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind(), which marks the binding as used up.
   */
  private CourseDetailActivity target;

  private View btBuyView;

  /**
   * Kept only so unbind() can remove this view's listener after the target field is gone; the same
   * holds for the other two view fields.
   */
  private View ivRightView;

  private View llQqView;

  @UiThread
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    // Uses the window's decor view as the root, so all ids are looked up anywhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: a layout without iv_right, or with a view that is not an ImageView, makes
    // binding throw.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click target here calls the same onViewClicked; the activity branches on the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumLeft = Utils.findRequiredViewAsType(source, R.id.tv_num_left, "field 'tvNumLeft'", TextView.class);
    target.tvGet = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'tvGet'", TextView.class);
    target.tvNumBuy = Utils.findRequiredViewAsType(source, R.id.tv_num_buy, "field 'tvNumBuy'", TextView.class);
    target.tvRightGone = Utils.findRequiredViewAsType(source, R.id.tv_right_gone, "field 'tvRightGone'", TextView.class);
    target.tvLeftGone = Utils.findRequiredViewAsType(source, R.id.tv_left_gone, "field 'tvLeftGone'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The tab bar and pager are only stored; linking them is left to the activity.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.bt_buy, "field 'btBuy' and method 'onViewClicked'");
    target.btBuy = Utils.castView(view, R.id.bt_buy, "field 'btBuy'", Button.class);
    btBuyView = view;
    // The debouncing wrapper ignores a repeat tap that comes before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The QQ block is the third clickable view, bound after the title and using the same listener
    // pattern.
    view = Utils.findRequiredView(source, R.id.ll_qq, "field 'llQq' and method 'onViewClicked'");
    target.llQq = Utils.castView(view, R.id.ll_qq, "field 'llQq'", LinearLayoutCompat.class);
    llQqView = view;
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
    CourseDetailActivity target = this.target;
    // Calling unbind() twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRight = null;
    target.tvName = null;
    target.tvNumLeft = null;
    target.tvGet = null;
    target.tvNumBuy = null;
    target.tvRightGone = null;
    target.tvLeftGone = null;
    target.tvPrice = null;
    target.tvTimeEnd = null;
    target.tvTime = null;
    target.tab = null;
    target.viewPager = null;
    target.btBuy = null;
    target.tvTitle = null;
    target.llQq = null;

    // Listeners are detached in a different order than they were set, which has no effect because
    // each one is removed independently.
    btBuyView.setOnClickListener(null);
    btBuyView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    llQqView.setOnClickListener(null);
    llQqView = null;
  }
}
