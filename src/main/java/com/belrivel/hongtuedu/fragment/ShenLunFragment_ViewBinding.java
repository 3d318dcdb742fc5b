/*
 * Connects a ShenLunFragment to its inflated layout. The constructor looks up each view by id,
 * fills the fragment's fields, and sends clicks on the submit button, the collect icon, the
 * analysis image and the photo view to the fragment's onViewClicked. unbind nulls those fields and
 * removes the four listeners, and it may run only once. The fragment binds in onCreateView and
 * unbinds in onDestroyView.
 */
package com.belrivel.hongtuedu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.Button;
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

public class ShenLunFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind nulls this field, which is how a repeated unbind is detected.
   */
  private ShenLunFragment target;

  /**
   * These four View fields keep the clickable views so that unbind can detach their listeners
   * after the fragment's own fields have been cleared.
   */
  private View view2131296322;

  private View view2131296647;

  private View view2131296458;

  private View view2131296599;

  @UiThread
  public ShenLunFragment_ViewBinding(final ShenLunFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the field when the id is missing from the
    // layout or the view has the wrong type, so each of these ids must stay in fragment_shen_lun.
    target.tvEqType = Utils.findRequiredViewAsType(source, R.id.tv_eq_type, "field 'tvEqType'", TextView.class);
    target.tvEqNum = Utils.findRequiredViewAsType(source, R.id.tv_eq_num, "field 'tvEqNum'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", MyWebview.class);
    target.etAnswer = Utils.findRequiredViewAsType(source, R.id.et_answer, "field 'etAnswer'", EditText.class);
    // Clickable views are first fetched as a plain View, so that the same object can be cast for
    // the field, kept for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    view2131296322 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled. It hands the view to onViewClicked, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shenlun_collect, "field 'shenlunCollect' and method 'onViewClicked'");
    target.shenlunCollect = Utils.castView(view, R.id.shenlun_collect, "field 'shenlunCollect'", ImageView.class);
    view2131296647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMyanswer = Utils.findRequiredViewAsType(source, R.id.tv_myanswer, "field 'tvMyanswer'", TextView.class);
    target.llMyAnswer = Utils.findRequiredViewAsType(source, R.id.ll_my_answer, "field 'llMyAnswer'", LinearLayoutCompat.class);
    target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
    target.llAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'llAnswer'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onViewClicked'");
    target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    view2131296458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.photoView, "field 'photoView' and method 'onViewClicked'");
    target.photoView = Utils.castView(view, R.id.photoView, "field 'photoView'", PhotoView.class);
    view2131296599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.nestView = Utils.findRequiredViewAsType(source, R.id.nestView, "field 'nestView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShenLunFragment target = this.target;
    // A second unbind throws here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEqType = null;
    target.tvEqNum = null;
    target.webView = null;
    target.etAnswer = null;
    target.btSubmit = null;
    target.shenlunCollect = null;
    target.tvMyanswer = null;
    target.llMyAnswer = null;
    target.tvAnalysis = null;
    target.llAnswer = null;
    target.ivPic = null;
    target.photoView = null;
    target.llTop = null;
    target.nestView = null;

    // Listeners are cleared through the kept views, because the fragment's fields for these views
    // are already null at this point.
    view2131296322.setOnClickListener(null);
    view2131296322 = null;
    view2131296647.setOnClickListener(null);
    view2131296647 = null;
    view2131296458.setOnClickListener(null);
    view2131296458 = null;
    view2131296599.setOnClickListener(null);
    view2131296599 = null;
  }
}
