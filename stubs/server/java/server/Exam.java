// Part of the stand-in for the app's server (see StubServer).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.StubServer.fail;
import static server.StubServer.ok;
import static server.Store.find;
import static server.Store.str;

/** Question bank, paper, hand-in, result, review, history, wrong-question and favourite endpoints of the stand-in server. */
class Exam {
	private final StubServer s;
	private final Store st;

	Exam(StubServer s) {
		this.s = s;
		st = s.store();
	}

	void register() {
		s.on("shitifl.php", this::shitifl);
		s.on("lianxi.php", this::lianxi);
		s.on("lianxi_submit.php", p -> submit(p, true));
		s.on("zhenti.php", this::zhenti);
		s.on("zhenti_start.php", this::zhentiStart);
		s.on("monikaoshi.php", this::monikaoshi);
		s.on("monikaoshiti.php", this::monikaoshiti);
		s.on("exam_submit.php", p -> submit(p, false));
		s.on("sc.php", this::sc);
		s.on("result.php", this::result);
		s.on("result_tixq.php", this::resultTixq);
		s.on("history.php", this::history);
		s.on("center_cuoti.php", this::cuoti);
		s.on("center_cuotixq.php", this::cuotixq);
		s.on("center_cuotidelete.php", this::cuotidelete);
		s.on("center_myshou.php", this::myshou);
		s.on("center_myshouxq.php", this::myshouxq);
	}

	/** Category tree of module mkid: yiji [{id, title, erji [{id, title, sanji [{id, title}]}]}]. */
	JsonObject shitifl(Map<String, String> p) {
		if (p.get("mkid") == null) return fail("请选择常用模块");
		JsonArray yiji = new JsonArray();
		for (JsonObject f : st.list("shitifl", p.get("mkid"))) yiji.add(f);
		JsonObject r = ok("获取成功");
		r.add("yiji", yiji);
		return r;
	}

	/** A new practice record on the questions of category flid; status "2" when it has none. */
	JsonObject lianxi(Map<String, String> p) {
		JsonObject u = st.user(p.get("uid"));
		if (u == null) return fail("请先登录");
		JsonArray ids = new JsonArray();
		String title = "";
		for (JsonObject q : st.list("questions"))
			if (str(q, "fenlei").equals(p.get("flid"))) {
				ids.add(q.get("questid"));
				title = str(q, "fenleititle") + "专项练习";
			}
		if (ids.size() == 0) return StubServer.reply("2", "该分类暂无试题");
		return paper(open(u, "lianxi", p.get("flid"), title, "0", "", ids, null), u);
	}

	/** Past papers of module mkid and exam type, filtered by year and region (any level); the filters' options too. */
	JsonObject zhenti(Map<String, String> p) {
		String type = p.get("type"), year = p.get("year"), sheng = p.get("sheng");
		List<JsonObject> rows = new ArrayList<>();
		JsonArray nian = new JsonArray();
		for (JsonObject z : st.list("zhenti", p.get("mkid"))) {
			if (type != null && !type.equals(str(z, "type"))) continue;
			if (!nian.contains(z.get("nian"))) nian.add(z.get("nian"));
			if (year != null && !year.equals(str(z, "nian"))) continue;
			if (sheng != null && !z.getAsJsonArray("sheng").contains(new JsonPrimitive(sheng))) continue;
			rows.add(z);
		}
		JsonObject r = s.paged(ok("获取成功"), "result", rows, p.get("page"));
		r.add("proyince", st.seed.get("diqu"));
		r.add("nian", nian);
		return r;
	}

	JsonObject zhentiStart(Map<String, String> p) {
		JsonObject u = st.user(p.get("uid"));
		if (u == null) return fail("请先登录");
		JsonObject z = find(st.list("zhenti"), "ztid", p.get("ztid"));
		if (z == null) return fail("试卷不存在");
		return paper(open(u, "zhenti", str(z, "ztid"), str(z, "title"), str(z, "class"), str(z, "overtime"), z.getAsJsonArray("questids"), z.get("ziliao")), u);
	}

	JsonObject monikaoshi(Map<String, String> p) {
		return s.paged(ok("获取成功"), "kslb", st.list("monikaoshi", p.get("mkid")), p.get("page"));
	}

