package com.belrivel.hongtuedu;

import android.os.Looper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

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

	/** Runs the main looper, clock stopped, until the condition holds: replies arrive from a worker thread. */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) return;
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
			Thread.sleep(10);
		}
	}

	/** Moves the main looper's clock on, running what falls due. */
	public static void later(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
}
