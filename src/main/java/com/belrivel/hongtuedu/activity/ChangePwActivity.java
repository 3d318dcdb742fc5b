/*
 * Lets a signed-in user change the password. initView sets the title, and the bt_save click runs a
 * chain of input checks. If they pass, the old, new and repeated passwords are sent with the user
 * id through CenterSavepassJson. A status "1" reply logs the user out: it clears stored
 * preferences, requests LoginActivity, closes SettingActivity if it is open and finishes this
 * screen. Other replies and failures only show a toast.
 */
package com.belrivel.hongtuedu.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrivel.hongtuedu.MyApplication;
import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.base.BaseActivity;
import com.belrivel.hongtuedu.bean.ResponseBean;
import com.belrivel.hongtuedu.conn.CenterSavepassJson;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

public class ChangePwActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_pw_old)
    EditText etPwOld;
    @BindView(R.id.et_pw_new)
    EditText etPwNew;
    @BindView(R.id.et_pw_new_ver)
    EditText etPwNewVer;
    @BindView(R.id.bt_save)
    Button btSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pw);
    }

    @Override
    protected void initView() {
        tvTitle.setText("修改密码");
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void setListener() {


    }

    @OnClick(R.id.bt_save)
    public void onViewClicked() {
        if (TextUtils.isEmpty(etPwOld.getText().toString())) {
            Toast.makeText(context, etPwOld.getHint(), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(etPwNew.getText().toString())) {
            Toast.makeText(context, etPwNew.getHint(), Toast.LENGTH_SHORT).show();
        } else if (!etPwNew.getText().toString().matches("^\\S{6,20}$")) {
            UtilToast.show("请输入6-20位新密码");
        } else if (TextUtils.isEmpty(etPwNewVer.getText().toString())) {
            Toast.makeText(context, etPwNewVer.getHint(), Toast.LENGTH_SHORT).show();
        } else if (!etPwNewVer.getText().toString().equals(etPwNew.getText().toString())) {
            UtilToast.show("密码输入不一致");
        } else if (etPwOld.getText().toString().equals(etPwNew.getText().toString())) {
            UtilToast.show("新密码不能与旧密码一致");
        } else {
            goChangePw();
        }


    }

    private void goChangePw() {
        new CenterSavepassJson(new AsyCallBack<ResponseBean>() {
            @Override
            public void onSuccess(String toast, int type, ResponseBean responseBean) throws Exception {
                super.onSuccess(toast, type, responseBean);
                Toast.makeText(ChangePwActivity.this, responseBean.tips, Toast.LENGTH_SHORT).show();
                if ("1".equals(responseBean.getStatus())) {
                    // Stored user data is cleared before LoginActivity is requested, so the
                    // changed password forces a fresh sign-in.
                    MyApplication.UserPreferences.clear();
                    startVerifyActivity(LoginActivity.class);
                    // Besides this screen, only SettingActivity is finished, and only when the
                    // application reports it as open.
                    if (MyApplication.instance.hasActivity(SettingActivity.class)) {
                        MyApplication.instance.finishActivity(SettingActivity.class);
                    }
                    finish();
                }
            }

            @Override
            public void onFail(String error, int errorCode) throws Exception {
                super.onFail(error, errorCode);
                Toast.makeText(ChangePwActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        }, MyApplication.UserPreferences.getUid(), etPwOld.getText().toString(), etPwNew.getText().toString(), etPwNewVer.getText().toString()).execute(true);
    }


}
