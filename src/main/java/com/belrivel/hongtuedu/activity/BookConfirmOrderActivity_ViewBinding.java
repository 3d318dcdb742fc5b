/*
 * Binds BookConfirmOrderActivity's view fields to views looked up by id under a root view, and
 * routes clicks on the address area and the buy button to the activity's onViewClicked. The
 * constructor does all the wiring. unbind undoes it once, nulling every bound field and removing
 * both click listeners.
 */
package com.belrivel.hongtuedu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.hongtuedu.R;

public class BookConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind call is detected.
   */
  private BookConfirmOrderActivity target;

  /**
   * Kept only so that unbind can detach the listener set on this view.
   */
  private View clAddressView;

  private View btBuyView;

  @UiThread
  public BookConfirmOrderActivity_ViewBinding(BookConfirmOrderActivity target) {
    // With no explicit root, the lookup starts at the window's decor view, so it can find any view
    // in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookConfirmOrderActivity_ViewBinding(final BookConfirmOrderActivity target, View source) {
    this.target = target;

    // Reused for each of the two clickable views: found once, cast into the field and given a
    // listener.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.ivBook = Utils.findRequiredViewAsType(source, R.id.iv_book, "field 'ivBook'", ImageView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvBookName'", TextView.class);
    target.tvRmb = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'tvRmb'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // The description string names both the field and the click method, and it appears in the
    // error raised when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.cl_address, "field 'clAddress' and method 'onViewClicked'");
    target.clAddress = Utils.castView(view, R.id.cl_address, "field 'clAddress'", ConstraintLayout.class);
    clAddressView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    target.tvReducePrice = Utils.findRequiredViewAsType(source, R.id.tv_reduce_price, "field 'tvReducePrice'", TextView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_buy, "field 'btBuy' and method 'onViewClicked'");
    target.btBuy = Utils.castView(view, R.id.bt_buy, "field 'btBuy'", Button.class);
    btBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChoseAddress = Utils.findRequiredViewAsType(source, R.id.tv_chose_address, "field 'tvChoseAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookConfirmOrderActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the binding no longer holds the activity even while the
    // remaining fields are being nulled.
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;
    target.tvTel = null;
    target.tvAddress = null;
    target.imageView = null;
    target.imageView2 = null;
    target.ivBook = null;
    target.tvBookName = null;
    target.tvRmb = null;
    target.tvPrice = null;
    target.tvNum = null;
    target.clAddress = null;
    target.tvAllPrice = null;
    target.tvReducePrice = null;
    target.tvPayPrice = null;
    target.btBuy = null;
    target.tvChoseAddress = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views stop
    // referencing the activity.
    clAddressView.setOnClickListener(null);
    clAddressView = null;
    btBuyView.setOnClickListener(null);
    btBuyView = null;
  }
}
