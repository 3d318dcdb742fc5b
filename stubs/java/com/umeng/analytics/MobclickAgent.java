/** Stand-in for Umeng analytics' MobclickAgent: records nothing. */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
	public enum EScenarioType {
		E_DUM_NORMAL
	}

	public static void setCatchUncaughtExceptions(boolean enable) {
	}

	public static void setScenarioType(Context context, EScenarioType type) {
	}
}
