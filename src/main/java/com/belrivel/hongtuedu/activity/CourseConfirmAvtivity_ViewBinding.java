/*
 * Connects the confirm-order activity's fields to views found by id under a root view, and sends
 * taps on the buy button and the address block to the activity's onViewClicked. Each listener runs
 * through a debouncing wrapper. The two clickable views are also held here, so unbind() can remove
 * their listeners after it has cleared the activity's fields. A binding can be unbound only once,
 * and both constructors must run on the UI thread.
 */
package com.belrivel.hongtuedu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.hongtuedu.R;

public class CourseConfirmAvtivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), and unbind() uses that to detect a second call.
   */
  private CourseConfirmAvtivity target;

  /**
   * The clickable views are held apart from the target's fields because unbind() nulls those
   * fields before it removes the listeners.
   */
  private View btBuyView;

  private View clAddressView;

  @UiThread
  public CourseConfirmAvtivity_ViewBinding(CourseConfirmAvtivity target) {
    // Searches the whole window (its decor view), so every bound id must exist in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseConfirmAvtivity_ViewBinding(final CourseConfirmAvtivity target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the view and its type; if a view is missing or of another class,
    // binding fails with an exception that names the field.
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    target.tvReducePrice = Utils.findRequiredViewAsType(source, R.id.tv_reduce_price, "field 'tvReducePrice'", TextView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'llRefresh'", LinearLayoutCompat.class);
    // Clickable views are found and cast in two steps because the same view is both stored in a
    // field and given a listener.
    view = Utils.findRequiredView(source, R.id.bt_buy, "field 'btBuy' and method 'onViewClicked'");
    target.btBuy = Utils.castView(view, R.id.bt_buy, "field 'btBuy'", Button.class);
    btBuyView = view;
    // The debouncing wrapper drops a second tap that comes before the first has been handled, so a
    // double tap places one buy action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both click targets call the same method; the activity tells them apart by the id of p0.
        target.onViewClicked(p0);
      }
    });
    target.ivBook = Utils.findRequiredViewAsType(source, R.id.iv_book, "field 'ivBook'", ImageView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvBookName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.llBook = Utils.findRequiredViewAsType(source, R.id.ll_book, "field 'llBook'", LinearLayoutCompat.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    // The address block is bound the same way as the buy button, with its own stored view for
    // unbind().
    view = Utils.findRequiredView(source, R.id.cl_address, "field 'clAddress' and method 'onViewClicked'");
    target.clAddress = Utils.castView(view, R.id.cl_address, "field 'clAddress'", ConstraintLayout.class);
    clAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llTitleSingle = Utils.findRequiredViewAsType(source, R.id.ll_title_single, "field 'llTitleSingle'", RelativeLayout.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'ivError'", ImageView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.tvRmb = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'tvRmb'", TextView.class);
    target.tvChoseAddress = Utils.findRequiredViewAsType(source, R.id.tv_chose_address, "field 'tvChoseAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseConfirmAvtivity target = this.target;
    // A second unbind() throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call fails even if a later step throws.
    this.target = null;

    // Nulling every field lets the activity drop its view references; using a field after this
    // gives a NullPointerException.
    target.tvTel = null;
    target.tvName = null;
    target.tvAllPrice = null;
    target.tvReducePrice = null;
    target.tvPayPrice = null;
    target.llRefresh = null;
    target.btBuy = null;
    target.ivBook = null;
    target.tvBookName = null;
    target.tvPrice = null;
    target.tvNum = null;
    target.llBook = null;
    target.tvAddress = null;
    target.imageView = null;
    target.clAddress = null;
    target.tvTitle = null;
    target.llTitleSingle = null;
    target.imageView2 = null;
    target.ivError = null;
    target.tvError = null;
    target.tvRmb = null;
    target.tvChoseAddress = null;

    // Listeners are removed through the stored views, because the target's fields are already null
    // here.
    btBuyView.setOnClickListener(null);
    btBuyView = null;
    clAddressView.setOnClickListener(null);
    clAddressView = null;
  }
}
