/*
 * Shows a security check before the bound phone can be changed. initView sets the title and shows
 * the current phone number with its middle digits masked. The bt_next click checks the entered
 * password: a non-empty trimmed password is sent with the user id through CenterSavePhoneJson. On
 * success the server's tips are always shown as a toast, and only status "1" moves on to
 * ChangePhoneBindActivity. A failure shows the error as a toast.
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
import com.belrivel.hongtuedu.conn.CenterSavePhoneJson;
import com.zcx.helper.http.AsyCallBack;

public class ChangePhoneVerificationActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.et_pw)
    EditText etPw;
    @BindView(R.id.bt_next)
    Button btNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone_verification);
    }

    @Override
    protected void initView() {
        tvTitle.setText("安全验证");
        String phone = MyApplication.UserPreferences.getPhone();
        // Keeps the first three and last four characters, so 12345678901 becomes 123****8901. The
        // stored phone must have at least 11 characters, or substring throws.
        tvCount.setText("当前账号为：\n" + phone.substring(0, 3) + "****" + phone.substring(7, 11) + "\t");
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void setListener() {


    }


    @OnClick(R.id.bt_next)
    public void onViewClicked() {
        // Because the input is trimmed, a field holding only spaces counts as empty. The field's
        // hint text doubles as the prompt.
        if(TextUtils.isEmpty(etPw.getText().toString().trim())){
            Toast.makeText(context, etPw.getHint(), Toast.LENGTH_SHORT).show();
            return ;
        }
        checkPW();
    }

    private void checkPW() {
        // The password is trimmed again here, so the server gets exactly the value that passed the
        // empty check.
        new CenterSavePhoneJson(new AsyCallBack<ResponseBean>() {
            @Override
            public void onSuccess(String toast, int type, ResponseBean responseBean) throws Exception {
                super.onSuccess(toast, type, responseBean);
                Toast.makeText(ChangePhoneVerificationActivity.this, responseBean.getTips(), Toast.LENGTH_SHORT).show();
               if("1".equals(responseBean.getStatus())){
                   startVerifyActivity(ChangePhoneBindActivity.class);
               }
            }

            @Override
            public void onFail(String error, int errorCode) throws Exception {
                super.onFail(error, errorCode);
                Toast.makeText(ChangePhoneVerificationActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        }, MyApplication.UserPreferences.getUid(),etPw.getText().toString().trim()).execute(true);
    }



}
