/*
 * Welcome screen that shows one image while the application's root setup runs. When initAppRoot
 * reports success through its callback, a version update check starts with context and true.
 */
package com.belrivel.hongtuedu.activity;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.belrivel.hongtuedu.MyApplication;
import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.base.BaseActivity;
import com.belrivel.hongtuedu.util.UpdateVersionUtil;
import com.zcx.helper.app.AppApplication;

public class WelcomeActivity extends BaseActivity {

    @BindView(R.id.image)
    ImageView image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        MyApplication.INSTANCE.initAppRoot(this, new AppApplication.OnAppRootCallBack() {
            @Override
            public void onSuccess() {
                // The update check runs only from onSuccess, so it waits until initAppRoot reports
                // success.
                new UpdateVersionUtil().versionUpdata(context,true);
            }
        },3000L);
    }

}
