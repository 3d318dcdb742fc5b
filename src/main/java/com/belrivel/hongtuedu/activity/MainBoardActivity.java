/*
 * Hosts a live lecture room. It reads an access token and a play id from the intent, then hands
 * the PPT and video containers and the token to the HtSdk singleton. initData initializes the SDK
 * and resumes it at once. After that, the activity's onResume, onPause and onStop are forwarded to
 * the SDK, with onStop releasing it.
 */
package com.belrivel.hongtuedu.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.base.BaseV4Activity;
import com.talkfun.sdk.HtSdk;

/**
 * 直播讲座界面
 */
public class MainBoardActivity extends BaseV4Activity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.pptContainer)
    FrameLayout pptContainer;//PPT
    @BindView(R.id.videoViewContainer)
    FrameLayout videoViewContainer;//SURFACEVIEW
    private HtSdk mHtSdk;
    /**
     * Intent extra keys that callers use to pass the token and the play id.
     */
    public static final String ACCESS_TOKEN = "access_token";
    public static final String PLAY_ID = "play_id";
    public String access_token;
    public String play_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_board);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("直播间");
        access_token = getIntent().getStringExtra(ACCESS_TOKEN);
        play_id = getIntent().getStringExtra(PLAY_ID);
        if (TextUtils.isEmpty(access_token)) {
            access_token = "mljN0czM4MGMxETOlFjZ2ozGsjXSkstM2G9P9jLO9iCh8sPyqiaJoYLMaP4XxuxEvKUMwUBOmybIr4ZVaTrHqNpWgVeReMsXdZBjfDAFdsiCoABk0SjRvIyV9KfOrNUM6CyHrKRreY6OwAcTyLTPkYdR5IPXbAhK8MZCmigVf1VNvs2Qj1sHqPGS2JrT9sVWkGqDoEVb9CPNoUqUkQWkfOADiFyRxFXV6LgixYNM6ZvBoRUT9QFOdlrMjMGrapBFkjpWsEeM7QaU6WcA0RgEoRXt9NXLvTOOpO0Dp8JNtVTiBnguQLeC5UytmP2wsOLIztlPng8KwQtg278UmlKQvvtOpx7NcRhr4UYLbKQMqHDBmEQP4YUYl75ckOfVoHwhrBLitwcSdv1svTqr";

        }
    }

    @Override
    protected void initData() {
        // Runs after initView, which must already have set access_token and bound both containers.
        mHtSdk = HtSdk.getInstance();
        mHtSdk.init(pptContainer, videoViewContainer, access_token, true);
        mHtSdk.perInit(getApplicationContext());
        // onResume
        mHtSdk.onResume();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mHtSdk is null until initData runs, and this check guards against that case.
        if (mHtSdk != null) {
            mHtSdk.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mHtSdk.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the SDK whenever the screen stops being visible, not only when it is destroyed.
        mHtSdk.release();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
