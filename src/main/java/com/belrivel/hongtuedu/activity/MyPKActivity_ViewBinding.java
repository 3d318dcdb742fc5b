/*
 * Connects MyPKActivity's annotated fields to the views found by id under a root view, and sends
 * clicks from the title's right text and the two mode buttons to onViewClicked. Those three
 * clickable views are kept so that unbind can detach their listeners after clearing every bound
 * field. The binder can be unbound only once.
 */
package com.belrivel.hongtuedu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.hongtuedu.R;

public class MyPKActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then finds null and throws.
   */
  private MyPKActivity target;

  /**
   * Keep the three clickable views, so that unbind can remove their listeners without looking them
   * up again.
   */
  private View view2131296835;

  private View view2131296314;

  private View view2131296313;

  /**
   * Uses the activity window's decor view as the root, so every id is looked up across the whole
   * content.
   */
  @UiThread
  public MyPKActivity_ViewBinding(MyPKActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws when an id is absent or has the wrong type. The quoted text names the
   * field or method involved and appears in that error.
   */
  @UiThread
  public MyPKActivity_ViewBinding(final MyPKActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    view2131296835 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, which keeps a
    // double tap from starting two loads or two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_pk_lobby, "field 'btPkLobby' and method 'onViewClicked'");
    target.btPkLobby = Utils.castView(view, R.id.bt_pk_lobby, "field 'btPkLobby'", Button.class);
    view2131296314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_pk_history, "field 'btPkHistory' and method 'onViewClicked'");
    target.btPkHistory = Utils.castView(view, R.id.bt_pk_history, "field 'btPkHistory'", Button.class);
    view2131296313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvPk = Utils.findRequiredViewAsType(source, R.id.rv_pk, "field 'rvPk'", RecyclerView.class);
    target.llLobbyTop = Utils.findRequiredViewAsType(source, R.id.ll_lobby_top, "field 'llLobbyTop'", LinearLayout.class);
    target.llHistoryTop = Utils.findRequiredViewAsType(source, R.id.ll_history_top, "field 'llHistoryTop'", LinearLayout.class);
    target.cv = Utils.findRequiredViewAsType(source, R.id.cv, "field 'cv'", CardView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayoutCompat.class);
  }

  /**
   * Must run at most once. It clears the target first, then nulls each view field, so later code
   * in the activity sees null instead of views that are gone.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyPKActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTitleRight = null;
    target.btPkLobby = null;
    target.btPkHistory = null;
    target.rvPk = null;
    target.llLobbyTop = null;
    target.llHistoryTop = null;
    target.cv = null;
    target.appbar = null;
    target.coordinatorLayout = null;
    target.llMain = null;

    // Detaching the listeners drops their references to the activity held by the views.
    view2131296835.setOnClickListener(null);
    view2131296835 = null;
    view2131296314.setOnClickListener(null);
    view2131296314 = null;
    view2131296313.setOnClickListener(null);
    view2131296313 = null;
  }
}
