// Stand-in for the app's private helper framework (com.zcx.helper), written from its callers.
package com.zcx.helper.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Application base: running instance, registry of live activities, app folders. */
public class AppApplication extends Application {

	public static AppApplication INSTANCE;

	private final List<Activity> activities = new ArrayList<>();

	public interface OnAppRootCallBack {
		void onSuccess();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		INSTANCE = this;
		registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
			@Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { activities.add(activity); }
			@Override public void onActivityStarted(Activity activity) {}
			@Override public void onActivityResumed(Activity activity) {}
			@Override public void onActivityPaused(Activity activity) {}
			@Override public void onActivityStopped(Activity activity) {}
			@Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
			@Override public void onActivityDestroyed(Activity activity) { activities.remove(activity); }
		});
	}

	public boolean hasActivity(Class<?> cls) {
		for (Activity a : activities)
			if (a.getClass() == cls) return true;
		return false;
	}

	public void finishActivity(Class<?> cls) {
		for (Activity a : new ArrayList<>(activities))
			if (a.getClass() == cls) a.finish();
	}

	public void appExit() {
		for (Activity a : new ArrayList<>(activities)) a.finish();
	}

	/** Makes the app's root folder, then calls back on the main thread after delayMillis. */
	public void initAppRoot(Activity activity, final OnAppRootCallBack callBack, long delayMillis) {
		getRootFolder().mkdirs();
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override public void run() { callBack.onSuccess(); }
		}, delayMillis);
	}

	public String getVideoCacheFodler() {
		File dir = new File(getRootFolder(), "video");
		dir.mkdirs();
		return dir.getAbsolutePath() + File.separator;
	}

	private File getRootFolder() {
		return new File(getFilesDir(), getClass().getAnnotation(AppInit.class).name());
	}
}
