// Part of the stand-in for the app's server (see StubServer).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static server.StubServer.fail;
import static server.StubServer.ok;
import static server.StubServer.reply;
import static server.Store.find;
import static server.Store.str;

/**
 * PK room and position endpoints of the stand-in server. A room waits for players until its start_time; its PK starts
 * when it is full or, with two players or more, when that time is up. The PK's historyid is the room's homeid.
 */
class Pk {
	/** Seconds a new room waits for players. */
	static final long WAIT = 300;
	/** baokao.php's filters and the position keys they search. */
	private static final String[][] FILTERS = {{"areaid", "area"}, {"workid", "danwei"}, {"positionid", "title"}, {"systemTypeid", "xitong"},
			{"educationid", "xueli"}, {"degreeid", "xuewei"}, {"politicsid", "zhengzhi"}, {"worksid", "jingyan"}, {"majorid", "zhuanye"}, {"year", "year"}};
	private final StubServer s;
	private final Store st;

	Pk(StubServer s) {
		this.s = s;
		st = s.store();
	}

	void register() {
		s.on("pklb.php", this::pklb);
		s.on("pk_addhome.php", this::addhome);
		s.on("pk_jiahome.php", this::jiahome);
		s.on("pk_home.php", this::home);
		s.on("pk_tuihome.php", this::tuihome);
		s.on("pk_start.php", this::start);
		s.on("pk_submit.php", this::submit);
		s.on("pk_mylb.php", this::mylb);
		s.on("pk_mypkxq.php", this::mypkxq);
		s.on("baokao.php", this::baokao);
		s.on("baokao_xuan.php", this::xuan);
		s.on("baokaoxq.php", this::baokaoxq);
	}

	/** Room homeid unless closed. */
	private JsonObject room(String homeid) {
		JsonObject r = find(st.rooms, "homeid", homeid);
		return r == null || "0".equals(str(r, "state")) ? null : r;
	}

	private static List<String> members(JsonObject r) {
		return Contest.strings(r, "members");
	}

	private static boolean full(JsonObject r) {
		return members(r).size() >= r.get("people").getAsInt();
	}

	private static boolean timeUp(JsonObject r) {
		return Contest.now() >= r.get("start_time").getAsLong();
	}

	private JsonObject player(String uid) {
		JsonObject u = st.user(uid), f = new JsonObject();
		f.addProperty("uid", uid);
		f.addProperty("name", str(u, "name"));
		f.addProperty("img", str(u, "img"));
		return f;
	}

	/** uid's score in the PK of room r, who has handed in. */
	private int fen(JsonObject r, String uid) {
		return Contest.grade(st, Contest.strings(r, "questids"), r.getAsJsonObject("answers").getAsJsonObject(uid));
	}

	/** 1 + the hand-ins of room r that score more than uid. */
	private int rank(JsonObject r, String uid) {
		int n = 1, mine = fen(r, uid);
		for (String other : r.getAsJsonObject("answers").keySet()) if (fen(r, other) > mine) n++;
		return n;
	}

