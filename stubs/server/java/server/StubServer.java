// Stand-in for the app's server: form POSTs on loopback answered from an in-memory store seeded from seed.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's server: form POSTs to /port/&lt;path&gt; on loopback, one JSON object back, state in a {@link Store}.
 * It also serves the pictures its data names: the placeholders under img/ (stubs/server/img) and the uploads under upload/.
 */
public class StubServer {
	/** One endpoint: the form parameters (absent, "" and "null" are left out) to the reply. */
	public interface Handler {
		JsonObject handle(Map<String, String> p) throws Exception;
	}

	private final HttpServer http;
	private final Store store = new Store();
	private final Map<String, Handler> handlers = new HashMap<>();

	private StubServer() throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
		http.createContext("/port/", this::serve);
		http.createContext("/img/", this::picture);
		http.createContext("/upload/", this::picture);
		new Account(this).register();
		new Home(this).register();
		new Course(this).register();

		new Shop(this).register();

		new Exam(this).register();

		new Contest(this).register();

		new Pk(this).register();
	}

	public static StubServer start() {
		try {
			StubServer s = new StubServer();
			s.http.start();
			return s;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** The server's own address, to which the store's picture addresses (img/…, upload/…) are relative. */
	public String root() {
		return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
	}

	public String url() {
		return root() + "port/";
	}

	public void stop() {
		http.stop(0);
	}

	public Store store() {
		return store;
	}

	void on(String path, Handler h) {
		handlers.put(path, h);
	}

	private void serve(HttpExchange ex) throws IOException {
		Handler h = handlers.get(ex.getRequestURI().getPath().substring("/port/".length()));
		byte[] out;
		int code = 200;
		if (h == null) {
			code = 404;
			out = "{\"status\":\"0\",\"tips\":\"接口不存在\"}".getBytes(StandardCharsets.UTF_8);
		} else {
			Map<String, String> p = form(ex.getRequestURI().getRawQuery());
			p.putAll(form(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)));
			try {
				// Each string that starts with a picture's relative address gets this server's own address before it.
				out = h.handle(p).toString().replaceAll("\"((img|upload)/)", "\"" + root() + "$1").getBytes(StandardCharsets.UTF_8);
			} catch (Exception e) {
				code = 500;
				out = ("{\"status\":\"0\",\"tips\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8);
			}
		}
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		ex.sendResponseHeaders(code, out.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(out);
		}
	}

	/** A picture: an upload kept in the store, else a placeholder on the class path; 404 when neither. */
	private void picture(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath().substring(1);
		byte[] out = store.uploads.get(path);
		if (out == null) try (InputStream in = StubServer.class.getResourceAsStream("/" + path)) {
			if (in != null) out = readAll(in);
		}
		if (out == null) {
			ex.sendResponseHeaders(404, -1);
			ex.close();
			return;
		}
		ex.getResponseHeaders().set("Content-Type", path.endsWith(".png") ? "image/png" : "image/jpeg");
		ex.sendResponseHeaders(200, out.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(out);
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
		return b.toByteArray();
	}

	static Map<String, String> form(String s) throws IOException {
		Map<String, String> m = new HashMap<>();
		if (s == null) return m;
		for (String pair : s.split("&")) {
			int i = pair.indexOf('=');
			if (i <= 0) continue;
			String v = URLDecoder.decode(pair.substring(i + 1), "UTF-8");
			if (!v.isEmpty() && !v.equals("null")) m.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), v);
		}
		return m;
	}

	static JsonObject ok(String tips) {
		return reply("1", tips);
	}

	static JsonObject fail(String tips) {
		return reply("0", tips);
	}

	static JsonObject reply(String status, String tips) {
		JsonObject o = new JsonObject();
		o.addProperty("status", status);
		o.addProperty("tips", tips);
		return o;
	}

	/** Puts page (the asked one, from 1), yeshu (at least 1) and that page's rows under key into the reply. */
	JsonObject paged(JsonObject r, String key, List<JsonObject> rows, String page) {
		int size = store.pageSize, n = page == null ? 1 : Math.max(1, Integer.parseInt(page));
		JsonArray a = new JsonArray();
		for (int i = (n - 1) * size; i < Math.min(rows.size(), n * size); i++) a.add(rows.get(i));
		r.addProperty("page", n);
		r.addProperty("yeshu", Math.max(1, (rows.size() + size - 1) / size));
		r.add(key, a);
		return r;
	}
}
