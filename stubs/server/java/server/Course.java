// Part of the stand-in for the app's server (see StubServer).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static server.StubServer.fail;
import static server.StubServer.ok;
import static server.Store.find;
import static server.Store.str;

/**
 * Course, lesson, interview-question and payment endpoints of the stand-in server. A seed course has type "1" live,
 * "2" recorded or "3" face-to-face (then face "2" and seats in number); mianshi "1" marks the interview courses that the
 * app lists with face "1". A course is bought when its buyer has a paid course order.
 */
class Course {
	/** Order statuses after payment (to ship, shipped, refunding, refund failed, done). */
	private static final List<String> PAID = Arrays.asList("2", "3", "4", "6", "7");

	private final StubServer s;
	private final Store st;

	Course(StubServer s) {
		this.s = s;
		st = s.store();
	}

	void register() {
		s.on("kecheng.php", this::kecheng);
		s.on("center_mykecheng.php", this::mykecheng);
		s.on("kechengxq.php", this::kechengxq);
		s.on("kcorder_queren.php", this::queren);
		s.on("kcorder_add.php", this::add);
		s.on("play.php", this::play);
		s.on("mianshi.php", this::mianshi);
		s.on("pay/alipay.php", this::alipay);
		s.on("wxpay/wxpay_pre.php", this::wxpay);
	}