	/** Rooms of module mkid, newest first: waiting ones until their time is up, started ones until all have handed in. */
	JsonObject pklb(Map<String, String> p) {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject r : st.rooms) {
			if (!str(r, "mkid").equals(p.get("mkid"))) continue;
			String type;
			if ("1".equals(str(r, "state")) && !timeUp(r)) type = full(r) ? "2" : "1";
			else if ("2".equals(str(r, "state")) && r.getAsJsonObject("answers").size() < members(r).size()) type = "3";
			else continue;
			JsonObject h = new JsonObject();
			h.addProperty("homeid", str(r, "homeid"));
			h.addProperty("type", type);
			h.addProperty("passtype", str(r, "passtype"));
			h.addProperty("title", str(r, "title"));
			h.addProperty("people", str(r, "people"));
			h.addProperty("num", Integer.toString(members(r).size()));
			h.addProperty("name", str(st.user(str(r, "uid")), "name"));
			rows.add(0, h);
		}
		return s.paged(ok(rows.isEmpty() ? "暂无PK房间" : "获取成功"), "home", rows, p.get("page"));
	}

	/** A room on the most specific chosen category that has a PK question set; the host is its first member. */
	JsonObject addhome(Map<String, String> p) {
		String uid = p.get("uid");
		if (st.user(uid) == null) return fail("请先登录");
		if (p.get("oneid") == null) return fail("请选择试题分类");
		JsonObject set = null;
		for (String id : new String[]{p.get("threeid"), p.get("twoid"), p.get("oneid")})
			if (set == null) set = find(st.list("pk", p.get("mkid")), "flid", id);
		if (set == null) return fail("该分类暂无PK试题");
		if (!Arrays.asList("2", "4", "6", "8").contains(p.get("people"))) return fail("请选择参与人数");
		boolean locked = "1".equals(p.get("passtype"));
		if (locked && p.get("password") == null) return fail("请输入房间密码");
		JsonObject r = new JsonObject();
		r.addProperty("homeid", Store.nextId(st.rooms, "homeid"));
		r.addProperty("mkid", p.get("mkid"));
		r.addProperty("uid", uid);
		r.addProperty("people", Integer.parseInt(p.get("people")));
		r.addProperty("passtype", locked ? "1" : "2");
		r.addProperty("password", locked ? p.get("password") : "");
		for (String key : new String[]{"flid", "title", "lxTime"}) r.addProperty(key, str(set, key));
		r.add("questids", set.get("questids"));
		r.addProperty("start_time", Contest.now() + WAIT);
		JsonArray members = new JsonArray();
		members.add(uid);
		r.add("members", members);
		r.addProperty("state", "1");
		r.add("answers", new JsonObject());
		st.rooms.add(r);
		JsonObject o = ok("创建成功");
		o.addProperty("homeid", str(r, "homeid"));
		o.addProperty("start_time", str(r, "start_time"));
		return o;
	}

	JsonObject jiahome(Map<String, String> p) {
		String uid = p.get("uid");
		if (st.user(uid) == null) return fail("请先登录");
		JsonObject r = room(p.get("homeid"));
		if (r == null) return fail("房间不存在");
		if (!members(r).contains(uid)) {
			if ("2".equals(str(r, "state"))) return fail("PK进行中，试试其他的PK吧！");
			if (timeUp(r)) return fail("房间已过期");
			if (full(r)) return fail("房间已满员，试试其他的PK吧！");
			if ("1".equals(str(r, "passtype")) && !str(r, "password").equals(p.get("password"))) return fail("房间密码错误");
			r.getAsJsonArray("members").add(uid);
		}
		JsonObject o = ok("加入成功");
		o.addProperty("homeid", str(r, "homeid"));
		o.addProperty("start_time", str(r, "start_time"));
		return o;
	}

	/** The waiting room: the host (fxx), the other players (cxx), the capacity and the category; status "3" once closed. */
	JsonObject home(Map<String, String> p) {
		JsonObject r = room(p.get("homeid"));
		if (r == null) return reply("3", "房间已解散");
		List<String> m = members(r);
		JsonArray cxx = new JsonArray();
		for (String uid : m.subList(1, m.size())) cxx.add(player(uid));
		JsonObject o = ok("获取成功");
		o.add("fxx", player(m.get(0)));
		o.add("cxx", cxx);
		o.addProperty("people", str(r, "people"));
		o.addProperty("title", str(r, "title"));
		return o;
	}

	/** A player leaves the waiting room; the host's leaving closes it. */
	JsonObject tuihome(Map<String, String> p) {
		String uid = p.get("uid");
		JsonObject r = room(p.get("homeid"));
		if (r == null) return fail("房间不存在");
		List<String> m = members(r);
		if (!m.contains(uid)) return fail("您不在该房间");
		if ("2".equals(str(r, "state"))) return fail("PK已开始，无法退出");
		if (uid.equals(str(r, "uid"))) {
			r.addProperty("state", "0");
			return ok("房间已解散");
		}
		JsonArray left = new JsonArray();
		for (String other : m) if (!other.equals(uid)) left.add(other);
		r.add("members", left);
		return ok("已退出房间");
	}

	/** Starts the PK of room homeid once (full, or time up with two players or more); every player gets the same paper and historyid. */
	JsonObject start(Map<String, String> p) {
		String uid = p.get("uid");
		JsonObject u = st.user(uid), r = room(p.get("homeid"));
		if (u == null) return fail("请先登录");
		if (r == null) return reply("2", "房间已解散");
		if (!members(r).contains(uid)) return reply("2", "您不在该房间");
		if (r.getAsJsonObject("answers").has(uid)) return reply("2", "您已交卷");
		if ("1".equals(str(r, "state"))) {
			if (!full(r) && !timeUp(r)) return reply("2", "人数未满，PK尚未开始");
			if (members(r).size() < 2) {
				r.addProperty("state", "0");
				return reply("2", "人数不足，PK未能开始");
			}
			r.addProperty("state", "2");
			r.addProperty("starttime", Contest.time(Contest.now()));
		}
		JsonArray result = new JsonArray();
		for (String id : Contest.strings(r, "questids")) result.add(Store.ti(st.question(id), u, "", false));
		JsonObject o = ok("获取成功");
		o.addProperty("historyid", Integer.parseInt(str(r, "homeid")));
		o.addProperty("lxTime", str(r, "lxTime"));
		o.add("result", result);
		return o;
	}

	JsonObject submit(Map<String, String> p) {
		String uid = p.get("uid");
		JsonObject r = find(st.rooms, "homeid", p.get("historyid"));
		if (r == null || !members(r).contains(uid)) return fail("PK记录不存在");
		if (!"2".equals(str(r, "state"))) return fail("PK尚未开始");
		if (r.getAsJsonObject("answers").has(uid)) return fail("您已交卷");
		r.getAsJsonObject("answers").add(uid, Contest.byId(p.get("answer")));
		return ok("交卷成功");
	}

	/** The PKs of module mkid that uid has handed in, newest first, with uid's score and rank. */
	JsonObject mylb(Map<String, String> p) {
		String uid = p.get("uid");
		JsonArray list = new JsonArray();
		for (int i = st.rooms.size() - 1; i >= 0; i--) {
			JsonObject r = st.rooms.get(i);
			if (!str(r, "mkid").equals(p.get("mkid")) || !r.getAsJsonObject("answers").has(uid)) continue;
			JsonObject e = new JsonObject();
			e.addProperty("historyid", str(r, "homeid"));
			e.addProperty("title", str(r, "title"));
			e.addProperty("time", str(r, "starttime"));
			e.addProperty("people", str(r, "people"));
			e.addProperty("fen", Integer.toString(fen(r, uid)));
			e.addProperty("mingci", Integer.toString(rank(r, uid)));
			list.add(e);
		}
		JsonObject o = ok(list.size() == 0 ? "暂无PK历史" : "获取成功");
		o.add("pklb", list);
		return o;
	}

	/** One PK: its players ranked by score, those who have not handed in last with no score. */
	JsonObject mypkxq(Map<String, String> p) {
		JsonObject r = find(st.rooms, "homeid", p.get("historyid"));
		if (r == null || !members(r).contains(p.get("uid")) || !"2".equals(str(r, "state"))) return fail("PK记录不存在");
		List<String> order = new ArrayList<>(r.getAsJsonObject("answers").keySet());
		order.sort((a, b) -> fen(r, b) - fen(r, a));
		for (String uid : members(r)) if (!order.contains(uid)) order.add(uid);
		JsonArray xinxi = new JsonArray();
		for (String uid : order) {
			JsonObject x = player(uid);
			boolean in = r.getAsJsonObject("answers").has(uid);
			x.addProperty("fen", in ? Integer.toString(fen(r, uid)) : "");
			x.addProperty("mingci", in ? Integer.toString(rank(r, uid)) : "");
			xinxi.add(x);
		}
		JsonObject o = ok("获取成功");
		o.addProperty("starttime", str(r, "starttime"));
		o.addProperty("title", str(r, "title"));
		o.addProperty("people", str(r, "people"));
		o.add("xinxi", xinxi);
		return o;
	}

	/** Positions of module mkid, paged; each given filter must appear in its key's text, or that text is "不限". */
	JsonObject baokao(Map<String, String> p) {
		List<JsonObject> rows = new ArrayList<>();
		next:
		for (JsonObject z : st.list("zhiwei", p.get("mkid"))) {
			for (String[] f : FILTERS) {
				String want = p.get(f[0]), have = str(z, f[1]);
				if (want != null && !have.contains(want) && !"不限".equals(have)) continue next;
			}
			rows.add(z);
		}
		return s.paged(ok(rows.isEmpty() ? "暂无相关职位" : "获取成功"), "zhiwei", rows, p.get("page"));
	}

	/** The choices of picker type (1 exam type, 2 system, 5 education, 7 politics, …) as [{id, title}]. */
	JsonObject xuan(Map<String, String> p) {
		JsonArray xuan = new JsonArray();
		for (JsonObject x : st.list("xuan", p.get("mkid"))) if (str(x, "type").equals(p.get("type"))) xuan.add(x);
		JsonObject o = ok("获取成功");
		o.add("xuan", xuan);
		return o;
	}

	JsonObject baokaoxq(Map<String, String> p) {
		JsonObject z = find(st.list("zhiwei"), "zhiweiid", p.get("zhiweiid"));
		if (z == null) return fail("职位不存在");
		JsonObject o = ok("获取成功");
		for (Map.Entry<String, JsonElement> e : z.entrySet()) o.add(e.getKey(), e.getValue());
		return o;
	}
}
