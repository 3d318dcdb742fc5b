package com.belrivel.hongtuedu;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import com.zcx.helper.http.AsyPost;

import org.robolectric.Robolectric;

import butterknife.internal.DebouncingOnClickListener;
import server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Test support: a fresh stand-in server that the app is pointed at, and waits on the main looper. */
public final class Robo {

	public static StubServer start() {
		// ButterKnife takes no click until a task on the main looper re-enables clicks; a test that ended first left them off.
		try {
			Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
			enabled.setAccessible(true);
			enabled.set(null, true);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		StubServer server = StubServer.start();
		System.setProperty("hongtuedu.server", server.url());
		return server;
	}

	/**
	 * Runs the main looper, clock stopped, until no request is under way and the condition holds: replies
	 * arrive from the requests' worker threads.
	 */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		Field worker = AsyPost.class.getDeclaredField("WORKER");
		worker.setAccessible(true);
		ThreadPoolExecutor requests = (ThreadPoolExecutor) worker.get(null);
		while (true) {
			boolean busy = requests.getActiveCount() > 0;
			shadowOf(Looper.getMainLooper()).idle();
			if (!busy && requests.getActiveCount() == 0 && condition.call()) return;
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
			Thread.sleep(10);
		}
	}

	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** A tap, then the main looper runs: ButterKnife takes the next tap only after that. */
	static void click(View v) {
		v.performClick();
		later(0);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Moves the main looper's clock on, running what falls due. */
	public static void later(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
}
