/*
 * Attaches a teacher row's circular avatar, name and content views to its holder on construction,
 * and detaches them on unbind.
 */
package com.belrivel.hongtuedu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.hongtuedu.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CourseDetailTeacherAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseDetailTeacherAdapter.ViewHolder target;

  @UiThread
  public CourseDetailTeacherAdapter$ViewHolder_ViewBinding(CourseDetailTeacherAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The avatar lookup requires a CircleImageView, so the layout must declare that class at this
    // id.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    // tvId receives the teacher's name in the adapter, not an id.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailTeacherAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvId = null;
    target.tvContent = null;
  }
}
