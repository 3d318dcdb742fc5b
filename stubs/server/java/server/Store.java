// Part of the stand-in for the app's server (see StubServer).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** In-memory state of the stand-in server, seeded from the class path resource /seed.json. */
public class Store {
	/** Data no user writes: edition, tel, qian, lx, mokuai, banner, news, mokao, pk, zhiwei, xuan, logo, kecheng, qq, mianshi, book, regions, kuaidi, questions, shitifl, diqu, zhenti, monikaoshi. */
	public final JsonObject seed;
	/** Each: uid, phone, password, name, img, fen (int), qianday (yyyy-MM-dd of last check-in), qiannum (streak), shou [questid], log [{title, fen, time}]. */
	public final List<JsonObject> users;
	/** Answer records: historyid, uid, type ("1" unfinished), class, bclass, overtime, title, time, questids [], answers {questid: answer}, kstime {fenlei: seconds}, ziliao [],
	 * kind ("lianxi", "zhenti" or "moni") and paperid; once answered yongshi (seconds), and once handed in right [questid]. */
	public final List<JsonObject> histories;
	/** Wrong-question book: cuotiid, uid, questid, time. */
	public final List<JsonObject> cuoti = new ArrayList<>();
	/** Last SMS code sent, by phone. */
	public final Map<String, String> codes = new HashMap<>();
	/** Feedback received: uid, lxid, nr, tel, time. */
	public final List<JsonObject> feedback = new ArrayList<>();
	/** Orders of courses and books: hao (the order number), uid, kind ("kecheng" or "book"), status, and what each kind needs. */
	public final List<JsonObject> orders = new ArrayList<>();
	/** Delivery addresses: dzid, uid, name, phone, sheng, shi, xian (region names), shengid, shiid, xianid, dizhi (street), moren ("1" default). */
	public final List<JsonObject> addresses;
	/** Mock contest sign-ups: mokaoid, uid; after the hand-in also answers {questid: answer}, kstime {fenlei: seconds}, time. */
	public final List<JsonObject> baoming;
	/** PK rooms: homeid (also the PK's historyid), mkid, uid (the host), people, passtype, password, flid, start_time (epoch s), members [uid], state ("1" waiting, "2" started, "0" closed), starttime, answers {uid: {questid: answer}}. */
	public final List<JsonObject> rooms = new ArrayList<>();
	/** Uploaded pictures by their address relative to the server (upload/…). */
	public final Map<String, byte[]> uploads = new HashMap<>();
	public int pageSize = 10;

	Store() {
		try (Reader r = new InputStreamReader(Store.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
			seed = new JsonParser().parse(r).getAsJsonObject();
		} catch (Exception e) {
			throw new IllegalStateException("seed.json", e);
		}
		users = take("users");
		histories = take("histories");
		addresses = take("addresses");
		baoming = take("baoming");
	}

	private List<JsonObject> take(String key) {
		List<JsonObject> rows = list(key);
		seed.remove(key);
		return rows;
	}

	/** The seed list under key, as objects. */
	public List<JsonObject> list(String key) {
		return rows(seed, key);
	}

	/** The array under key in o, as objects. */
	public static List<JsonObject> rows(JsonObject o, String key) {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonElement e : o.getAsJsonArray(key)) rows.add(e.getAsJsonObject());
		return rows;
	}

	/** The seed list's rows for module mkid: rows without "mkid" belong to every module. */
	public List<JsonObject> list(String key, String mkid) {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject o : list(key)) if (!o.has("mkid") || o.get("mkid").getAsString().equals(mkid)) rows.add(o);
		return rows;
	}

	public static JsonObject find(List<JsonObject> rows, String key, String value) {
		if (value != null) for (JsonObject o : rows) if (value.equals(str(o, key))) return o;
		return null;
	}

	public static String str(JsonObject o, String key) {
		return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
	}

	public static String nextId(List<JsonObject> rows, String key) {
		int max = 0;
		for (JsonObject o : rows) max = Math.max(max, Integer.parseInt(str(o, key)));
		return Integer.toString(max + 1);
	}

	public JsonObject user(String uid) {
		return find(users, "uid", uid);
	}

	public JsonObject userByPhone(String phone) {
		return find(users, "phone", phone);
	}

	public JsonObject question(String questid) {
		return find(list("questions"), "questid", questid);
	}

	/** Question q as the app's ResultBean for user u: the answer and analysis only in review. */
	public static JsonObject ti(JsonObject q, JsonObject u, String uanswer, boolean review) {
		JsonObject t = q.deepCopy();
		for (String k : new String[]{"mkid", "daan", "jiexi"}) t.remove(k);
		if (!review) t.addProperty("jiexipic", "");
		t.addProperty("uanswer", uanswer == null ? "" : uanswer);
		t.addProperty("tanswer", review ? str(q, "daan") : "");
		t.addProperty("questionjx", review ? str(q, "jiexi") : "");
		t.addProperty("sc", u != null && u.getAsJsonArray("shou").contains(q.get("questid")) ? 1 : 0);
		return t;
	}

	/** Order o paid by how (as the payment's notice tells the server): its points (jifen yuan) come off the buyer, logged. */
	public void settle(JsonObject o, String how) {
		o.addProperty("status", "2");
		o.addProperty("pay", how);
		long fen = Math.round(Double.parseDouble(str(o, "jifen")) * Shop.FEN_PER_YUAN);
		if (fen != 0) points(user(str(o, "uid")), -fen, "积分抵扣");
	}

	/** Adds change (taken when negative) to u's points, logged under title for today. */
	void points(JsonObject u, long change, String title) {
		u.addProperty("fen", u.get("fen").getAsLong() + change);
		JsonObject log = new JsonObject();
		log.addProperty("title", title);
		log.addProperty("fen", (change > 0 ? "+" : "") + change);
		log.addProperty("time", today());
		u.getAsJsonArray("log").add(log);
	}

	public String today() {
		return LocalDate.now().toString();
	}
}
