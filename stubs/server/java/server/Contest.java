// Part of the stand-in for the app's server (see StubServer).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.StubServer.fail;
import static server.StubServer.ok;
import static server.Store.find;
import static server.Store.str;

/** Mock contest endpoints of the stand-in server. A contest (seed "mokao") runs from start to end (epoch seconds); its result is out at the end. */
class Contest {
	private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(ZoneId.of("Asia/Shanghai"));
	private static final DateTimeFormatter HOUR = DateTimeFormatter.ofPattern("HH:mm").withZone(ZoneId.of("Asia/Shanghai"));
	/** A hand-in this many seconds after the end still counts: the app hands in when its countdown reaches the end. */
	private static final long GRACE = 60;
	private final StubServer s;
	private final Store st;

	Contest(StubServer s) {
		this.s = s;
		st = s.store();
	}

	void register() {
		s.on("mokao.php", this::mokao);
		s.on("mokao_baoming.php", this::baoming);
		s.on("mokao_start.php", this::start);
		s.on("mokao_submit.php", this::submit);
		s.on("mokao_jieguo.php", this::jieguo);
		s.on("mokao_history.php", this::history);
	}

	static long now() {
		return System.currentTimeMillis() / 1000;
	}

	static String time(long epoch) {
		return DAY.format(Instant.ofEpochSecond(epoch));
	}

	/** {"0":{"id":…,"answer":…},…} as the app sends answers and category times, to {id: answer}. */
	static JsonObject byId(String json) {
		JsonObject r = new JsonObject();
		if (json != null) for (Map.Entry<String, JsonElement> e : new JsonParser().parse(json).getAsJsonObject().entrySet()) {
			JsonObject a = e.getValue().getAsJsonObject();
			r.addProperty(str(a, "id"), str(a, "answer"));
		}
		return r;
	}

	/** How many of questions ids the answers get right: an answer counts when it equals the key. */
	static int right(Store st, List<String> ids, JsonObject answers) {
		int n = 0;
		for (String id : ids) if (answers.has(id) && answers.get(id).getAsString().equals(str(st.question(id), "daan"))) n++;
		return n;
	}

	/** Score out of 100 for the answers to questions ids. */
	static int grade(Store st, List<String> ids, JsonObject answers) {
		return ids.isEmpty() ? 0 : Math.round(100f * right(st, ids, answers) / ids.size());
	}

	static List<String> strings(JsonObject o, String key) {
		List<String> r = new ArrayList<>();
		for (JsonElement e : o.getAsJsonArray(key)) r.add(e.getAsString());
		return r;
	}

	private long at(JsonObject m, String key) {
		return m.get(key).getAsLong();
	}

	/** "1" ended, "2" running, "3" not started. */
	private String phase(JsonObject m) {
		long now = now();
		return now < at(m, "start") ? "3" : now < at(m, "end") ? "2" : "1";
	}

	private String when(JsonObject m) {
		return time(at(m, "start")) + "-" + HOUR.format(Instant.ofEpochSecond(at(m, "end")));
	}

	private JsonObject entry(JsonObject m, String uid) {
		for (JsonObject e : st.baoming) if (str(e, "mokaoid").equals(str(m, "mokaoid")) && str(e, "uid").equals(uid)) return e;
		return null;
	}

	private List<JsonObject> handIns(JsonObject m) {
		List<JsonObject> r = new ArrayList<>();
		for (JsonObject e : st.baoming) if (str(e, "mokaoid").equals(str(m, "mokaoid")) && e.has("answers")) r.add(e);
		return r;
	}

	private int fen(JsonObject m, JsonObject e) {
		return grade(st, strings(m, "questids"), e.getAsJsonObject("answers"));
	}

