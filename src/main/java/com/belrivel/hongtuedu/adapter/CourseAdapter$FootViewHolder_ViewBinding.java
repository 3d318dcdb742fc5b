/*
 * Wires a footer row's progress bar and text view into its holder's fields on construction, and
 * clears them again on unbind.
 */
package com.belrivel.hongtuedu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.hongtuedu.R;

public class CourseAdapter$FootViewHolder_ViewBinding implements Unbinder {
  private CourseAdapter.FootViewHolder target;

  @UiThread
  public CourseAdapter$FootViewHolder_ViewBinding(CourseAdapter.FootViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the layout lacks the id or the view there is not of the
    // requested class.
    target.pbFoot = Utils.findRequiredViewAsType(source, R.id.pb_foot, "field 'pbFoot'", ProgressBar.class);
    target.tvFoot = Utils.findRequiredViewAsType(source, R.id.tv_foot, "field 'tvFoot'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseAdapter.FootViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbFoot = null;
    target.tvFoot = null;
  }
}
