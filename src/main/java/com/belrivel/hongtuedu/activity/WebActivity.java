/*
 * Loads the "url" extra into a web view with JavaScript and DOM storage turned on, under the
 * "title" extra. Back steps through the page history before it leaves the screen. The web view is
 * destroyed with the activity.
 */
package com.belrivel.hongtuedu.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.base.BaseActivity;
import com.bm.library.PhotoView;
import android.webkit.WebSettings;
import com.tencent.smtt.sdk.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the page of the "url" extra under the "title" extra. "course" (a lesson replay or live room)
 * lets media start by itself and keeps the screen on.
 */
public class WebActivity extends BaseActivity {

	/**
	 * Bound views: they must be bound before initView runs, and they stay null until then.
	 */
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.webView)
	WebView webView;
	@BindView(R.id.tv_name)
	TextView tvName;
	@BindView(R.id.iv_time)
	ImageView ivTime;
	@BindView(R.id.tv_time)
	TextView tvTime;
	@BindView(R.id.ll_time)
	LinearLayoutCompat llTime;
	@BindView(R.id.photoView)
	PhotoView photoView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);
	}

	@Override
	protected void initView() {
		tvTitle.setText(getIntent().getStringExtra("title"));
		// The time row and the photo view in the layout are hidden, so only the page is shown.
		llTime.setVisibility(View.GONE);
		photoView.setVisibility(View.GONE);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		// Only course pages may start media without a tap and keep the screen on; the flag lasts
		// while this window is shown.
		if (getIntent().getBooleanExtra("course", false)) {
			settings.setMediaPlaybackRequiresUserGesture(false);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
		webView.setWebViewClient(new WebViewClient());
	}

	@Override
	protected void setListener() {

	}

	@Override
	protected void initData() {
		// The URL loads in initData, after initView has applied the settings.
		webView.loadUrl(getIntent().getStringExtra("url"));
	}

	@Override
	public void onBackPressed() {
		// Back goes to the previous page while there is history and closes the screen only on the
		// first page.
		if (webView.canGoBack()) webView.goBack();
		else super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		// The web view is destroyed before the activity's own teardown.
		webView.destroy();
		super.onDestroy();
	}
}
