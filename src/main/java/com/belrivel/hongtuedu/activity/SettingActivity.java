/*
 * Settings screen: it shows the cached-data size and the app version, hides the quit button when
 * no user id is stored, and sends every settings row through one click handler. Rows that need an
 * account open the login screen when the stored uid is empty, and otherwise open their own page.
 * The version row sends the EditionJson request and turns its reply into an update dialog or a
 * toast, guarded by the loading flag. Quitting removes the push alias built from the uid, then
 * clears the stored user data and closes the screen.
 */
package com.belrivel.hongtuedu.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrivel.hongtuedu.MyApplication;
import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.base.BaseActivity;
import com.belrivel.hongtuedu.bean.EditionBean;
import com.belrivel.hongtuedu.conn.EditionJson;
import com.belrivel.hongtuedu.view.MyAlertDialog;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilApp;
import com.zcx.helper.util.UtilData;
import com.zcx.helper.util.UtilToast;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_st_01)
    LinearLayoutCompat llSt01;
    @BindView(R.id.ll_st_02)
    LinearLayoutCompat llSt02;
    @BindView(R.id.ll_st_03)
    LinearLayoutCompat llSt03;
    @BindView(R.id.ll_st_04)
    LinearLayoutCompat llSt04;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_check_version)
    TextView tvCheckVersion;
    @BindView(R.id.ll_st_05)
    LinearLayoutCompat llSt05;
    @BindView(R.id.tv_clear_cache)
    TextView tvClearCache;
    @BindView(R.id.ll_st_06)
    LinearLayoutCompat llSt06;
    @BindView(R.id.ll_st_07)
    LinearLayoutCompat llSt07;
    @BindView(R.id.ll_st_08)
    LinearLayoutCompat llSt08;
    @BindView(R.id.bt_quit)
    Button btQuit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
    }

    @Override
    protected void initView() {
        tvTitle.setText("设置");
        try {
            // The cache size lookup can throw; if it does, the label keeps its layout text and the
            // screen still opens.
            tvClearCache.setText(UtilData.getTotalCacheSize());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With a versionName of 1.2.0 the label reads 版本(1.2.0).
        tvVersion.setText("版本(" + UtilApp.versionName() + ")");
        // A null or empty uid means nobody is signed in, so there is nothing to quit from.
        if (TextUtils.isEmpty(MyApplication.UserPreferences.getUid()))
            btQuit.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    /**
     * Set in the version request's onStart and cleared in its onEnd; while it is set, taps on the
     * version row send no second request.
     */
    private boolean loading = false;

    /**
     * One handler serves all nine bound views and branches on the clicked view's id.
     */
    @OnClick({R.id.ll_st_01, R.id.ll_st_02, R.id.ll_st_03, R.id.ll_st_04, R.id.ll_st_05, R.id.ll_st_06, R.id.ll_st_07, R.id.ll_st_08, R.id.bt_quit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_st_01:
                // The login-gated rows share this pattern: an empty uid leads to LoginActivity,
                // otherwise to the row's own page.
                if (TextUtils.isEmpty(MyApplication.UserPreferences.getUid()))
                    startVerifyActivity(LoginActivity.class);
                else startVerifyActivity(ChangePwActivity.class);
                break;
            case R.id.ll_st_02:
                if (TextUtils.isEmpty(MyApplication.UserPreferences.getUid()))
                    startActivity(new Intent(context, LoginActivity.class));
                else startVerifyActivity(ChangePhoneVerificationActivity.class);
                break;
            case R.id.ll_st_03:
                if (TextUtils.isEmpty(MyApplication.UserPreferences.getUid()))
                    startVerifyActivity(LoginActivity.class);
                else startVerifyActivity(AddressListActivity.class);
                break;
            case R.id.ll_st_04:
                // The help page opens in WebActivity, with its address and title passed as extras.
                startActivity(new Intent(this, WebActivity.class).putExtra("url", "http://www.school.example/port/web.php?type=2").putExtra("title", "帮助"));
                break;
            case R.id.ll_st_05:
                // The request carries the current versionCode as text, so 42 is sent as "42". The
                // callback's onStart and onEnd bracket the request for the loading flag.
                if (!loading) new EditionJson(new AsyCallBack<EditionBean>() {
                    @Override
                    public void onStart(int what) throws Exception {
                        super.onStart(what);
                        loading = true;
                    }

                    @Override
                    public void onSuccess(String url, int what, final EditionBean editionBean) throws Exception {
                        super.onSuccess(url, what, editionBean);
                        // A dialog appears only when status is "1" and type is a non-empty value
                        // other than "1". Any other non-null reply just shows its tips as a toast.
                        // For example, status "1" with type "2" gives a forced dialog, type "3" an
                        // optional one, and type "1" or status "0" a toast.
                        if (editionBean != null) {
                            if ("1".equals(editionBean.getStatus())
                                    && !TextUtils.isEmpty(editionBean.getType())
                                    && !"1".equals(editionBean.getType())) {
                                MyAlertDialog dialog = new MyAlertDialog(context, new MyAlertDialog.DialogListener() {
                                    @Override
                                    public void affirm() {
                                        // The download button hands the reply's url to whatever
                                        // app handles ACTION_VIEW.
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(editionBean.getUrl()));
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void cancel() {
                                        // Type "2" is the forced case: declining exits the whole
                                        // app rather than only the dialog.
                                        if ("2".equals(editionBean.getType())) {
                                            MyApplication.instance.appExit();
                                        }
                                    }
                                }, "版本更新", editionBean.getTips(), "去下载", "2".equals(editionBean.getType()) ? "关闭应用" : "暂不更新");
                                // For type "2", back presses and outside touches are ignored, so
                                // the choice has to come from the dialog's buttons.
                                dialog.setCancelable(!"2".equals(editionBean.getType()));
                                dialog.setCanceledOnTouchOutside(!"2".equals(editionBean.getType()));
                                dialog.show();
                            } else Toast.makeText(SettingActivity.this, editionBean.getTips(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onEnd(String url, int what) throws Exception {
                        super.onEnd(url, what);
                        // Clearing the flag here lets the row start another check once this
                        // request ends.
                        loading = false;
                    }
                }, Integer.toString(UtilApp.versionCode())).execute(true);
                break;
            case R.id.ll_st_06:
                // The dialog asks for confirmation before clearing; the 3 is passed to
                // MyAlertDialog unchanged.
                MyAlertDialog dialog = new MyAlertDialog(this, new MyAlertDialog.DialogListener() {
                    @Override
                    public void affirm() {
                        // After clearing, the size is read again so the label shows what remains.
                        // If that read throws, the success toast is skipped as well.
                        UtilData.clearAllCache();
                        try {
                            tvClearCache.setText(UtilData.getTotalCacheSize());
                            UtilToast.show("清除成功");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                }, 3);
                // Back presses and outside touches are ignored, so the result comes only through
                // affirm or cancel.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                break;
            case R.id.ll_st_07:
                // The about-us page opens in WebActivity the same way as the help row.
                startActivity(new Intent(this, WebActivity.class).putExtra("url", "http://www.school.example/port/web.php?type=3").putExtra("title", "关于我们"));
                break;
            case R.id.ll_st_08:
                if (TextUtils.isEmpty(MyApplication.UserPreferences.getUid()))
                    startActivity(new Intent(context, LoginActivity.class));
                else startVerifyActivity(FeedBackActivity.class);
                break;
            case R.id.bt_quit:
                // The alias is "ht" plus the uid, with type "ht", so uid 15 gives ht15. It has to
                // be built before the clear below drops the stored data. The callback only prints
                // the outcome, and the logout does not wait for it.
                PushAgent.getInstance(context).deleteAlias("ht" + MyApplication.UserPreferences.getUid(), "ht", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean isSuccess, String message) {
                        System.out.println("isSuccess:" + Boolean.toString(isSuccess) + ";message:" + message);
                    }
                });
                // The stored user preferences are dropped, then the screen closes.
                MyApplication.UserPreferences.clear();
                finish();
                break;
        }
    }
}
