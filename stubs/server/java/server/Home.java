// Part of the stand-in for the app's server (see StubServer).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.StubServer.fail;
import static server.StubServer.ok;
import static server.Store.find;
import static server.Store.str;

/** Module, home page, news and resume endpoints of the stand-in server. */
class Home {
	private final StubServer s;
	private final Store st;

	Home(StubServer s) {
		this.s = s;
		st = s.store();
	}

	void register() {
		s.on("mokuai.php", this::mokuai);
		s.on("index.php", this::index);
		s.on("news.php", this::news);
		s.on("next.php", this::next);
	}

	private static JsonArray array(List<JsonObject> rows) {
		JsonArray a = new JsonArray();
		for (JsonObject o : rows) a.add(o);
		return a;
	}

	JsonObject mokuai(Map<String, String> p) {
		JsonObject r = ok("获取成功");
		r.add("mokuai", st.seed.get("mokuai"));
		return r;
	}

	/** Home page of module mkid: banner, news, mokao ({} when none), kecheng, face (face-to-face courses), logo, book. */
	JsonObject index(Map<String, String> p) {
		String mkid = p.get("mkid");
		if (mkid == null) return fail("请选择常用模块");
		if (find(st.list("mokuai"), "id", mkid) == null) return fail("模块不存在");
		JsonObject r = ok("获取成功");
		r.add("banner", array(st.list("banner", mkid)));
		r.add("news", array(st.list("news", mkid)));
		List<JsonObject> mokao = st.list("mokao", mkid);
		r.add("mokao", mokao.isEmpty() ? new JsonObject() : mokao.get(0));
		JsonArray kecheng = new JsonArray(), face = new JsonArray();
		for (JsonObject k : st.list("kecheng", mkid)) {
			if (!"2".equals(str(k, "face"))) {
				kecheng.add(k);
				continue;
			}
			JsonObject f = new JsonObject();
			f.addProperty("faceid", str(k, "kechengid"));
			f.addProperty("img", str(k, "img"));
			f.addProperty("title", str(k, "title"));
			face.add(f);
		}
		r.add("kecheng", kecheng);
		r.add("face", face);
		r.add("logo", st.seed.get("logo"));
		r.add("book", array(st.list("book", mkid)));
		return r;
	}

	/** News of module mkid, titles containing nr when given, paged. */
	JsonObject news(Map<String, String> p) {
		List<JsonObject> rows = new ArrayList<>();
		String nr = p.get("nr");
		for (JsonObject n : p.get("mkid") == null ? st.list("news") : st.list("news", p.get("mkid")))
			if (nr == null || str(n, "title").contains(nr)) rows.add(n);
		return s.paged(ok(rows.isEmpty() ? "暂无数据" : "获取成功"), "news", rows, p.get("page"));
	}

	/** Resumes unfinished record historyid of uid: questions with saved answers, ziliao, kstime [{fenlei, fltime}]. */
	JsonObject next(Map<String, String> p) {
		JsonObject u = st.user(p.get("uid"));
		if (u == null) return fail("请先登录");
		JsonObject h = find(st.histories, "historyid", p.get("historyid"));
		if (h == null || !str(h, "uid").equals(str(u, "uid"))) return fail("答题记录不存在");
		if (!"1".equals(str(h, "type"))) return fail("该试卷已交卷");
		JsonObject answers = h.getAsJsonObject("answers");
		JsonArray result = new JsonArray(), kstime = new JsonArray();
		for (JsonElement id : h.getAsJsonArray("questids"))
			result.add(Store.ti(st.question(id.getAsString()), u, answers.has(id.getAsString()) ? answers.get(id.getAsString()).getAsString() : "", false));
		for (Map.Entry<String, JsonElement> e : h.getAsJsonObject("kstime").entrySet()) {
			JsonObject k = new JsonObject();
			k.addProperty("fenlei", e.getKey());
			k.addProperty("fltime", e.getValue().getAsString());
			kstime.add(k);
		}
		JsonObject r = ok("获取成功");
		r.add("result", result);
		r.add("ziliao", h.get("ziliao"));
		r.add("kstime", kstime);
		return r;
	}
}
