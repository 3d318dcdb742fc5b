package com.belrivel.hongtuedu.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.belrivel.hongtuedu.MyApplication;
import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.base.BaseActivity;

/**
 * 积分明细: the user's points (the server offers no points history).
 */
public class IntegralDetailActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_integral_detail);
	}

	@Override
	protected void initView() {
		((TextView) findViewById(R.id.tv_title)).setText("积分明细");
		((TextView) findViewById(R.id.tv_integral)).setText("当前积分：" + MyApplication.UserPreferences.getFen());
	}

	@Override
	protected void setListener() {

	}

	@Override
	protected void initData() {

	}
}
