/*
 * Connects BookListActivity's fields to views found under a root view and sends clicks on four of
 * those views to the activity's onViewClicked, then undoes all of it in unbind. The constructor
 * looks up each id, casts the view and stores it in the matching activity field. For each
 * clickable view it also keeps its own reference so that unbind can detach the listener later.
 * Bindings can be cleared only once: a second unbind throws.
 */
package com.belrivel.hongtuedu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.hongtuedu.R;

public class BookListActivity_ViewBinding implements Unbinder {
  private BookListActivity target;

  private View llRefreshView;
  private View ivRightView;
  private View ivSearchView;
  private View tvCancelView;

  @UiThread
  public BookListActivity_ViewBinding(BookListActivity target) {
    // Searches the window's decor view. The layout must already be set, or the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookListActivity_ViewBinding(final BookListActivity target, View source) {
    this.target = target;

    // Reused for each clickable view so that the same view can be both cast into a field and given
    // a listener.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // findRequiredView throws if the id is absent. The description string names the field and the
    // method so that error can say which binding failed.
    view = Utils.findRequiredView(source, R.id.ll_refresh, "field 'llRefresh' and method 'onViewClicked'");
    target.llRefresh = Utils.castView(view, R.id.ll_refresh, "field 'llRefresh'", LinearLayoutCompat.class);
    llRefreshView = view;
    // All four listeners call the same onViewClicked, which tells them apart by view id. The
    // debouncing base class drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'ivError'", ImageView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.searchTitle = Utils.findRequiredViewAsType(source, R.id.search_title, "field 'searchTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookListActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind call reaches the exception above.
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.llRefresh = null;
    target.ivError = null;
    target.tvError = null;
    target.ivRight = null;
    target.etSearch = null;
    target.ivSearch = null;
    target.tvCancel = null;
    target.searchTitle = null;

    // The anonymous listeners hold the activity; removing them drops that reference from views
    // that may outlive it.
    llRefreshView.setOnClickListener(null);
    llRefreshView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
