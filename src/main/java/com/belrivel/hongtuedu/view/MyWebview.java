package com.belrivel.hongtuedu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A web view with JavaScript and DOM storage on, opening links inside itself and fitting pages to its width.
 */
public class MyWebview extends WebView {

	public MyWebview(Context context, AttributeSet attrs) {
		super(context, attrs);
		WebSettings settings = getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		setWebViewClient(new WebViewClient());
	}
}
