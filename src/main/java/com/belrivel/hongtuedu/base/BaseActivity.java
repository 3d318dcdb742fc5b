/*
 * Keeps the activity itself as context and, on every setContentView, binds ButterKnife views
 * before initView, setListener and initData run.
 */
package com.belrivel.hongtuedu.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Binds the views after setContentView, then runs initView, setListener and initData in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

	protected Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Binding comes first so that the three hooks see the injected views; a second
		// setContentView call runs all three again.
		ButterKnife.bind(this);
		initView();
		setListener();
		initData();
	}

	protected abstract void initView();

	protected abstract void initData();

	protected abstract void setListener();

	public void startVerifyActivity(Class<?> cls) {
		startActivity(new Intent(this, cls));
	}

	public void startVerifyActivity(Class<?> cls, Intent intent) {
		// The caller's intent keeps its extras and flags; only its target class is replaced.
		intent.setClass(this, cls);
		startActivity(intent);
	}
}
