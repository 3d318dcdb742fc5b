/*
 * Shows one book from its launch extras: the cover through Glide, the title, the price with a "¥"
 * prefix and the buyer count. The "nr" and "mulu" extras each go to a web fragment, and the two
 * fragments are paged under a tab bar. The share icon opens a bottom sheet that maps five buttons
 * to five share platforms. Buying asks for a stored uid and otherwise opens the login screen.
 * Activity results are passed on to the share SDK.
 */
package com.belrivel.hongtuedu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.belrivel.hongtuedu.MyApplication;
import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.adapter.ViewPagerAdapter;
import com.belrivel.hongtuedu.base.BaseV4Activity;
import com.belrivel.hongtuedu.fragment.MyWebviewFragment;
import com.bumptech.glide.Glide;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * 图书详情: cover, title, price and buyers from the extras, the content ("nr") and contents ("mulu")
 * as two tabs, sharing of "shareurl", and buying one copy through BookConfirmOrderActivity.
 */
public class BookDetailActivity extends BaseV4Activity {

	/** True for text Long.parseLong accepts. */
	public static boolean isNumeric(String str) {
		// matches() must cover the whole string, so "-12" is accepted and "1.5", "12a" and "" are
		// not; a null argument throws NullPointerException.
		return str.matches("-?\\d+");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_book_detail);
	}

	@Override
	protected void initView() {
		Intent in = getIntent();
		// The cover comes from the "img" extra; title, price and buyer count on the next lines
		// also come straight from extras and are not checked, so a missing price shows as "¥null".
		Glide.with(context).load(in.getStringExtra("img")).into((ImageView) findViewById(R.id.iv_book));
		((TextView) findViewById(R.id.tv_book_name)).setText(in.getStringExtra("title"));
		((TextView) findViewById(R.id.tv_price)).setText("¥" + in.getStringExtra("price"));
		((TextView) findViewById(R.id.tv_num)).setText(in.getStringExtra("buynum") + "人已购买");
		// Pages are added in tab order: the book content ("nr") first and the contents ("mulu")
		// second, both with an empty second argument.
		ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
		adapter.addFragment(MyWebviewFragment.newInstance(in.getStringExtra("nr"), ""), "图书详情");
		adapter.addFragment(MyWebviewFragment.newInstance(in.getStringExtra("mulu"), ""), "目录");
		// The tab bar takes its tabs from the pager's adapter, so the adapter is set first.
		ViewPager viewPager = findViewById(R.id.viewPager);
		viewPager.setAdapter(adapter);
		((TabLayout) findViewById(R.id.tab)).setupWithViewPager(viewPager);
	}

	@Override
	protected void setListener() {
		findViewById(R.id.iv_right).setOnClickListener(v -> showShareDialog());
		findViewById(R.id.bt_buy).setOnClickListener(v -> {
			// With no stored uid the tap only opens login and no order is started, so the user
			// must tap buy again after logging in.
			if (TextUtils.isEmpty(MyApplication.UserPreferences.getUid())) {
				startVerifyActivity(LoginActivity.class);
				return;
			}
			Intent in = getIntent();
			// The order always carries "num" "1", plus bookid, title, price and img copied from
			// this screen's extras; "shareurl", "nr" and "mulu" are not passed on.
			startVerifyActivity(BookConfirmOrderActivity.class, new Intent().putExtra("bookid", in.getStringExtra("bookid")).putExtra("num", "1")
					.putExtra("title", in.getStringExtra("title")).putExtra("price", in.getStringExtra("price")).putExtra("img", in.getStringExtra("img")));
		});
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result is handed to the share SDK, so a share client that returns through this
		// activity can report back to the callback set in share().
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	private void showShareDialog() {
		final BottomSheetDialog dialog = new BottomSheetDialog(this);
		View layout = getLayoutInflater().inflate(R.layout.dialog_bottomsheet_share, null);
		// ids and media are parallel arrays: index i links button ids[i] to platform media[i]
		// (ll_wx to WEIXIN through ll_wb to SINA), so both must keep the same length and order.
		int[] ids = {R.id.ll_wx, R.id.ll_wxpyq, R.id.ll_qq, R.id.ll_qz, R.id.ll_wb};
		SHARE_MEDIA[] media = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA};
		for (int i = 0; i < ids.length; i++) {
			// The per-iteration final copy gives each lambda its own platform; the loop index
			// cannot be captured because it changes.
			final SHARE_MEDIA m = media[i];
			layout.findViewById(ids[i]).setOnClickListener(v -> {
				share(m);
				// The sheet closes after share() returns, including when the client is missing and
				// only the toast is shown.
				dialog.dismiss();
			});
		}
		layout.findViewById(R.id.bt_cancel).setOnClickListener(v -> dialog.dismiss());
		dialog.setContentView(layout);
		dialog.show();
	}

	private void share(SHARE_MEDIA media) {
		// Stops before building the share if the chosen platform's app is not installed.
		if (!UMShareAPI.get(context).isInstall(this, media)) {
			Toast.makeText(context, "您手机未安装该客户端", Toast.LENGTH_SHORT).show();
			return;
		}
		// The shared link is the "shareurl" extra, titled with the app name and described by the
		// book title.
		UMWeb web = new UMWeb(getIntent().getStringExtra("shareurl"));
		web.setTitle(getString(R.string.app_name));
		web.setDescription(getIntent().getStringExtra("title"));
		// Only the result, error and cancel callbacks give feedback, each as a toast; onStart does
		// nothing.
		new ShareAction(this).withMedia(web).setPlatform(media).setCallback(new UMShareListener() {
			@Override
			public void onStart(SHARE_MEDIA share_media) {
			}

			@Override
			public void onResult(SHARE_MEDIA share_media) {
				Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onError(SHARE_MEDIA share_media, Throwable throwable) {
				Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onCancel(SHARE_MEDIA share_media) {
				Toast.makeText(context, "取消分享", Toast.LENGTH_SHORT).show();
			}
		}).share();
	}
}
