/*
 * Connects a JobSearchActivity to the views under a root view, using ButterKnife. The constructor
 * looks up each bound id and assigns it to the activity field. It also attaches click listeners to
 * the five clickable views, each forwarding to onViewClicked. unbind reverses this: it nulls the
 * activity's view fields and detaches the listeners. A binding can be unbound only once.
 */
package com.belrivel.hongtuedu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.view.MyEdittextView;

public class JobSearchActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, which sets it to null to mark the binding as cleared.
   */
  private JobSearchActivity target;

  /**
   * Views that received a click listener are kept here so that unbind can detach those listeners
   * later.
   */
  private View tvAreaView;
  private View tvTypeView;
  private View tvEduBgView;
  private View tvPoliticsIdentityView;
  private View btSearchView;

  @UiThread
  public JobSearchActivity_ViewBinding(JobSearchActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's content layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobSearchActivity_ViewBinding(final JobSearchActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Utils.findRequiredView throws when the id is absent under source. The description string
    // names the field and method, so a failure points to the right declaration.
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    tvAreaView = view;
    // DebouncingOnClickListener drops rapid repeat clicks. Every clickable view routes to the same
    // onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a listener are found and cast in one step, and no reference to them is kept
    // for unbind.
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", AppCompatEditText.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_edu_bg, "field 'tvEduBg' and method 'onViewClicked'");
    target.tvEduBg = Utils.castView(view, R.id.tv_edu_bg, "field 'tvEduBg'", TextView.class);
    tvEduBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDegree = Utils.findRequiredViewAsType(source, R.id.tv_degree, "field 'tvDegree'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_politics_identity, "field 'tvPoliticsIdentity' and method 'onViewClicked'");
    target.tvPoliticsIdentity = Utils.castView(view, R.id.tv_politics_identity, "field 'tvPoliticsIdentity'", TextView.class);
    tvPoliticsIdentityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvExperience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'tvExperience'", AppCompatEditText.class);
    target.tvMajor = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'tvMajor'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.bt_search, "field 'btSearch' and method 'onViewClicked'");
    target.btSearch = Utils.castView(view, R.id.bt_search, "field 'btSearch'", Button.class);
    btSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", MyEdittextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobSearchActivity target = this.target;
    // A second unbind call fails here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvArea = null;
    target.tvType = null;
    target.tvUnit = null;
    target.tvJob = null;
    target.tvEduBg = null;
    target.tvDegree = null;
    target.tvPoliticsIdentity = null;
    target.tvExperience = null;
    target.tvMajor = null;
    target.btSearch = null;
    target.tvYear = null;

    // Detaching the listeners drops their references to the activity, so the views no longer call
    // into it.
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    tvEduBgView.setOnClickListener(null);
    tvEduBgView = null;
    tvPoliticsIdentityView.setOnClickListener(null);
    tvPoliticsIdentityView = null;
    btSearchView.setOnClickListener(null);
    btSearchView = null;
  }
}
