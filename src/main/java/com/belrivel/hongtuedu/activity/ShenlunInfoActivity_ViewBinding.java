/*
 * Binds ShenlunInfoActivity's title, tab strip, pager and button to its layout, and routes the
 * button's clicks to onViewClicked through a debouncing listener. unbind clears those fields and
 * the listener, and throws if called a second time.
 */
package com.belrivel.hongtuedu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.hongtuedu.R;

public class ShenlunInfoActivity_ViewBinding implements Unbinder {
  private ShenlunInfoActivity target;

  /**
   * Held so unbind can detach the listener after it has nulled the activity's btBuy field.
   */
  private View btBuyClickedView;

  @UiThread
  public ShenlunInfoActivity_ViewBinding(ShenlunInfoActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShenlunInfoActivity_ViewBinding(final ShenlunInfoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of the wrong type, raises an error that names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.bt_buy, "field 'btBuy' and method 'onViewClicked'");
    target.btBuy = Utils.castView(view, R.id.bt_buy, "field 'btBuy'", Button.class);
    btBuyClickedView = view;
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
    ShenlunInfoActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tab = null;
    target.viewPager = null;
    target.btBuy = null;

    // Detaching the listener stops the button from calling into the finished activity.
    btBuyClickedView.setOnClickListener(null);
    btBuyClickedView = null;
  }
}