	private static String number(double d) {
		return new BigDecimal(d).setScale(1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
	}

	/** The module's current contest (the first, as the home page shows it) and uid's state in it. */
	JsonObject mokao(Map<String, String> p) {
		List<JsonObject> all = st.list("mokao", p.get("mkid"));
		if (all.isEmpty()) return fail("暂无模考大赛");
		JsonObject m = all.get(0), e = entry(m, p.get("uid"));
		String type = phase(m), usertype;
		if (e == null) usertype = "2";
		else if (!e.has("answers")) usertype = "3".equals(type) ? "1" : "2".equals(type) ? "3" : "2";
		else usertype = !"1".equals(type) ? "4" : "2".equals(str(m, "type")) ? "6" : "5";
		JsonObject r = ok("获取成功");
		r.addProperty("mokaoid", str(m, "mokaoid"));
		r.addProperty("title", str(m, "title"));
		r.addProperty("usertype", usertype);
		r.addProperty("type", type);
		r.addProperty("xingce", "2".equals(str(m, "type")) ? "" : when(m));
		r.addProperty("shenlun", "2".equals(str(m, "type")) ? when(m) : "");
		int n = 0;
		for (JsonObject b : st.baoming) if (str(b, "mokaoid").equals(str(m, "mokaoid"))) n++;
		r.addProperty("baoming", Integer.toString(n));
		r.addProperty("shuoming", str(m, "shuoming"));
		JsonObject k = find(st.list("kecheng"), "kechengid", str(m, "kcid"));
		if (k != null) {
			JsonObject c = new JsonObject();
			c.addProperty("kcid", str(k, "kechengid"));
			for (String key : new String[]{"title", "price"}) c.addProperty(key, str(k, key));
			c.addProperty("keshi", Course.keshi(k));
			r.add("kecheng", c);
		}
		return r;
	}

	JsonObject baoming(Map<String, String> p) {
		if (st.user(p.get("uid")) == null) return fail("请先登录");
		List<JsonObject> all = st.list("mokao", p.get("mkid"));
		if (all.isEmpty()) return fail("暂无模考大赛");
		JsonObject m = all.get(0);
		if (entry(m, p.get("uid")) != null) return fail("您已报名");
		if (!"3".equals(phase(m))) return fail("报名已截止");
		JsonObject e = new JsonObject();
		e.addProperty("mokaoid", str(m, "mokaoid"));
		e.addProperty("uid", p.get("uid"));
		st.baoming.add(e);
		return ok("报名成功");
	}

	/** Why uid, signed up as e or not, may not sit contest m now; null when it may. */
	private String refusal(JsonObject m, JsonObject e) {
		if (e == null) return "您尚未报名";
		if (e.has("answers")) return "您已交卷";
		return "3".equals(phase(m)) ? "考试尚未开始" : null;
	}

	JsonObject start(Map<String, String> p) {
		JsonObject u = st.user(p.get("uid")), m = find(st.list("mokao"), "mokaoid", p.get("mokaoid"));
		if (u == null) return fail("请先登录");
		if (m == null) return fail("大赛不存在");
		String no = refusal(m, entry(m, p.get("uid")));
		if (no != null) return fail(no);
		if ("1".equals(phase(m))) return fail("考试已结束");
		JsonArray result = new JsonArray();
		for (String id : strings(m, "questids")) result.add(Store.ti(st.question(id), u, "", false));
		JsonObject r = ok("获取成功");
		r.add("result", result);
		r.addProperty("type", str(m, "type"));
		r.add("ziliao", new JsonArray());
		r.addProperty("lxTime", str(m, "end"));
		r.addProperty("historyid", Integer.parseInt(str(m, "mokaoid")));
		return r;
	}

	JsonObject submit(Map<String, String> p) {
		JsonObject m = find(st.list("mokao"), "mokaoid", p.get("mokaoid"));
		if (st.user(p.get("uid")) == null) return fail("请先登录");
		if (m == null) return fail("大赛不存在");
		JsonObject e = entry(m, p.get("uid"));
		String no = refusal(m, e);
		if (no != null) return fail(no);
		if (now() >= at(m, "end") + GRACE) return fail("考试已结束");
		e.add("answers", byId(p.get("answer")));
		e.add("kstime", byId(p.get("kstime")));
		e.addProperty("time", time(now()));
		return ok("交卷成功");
	}

	/** uid's result: score, beaten share, top and average of all hand-ins, per-category scores and the score distribution. */
	JsonObject jieguo(Map<String, String> p) {
		JsonObject m = find(st.list("mokao"), "mokaoid", p.get("mokaoid"));
		if (m == null) return fail("大赛不存在");
		JsonObject e = entry(m, p.get("uid"));
		if (e == null || !e.has("answers")) return fail("您未参加本次大赛");
		if (!"1".equals(phase(m))) return fail("成绩尚未公布");
		List<JsonObject> all = handIns(m);
		int mine = fen(m, e), top = 0, lower = 0, sum = 0;
		List<String> ids = strings(m, "questids");
		int[] counts = new int[ids.size() + 1];
		for (JsonObject o : all) {
			int f = fen(m, o);
			top = Math.max(top, f);
			sum += f;
			if (f < mine) lower++;
			counts[right(st, ids, o.getAsJsonObject("answers"))]++;
		}
		JsonObject r = ok("获取成功");
		r.addProperty("title", str(m, "title"));
		r.addProperty("stime", when(m));
		r.addProperty("fen", Integer.toString(mine));
		r.addProperty("exceed", Math.round(100f * lower / all.size()) + "%");
		r.addProperty("topfen", Integer.toString(top));
		r.addProperty("average", number((double) sum / all.size()));
		Map<String, List<String>> byKind = new LinkedHashMap<>();
		for (String id : ids) byKind.computeIfAbsent(str(st.question(id), "fenleititle"), k -> new ArrayList<>()).add(id);
		JsonArray list = new JsonArray();
		for (Map.Entry<String, List<String>> k : byKind.entrySet()) {
			JsonObject row = new JsonObject();
			row.addProperty("title", k.getKey());
			row.addProperty("num", Integer.toString(k.getValue().size()));
			row.addProperty("fen", Integer.toString(Math.round(100f * right(st, k.getValue(), e.getAsJsonObject("answers")) / ids.size())));
			list.add(row);
		}
		r.add("list", list);
		JsonArray diagram = new JsonArray();
		for (int i = 0; i < counts.length; i++) {
			JsonObject d = new JsonObject();
			d.addProperty("fen", Integer.toString(Math.round(100f * i / ids.size())));
			d.addProperty("num", Integer.toString(counts[i]));
			diagram.add(d);
		}
		r.add("diagram", diagram);
		return r;
	}

	/** The module's ended contests with uid's score, paged. */
	JsonObject history(Map<String, String> p) {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject m : st.list("mokao", p.get("mkid"))) {
			if (!"1".equals(phase(m))) continue;
			JsonObject e = entry(m, p.get("uid")), h = new JsonObject();
			h.addProperty("mokaoid", str(m, "mokaoid"));
			h.addProperty("title", str(m, "title"));
			h.addProperty("time", when(m));
			h.addProperty("fen", e != null && e.has("answers") ? fen(m, e) + "分" : "未参加");
			rows.add(h);
		}
		return s.paged(ok(rows.isEmpty() ? "暂无往期记录" : "获取成功"), "history", rows, p.get("page"));
	}
}
