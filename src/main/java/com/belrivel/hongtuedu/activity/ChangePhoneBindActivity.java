/*
 * Binds a new phone number to the signed-in account. senCode asks the server to send a code to the
 * entered number and keeps both the returned code and that number. checkInput compares the user's
 * entries against them locally, and only then does goChangePhone submit the uid, number and code.
 * On success, the settings and verification screens are closed, the stored user data is cleared,
 * and the login screen opens.
 */
package com.belrivel.hongtuedu.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrivel.hongtuedu.MyApplication;
import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.base.BaseActivity;
import com.belrivel.hongtuedu.bean.NoteBean;
import com.belrivel.hongtuedu.bean.ResponseBean;
import com.belrivel.hongtuedu.conn.CenterSavePhone1Json;
import com.belrivel.hongtuedu.conn.NoteJson;
import com.belrivel.hongtuedu.util.StringUtils;
import com.belrivel.hongtuedu.util.TimeCount;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

public class ChangePhoneBindActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.bt_code)
    Button btCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    /**
     * Code returned by the last successful send; it stays null until then, which checkInput
     * reports as needing a send first.
     */
    private String code;
    /**
     * Number the code was sent to; it is set together with code, so it is non-null whenever code
     * is non-empty.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone_bind);
    }

    @Override
    protected void initView() {
        tvTitle.setText("绑定新手机号码");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.bt_code, R.id.bt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_code:
                //发送验证码
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    // Empty and badly formed numbers are rejected before any request is made.
                    UtilToast.show("请输入手机号码");
                } else if (!StringUtils.checkMobile(etPhone.getText().toString())) {
                    UtilToast.show("请输入正确的手机号码");
                } else {
                    senCode();
                }
                break;
            case R.id.bt_confirm:
                //确定
                if (checkInput()) {
                    goChangePhone();
                }

                break;
        }
    }

    private void senCode() {
        new NoteJson(new AsyCallBack<NoteBean>() {
            @Override
            public void onSuccess(String toastMsg, int taskId, NoteBean bean) throws Exception {
                super.onSuccess(toastMsg, taskId, bean);
                Toast.makeText(ChangePhoneBindActivity.this, bean.getTips(), Toast.LENGTH_SHORT).show();
                if ("1".equals(bean.getStatus())) {
                    // The countdown on the send button starts only after the server accepts the
                    // send.
                    new TimeCount(60000, 1000, btCode).start();
                    // Stored in the same branch as phone, so a failed send keeps the previous code
                    // and number.
                    code = bean.code;
                    phone = etPhone.getText().toString();
                }
            }

            @Override
            public void onFail(String toastMsg, int taskId) throws Exception {
                super.onFail(toastMsg, taskId);
                Toast.makeText(ChangePhoneBindActivity.this, toastMsg, Toast.LENGTH_SHORT).show();
            }
        }, etPhone.getText().toString()).execute(true);
    }

    private void goChangePhone() {
        new CenterSavePhone1Json(new AsyCallBack<ResponseBean>() {
            @Override
            public void onSuccess(String toastMsg, int taskId, ResponseBean bean) throws Exception {
                super.onSuccess(toastMsg, taskId, bean);
                Toast.makeText(ChangePhoneBindActivity.this, bean.getTips(), Toast.LENGTH_SHORT).show();
                if ("1".equals(bean.getStatus())) {
                    // Closes the earlier screens of the change flow, then clears the stored user
                    // data before the login screen opens.
                    MyApplication.instance.finishActivity(SettingActivity.class);
                    MyApplication.instance.finishActivity(ChangePhoneVerificationActivity.class);
                    MyApplication.UserPreferences.clear();
                    startVerifyActivity(LoginActivity.class);
                    finish();
                }
            }

            @Override
            public void onFail(String toastMsg, int taskId) throws Exception {
                super.onFail(toastMsg, taskId);
                Toast.makeText(ChangePhoneBindActivity.this, toastMsg, Toast.LENGTH_SHORT).show();
            }
        }, MyApplication.UserPreferences.getUid(), etPhone.getText().toString().trim(), etCode.getText().toString()).execute(true);
    }

    /**
     * Runs its checks in order and stops at the first failure with a toast. Both fields must be
     * filled, a code must have been received, the entry must match it, the number must be
     * unchanged since the send, and the number must differ from the account's current one.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            Toast.makeText(context, etPhone.getHint(), Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(etCode.getText().toString())) {
            Toast.makeText(context, etCode.getHint(), Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(code)) {
            // No code yet means no send has succeeded, so phone may still be null; this check must
            // stay before the phone comparison.
            UtilToast.show("请点击按钮获取验证码");
            return false;
        } else if (!code.equals(etCode.getText().toString())) {
            UtilToast.show("验证码错误");
            return false;
        } else if (!phone.equals(etPhone.getText().toString())) {
            // Editing the number after the send makes the code invalid for it, so a new send is
            // needed.
            UtilToast.show("您已更改获取验证码的手机号码，请重新获取验证码");
            return false;
        } else if (MyApplication.UserPreferences.getPhone().equals(etPhone.getText().toString())) {
            // Rejects binding the number the account already has.
            Toast.makeText(context, "新手机号码，不能与当前账号一致", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
