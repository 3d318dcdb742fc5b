/*
 * Binds the five views of a schedule row (time, title, review icon, download icon, join button) to
 * the holder's fields, and releases them on unbind.
 */
package com.belrivel.hongtuedu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.hongtuedu.R;

public class CourseDetailTimeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseDetailTimeAdapter.ViewHolder target;

  @UiThread
  public CourseDetailTimeAdapter$ViewHolder_ViewBinding(CourseDetailTimeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The time text field is named tvId; the adapter fills it with the slot's date and times.
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivReview = Utils.findRequiredViewAsType(source, R.id.iv_review, "field 'ivReview'", ImageView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    // btJoin is looked up as a TextView, so any TextView subclass, such as Button, satisfies it.
    target.btJoin = Utils.findRequiredViewAsType(source, R.id.bt_join, "field 'btJoin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailTimeAdapter.ViewHolder target = this.target;
    // A repeated unbind throws here because the target field is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvId = null;
    target.tvContent = null;
    target.ivReview = null;
    target.ivDown = null;
    target.btJoin = null;
  }
}
