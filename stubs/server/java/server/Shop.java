// Part of the stand-in for the app's server (see StubServer).
package server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static server.StubServer.fail;
import static server.StubServer.ok;
import static server.Store.find;
import static server.Store.rows;
import static server.Store.str;

/**
 * Book, order, shipment and address endpoints of the stand-in server. A book order in st.orders: hao, uid, kind "book",
 * status (the app's order type: "1" unpaid, "2" paid, "3" shipped, "4" refunding, "5" refunded, "6" refund refused,
 * "7" received, "0" cancelled or deleted), bookid, title, img, danprice, num, zong, jifen, price (yuan, two decimals),
 * name, phone, dizhi, time, pay (how it was paid, "" while unpaid) and, once shipped, postid (a seed "kuaidi" entry).
 */
class Shop {
	/** Points worth one yuan off a purchase. */
	static final int FEN_PER_YUAN = 100;
	/** order_save.php action "1".."4": the status it applies to, the status after, the tips. */
	private static final String[] FROM = {"1", "2", "3", "7"}, TO = {"0", "4", "7", "0"},
			DONE = {"订单已取消", "已申请退款", "已确认收货", "订单已删除"};

	private final StubServer s;
	private final Store st;

	Shop(StubServer s) {
		this.s = s;
		st = s.store();
	}

	void register() {
		s.on("book.php", this::book);
		s.on("bookxq.php", this::bookxq);
		s.on("orderqueren.php", this::orderqueren);
		s.on("orderadd.php", this::orderadd);
		s.on("center_order.php", this::order);
		s.on("center_orderxq.php", this::orderxq);
		s.on("order_save.php", this::orderSave);
		s.on("kuaidi/kuaidi.php", this::kuaidi);
		s.on("center_dizhi.php", this::dizhi);
		s.on("center_dizhiadd.php", this::dizhiadd);
		s.on("center_dizhiksave.php", this::dizhiksave);
		s.on("center_dizhisave.php", this::dizhisave);
		s.on("center_dizhidelete.php", this::dizhidelete);
		s.on("center_sanji.php", this::sanji);
	}

	private static String yuan(double v) {
		return String.format(Locale.ROOT, "%.2f", v);
	}

	/** Books of module mkid, titles containing nr when given, paged. */
	JsonObject book(Map<String, String> p) {
		List<JsonObject> rows = new ArrayList<>();
		String nr = p.get("nr");
		for (JsonObject b : p.get("mkid") == null ? st.list("book") : st.list("book", p.get("mkid")))
			if (nr == null || str(b, "title").contains(nr)) rows.add(b);
		return s.paged(ok(rows.isEmpty() ? "暂无数据" : "获取成功"), "book", rows, p.get("page"));
	}

	JsonObject bookxq(Map<String, String> p) {
		JsonObject b = find(st.list("book"), "bookid", p.get("bookid"));
		if (b == null) return fail("图书不存在");
		JsonObject r = ok("获取成功");
		for (String k : new String[]{"img", "title", "price", "buynum", "shareurl", "nr", "mulu"}) r.addProperty(k, str(b, k));
		return r;
	}

	/** Why u may not buy booknum copies of b, or null. */
	private static String refuse(JsonObject u, JsonObject b, String booknum) {
		if (u == null) return "请先登录";
		if (b == null) return "图书不存在";
		return booknum != null && booknum.matches("[1-9]\\d{0,2}") ? null : "请选择购买数量";
	}

	/** The book line of a purchase: the total, a discount of the buyer's points (up to the total) and what is left to pay. */
	private static JsonObject line(JsonObject u, JsonObject b, String booknum) {
		double zong = Double.parseDouble(str(b, "price")) * Integer.parseInt(booknum);
		double jifen = Math.min(u.get("fen").getAsInt() / (double) FEN_PER_YUAN, zong);
		JsonObject o = new JsonObject();
		o.addProperty("title", str(b, "title"));
		o.addProperty("danprice", str(b, "price"));
		o.addProperty("booknum", booknum);
		o.addProperty("img", str(b, "img"));
		o.addProperty("zongprice", Math.round(zong * 100) / 100.0);
		o.addProperty("jifen", Math.round(jifen * 100) / 100.0);
		o.addProperty("price", Math.round((zong - jifen) * 100) / 100.0);
		return o;
	}

	/** Address d as an order holds it: id, name, phone and the whole address. */
	private static JsonObject shipTo(JsonObject d) {
		JsonObject o = new JsonObject();
		o.addProperty("id", str(d, "dzid"));
		o.addProperty("name", str(d, "name"));
		o.addProperty("phone", str(d, "phone"));
		o.addProperty("dizhi", str(d, "sheng") + str(d, "shi") + str(d, "xian") + str(d, "dizhi"));
		return o;
	}

