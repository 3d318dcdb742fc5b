/*
 * Attaches CreatPKActivity to its layout by looking up each view field by id in a source view and
 * storing it on the activity. The four tappable views also get a listener that forwards the tapped
 * view to onViewClicked. Those four views are kept here so unbind can detach their listeners
 * later. unbind may run only once: it nulls the activity's view fields and listeners, and a second
 * call throws.
 */
package com.belrivel.hongtuedu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.hongtuedu.R;

public class CreatPKActivity_ViewBinding implements Unbinder {
  private CreatPKActivity target;

  private View view2131296502;

  private View view2131296503;

  private View view2131296432;

  private View view2131296306;

  @UiThread
  public CreatPKActivity_ViewBinding(CreatPKActivity target) {
    // With no source view given, lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatPKActivity_ViewBinding(final CreatPKActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, quoting the field name, if the id is missing or the view has
    // another type, so a layout mismatch fails at bind time instead of as a later null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTopicClass = Utils.findRequiredViewAsType(source, R.id.tv_topic_class, "field 'tvTopicClass'", TextView.class);
    // Views that also carry a click handler are found untyped first, so the same reference can be
    // cast into the field and also given the listener.
    view = Utils.findRequiredView(source, R.id.ll_chose_class, "field 'llChoseClass' and method 'onViewClicked'");
    target.llChoseClass = Utils.castView(view, R.id.ll_chose_class, "field 'llChoseClass'", LinearLayout.class);
    // Kept only so unbind can remove this listener later.
    view2131296502 = view;
    // The debouncing listener drops further clicks that arrive right after one it has just
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopicNum = Utils.findRequiredViewAsType(source, R.id.tv_topic_num, "field 'tvTopicNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_chose_num, "field 'llChoseNum' and method 'onViewClicked'");
    target.llChoseNum = Utils.castView(view, R.id.ll_chose_num, "field 'llChoseNum'", LinearLayout.class);
    view2131296503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check_pw, "field 'ivCheckPw' and method 'onViewClicked'");
    target.ivCheckPw = Utils.castView(view, R.id.iv_check_pw, "field 'ivCheckPw'", ImageView.class);
    view2131296432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_creat, "field 'btCreat' and method 'onViewClicked'");
    target.btCreat = Utils.castView(view, R.id.bt_creat, "field 'btCreat'", Button.class);
    view2131296306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sp = Utils.findRequiredViewAsType(source, R.id.sp, "field 'sp'", AppCompatSpinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatPKActivity target = this.target;
    // A second unbind fails fast here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTopicClass = null;
    target.llChoseClass = null;
    target.tvTopicNum = null;
    target.llChoseNum = null;
    target.ivCheckPw = null;
    target.etPassword = null;
    target.llPassword = null;
    target.btCreat = null;
    target.sp = null;

    // Each anonymous listener holds the target, so removing the listeners drops those references
    // to the activity.
    view2131296502.setOnClickListener(null);
    view2131296502 = null;
    view2131296503.setOnClickListener(null);
    view2131296503 = null;
    view2131296432.setOnClickListener(null);
    view2131296432 = null;
    view2131296306.setOnClickListener(null);
    view2131296306 = null;
  }
}
