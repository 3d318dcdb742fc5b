/*
 * Collects a phone number, SMS code, password and password confirmation for sign-up, and submits
 * them only after local checks pass. Tapping the code button checks the phone format and calls
 * senCode. When the reply's status is "1", senCode starts a TimeCount on that button and stores
 * the returned code and the phone it was sent for. Tapping confirm runs checkInput, which checks
 * the typed code and phone against those stored values, and only then does goRegister submit. The
 * protocol row toggles the check image's selected state, and checkInput requires it to be
 * selected.
 */
package com.belrivel.hongtuedu.activity;

import android.content.Intent;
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

public class RegisterActivity extends BaseActivity{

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
     * Code returned by the last successful code request. It is null until one succeeds and is
     * compared with the typed code in checkInput.
     */
    private String code;
    /**
     * Phone number that was in the field when the code arrived, so checkInput can tell whether the
     * field was edited afterwards.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_find_pw);
    }

    @Override
    protected void initView() {
        tvTitle.setText("手机快速注册");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    /**
     * One handler serves all four clickable views and branches on the view id; the binding class
     * forwards each of their clicks here.
     */
    @OnClick({R.id.bt_code,R.id.ll_protocol,R.id.tv_protocol,R.id.bt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm:
                //注册
                if(checkInput()){
                    goRegister();
                }

                break;
            case R.id.bt_code:
                //验证码
                if(TextUtils.isEmpty(etPhone.getText().toString())){
                    UtilToast.show("请输入手机号码");
                }else if (!StringUtils.checkMobile(etPhone.getText().toString())){
                    UtilToast.show("请输入正确的手机号码");
                }else {
                    // Clearing the old code before re-requesting means a failed or rejected resend
                    // cannot leave an old code usable. For example, code "1234" becomes "" after
                    // the tap, the request fails, and checkInput then rejects with the "get a
                    // code" prompt.
                    if(code!=null){
                        code="";
                    }
                    senCode();
                }
                break;
            case R.id.ll_protocol:
                //协议
                ivProtocol.setSelected(!ivProtocol.isSelected());
                break;
            case R.id.tv_protocol:
                //查看协议
                startActivity(new Intent(this,WebActivity.class).putExtra("url","http://www.edu-portal.example/port/web.php?type=1").putExtra("title","注册协议"));
                break;
        }
    }

    private void senCode(){
        new NoteJson(new AsyCallBack<NoteBean>() {
            @Override
            public void onSuccess(String toast, int type, NoteBean noteBean) throws Exception {
                super.onSuccess(toast, type, noteBean);
                Toast.makeText(RegisterActivity.this,noteBean.getTips(),Toast.LENGTH_SHORT).show();
                if("1".equals(noteBean.getStatus())){
                    // The countdown starts only on status "1", so a rejected request leaves the
                    // button free to tap again at once.
                    TimeCount timeC = new TimeCount(60000, 1000,btCode);
                    timeC.start();
                    // Code and phone are set together, which checkInput relies on when it reads
                    // phone after confirming that code is non-empty.
                    code = noteBean.code;
                    // The field is read when the response arrives, not when the request was sent.
                    phone = etPhone.getText().toString();
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                Toast.makeText(RegisterActivity.this,toast,Toast.LENGTH_SHORT).show();
            }
        },etPhone.getText().toString()).execute(true);
    }

    /**
     * Sends phone, password, confirmation, a fixed "1" and the typed code. The activity finishes
     * only on status "1"; otherwise the server's tips are shown and the form stays open.
     */
    private void goRegister(){
        new ZhuceJson(new AsyCallBack<ResponseBean>() {
            @Override
            public void onSuccess(String toast, int type, ResponseBean responseBean) throws Exception {
                super.onSuccess(toast, type, responseBean);
                UtilToast.show(responseBean.getTips());
                if("1".equals(responseBean.getStatus())){
                    finish();
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                Toast.makeText(RegisterActivity.this,toast,Toast.LENGTH_SHORT).show();
            }
        },etPhone.getText().toString(),etPw.getText().toString(),etPwVerify.getText().toString(),"1",etCode.getText().toString()).execute(true);
    }

    /**
     * Rules are checked in form order: phone present and valid, code typed, a code obtained, code
     * match, phone unchanged, password present and well formed, confirmation present and equal,
     * agreement ticked.
     */
    private boolean checkInput(){
        if(TextUtils.isEmpty(etPhone.getText().toString())){
            UtilToast.show("请输入手机号码");
            return false;
        }
        if (!StringUtils.checkMobile(etPhone.getText().toString())){
            UtilToast.show("请输入正确的手机号码");
            return false;
        }
        if(TextUtils.isEmpty(etCode.getText().toString())){
            UtilToast.show("请输入验证码");
            return false;
        }
        // Catches both a code never requested (null) and one cleared by a resend ("").
        if(TextUtils.isEmpty(code)){
            UtilToast.show("请点击按钮获取验证码");
            return false;
        }
        if(!code.equals(etCode.getText().toString())){
            UtilToast.show("验证码错误");
            return false;
        }
        // phone cannot be null here, because a non-empty code implies the success branch that set
        // both values has run.
        if(!phone.equals(etPhone.getText().toString())){
            UtilToast.show("您已更改注册手机号码，请重新获取验证码");
            return false;
        }
        if(TextUtils.isEmpty(etPw.getText().toString())){
            UtilToast.show("请输入密码");
            return false;
        }
        // The whole string must be 6 to 20 non-whitespace characters. "abc12" fails (5
        // characters), "abc 123" fails on the space, and "abcdef" passes.
        if(!etPw.getText().toString().matches("^\\S{6,20}$")){
            UtilToast.show("请输入6-20位密码");
            return false;
        }
        if(TextUtils.isEmpty(etPwVerify.getText().toString())){
            UtilToast.show("请再次输入密码确认");
            return false;
        }
        if(!etPwVerify.getText().toString().equals(etPw.getText().toString())){
            UtilToast.show("密码输入不一致");
            return false;
        }
        if(!ivProtocol.isSelected()){
            UtilToast.show("请阅读并同意用户注册协议");
            return false;
        }
        return true;
    }
}
