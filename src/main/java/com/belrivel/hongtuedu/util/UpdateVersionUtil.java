package com.belrivel.hongtuedu.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.belrivel.hongtuedu.MainActivity;
import com.belrivel.hongtuedu.MyApplication;
import com.belrivel.hongtuedu.activity.GuideActivity;
import com.belrivel.hongtuedu.bean.EditionBean;
import com.belrivel.hongtuedu.conn.EditionJson;
import com.belrivel.hongtuedu.view.MyAlertDialog;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilApp;

/**
 * Version check as in SettingActivity: type "2" is a forced update (its cancel closes the app), other
 * types but "1" an optional one. From the welcome screen (leave true) the app then goes on, unless an
 * update is forced: to GuideActivity on a first run, else to MainActivity.
 */
public class UpdateVersionUtil {

	public void versionUpdata(final Context context, final boolean leave) {
		new EditionJson(new AsyCallBack<EditionBean>() {
			@Override
			public void onSuccess(String message, int what, final EditionBean bean) throws Exception {
				super.onSuccess(message, what, bean);
				if ("1".equals(bean.getStatus()) && !TextUtils.isEmpty(bean.getType()) && !"1".equals(bean.getType())) {
					final boolean forced = "2".equals(bean.getType());
					MyAlertDialog dialog = new MyAlertDialog(context, new MyAlertDialog.DialogListener() {
						@Override
						public void affirm() {
							context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getUrl())));
						}

						@Override
						public void cancel() {
							if (forced) MyApplication.instance.appExit();
						}
					}, "版本更新", bean.getTips(), "去下载", forced ? "关闭应用" : "暂不更新");
					dialog.setCancelable(!forced);
					dialog.setCanceledOnTouchOutside(!forced);
					dialog.setOnDismissListener(d -> {
						if (leave && !forced) goOn(context);
					});
					dialog.show();
				} else if (leave) goOn(context);
			}

			@Override
			public void onFail(String message, int what) throws Exception {
				super.onFail(message, what);
				if (leave) goOn(context);
			}
		}, Integer.toString(UtilApp.versionCode())).execute(false);
	}

	private void goOn(Context context) {
		context.startActivity(new Intent(context, MyApplication.UserPreferences.getIsFirst() ? GuideActivity.class : MainActivity.class));
		((Activity) context).finish();
	}
}