	/** The purchase preview: the buyer's default address (absent when none) and the priced book line. */
	JsonObject orderqueren(Map<String, String> p) {
		JsonObject u = st.user(p.get("uid")), b = find(st.list("book"), "bookid", p.get("bookid"));
		String no = refuse(u, b, p.get("booknum"));
		if (no != null) return fail(no);
		JsonObject r = ok("获取成功");
		JsonObject d = find(mine(str(u, "uid")), "moren", "1");
		if (d != null) r.add("dizhi", shipTo(d));
		r.add("book", line(u, b, p.get("booknum")));
		return r;
	}

	/** Creates an unpaid book order shipped to the buyer's address dizhiid. */
	JsonObject orderadd(Map<String, String> p) {
		JsonObject u = st.user(p.get("uid")), b = find(st.list("book"), "bookid", p.get("bookid"));
		String no = refuse(u, b, p.get("booknum"));
		if (no != null) return fail(no);
		JsonObject d = find(mine(str(u, "uid")), "dzid", p.get("dizhiid"));
		if (d == null) return fail("请选择收货地址");
		JsonObject line = line(u, b, p.get("booknum")), o = shipTo(d);
		o.remove("id");
		String hao = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%04d", st.orders.size() + 1);
		o.addProperty("hao", hao);
		o.addProperty("uid", str(u, "uid"));
		o.addProperty("kind", "book");
		o.addProperty("status", "1");
		o.addProperty("bookid", str(b, "bookid"));
		for (String k : new String[]{"title", "img", "danprice"}) o.addProperty(k, str(line, k));
		o.addProperty("num", str(line, "booknum"));
		o.addProperty("zong", yuan(line.get("zongprice").getAsDouble()));
		o.addProperty("jifen", yuan(line.get("jifen").getAsDouble()));
		o.addProperty("price", yuan(line.get("price").getAsDouble()));
		o.addProperty("time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
		o.addProperty("pay", "");
		st.orders.add(o);
		JsonObject r = ok("下单成功");
		r.addProperty("hao", hao);
		return r;
	}

	private JsonObject bookOrder(String hao) {
		JsonObject o = find(st.orders, "hao", hao);
		return o != null && "book".equals(str(o, "kind")) ? o : null;
	}

	/** The user's book orders, newest first, of status type ("8" all, "4" any refund state), paged. */
	JsonObject order(Map<String, String> p) {
		JsonObject u = st.user(p.get("uid"));
		if (u == null) return fail("请先登录");
		String type = p.get("type");
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject o : st.orders) {
			String t = str(o, "status");
			if (!"book".equals(str(o, "kind")) || !str(o, "uid").equals(str(u, "uid")) || "0".equals(t)) continue;
			if (!"8".equals(type) && !t.equals(type) && !("4".equals(type) && "456".contains(t))) continue;
			JsonObject row = new JsonObject();
			row.addProperty("type", t);
			for (String k : new String[]{"hao", "title", "img", "danprice", "num", "price"}) row.addProperty(k, str(o, k));
			rows.add(0, row);
		}
		return s.paged(ok(rows.isEmpty() ? "暂无数据" : "获取成功"), "order", rows, p.get("page"));
	}

	JsonObject orderxq(Map<String, String> p) {
		JsonObject o = bookOrder(p.get("hao"));
		if (o == null) return fail("订单不存在");
		JsonObject r = ok("获取成功");
		for (String k : new String[]{"name", "phone", "dizhi", "title", "danprice", "img", "num", "time", "pay", "hao"}) r.addProperty(k, str(o, k));
		r.addProperty("zong", "¥" + str(o, "zong"));
		r.addProperty("jifen", "-¥" + str(o, "jifen"));
		r.addProperty("price", "¥" + str(o, "price"));
		r.addProperty("type", str(o, "status"));
		return r;
	}

	/** type "1" cancels an unpaid order, "2" asks a refund of a paid one, "3" confirms receipt, "4" deletes a received one. */
	JsonObject orderSave(Map<String, String> p) {
		JsonObject o = bookOrder(p.get("hao"));
		if (o == null) return fail("订单不存在");
		String type = p.get("type");
		int i = type == null || type.length() != 1 ? -1 : "1234".indexOf(type);
		if (i < 0) return fail("参数错误");
		if (!FROM[i].equals(str(o, "status"))) return fail("订单状态已改变，请刷新");
		o.addProperty("status", TO[i]);
		JsonObject r = ok(DONE[i]);
		r.addProperty("type", TO[i]);
		return r;
	}

