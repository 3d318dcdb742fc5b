/*
 * Resets a password by phone. The code button checks the phone number and asks the server to send
 * a verification code. On success it stores the returned code and the number, then starts a
 * countdown on the button. The confirm button runs checkInput, which compares the typed code and
 * number with those stored values and checks the new password and its repeat. Only then does
 * goFind send phone, password, repeat and code, and a status "1" reply closes the screen.
 */
package com.belrivel.hongtuedu.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.base.BaseActivity;
import com.belrivel.hongtuedu.bean.NoteBean;
import com.belrivel.hongtuedu.bean.ResponseBean;
import com.belrivel.hongtuedu.conn.NoteJson;
import com.belrivel.hongtuedu.conn.ZhuceJson;
import com.belrivel.hongtuedu.util.StringUtils;
import com.belrivel.hongtuedu.util.TimeCount;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

public class FindPwActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.bt_code)
    Button btCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_pw)
    EditText etPw;
    @BindView(R.id.et_pw_verify)
    EditText etPwVerify;
    @BindView(R.id.iv_protocol)
    ImageView ivProtocol;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.ll_protocol)
    LinearLayout llProtocol;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    /**
     * The number the last successful code was sent to. It is set in the same step as code, so it
     * is non-null whenever code is non-empty.
     */
    private String phone;
    /**
     * The code from the last status "1" reply to the code request. It stays empty until then,
     * which checkInput reports as needing a code first.
     */
    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_find_pw);
    }

    @Override
    protected void initView() {
        tvTitle.setText("找回密码");
        // Replaces the password hint and makes the protocol row invisible. INVISIBLE keeps the
        // row's space in the layout, which GONE would not.
        etPw.setHint("请输入6~20位新密码");
        llProtocol.setVisibility(View.INVISIBLE);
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
                // Each failed check breaks out of the switch after its toast, so no request is
                // sent.
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    UtilToast.show("请输入手机号码");
                    break;
                }
                if (!StringUtils.checkMobile(etPhone.getText().toString())) {
                    UtilToast.show("请输入正确的手机号码");
                    break;
                }
                senCode();
                break;
            case R.id.bt_confirm:
                if (checkInput()) {
                    goFind();
                }
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void senCode() {
        new NoteJson(new AsyCallBack<NoteBean>() {
            @Override
            public void onSuccess(String toast, int what, NoteBean response) throws Exception {
                super.onSuccess(toast, what, response);
                Toast.makeText(FindPwActivity.this, response.getTips(), Toast.LENGTH_SHORT).show();
                if ("1".equals(response.getStatus())) {
                    // The countdown gets 60000 ms in total, 1000 ms steps and the code button. It
                    // starts only on status "1", so a failed request starts no countdown.
                    new TimeCount(60000, 1000, btCode).start();
                    code = response.code;
                    phone = etPhone.getText().toString();
                }
            }

            @Override
            public void onFail(String toast, int what) throws Exception {
                super.onFail(toast, what);
                Toast.makeText(FindPwActivity.this, toast, Toast.LENGTH_SHORT).show();
            }
        }, etPhone.getText().toString()).execute(true);

    }

    /**
     * 找回密码
     */
    private void goFind() {
        new ZhuceJson(new AsyCallBack<ResponseBean>() {
            @Override
            public void onSuccess(String toast, int what, ResponseBean response) throws Exception {
                super.onSuccess(toast, what, response);
                UtilToast.show(response.getTips());
                if ("1".equals(response.getStatus())) {
                    finish();
                }
            }

            @Override
            public void onFail(String toast, int what) throws Exception {
                super.onFail(toast, what);
                Toast.makeText(FindPwActivity.this, toast, Toast.LENGTH_SHORT).show();
            }
        }, etPhone.getText().toString(), etPw.getText().toString(), etPwVerify.getText().toString(), "2", etCode.getText().toString()).execute(true);

    }

    private boolean checkInput() {
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            UtilToast.show("请输入手机号码");
            return false;
        }
        if (!StringUtils.checkMobile(etPhone.getText().toString())) {
            UtilToast.show("请输入正确的手机号码");
            return false;
        }
        if (TextUtils.isEmpty(etCode.getText().toString())) {
            UtilToast.show("请输入验证码");
            return false;
        }
        // This check comes before the equals below, so equals is never called on a null code.
        // phone is then non-null too, because both are set together.
        if (TextUtils.isEmpty(code)) {
            UtilToast.show("请点击按钮获取验证码");
            return false;
        }
        if (!code.equals(etCode.getText().toString())) {
            UtilToast.show("验证码错误");
            return false;
        }
        // A number edited after the code was fetched is refused even when the code matches, which
        // keeps the code tied to the number it was sent to.
        if (!phone.equals(etPhone.getText().toString())) {
            UtilToast.show("您已更改获取验证码的手机号码，请重新获取验证码");
            return false;
        }
        if (TextUtils.isEmpty(etCode.getText().toString())) {
            UtilToast.show("请输入验证码");
            return false;
        }
        if (TextUtils.isEmpty(etPw.getText().toString())) {
            UtilToast.show("请输入密码");
            return false;
        }
        // Accepts six to twenty non-whitespace characters: "abc123" passes, "abc12" is too short,
        // and "abc 123" fails on the space.
        if (!etPw.getText().toString().matches("^\\S{6,20}$")) {
            UtilToast.show("请输入6-20位密码");
            return false;
        }
        if (TextUtils.isEmpty(etPwVerify.getText().toString())) {
            UtilToast.show("请再次输入密码确认");
            return false;
        }
        if (!etPwVerify.getText().toString().equals(etPw.getText().toString())) {
            UtilToast.show("确认密码与密码不一致");
            return false;
        }
        return true;
    }
}
