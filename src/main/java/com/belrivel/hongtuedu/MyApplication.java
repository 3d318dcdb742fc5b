/*
 * Sets up the application at process start. In order, it sets the static instance and preference
 * store, starts the X5 web engine, configures analytics and sharing, registers for push, and
 * registers with WeChat. The static UserPreferences is read by the activities and by the push
 * callbacks, so it is assigned before any SDK setup. Taps on push notifications are routed by
 * checkMessage, which uses the "type" extra to open an order, a course or a mock exam screen.
 */
package com.belrivel.hongtuedu;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import com.belrivel.hongtuedu.activity.BookOrderDetailActivity;
import com.belrivel.hongtuedu.activity.CourseDetailActivity;
import com.belrivel.hongtuedu.activity.SimulationExamContestActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.common.UmLog;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.zcx.helper.app.AppApplication;
import com.zcx.helper.app.AppInit;

import java.util.Map;
import java.util.Set;

@AppInit(initialize = false,
		width = 720,
		scale = 1.0f,
		log = false,
		name = "HtEdu")
public class MyApplication extends AppApplication {

	public static final String APP_ID = "YOUR_WECHAT_APP_ID";
	private IWXAPI iwxapi;
	public static MyApplication instance;
	/**
	 * This is null until onCreate runs, so every static reader depends on the application having
	 * been created.
	 */
	public static MyPreferences UserPreferences;

	@Override
	public void onCreate() {
		super.onCreate();
		MyApplication.instance = this;
		// Created before setUpPush, because the push registration callback reads getUid from it.
		UserPreferences = new MyPreferences("name");
		QbSdk.initX5Environment(this,null);
		setUpUmeng();
		setUpPush();
		registToWx();

	}

	private void setUpPush() {
		final PushAgent mPushAgent = PushAgent.getInstance(this);
		UmLog.LOG = false;
		mPushAgent.register(new IUmengRegisterCallback() {
			@Override
			public void onSuccess(String deviceToken) {
				// Sets an alias only for a stored uid, formed as "ht" plus the uid with alias type
				// "ht"; for example, uid 42 gives "ht42". The result of setting the alias is
				// ignored.
				if (!TextUtils.isEmpty(UserPreferences.getUid())) {
					mPushAgent.setAlias("ht" + UserPreferences.getUid(), "ht", new UTrack.ICallBack() {
						@Override
						public void onMessage(boolean b, String s) {

						}
					});
				}
			}

			@Override
			public void onFailure(String s, String s1) {

			}
		});
		mPushAgent.setMessageHandler(new UmengMessageHandler() {

			//处理推送消息
			@Override
			public Notification getNotification(Context context, UMessage uMessage) {
				return super.getNotification(context, uMessage);

			}
		});
		mPushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {

			@Override
			public void handleMessage(Context context, UMessage uMessage) {
				// The default click handling runs first, and the routing by extras runs after it.
				super.handleMessage(context, uMessage);
				checkMessage(context, uMessage);
			}
		});
	}

	private void checkMessage(Context context, UMessage uMessage) {

		// The tap opens the matching screen for "order" and "kecheng" only when "id" is non-empty.
		// "mokao" opens its screen without checking "id". Any other type, or no type at all, does
		// nothing.
		Map<String, String> extra = uMessage.extra;
		Set<String> set = extra.keySet();
		if (set.contains("type")) {
			String type = extra.get("type");
			switch (type) {
				case "order":
					if (set.contains("id") && !TextUtils.isEmpty(extra.get("id"))) {
						System.out.println("order:" + extra.get("id"));
						// A new-task flag is needed because the start comes from a context that is
						// not an activity.
						startActivity(new Intent(context, BookOrderDetailActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("id", extra.get("id")));
					}
					break;
				case "kecheng":
					if (set.contains("id") && !TextUtils.isEmpty(extra.get("id"))) {
						System.out.println("kecheng:" + extra.get("id"));
						startActivity(new Intent(context, CourseDetailActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("id", extra.get("id")));
					}
					break;
				case "mokao":
					System.out.println("mokao:" + extra.get("id"));
					startActivity(new Intent(context, SimulationExamContestActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("id", extra.get("id")));
					break;
			}
		}


	}

	private void setUpUmeng() {
		UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_PUSH_SECRET");
		// Uncaught exceptions are reported through the analytics SDK.
		MobclickAgent.setCatchUncaughtExceptions(true);
		MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_DUM_NORMAL);
		UMShareAPI.init(this, "YOUR_UMENG_APP_KEY");
		Config.DEBUG = false;
		PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
		PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
		PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "http://sns.whalecloud.com");
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// Runs in attachBaseContext, before onCreate, so classes in secondary dex files can be
		// loaded by the time the SDKs are set up.
		MultiDex.install(this); //分包
	}

	private void registToWx() {
		// The third argument turns on signature checking. registerApp then registers the app id
		// with the WeChat client before any share or login call.
		iwxapi = WXAPIFactory.createWXAPI(this, APP_ID, true);
		iwxapi.registerApp(APP_ID);
	}
}
