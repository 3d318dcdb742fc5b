/*
 * Attaches the password verification screen's views to its activity and sends clicks on the next
 * button to onViewClicked through a debouncing listener. The constructor must run before the
 * activity reads any bound field. Unbind reverses it: it clears tvTitle, tvCount, etPw and btNext
 * and removes the listener held in view2131296311. A second unbind call throws
 * IllegalStateException.
 */
package com.belrivel.hongtuedu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.hongtuedu.R;

public class ChangePhoneVerificationActivity_ViewBinding implements Unbinder {
    private ChangePhoneVerificationActivity target;

    private View view2131296311;

    @UiThread
    public ChangePhoneVerificationActivity_ViewBinding(ChangePhoneVerificationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePhoneVerificationActivity_ViewBinding(final ChangePhoneVerificationActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception naming the field if the id is missing from the
        // layout or belongs to a view of another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.etPw = Utils.findRequiredViewAsType(source, R.id.et_pw, "field 'etPw'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
        target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
        view2131296311 = view;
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
        ChangePhoneVerificationActivity target = this.target;
        // Clearing target first marks the binding as spent, which is how a repeated unbind is
        // detected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvCount = null;
        target.etPw = null;
        target.btNext = null;

        view2131296311.setOnClickListener(null);
        view2131296311 = null;
    }
}
