/*
 * Binds the answer-sheet screen's view fields and its refresh-panel click to the activity, and
 * clears them again on unbind. Views are looked up once, from a source view, at construction. The
 * refresh view is kept in a field so that unbind can detach its listener.
 */
package com.belrivel.hongtuedu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.hongtuedu.R;

public class ExaminationReviewSheetActivity_ViewBinding implements Unbinder {
  private ExaminationReviewSheetActivity target;

  private View view2131296535;

  @UiThread
  public ExaminationReviewSheetActivity_ViewBinding(ExaminationReviewSheetActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExaminationReviewSheetActivity_ViewBinding(final ExaminationReviewSheetActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is missing or has another type, rather than
    // leaving a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTrue = Utils.findRequiredViewAsType(source, R.id.tv_true, "field 'tvTrue'", TextView.class);
    target.tvFalse = Utils.findRequiredViewAsType(source, R.id.tv_false, "field 'tvFalse'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'ivError'", ImageView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    // The refresh panel is looked up once and serves both as the field and as the click target.
    view = Utils.findRequiredView(source, R.id.ll_refresh, "field 'llRefresh' and method 'onViewClicked'");
    target.llRefresh = Utils.castView(view, R.id.ll_refresh, "field 'llRefresh'", LinearLayoutCompat.class);
    view2131296535 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a burst of taps
    // triggers one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExaminationReviewSheetActivity target = this.target;
    // A second unbind is an error, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTrue = null;
    target.tvFalse = null;
    target.recyclerView = null;
    target.ivError = null;
    target.tvError = null;
    target.llRefresh = null;

    // Detaching the listener drops the panel's reference to the activity.
    view2131296535.setOnClickListener(null);
    view2131296535 = null;
  }
}