	/** A new record on simulation paper examid; lxTime is its limit in minutes. */
	JsonObject monikaoshiti(Map<String, String> p) {
		JsonObject u = st.user(p.get("uid"));
		if (u == null) return fail("请先登录");
		JsonObject m = find(st.list("monikaoshi"), "ztid", p.get("examid"));
		if (m == null) return fail("试卷不存在");
		JsonObject r = paper(open(u, "moni", str(m, "ztid"), str(m, "title"), "0", str(m, "lxTime"), m.getAsJsonArray("questids"), null), u);
		r.addProperty("lxTime", str(m, "lxTime"));
		return r;
	}

	private JsonObject open(JsonObject u, String kind, String paperid, String title, String cls, String overtime, JsonArray questids, JsonElement ziliao) {
		JsonObject h = new JsonObject();
		h.addProperty("historyid", Store.nextId(st.histories, "historyid"));
		h.addProperty("uid", str(u, "uid"));
		h.addProperty("kind", kind);
		h.addProperty("paperid", paperid);
		h.addProperty("type", "1");
		h.addProperty("class", cls);
		h.addProperty("bclass", overtime.isEmpty() ? "0" : "1");
		h.addProperty("overtime", overtime);
		h.addProperty("title", title);
		h.addProperty("time", st.today());
		h.add("questids", questids);
		h.add("answers", new JsonObject());
		h.add("kstime", new JsonObject());
		h.add("ziliao", ziliao == null ? new JsonArray() : ziliao);
		st.histories.add(h);
		return h;
	}

	/** Record h's questions for answering (no keys) with its historyid and materials. */
	private JsonObject paper(JsonObject h, JsonObject u) {
		JsonObject r = ok("获取成功");
		r.addProperty("historyid", Integer.parseInt(str(h, "historyid")));
		r.add("result", questions(h, u, false));
		r.add("ziliao", h.get("ziliao"));
		return r;
	}

	private JsonArray questions(JsonObject h, JsonObject u, boolean review) {
		JsonArray a = new JsonArray();
		for (JsonElement id : h.getAsJsonArray("questids"))
			a.add(Store.ti(st.question(id.getAsString()), u, str(h.getAsJsonObject("answers"), id.getAsString()), review));
		return a;
	}

	/** The user's own record historyid, or null. */
	private JsonObject record(JsonObject u, Map<String, String> p) {
		JsonObject h = find(st.histories, "historyid", p.get("historyid"));
		return h != null && str(h, "uid").equals(str(u, "uid")) ? h : null;
	}

	/** Saves (status "1") or hands in and grades (status "2") record historyid: answers and time used (practice: seconds; papers: per category). */
	JsonObject submit(Map<String, String> p, boolean lianxi) {
		JsonObject u = st.user(p.get("uid"));
		if (u == null) return fail("请先登录");
		JsonObject h = record(u, p);
		if (h == null) return fail("答题记录不存在");
		if (!"1".equals(str(h, "type"))) return fail("该试卷已交卷");
		String status = p.get("status");
		if (!"1".equals(status) && !"2".equals(status)) return fail("参数错误");
		h.add("answers", Contest.byId(p.get("answer")));
		int used = 0;
		if (lianxi) used = Integer.parseInt(p.getOrDefault("kstime", "0"));
		else {
			h.add("kstime", Contest.byId(p.get("kstime")));
			for (Map.Entry<String, JsonElement> e : h.getAsJsonObject("kstime").entrySet()) used += Integer.parseInt(e.getValue().getAsString());
		}
		h.addProperty("yongshi", used);
		if ("1".equals(status)) return ok("已保存，可在答题记录中继续作答");
		grade(h, u);
		return ok("交卷成功");
	}

