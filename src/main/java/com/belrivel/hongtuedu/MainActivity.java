/*
 * Hosts three fragments in one container, driven by a bottom bar of three tabs. Selecting a tab
 * highlights its icon and its label. The first fragment shown depends on the stored module id: if
 * it is empty, the home fragment appears, and tabs two and three answer only with a toast;
 * otherwise the second fragment appears. At start-up the activity also asks for phone state,
 * storage, call and camera permissions through EasyPermissions. Denying them closes the activity,
 * unless one is permanently denied. onResume opens an order detail screen from the intent extras,
 * and onNewIntent keeps those extras current.
 */
package com.belrivel.hongtuedu;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrivel.hongtuedu.activity.BookOrderDetailActivity;
import com.belrivel.hongtuedu.base.BaseV4Activity;
import com.belrivel.hongtuedu.fragment.HomeFragment;
import com.belrivel.hongtuedu.fragment.MineFragment;
import com.belrivel.hongtuedu.fragment.OffenFragment;
import com.zcx.helper.fragment.navigation.NavigationManager;
import com.zcx.helper.fragment.navigation.NavigationManagerFactory;
import com.zcx.helper.fragment.navigation.OnNavigationChangeCallBack;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseV4Activity implements HomeFragment.OnFragmentInteractionListener, OffenFragment.OnFragmentInteractionListener, MineFragment.OnFragmentInteractionListener, OnNavigationChangeCallBack<Fragment>, EasyPermissions.PermissionCallbacks {


	@BindView(R.id.navigation_content)
	FrameLayout navigationContent;

	@BindView(R.id.iv_bnv_01)
	ImageView ivBnv01;
	@BindView(R.id.ll_bnv_01)
	LinearLayout llBnv01;
	@BindView(R.id.iv_bnv_02)
	ImageView ivBnv02;
	@BindView(R.id.ll_bnv_02)
	LinearLayout llBnv02;
	@BindView(R.id.iv_bnv_03)
	ImageView ivBnv03;
	@BindView(R.id.ll_bnv_03)
	LinearLayout llBnv03;
	@BindView(R.id.tv_01)
	TextView tv01;
	@BindView(R.id.tv_02)
	TextView tv02;
	@BindView(R.id.tv_03)
	TextView tv03;

	/**
	 * This manager holds the three fragments and shows one at a time in navigation_content. It is
	 * created in initView, so showing fragments and handling tab clicks depend on initView having
	 * run.
	 */
	private NavigationManager<Fragment> navigationManager;

	private HomeFragment homeFragment = new HomeFragment();
	private OffenFragment offenFragment = new OffenFragment();
	private MineFragment mineFragment = new MineFragment();

	private static final int REQUEST_PERMISSIONS = 123;
	private String[] perms = {Manifest.permission.READ_PHONE_STATE,
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.CALL_PHONE,
			Manifest.permission.CAMERA};

	/**
	 * Stays true until the second fragment has been shown once. After that, each switch to it
	 * through setFragmentAndView reloads its data.
	 */
	private boolean isFirst = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
	}

	@Override
	protected void initView() {
		navigationManager = NavigationManagerFactory.createV4(this, R.id.navigation_content);
		navigationManager
				.addFragment(homeFragment)
				.addFragment(offenFragment)
				.addFragment(mineFragment);
		navigationManager.setOnNavigationChangeCallBack(this);
		// Starting directly on the second fragment counts as its first showing, so isFirst becomes
		// false. For example, if the module id is set, the first tap on tab two already calls
		// offenFragment.initData().
		if (TextUtils.isEmpty(MyApplication.UserPreferences.getMokuaiId())){
			navigationManager.show(homeFragment);
			isFirst = true;
		}else {
			navigationManager.show(offenFragment);
			isFirst = false;
		}
		// Also called from onActivityResult. Because of @AfterPermissionGranted, EasyPermissions
		// calls it again once every permission in perms is granted, and by then hasPermissions
		// makes it do nothing.
		requireSomePermission();
	}

	@AfterPermissionGranted(REQUEST_PERMISSIONS)
	private void requireSomePermission() {
		if (!EasyPermissions.hasPermissions(this, perms)) {
			// Shows a rationale string, then asks for all five permissions. The answers arrive
			// through onRequestPermissionsResult.
			EasyPermissions.requestPermissions(this, "请求程序运行必要的权限", REQUEST_PERMISSIONS, perms);
		}
	}


	private void setFragmentAndView(Fragment fragment, int position) {
		navigationManager.show(fragment);
		// Position 1 with isFirst false reloads data. With isFirst true, the first showing only
		// clears the flag, so the fragment is not reloaded on that visit.
		if (position == 1 && !isFirst){
			offenFragment.initData();
		}
		if (position == 1) {
			isFirst = false;
		}
		setViewWithPoi(position);
	}


	@Override
	public void onNavigationChange(Fragment showFragment, int position) {
		setViewWithPoi(position);
	}

	public void setViewWithPoi(int position) {
		// Positions 0 to 2 each highlight exactly one icon, and any other value clears all three.
		// Each label copies the selected state of its icon.
		ivBnv01.setSelected(position == 0);
		ivBnv02.setSelected(1 == position);
		ivBnv03.setSelected(2 == position);
		tv01.setSelected(ivBnv01.isSelected());
		tv02.setSelected(ivBnv02.isSelected());
		tv03.setSelected(ivBnv03.isSelected());
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void setListener() {
	}


	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// EasyPermissions sends the result on to onPermissionsGranted or onPermissionsDenied, and
		// to the @AfterPermissionGranted method.
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}

	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {

	}

	@Override
	public void onFragmentInteraction(Uri uri) {

	}

	/**
	 * A denial closes the activity, unless some permission is permanently denied: then the
	 * settings dialog appears, and the activity stays to ask again on return from the settings.
	 */
	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms) {
		if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
			new AppSettingsDialog.Builder(this).build().show();
		} else {
			finish();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// This is the return from the settings screen opened by AppSettingsDialog. Checking again
		// asks once more for any permission that is still missing.
		if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
			Toast.makeText(this, "从设置中返回", Toast.LENGTH_SHORT).show();
			requireSomePermission();
		}
	}

	@OnClick({R.id.ll_bnv_01, R.id.ll_bnv_02, R.id.ll_bnv_03})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.ll_bnv_01:
				setFragmentAndView(homeFragment, 0);
				break;
			case R.id.ll_bnv_02:
				// Tabs two and three need a non-empty module id. Without one, only a toast appears
				// and the current tab and its highlight stay as they are.
				if (TextUtils.isEmpty(MyApplication.UserPreferences.getMokuaiId())) {
					Toast.makeText(context,"请选择常用模块",Toast.LENGTH_SHORT).show();
				} else {
					setFragmentAndView(offenFragment, 1);
				}
				break;
			case R.id.ll_bnv_03:
				if (TextUtils.isEmpty(MyApplication.UserPreferences.getMokuaiId())) {
					Toast.makeText(context,"请选择常用模块",Toast.LENGTH_SHORT).show();
				} else {
					setFragmentAndView(mineFragment, 2);
				}
				break;
		}
	}


	@Override
	public void onFragmentInteraction() {
		// Goes through the same path as a tap on tab two, so the isFirst reload rule applies, but
		// it skips the module id check done in onViewClicked.
		setFragmentAndView(offenFragment, 1);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Runs on every resume, so the extras are read again each time the activity comes back to
		// the front.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			if (bundle.containsKey("type")) {
				String type = bundle.getString("type");

				switch (type) {
					case "order":
						// An empty or missing id leaves "type" in the extras, and the check
						// repeats on the next resume.
						if (bundle.containsKey("id") && !TextUtils.isEmpty(bundle.getString("id"))) {
							context.startActivity(new Intent(context, BookOrderDetailActivity.class).putExtra("id", bundle.getString("id")));
							// handled once, so coming back from the order does not open it again
							getIntent().removeExtra("type");
						}
						break;
				}
			}
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// onResume follows onNewIntent, so replacing the intent here lets onResume read the new
		// extras instead of those the activity was launched with.
		setIntent(intent);
	}


}
