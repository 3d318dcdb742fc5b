// Stand-in for the app's private helper framework (com.zcx.helper), written from its callers.
package com.zcx.helper.util;

import com.zcx.helper.app.AppApplication;

import java.io.File;
import java.util.Locale;

/** Size and clearing of the app's cache folder. */
public class UtilData {

	public static String getTotalCacheSize() {
		return getFormatSize(size(AppApplication.INSTANCE.getCacheDir()));
	}

	public static void clearAllCache() {
		File[] files = AppApplication.INSTANCE.getCacheDir().listFiles();
		if (files != null)
			for (File f : files) delete(f);
	}

	public static String getFormatSize(double size) {
		String[] units = {"B", "KB", "MB", "GB", "TB"};
		int i = 0;
		while (size >= 1024 && i < units.length - 1) {
			size /= 1024;
			i++;
		}
		return String.format(Locale.US, "%.2f%s", size, units[i]);
	}

	private static long size(File f) {
		if (f.isFile()) return f.length();
		long total = 0;
		File[] files = f.listFiles();
		if (files != null)
			for (File c : files) total += size(c);
		return total;
	}

	private static void delete(File f) {
		File[] files = f.listFiles();
		if (files != null)
			for (File c : files) delete(c);
		f.delete();
	}
}
