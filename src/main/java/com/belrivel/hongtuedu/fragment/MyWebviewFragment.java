package com.belrivel.hongtuedu.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrivel.hongtuedu.view.MyWebview;

/**
 * Shows its first argument in a web view: loaded as a URL, or shown as HTML when it is not one.
 */
public class MyWebviewFragment extends Fragment {

	private static final String ARG_CONTENT = "content";

	public static MyWebviewFragment newInstance(String content, String unused) {
		MyWebviewFragment fragment = new MyWebviewFragment();
		Bundle args = new Bundle();
		args.putString(ARG_CONTENT, content);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		MyWebview webview = new MyWebview(getContext(), null);
		String content = getArguments().getString(ARG_CONTENT, "");
		if (content.startsWith("http://") || content.startsWith("https://"))
			webview.loadUrl(content);
		else
			webview.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
		return webview;
	}
}
