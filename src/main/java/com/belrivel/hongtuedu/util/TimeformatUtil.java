package com.belrivel.hongtuedu.util;

import java.util.Locale;

public class TimeformatUtil {

	/** mm:ss, or h:mm:ss from one hour on. */
	public static String getTimeFormat(long millis) {
		long s = millis / 1000;
		if (s >= 3600) return String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
		return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
	}
}
