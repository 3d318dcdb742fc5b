/*
 * Each step builds the next screen from the intent the one before it started. Before that, it
 * moves Robolectric's paused main-looper clock far enough for timed hand-offs to fire. The
 * launcher screen's class is not named in the code but resolved from the launcher intent, so the
 * walk follows whatever the manifest declares. show lays each screen out at a fixed 720×1280,
 * gathers the text of its visible views, and draws it into a bitmap of the same size.
 */
package com.belrivel.hongtuedu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as a new user would, in Robolectric against the stand-in server: the manifest's launcher,
 * the guide, then the main screen's three tabs. Prints each screen's visible text and saves a PNG of it
 * under target/screens. Started by the README's start command, not by the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void run() throws Exception {
		System.out.println("stand-in server at " + Robo.start().url());
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("com.belrivel.hongtuedu");
		String launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(launch, 0).activityInfo.name;
		Activity welcome = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class), launch).setup().get();
		show(welcome, "1-welcome");
		// Three seconds of clock let the welcome screen's scheduled work run. The screen must then
		// finish before its started intent is read.
		Robo.later(3000);
		Robo.waitFor(welcome::isFinishing);

		Activity guide = next(welcome);
		ViewPager pages = (ViewPager) ((ViewGroup) guide.findViewById(R.id.guide)).getChildAt(0);
		// Each guide page is selected and captured in turn. That leaves the last page current, and
		// with it current the 2 s below start the main screen, as StartTest also checks.
		for (int i = 0; i < pages.getAdapter().getCount(); i++) {
			pages.setCurrentItem(i);
			show(guide, "2-guide-" + (i + 1));
		}
		Robo.later(2000);

		Activity main = next(guide);
		// The home banner fills from the server, so the snapshot waits until it has pages.
		Robo.waitFor(() -> ((ViewPager) main.findViewById(R.id.bannerview)).getAdapter().getCount() > 0);
		show(main, "3-home");
		main.findViewById(R.id.ll_main).performClick();
		Robo.later(1000);
		show(main, "4-module");
		main.findViewById(R.id.ll_bnv_03).performClick();
		Robo.later(1000);
		show(main, "5-me");
	}

	private static Activity next(Activity from) {
		// getNextStartedActivity removes the intent it returns, so each call takes the next screen
		// started rather than the same one again.
		Intent intent = shadowOf(from).getNextStartedActivity();
		return Robolectric.buildActivity(intentClass(intent), intent).setup().get();
	}

	private static Class<? extends Activity> intentClass(Intent intent) {
		try {
			return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void show(Activity activity, String name) throws Exception {
		// Pictures come from Glide's own threads: a moment for them to arrive before the screen is laid out.
		for (int i = 0; i < 20; i++) {
			Thread.sleep(50);
			Robo.later(0);
		}
		View root = activity.getWindow().getDecorView();
		// Exact specs make the layout match the 720×1280 bitmap drawn below.
		root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 720, 1280);
		StringBuilder text = new StringBuilder();
		collect(root, text);
		System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + "):" + text);
		Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File dir = new File("target/screens");
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	private static void collect(View view, StringBuilder text) {
		// isShown is false when this view or any ancestor is hidden, so a hidden subtree adds no
		// text.
		if (!view.isShown()) return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			text.append(" [").append(((TextView) view).getText()).append(']');
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text);
	}
}
