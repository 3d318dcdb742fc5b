/*
 * Wires AddressAddActivity's annotated fields to views found under a root view, and routes clicks
 * on the save label, the area row and the check icon to its onViewClicked. The three clickable
 * views are kept so that unbind can detach their listeners, and unbind also nulls every bound
 * field; it may run only once per binding.
 */
package com.belrivel.hongtuedu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.hongtuedu.R;

public class AddressAddActivity_ViewBinding implements Unbinder {
  private AddressAddActivity target;

  /**
   * Held only so that unbind can remove the click listener set on this view.
   */
  private View view7f090243;

  private View view7f0900f5;

  private View view7f0900ae;

  @UiThread
  public AddressAddActivity_ViewBinding(AddressAddActivity target) {
    // With only the activity given, its window's decor view becomes the root that all ids are
    // searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressAddActivity_ViewBinding(final AddressAddActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when an id is missing or the view has the wrong type, so a layout
    // lacking any of these views fails here instead of later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    view7f090243 = view;
    // DebouncingOnClickListener drops a click that comes right after another one, which keeps a
    // double tap from sending the save request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_chose, "field 'llChose' and method 'onViewClicked'");
    target.llChose = Utils.castView(view, R.id.ll_chose, "field 'llChose'", LinearLayout.class);
    view7f0900f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'ivCheck' and method 'onViewClicked'");
    target.ivCheck = Utils.castView(view, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    view7f0900ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.flPick = Utils.findRequiredViewAsType(source, R.id.fl_pick, "field 'flPick'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressAddActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTitleRight = null;
    target.etName = null;
    target.etPhone = null;
    target.tvArea = null;
    target.llChose = null;
    target.etAddress = null;
    target.ivCheck = null;
    target.flPick = null;

    // Listeners are removed so that the views no longer hold references back into the activity.
    view7f090243.setOnClickListener(null);
    view7f090243 = null;
    view7f0900f5.setOnClickListener(null);
    view7f0900f5 = null;
    view7f0900ae.setOnClickListener(null);
    view7f0900ae = null;
  }
}
