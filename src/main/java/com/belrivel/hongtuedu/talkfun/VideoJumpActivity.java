/*
 * Shows lesson playback from the Talkfun SDK in two containers of the layout. mHtSdk is set only
 * in initData and is then passed the activity's resume, pause and destroy calls, so initData must
 * have run before any of those.
 */
package com.belrivel.hongtuedu.talkfun;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.base.BaseActivity;
import com.talkfun.sdk.HtSdk;

/**
 * Plays a lesson in the Talkfun playback SDK by its "token" under its "title" (the callers only open
 * finished offline downloads, "type" 5).
 */
public class VideoJumpActivity extends BaseActivity {

	private HtSdk mHtSdk;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_board);
	}

	@Override
	protected void initView() {
		((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
	}

	@Override
	protected void setListener() {

	}

	@Override
	protected void initData() {
		mHtSdk = HtSdk.getInstance();
		// The intent's token picks the lesson; the SDK draws slides in pptContainer and video in
		// videoViewContainer.
		mHtSdk.init((FrameLayout) findViewById(R.id.pptContainer), (FrameLayout) findViewById(R.id.videoViewContainer), getIntent().getStringExtra("token"), true);
		mHtSdk.perInit(getApplicationContext());
	}

	@Override
	protected void onResume() {
		super.onResume();
		mHtSdk.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mHtSdk.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the SDK's playback as the activity goes away.
		mHtSdk.release();
	}
}
