// Stand-in for the app's private helper framework (com.zcx.helper), written from its callers.
package com.zcx.helper.http;

import android.os.Handler;
import android.os.Looper;

import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Form POST of the request class's public String fields to server + @HttpInlet; the JSON reply goes
 * through parser on a worker thread, the callbacks run on the main thread.
 */
public abstract class AsyPost<T> {

	private static final ExecutorService WORKER = Executors.newCachedThreadPool(r -> {
		Thread t = new Thread(r, "AsyPost");
		t.setDaemon(true);
		return t;
	});

	private final String server;
	private final AsyCallBack<T> back;

	public AsyPost(String server, AsyCallBack<T> back) {
		this.server = server;
		this.back = back;
	}

	protected abstract T parser(JSONObject reply) throws Exception;

	/** showDialog is kept for the callers; no dialog is shown. */
	public void execute(boolean showDialog) {
		final Handler main = new Handler(Looper.getMainLooper());
		try {
			back.onStart(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		final String url = server + getClass().getAnnotation(HttpInlet.class).value();
		final String form = form();
		WORKER.execute(() -> {
			T result = null;
			String message;
			boolean ok = false;
			try {
				JSONObject reply = new JSONObject(post(url, form));
				message = reply.optString("tips");
				result = parser(reply);
				ok = true;
			} catch (IOException e) {
				message = "网络连接失败，请检查网络";
			} catch (Exception e) {
				message = "数据解析失败";
			}
			final T r = result;
			final String m = message;
			final boolean success = ok;
			main.post(() -> {
				try {
					if (success) back.onSuccess(m, 0, r);
					else back.onFail(m, 0, null);
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					back.onEnd(m, 0, null);
				} catch (Exception e) {
					e.printStackTrace();
				}
			});
		});
	}

	private String form() {
		StringBuilder sb = new StringBuilder();
		try {
			for (Field f : getClass().getFields()) {
				if (f.getType() != String.class || Modifier.isStatic(f.getModifiers())) continue;
				Object v = f.get(this);
				if (v == null) continue;
				if (sb.length() > 0) sb.append('&');
				sb.append(URLEncoder.encode(f.getName(), "UTF-8")).append('=').append(URLEncoder.encode((String) v, "UTF-8"));
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return sb.toString();
	}

	private static String post(String url, String form) throws IOException {
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		try {
			c.setConnectTimeout(15000);
			c.setReadTimeout(15000);
			c.setRequestMethod("POST");
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			try (OutputStream out = c.getOutputStream()) {
				out.write(form.getBytes("UTF-8"));
			}
			try (InputStream in = c.getInputStream()) {
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buf = new byte[8192];
				for (int n; (n = in.read(buf)) != -1; ) body.write(buf, 0, n);
				return body.toString("UTF-8");
			}
		} finally {
			c.disconnect();
		}
	}
}