	/** Closes record h as the app's answer sheets count: a choice is right when it equals the key, a short answer (4) always,
	 * an essay answer (5, or any on an essay paper) when given; each wrong choice question goes into the wrong-question book. */
	private void grade(JsonObject h, JsonObject u) {
		JsonArray right = new JsonArray();
		for (JsonElement id : h.getAsJsonArray("questids")) {
			JsonObject q = st.question(id.getAsString());
			String a = str(h.getAsJsonObject("answers"), id.getAsString()), kind = str(q, "questchoice");
			boolean essay = "1".equals(str(h, "class")), text = essay || "4".equals(kind) || "5".equals(kind);
			if (!essay && "4".equals(kind) || (text ? !a.isEmpty() : a.equals(str(q, "daan")))) right.add(id);
			else if (!text && wrong(u, "questid", id.getAsString()) == null) {
				JsonObject c = new JsonObject();
				c.addProperty("cuotiid", Store.nextId(st.cuoti, "cuotiid"));
				c.addProperty("uid", str(u, "uid"));
				c.addProperty("questid", id.getAsString());
				c.addProperty("time", st.today());
				st.cuoti.add(c);
			}
		}
		h.add("right", right);
		h.addProperty("type", "2");
	}

	private JsonObject wrong(JsonObject u, String key, String value) {
		for (JsonObject c : st.cuoti) if (str(c, "uid").equals(str(u, "uid")) && str(c, key).equals(value)) return c;
		return null;
	}

	/** Toggles question questid in the user's favourites: tip "1" collected, "0" removed. */
	JsonObject sc(Map<String, String> p) {
		JsonObject u = st.user(p.get("uid"));
		if (u == null) return fail("请先登录");
		if (st.question(p.get("questid")) == null) return fail("试题不存在");
		JsonArray shou = u.getAsJsonArray("shou");
		JsonPrimitive id = new JsonPrimitive(p.get("questid"));
		boolean had = shou.remove(id);
		if (!had) shou.add(id);
		JsonObject r = ok(had ? "已取消收藏" : "收藏成功");
		r.addProperty("tip", had ? "0" : "1");
		return r;
	}

	/** Score of a handed-in record: right of all (one point each), accuracy, time used and per-category rows. */
	JsonObject result(Map<String, String> p) {
		JsonObject u = st.user(p.get("uid"));
		if (u == null) return fail("请先登录");
		JsonObject h = record(u, p);
		if (h == null) return fail("答题记录不存在");
		if ("1".equals(str(h, "type"))) return fail("该试卷尚未交卷");
		JsonArray right = h.getAsJsonArray("right");
		Map<String, JsonObject> rows = new LinkedHashMap<>();
		for (JsonElement id : h.getAsJsonArray("questids")) {
			JsonObject q = st.question(id.getAsString());
			JsonObject row = rows.computeIfAbsent(str(q, "fenlei"), k -> new JsonObject());
			row.addProperty("title", str(q, "fenleititle"));
			row.addProperty("num", (row.has("num") ? row.get("num").getAsInt() : 0) + 1);
			row.addProperty("fen", (row.has("fen") ? row.get("fen").getAsInt() : 0) + (right.contains(id) ? 1 : 0));
		}
		Set<String> people = new HashSet<>();
		for (JsonObject o : st.histories)
			if ("2".equals(str(o, "type")) && str(o, "kind").equals(str(h, "kind")) && str(o, "paperid").equals(str(h, "paperid"))) people.add(str(o, "uid"));
		int ok = right.size(), all = h.getAsJsonArray("questids").size(), used = h.get("yongshi").getAsInt();
		JsonObject res = new JsonObject();
		res.addProperty("title", str(h, "title"));
		res.addProperty("number", Integer.toString(people.size()));
		res.addProperty("time", String.format("%d分%02d秒", used / 60, used % 60));
		res.addProperty("oknum", Integer.toString(ok));
		res.addProperty("allnum", Integer.toString(all));
		res.addProperty("uscore", Integer.toString(ok));
		res.addProperty("score", Integer.toString(all));
		res.addProperty("zql", (all == 0 ? 0 : ok * 100 / all) + "%");
		JsonArray list = new JsonArray();
		for (JsonObject row : rows.values()) list.add(row);
		res.add("list", list);
		JsonObject r = ok("获取成功");
		r.addProperty("aclass", "1".equals(str(h, "class")) ? "2" : "1");
		r.add("result", res);
		return r;
	}