	/** The shipment of order code: carrier, tracking number, the book's picture and the seed's tracking steps. */
	JsonObject kuaidi(Map<String, String> p) {
		JsonObject o = bookOrder(p.get("code"));
		if (o == null) return fail("订单不存在");
		JsonObject k = o.has("postid") ? find(st.list("kuaidi"), "postid", str(o, "postid")) : null;
		if (k == null) return fail("暂无物流信息");
		JsonObject r = ok("获取成功");
		r.addProperty("name", str(k, "name"));
		r.addProperty("postid", str(k, "postid"));
		r.addProperty("img", str(o, "img"));
		JsonObject date = new JsonObject();
		date.add("data", k.get("data"));
		r.add("date", date);
		return r;
	}

	private List<JsonObject> mine(String uid) {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject d : st.addresses) if (str(d, "uid").equals(uid)) rows.add(d);
		return rows;
	}

	/** Address dzid when it belongs to uid, else null. */
	private JsonObject own(Map<String, String> p) {
		JsonObject d = find(st.addresses, "dzid", p.get("dzid"));
		return d != null && str(d, "uid").equals(p.get("uid")) ? d : null;
	}

	/** The user's addresses, the default first, paged. */
	JsonObject dizhi(Map<String, String> p) {
		JsonObject u = st.user(p.get("uid"));
		if (u == null) return fail("请先登录");
		List<JsonObject> rows = mine(str(u, "uid"));
		rows.sort(Comparator.comparing(d -> !"1".equals(str(d, "moren"))));
		return s.paged(ok(rows.isEmpty() ? "暂无数据" : "获取成功"), "dizhi", rows, p.get("page"));
	}

	/** Checks the form and writes it into d (region ids to names by the seed's tree); the failure tips, or null. */
	private String fill(JsonObject d, String uid, Map<String, String> p) {
		if (p.get("name") == null) return "请输入姓名";
		if (p.get("phone") == null || !p.get("phone").matches("1\\d{10}")) return "请输入正确的手机号码";
		JsonObject sheng = find(st.list("regions"), "id", p.get("sheng"));
		JsonObject shi = sheng == null ? null : find(rows(sheng, "shi"), "id", p.get("shi"));
		JsonObject xian = shi == null ? null : find(rows(shi, "xian"), "id", p.get("xian"));
		if (xian == null) return "请选择所在地址";
		if (p.get("dizhi") == null) return "请输入详细地址";
		boolean moren = "1".equals(p.get("moren"));
		if (moren) for (JsonObject o : mine(uid)) o.addProperty("moren", "2");
		for (String k : new String[]{"name", "phone", "dizhi"}) d.addProperty(k, p.get(k));
		d.addProperty("sheng", str(sheng, "name"));
		d.addProperty("shi", str(shi, "name"));
		d.addProperty("xian", str(xian, "name"));
		d.addProperty("shengid", str(sheng, "id"));
		d.addProperty("shiid", str(shi, "id"));
		d.addProperty("xianid", str(xian, "id"));
		d.addProperty("moren", moren ? "1" : "2");
		return null;
	}

	JsonObject dizhiadd(Map<String, String> p) {
		JsonObject u = st.user(p.get("uid"));
		if (u == null) return fail("请先登录");
		JsonObject d = new JsonObject();
		d.addProperty("dzid", Store.nextId(st.addresses, "dzid"));
		d.addProperty("uid", str(u, "uid"));
		String no = fill(d, str(u, "uid"), p);
		if (no != null) return fail(no);
		st.addresses.add(d);
		return ok("添加成功");
	}

	/** One address for the editor: region names under sheng/shi/xian, their ids under shengid/shiid/xianid. */
	JsonObject dizhiksave(Map<String, String> p) {
		JsonObject d = own(p);
		if (d == null) return fail("地址不存在");
		JsonObject r = ok("获取成功");
		for (String k : new String[]{"name", "phone", "sheng", "shi", "xian", "dizhi", "moren", "shengid", "shiid", "xianid"}) r.addProperty(k, str(d, k));
		return r;
	}

	JsonObject dizhisave(Map<String, String> p) {
		JsonObject d = own(p);
		if (d == null) return fail("地址不存在");
		String no = fill(d, str(d, "uid"), p);
		return no == null ? ok("保存成功") : fail(no);
	}

	JsonObject dizhidelete(Map<String, String> p) {
		JsonObject d = own(p);
		if (d == null) return fail("地址不存在");
		st.addresses.remove(d);
		return ok("删除成功");
	}

	JsonObject sanji(Map<String, String> p) {
		JsonObject r = ok("获取成功");
		r.add("sjld", st.seed.get("regions"));
		return r;
	}
}