	private List<JsonObject> paidOrders(String kcid) {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject o : st.orders)
			if ("kecheng".equals(str(o, "kind")) && str(o, "kcid").equals(kcid) && PAID.contains(str(o, "status"))) rows.add(o);
		return rows;
	}

	private boolean bought(String uid, String kcid) {
		return find(paidOrders(kcid), "uid", uid) != null;
	}

	/** Seats left of a face-to-face course; -1 when it has no limit. */
	private int seats(JsonObject k) {
		return k.has("number") ? Math.max(0, k.get("number").getAsInt() - paidOrders(str(k, "kechengid")).size()) : -1;
	}

	/** face "1" lists the interview courses, any other face the rest. */
	private static boolean listed(JsonObject k, String face) {
		return "1".equals(face) == "1".equals(str(k, "mianshi"));
	}

	/** The lesson count of course k, as the course lists show it. */
	static String keshi(JsonObject k) {
		return Integer.toString(k.getAsJsonArray("kcbiao").size());
	}

	/** A course as a list row (CourseListBean.KechengEntity). */
	private static JsonObject row(JsonObject k) {
		JsonObject r = new JsonObject();
		r.addProperty("kcid", str(k, "kechengid"));
		r.addProperty("title", str(k, "title"));
		r.addProperty("keshi", keshi(k));
		r.addProperty("price", str(k, "price"));
		r.addProperty("endtime", Instant.ofEpochSecond(k.get("endtime").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate().toString());
		JsonArray teachers = new JsonArray();
		for (JsonElement e : k.getAsJsonArray("teacher")) {
			JsonObject t = new JsonObject();
			t.addProperty("name", str(e.getAsJsonObject(), "name"));
			t.addProperty("img", str(e.getAsJsonObject(), "img"));
			teachers.add(t);
		}
		r.add("teacher", teachers);
		return r;
	}

	/** Courses of module mkid of the given type (any when absent), face and title keyword nr, paged. */
	JsonObject kecheng(Map<String, String> p) {
		String mkid = p.get("mkid"), type = p.get("type"), nr = p.get("nr");
		if (mkid == null) return fail("请选择常用模块");
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject k : st.list("kecheng", mkid))
			if ((type == null || type.equals(str(k, "type"))) && listed(k, p.get("face")) && (nr == null || str(k, "title").contains(nr)))
				rows.add(row(k));
		return s.paged(ok(rows.isEmpty() ? "暂无数据" : "获取成功"), "kecheng", rows, p.get("page"));
	}

	/** The courses uid has bought, listed by face as in kecheng.php, paged. */
	JsonObject mykecheng(Map<String, String> p) {
		String uid = p.get("uid");
		if (st.user(uid) == null) return fail("请先登录");
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject k : st.list("kecheng"))
			if (listed(k, p.get("face")) && bought(uid, str(k, "kechengid"))) rows.add(row(k));
		return s.paged(ok(rows.isEmpty() ? "暂无课程" : "获取成功"), "kecheng", rows, p.get("page"));
	}

	/** One course for uid: type "1" bought, "2" not; the schedule without its lesson addresses. */
	JsonObject kechengxq(Map<String, String> p) {
		JsonObject k = find(st.list("kecheng"), "kechengid", p.get("kcid"));
		if (k == null) return fail("课程不存在");
		String kcid = str(k, "kechengid");
		JsonObject c = new JsonObject();
		for (String key : new String[]{"title", "price", "endtime", "keshi", "nr", "type"}) c.addProperty(key, str(k, key));
		c.addProperty("aclass", str(k, "type"));
		c.addProperty("buynum", (k.get("buynum").getAsInt() + paidOrders(kcid).size()) + "人已购买");
		int seats = seats(k);
		c.addProperty("number", seats < 0 ? "" : Integer.toString(seats));
		JsonArray kcbiao = new JsonArray();
		for (JsonElement e : k.getAsJsonArray("kcbiao")) {
			JsonObject b = new JsonObject();
			for (String key : new String[]{"kcbiaoid", "course_id", "title", "time", "setime", "type"}) b.addProperty(key, str(e.getAsJsonObject(), key));
			kcbiao.add(b);
		}
		c.add("kcbiao", kcbiao);
		c.add("teacher", k.get("teacher"));
		JsonObject r = ok("获取成功");
		r.addProperty("type", bought(p.get("uid"), kcid) ? "1" : "2");
		r.addProperty("qq", str(st.seed, "qq"));
		r.addProperty("shareurl", str(k, "shareurl"));
		r.add("kecheng", c);
		return r;
	}

	/** Why u cannot order course k, or null. */
	private String refusal(JsonObject u, JsonObject k) {
		if (u == null) return "请先登录";
		if (k == null) return "课程不存在";
		if (bought(str(u, "uid"), str(k, "kechengid"))) return "您已购买该课程";
		if (seats(k) == 0) return "剩余席位不足";
		return null;
	}

	/** The buyer's points off the price, a yuan per 100 points (as for books). */
	private static int jifen(JsonObject u, JsonObject k) {
		return (int) Math.min(u.get("fen").getAsInt() / Shop.FEN_PER_YUAN, Double.parseDouble(str(k, "price")));
	}

	private static String yuan(double v) {
		return String.format("%.2f", v);
	}

	/** The price of a course for uid, the points off it, what is left to pay, and the user's default address. */
	JsonObject queren(Map<String, String> p) {
		JsonObject u = st.user(p.get("uid")), k = find(st.list("kecheng"), "kechengid", p.get("kcid"));
		String why = refusal(u, k);
		if (why != null) return fail(why);
		JsonObject r = ok("获取成功");
		JsonObject d = null;
		for (JsonObject a : st.addresses) if (str(a, "uid").equals(str(u, "uid")) && "1".equals(str(a, "moren"))) d = a;
		if (d != null) {
			JsonObject dizhi = new JsonObject();
			dizhi.addProperty("id", str(d, "dzid"));
			dizhi.addProperty("name", str(d, "name"));
			dizhi.addProperty("phone", str(d, "phone"));
			dizhi.addProperty("dizhi", str(d, "sheng") + str(d, "shi") + str(d, "xian") + str(d, "dizhi"));
			r.add("dizhi", dizhi);
		}
		r.addProperty("price", str(k, "price"));
		r.addProperty("jifen", jifen(u, k));
		r.addProperty("zong", Double.parseDouble(str(k, "price")) - jifen(u, k));
		return r;
	}

	/** An unpaid course order of uid, delivered to the user's address dizhiid; its number is hao. */
	JsonObject add(Map<String, String> p) {
		JsonObject u = st.user(p.get("uid")), k = find(st.list("kecheng"), "kechengid", p.get("kcid"));
		String why = refusal(u, k);
		if (why != null) return fail(why);
		JsonObject d = find(st.addresses, "dzid", p.get("dizhiid"));
		if (d == null || !str(d, "uid").equals(str(u, "uid"))) return fail("请选择收货地址");
		double price = Double.parseDouble(str(k, "price"));
		JsonObject o = new JsonObject();
		o.addProperty("hao", LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%04d", st.orders.size() + 1));
		o.addProperty("uid", str(u, "uid"));
		o.addProperty("kind", "kecheng");
		o.addProperty("status", "1");
		o.addProperty("kcid", str(k, "kechengid"));
		o.addProperty("dzid", str(d, "dzid"));
		o.addProperty("title", str(k, "title"));
		o.addProperty("zong", yuan(price));
		o.addProperty("jifen", yuan(jifen(u, k)));
		o.addProperty("price", yuan(price - jifen(u, k)));
		o.addProperty("time", st.today());
		o.addProperty("pay", "");
		st.orders.add(o);
		JsonObject r = ok("下单成功");
		r.addProperty("hao", str(o, "hao"));
		return r;
	}

	/** The replay, live-room and download addresses of lesson kcbiaoid (course_id) for a buyer of its course. */
	JsonObject play(Map<String, String> p) {
		if (st.user(p.get("uid")) == null) return fail("请先登录");
		for (JsonObject k : st.list("kecheng")) {
			JsonObject b = null;
			for (JsonElement e : k.getAsJsonArray("kcbiao"))
				if (str(e.getAsJsonObject(), "kcbiaoid").equals(p.get("kcbiaoid")) && str(e.getAsJsonObject(), "course_id").equals(p.get("course_id"))) b = e.getAsJsonObject();
			if (b == null) continue;
			if (!bought(p.get("uid"), str(k, "kechengid"))) return fail("请先购买该课程");
			JsonObject url = new JsonObject();
			for (String key : new String[]{"seeurl", "lookurl", "downurl", "downtoken"}) url.addProperty(key, str(b, key));
			JsonObject r = ok("获取成功");
			r.add("url", url);
			return r;
		}
		return fail("课时不存在");
	}

	/** Interview questions of module mkid, paged. */
	JsonObject mianshi(Map<String, String> p) {
		if (p.get("mkid") == null) return fail("请选择常用模块");
		List<JsonObject> rows = st.list("mianshi", p.get("mkid"));
		return s.paged(ok(rows.isEmpty() ? "暂无数据" : "获取成功"), "interview", rows, p.get("page"));
	}

	/** Null when order o waits for a payment, else the reply: a refusal, or paid at once when nothing is left to pay (tip "1"). */
	private JsonObject settled(JsonObject o, String how) {
		if (o == null) return fail("订单不存在");
		if (!"1".equals(str(o, "status"))) return fail("该订单不是待付款订单");
		if (Double.parseDouble(str(o, "price")) > 0) return null;
		st.settle(o, how);
		JsonObject r = ok("支付成功");
		r.addProperty("tip", "1");
		return r;
	}

	/** An Alipay order string for the amount due; with no Alipay here the app's payment ends unpaid. */
	JsonObject alipay(Map<String, String> p) {
		JsonObject o = find(st.orders, "hao", p.get("code")), done = settled(o, "支付宝");
		if (done != null) return done;
		JsonObject r = ok("");
		r.addProperty("tip", "0");
		r.addProperty("content", "out_trade_no=" + str(o, "hao") + "&total_amount=" + str(o, "price") + "&subject=" + str(o, "title"));
		return r;
	}

	/** A WeChat prepay for the amount due; with no WeChat here the app's payment ends unpaid. */
	JsonObject wxpay(Map<String, String> p) {
		JsonObject o = find(st.orders, "hao", p.get("code")), done = settled(o, "微信支付");
		if (done != null) return done;
		JsonObject c = new JsonObject();
		c.addProperty("appid", "WX_APP_ID_PLACEHOLDER");
		c.addProperty("partnerid", "1900000000");
		c.addProperty("prepayid", "wx" + str(o, "hao"));
		c.addProperty("package", "Sign=WXPay");
		c.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
		c.addProperty("timestamp", Long.toString(System.currentTimeMillis() / 1000));
		c.addProperty("sign", Integer.toHexString((str(o, "hao") + str(o, "price")).hashCode()).toUpperCase());
		JsonObject r = ok("");
		r.addProperty("tip", "0");
		r.add("content", c);
		return r;
	}
}