	/** A handed-in record's questions with the user's answers, the keys and the analysis, and its materials. */
	JsonObject resultTixq(Map<String, String> p) {
		JsonObject u = st.user(p.get("uid"));
		if (u == null) return fail("请先登录");
		JsonObject h = record(u, p);
		if (h == null) return fail("答题记录不存在");
		if ("1".equals(str(h, "type"))) return fail("该试卷尚未交卷");
		JsonObject r = ok("获取成功");
		r.add("result", questions(h, u, true));
		r.add("ziliao", h.get("ziliao"));
		return r;
	}

	/** The user's records, newest first; an unfinished practice is void and left out. */
	JsonObject history(Map<String, String> p) {
		JsonObject u = st.user(p.get("uid"));
		if (u == null) return fail("请先登录");
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject h : st.histories) {
			if (!str(h, "uid").equals(str(u, "uid")) || "lianxi".equals(str(h, "kind")) && "1".equals(str(h, "type"))) continue;
			JsonObject o = new JsonObject();
			for (String k : new String[]{"historyid", "type", "class", "bclass", "overtime", "title", "time"}) o.addProperty(k, str(h, k));
			rows.add(0, o);
		}
		return s.paged(ok("获取成功"), "result", rows, p.get("page"));
	}

	/** A list row for question questid under record id key. */
	private JsonObject row(String id, String questid, String time) {
		JsonObject q = st.question(questid), o = new JsonObject();
		o.addProperty("cuotiid", id);
		o.addProperty("title", "1".equals(str(q, "web")) ? str(q, "fenleititle") : str(q, "question"));
		o.addProperty("time", time);
		return o;
	}

	/** Question questid with its key (daan), analysis (jiexi) and the favourite flag, as the book's detail. */
	private JsonObject detail(String questid, JsonObject u) {
		JsonObject r = st.question(questid).deepCopy();
		r.addProperty("status", "1");
		r.addProperty("tips", "获取成功");
		r.addProperty("sc", u.getAsJsonArray("shou").contains(new JsonPrimitive(questid)) ? 1 : 0);
		return r;
	}

	/** The user's wrong questions of module mkid, newest first. */
	JsonObject cuoti(Map<String, String> p) {
		JsonObject u = st.user(p.get("uid"));
		if (u == null) return fail("请先登录");
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject c : st.cuoti)
			if (str(c, "uid").equals(str(u, "uid")) && str(st.question(str(c, "questid")), "mkid").equals(p.get("mkid")))
				rows.add(0, row(str(c, "cuotiid"), str(c, "questid"), str(c, "time")));
		return s.paged(ok("获取成功"), "ti", rows, p.get("page"));
	}

	JsonObject cuotixq(Map<String, String> p) {
		JsonObject u = st.user(p.get("uid"));
		if (u == null) return fail("请先登录");
		JsonObject c = wrong(u, "cuotiid", p.get("coutiid"));
		return c == null ? fail("错题不存在") : detail(str(c, "questid"), u);
	}

	JsonObject cuotidelete(Map<String, String> p) {
		JsonObject u = st.user(p.get("uid"));
		if (u == null) return fail("请先登录");
		JsonObject c = wrong(u, "cuotiid", p.get("cuotiid"));
		if (c == null) return fail("错题不存在");
		st.cuoti.remove(c);
		return ok("已移出错题本");
	}

	/** The user's favourite questions of module mkid, newest first; the favourite's id is the question's id. */
	JsonObject myshou(Map<String, String> p) {
		JsonObject u = st.user(p.get("uid"));
		if (u == null) return fail("请先登录");
		List<JsonObject> rows = new ArrayList<>();
		for (JsonElement id : u.getAsJsonArray("shou"))
			if (str(st.question(id.getAsString()), "mkid").equals(p.get("mkid"))) rows.add(0, row(id.getAsString(), id.getAsString(), ""));
		return s.paged(ok("获取成功"), "ti", rows, p.get("page"));
	}

	JsonObject myshouxq(Map<String, String> p) {
		JsonObject u = st.user(p.get("uid"));
		if (u == null) return fail("请先登录");
		String id = p.get("shouid");
		return id == null || !u.getAsJsonArray("shou").contains(new JsonPrimitive(id)) ? fail("收藏不存在") : detail(id, u);
	}
}
