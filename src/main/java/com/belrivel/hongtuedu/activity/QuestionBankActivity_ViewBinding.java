/*
 * Binds QuestionBankActivity's twelve view fields by id and wires seven of them, the four menu
 * rows and the three image entries, to the activity's single onViewClicked(View). Each clickable
 * view is also kept in its own field so that unbind can detach its listener. Binding fails at once
 * if a required view is missing or has another type. unbind nulls every field on the activity,
 * removes the listeners, and may be called only once.
 */
package com.belrivel.hongtuedu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.hongtuedu.R;

public class QuestionBankActivity_ViewBinding implements Unbinder {
  private QuestionBankActivity target;

  /**
   * One field per clickable view, holding the view whose listener unbind must clear; views without
   * click handling need no field.
   */
  private View ll01View;

  private View ll02View;

  private View ll03View;

  private View ll04View;

  private View llTeacherView;

  private View llMedicalTreatmentView;

  private View llFinancialView;

  @UiThread
  public QuestionBankActivity_ViewBinding(QuestionBankActivity target) {
    // With no root given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionBankActivity_ViewBinding(final QuestionBankActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Clickable views are found as plain View first and then cast, so one reference both fills the
    // typed field and receives the listener.
    view = Utils.findRequiredView(source, R.id.ll_01, "field 'll01' and method 'onViewClicked'");
    target.ll01 = Utils.castView(view, R.id.ll_01, "field 'll01'", LinearLayout.class);
    ll01View = view;
    // Each listener passes the tapped view on because onViewClicked switches on its id.
    // DebouncingOnClickListener drops a repeat tap that arrives before the previous one is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_02, "field 'll02' and method 'onViewClicked'");
    target.ll02 = Utils.castView(view, R.id.ll_02, "field 'll02'", LinearLayout.class);
    ll02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_03, "field 'll03' and method 'onViewClicked'");
    target.ll03 = Utils.castView(view, R.id.ll_03, "field 'll03'", LinearLayout.class);
    ll03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_04, "field 'll04' and method 'onViewClicked'");
    target.ll04 = Utils.castView(view, R.id.ll_04, "field 'll04'", LinearLayout.class);
    ll04View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling use findRequiredViewAsType, which finds the view and checks its
    // type in one step.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", LinearLayout.class);
    // ll_teacher and the other two image entries are bound as ImageView; castView checks this, so
    // changing the layout element to another class makes binding fail.
    view = Utils.findRequiredView(source, R.id.ll_teacher, "field 'llTeacher' and method 'onViewClicked'");
    target.llTeacher = Utils.castView(view, R.id.ll_teacher, "field 'llTeacher'", ImageView.class);
    llTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_medical_treatment, "field 'llMedicalTreatment' and method 'onViewClicked'");
    target.llMedicalTreatment = Utils.castView(view, R.id.ll_medical_treatment, "field 'llMedicalTreatment'", ImageView.class);
    llMedicalTreatmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_financial, "field 'llFinancial' and method 'onViewClicked'");
    target.llFinancial = Utils.castView(view, R.id.ll_financial, "field 'llFinancial'", ImageView.class);
    llFinancialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLianxiTitle = Utils.findRequiredViewAsType(source, R.id.tv_lianxi_title, "field 'tvLianxiTitle'", TextView.class);
    target.llRecyclerView = Utils.findRequiredViewAsType(source, R.id.ll_recyclerView, "field 'llRecyclerView'", LinearLayoutCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionBankActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ll01 = null;
    target.ll02 = null;
    target.ll03 = null;
    target.ll04 = null;
    target.recyclerView = null;
    target.llMenu = null;
    target.llTeacher = null;
    target.llMedicalTreatment = null;
    target.llFinancial = null;
    target.tvLianxiTitle = null;
    target.llRecyclerView = null;

    // The listeners capture the activity, so clearing them and the stored views stops the views
    // from holding the activity after unbind.
    ll01View.setOnClickListener(null);
    ll01View = null;
    ll02View.setOnClickListener(null);
    ll02View = null;
    ll03View.setOnClickListener(null);
    ll03View = null;
    ll04View.setOnClickListener(null);
    ll04View = null;
    llTeacherView.setOnClickListener(null);
    llTeacherView = null;
    llMedicalTreatmentView.setOnClickListener(null);
    llMedicalTreatmentView = null;
    llFinancialView.setOnClickListener(null);
    llFinancialView = null;
  }
}
