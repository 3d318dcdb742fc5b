/*
 * Signs a user in with a phone number and password and links the device's push alias to the
 * account. initView prefills the last phone number saved in preferences. The login button runs
 * checkInput and, if it passes, goLogin sends both fields through LoginJson. A success with status
 * "1" and a non-empty uid saves the uid and phone, sets the push alias and closes the screen. The
 * register and find-password links open their own screens through startVerifyActivity.
 */
package com.belrivel.hongtuedu.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrivel.hongtuedu.MyApplication;
import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.base.BaseActivity;
import com.belrivel.hongtuedu.bean.LoginBean;
import com.belrivel.hongtuedu.conn.LoginJson;
import com.belrivel.hongtuedu.util.StringUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.tv_shut)
    TextView tvShut;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.iv_user)
    ImageView ivUser;
    @BindView(R.id.et_user)
    EditText etUser;
    @BindView(R.id.view_01)
    View view01;
    @BindView(R.id.iv_pw)
    ImageView ivPw;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.view_02)
    View view02;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_find_pw)
    TextView tvFindPw;
    @BindView(R.id.bt_login)
    Button btLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView() {
        // When a phone number was saved from an earlier login, focus moves to the password field
        // so the user only has to type that.
        if (!TextUtils.isEmpty(MyApplication.UserPreferences.getPhone())) {
            etUser.setText(MyApplication.UserPreferences.getPhone());
            etUser.clearFocus();
            etPassword.requestFocus();
        }
    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.tv_register, R.id.tv_find_pw, R.id.bt_login})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id, since all three bindings call this one method.
        switch (view.getId()) {
            case R.id.tv_register:
                startVerifyActivity(RegisterActivity.class);
                break;
            case R.id.tv_find_pw:
                startVerifyActivity(FindPwActivity.class);
                break;
            case R.id.bt_login:
                if (checkInput()) {
                    goLogin();
                }
                break;
        }
    }

    /**
     * 登录
     */
    private void goLogin() {
        new LoginJson(new AsyCallBack<LoginBean>() {

            @Override
            public void onSuccess(String toast, int type, LoginBean result) throws Exception {
                super.onSuccess(toast, type, result);
                // The server's tips are shown for every response, including non-"1" statuses,
                // which keep the screen open.
                UtilToast.show(result.getTips());
                if ("1".equals(result.getStatus())) {
                    // An empty uid is treated like a failure: nothing is saved and the screen
                    // stays open.
                    if (!TextUtils.isEmpty(result.getUid())) {
                        MyApplication.UserPreferences.saveUid(result.getUid());
                        // Saves the typed phone number, which initView prefills on the next visit.
                        MyApplication.UserPreferences.setPhone(etUser.getText().toString());

                        PushAgent mPushAgent = PushAgent.getInstance(context);
                        //为该应用定义的别名更新类型
                        mPushAgent.setAlias("ht" + result.getUid(), "ht", new UTrack.ICallBack() {
                            @Override
                            public void onMessage(boolean isSuccess, String message) {
                                // The result is only printed, so a failed alias call does not stop
                                // the login from finishing.
                                System.out.println("isSuccess:" + Boolean.toString(isSuccess) + ";message:" + message);
                            }
                        });
                        finish();
                    }
                }
            }

            @Override
            public void onFail(String toast, int type, Object result) throws Exception {
                super.onFail(toast, type, result);
                Toast.makeText(LoginActivity.this, toast, Toast.LENGTH_SHORT).show();
            }
        }, etUser.getText().toString(), etPassword.getText().toString()).execute(true);
    }


    /**
     * 检测输入的内容
     */
    private boolean checkInput() {
        // Checks run in order and stop at the first failure, so only one toast appears. For
        // example, a badly formatted phone number with an empty password reports only the phone
        // number.
        if (TextUtils.isEmpty(etUser.getText().toString())) {
            UtilToast.show("请输入手机号码");
            return false;
        }
        if (!StringUtils.checkMobile(etUser.getText().toString())) {
            UtilToast.show("请输入正确的手机号码");
            return false;
        }
        if (TextUtils.isEmpty(etPassword.getText().toString())) {
            UtilToast.show("请输入密码");
            return false;
        }
        return true;
    }
}
