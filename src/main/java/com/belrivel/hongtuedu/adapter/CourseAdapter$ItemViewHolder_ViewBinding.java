/*
 * Fills the eleven view fields of a course row holder from its inflated layout, then nulls them
 * all on unbind so the holder stops referencing those views. Construction and unbind pair one to
 * one. The stored target is the only state: unbind takes it, clears it, and only then touches the
 * fields.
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

public class CourseAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private CourseAdapter.ItemViewHolder target;

  @UiThread
  public CourseAdapter$ItemViewHolder_ViewBinding(CourseAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'ivTime'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The three head and name pairs form teacher slots 1 to 3, which the adapter shows or hides
    // for each row.
    target.ivHead01 = Utils.findRequiredViewAsType(source, R.id.iv_head_01, "field 'ivHead01'", ImageView.class);
    target.ivHead02 = Utils.findRequiredViewAsType(source, R.id.iv_head_02, "field 'ivHead02'", ImageView.class);
    target.ivHead03 = Utils.findRequiredViewAsType(source, R.id.iv_head_03, "field 'ivHead03'", ImageView.class);
    target.tvName01 = Utils.findRequiredViewAsType(source, R.id.tv_name_01, "field 'tvName01'", TextView.class);
    target.tvName02 = Utils.findRequiredViewAsType(source, R.id.tv_name_02, "field 'tvName02'", TextView.class);
    target.tvName03 = Utils.findRequiredViewAsType(source, R.id.tv_name_03, "field 'tvName03'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because the stored target is cleared before the fields, a repeated unbind hits the null
    // check above and throws instead of running twice.
    this.target = null;

    target.tvName = null;
    target.ivTime = null;
    target.tvTime = null;
    target.ivHead01 = null;
    target.ivHead02 = null;
    target.ivHead03 = null;
    target.tvName01 = null;
    target.tvName02 = null;
    target.tvName03 = null;
    target.tvPrice = null;
    target.tvEndTime = null;
  }
}
