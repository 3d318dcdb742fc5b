// Part of the stand-in for the app's server (see StubServer).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static server.StubServer.fail;
import static server.StubServer.ok;
import static server.Store.find;
import static server.Store.str;

/** Account, settings and Me tab endpoints of the stand-in server. */
class Account {
	private final StubServer s;
	private final Store st;
	private final Random random = new Random();

	Account(StubServer s) {
		this.s = s;
		st = s.store();
	}

	void register() {
		s.on("note.php", this::note);
		s.on("zhuce.php", this::zhuce);
		s.on("login.php", this::login);
		s.on("edition.php", this::edition);
		s.on("center_savepass.php", this::savepass);
		s.on("center_savephone.php", this::savephone);
		s.on("center_savephone1.php", this::savephone1);
		s.on("center_message.php", this::message);
		s.on("center_messageadd.php", this::messageadd);
		s.on("center.php", this::center);
		s.on("center_saveimg.php", this::saveimg);
		s.on("center_qian.php", this::qian);
		s.on("center_qiandao.php", this::qiandao);
		s.on("points.php", this::points);
	}

	private static boolean mobile(String phone) {
		return phone != null && phone.matches("1\\d{10}");
	}

	private static boolean goodPassword(String pw) {
		return pw != null && pw.matches("\\S{6,20}");
	}

	JsonObject note(Map<String, String> p) {
		String phone = p.get("phone");
		if (!mobile(phone)) return fail("请输入正确的手机号码");
		String code = String.format("%06d", random.nextInt(1000000));
		st.codes.put(phone, code);
		JsonObject r = ok("发送成功");
		r.addProperty("code", code);
		return r;
	}

	/** type "1" registers, "2" resets the password; the code sent to the phone must come back with it. */
	JsonObject zhuce(Map<String, String> p) {
		String phone = p.get("phone"), pw = p.get("password"), sent = st.codes.get(phone);
		if (!mobile(phone)) return fail("请输入正确的手机号码");
		if (sent == null) return fail("请先获取验证码");
		if (!sent.equals(p.get("code"))) return fail("验证码错误");
		if (!goodPassword(pw)) return fail("请输入6-20位密码");
		if (p.containsKey("password2") && !pw.equals(p.get("password2"))) return fail("两次密码不一致");
		JsonObject u = st.userByPhone(phone);
		if ("2".equals(p.get("type"))) {
			if (u == null) return fail("该手机号未注册");
			u.addProperty("password", pw);
			st.codes.remove(phone);
			return ok("密码重置成功");
		}
		if (!"1".equals(p.get("type"))) return fail("参数错误");
		if (u != null) return fail("该手机号已注册");
		u = new JsonObject();
		u.addProperty("uid", Store.nextId(st.users, "uid"));
		u.addProperty("phone", phone);
		u.addProperty("password", pw);
		u.addProperty("name", "用户" + phone.substring(7));
		u.addProperty("img", "");
		u.addProperty("fen", 0);
		u.addProperty("qianday", "");
		u.addProperty("qiannum", 0);
		u.add("log", new JsonArray());
		u.add("shou", new JsonArray());
		st.users.add(u);
		st.codes.remove(phone);
		return ok("注册成功");
	}

	JsonObject login(Map<String, String> p) {
		JsonObject u = st.userByPhone(p.get("phone"));
		if (u == null) return fail("该手机号未注册");
		if (!str(u, "password").equals(p.get("password"))) return fail("密码错误");
		JsonObject r = ok("登录成功");
		r.addProperty("uid", str(u, "uid"));
		return r;
	}

	JsonObject edition(Map<String, String> p) {
		if (p.get("edition") == null) return fail("缺少版本号");
		JsonObject e = st.seed.getAsJsonObject("edition");
		int have = Integer.parseInt(p.get("edition"));
		if (have >= e.get("code").getAsInt()) {
			JsonObject r = ok("已是最新版本");
			r.addProperty("type", "1");
			return r;
		}
		JsonObject r = ok(str(e, "tips"));
		r.addProperty("type", have < e.get("force").getAsInt() ? "2" : "3");
		r.addProperty("url", str(e, "url"));
		return r;
	}

	JsonObject savepass(Map<String, String> p) {
		JsonObject u = st.user(p.get("uid"));
		if (u == null) return fail("请先登录");
		if (!str(u, "password").equals(p.get("password"))) return fail("原密码错误");
		String pw = p.get("newpassword");
		if (!goodPassword(pw)) return fail("请输入6-20位新密码");
		if (!pw.equals(p.get("newpassword2"))) return fail("两次密码不一致");
		if (pw.equals(p.get("password"))) return fail("新密码不能与旧密码一致");
		u.addProperty("password", pw);
		return ok("修改成功，请重新登录");
	}

	JsonObject savephone(Map<String, String> p) {
		JsonObject u = st.user(p.get("uid"));
		if (u == null) return fail("请先登录");
		return str(u, "password").equals(p.get("password")) ? ok("验证成功") : fail("密码错误");
	}

	JsonObject savephone1(Map<String, String> p) {
		JsonObject u = st.user(p.get("uid"));
		String phone = p.get("phone");
		if (u == null) return fail("请先登录");
		if (!mobile(phone)) return fail("请输入正确的手机号码");
		if (!st.codes.containsKey(phone)) return fail("请先获取验证码");
		if (!st.codes.get(phone).equals(p.get("code"))) return fail("验证码错误");
		if (phone.equals(str(u, "phone"))) return fail("新手机号码不能与当前账号一致");
		if (st.userByPhone(phone) != null) return fail("该手机号已被绑定");
		u.addProperty("phone", phone);
		st.codes.remove(phone);
		return ok("修改成功，请重新登录");
	}

	JsonObject message(Map<String, String> p) {
		JsonObject r = ok("获取成功");
		r.add("lx", st.seed.get("lx"));
		return r;
	}

	JsonObject messageadd(Map<String, String> p) {
		if (st.user(p.get("uid")) == null) return fail("请先登录");
		if (find(st.list("lx"), "lxid", p.get("lxid")) == null) return fail("请选择反馈类型");
		if (p.get("nr") == null) return fail("请输入反馈内容");
		if (p.get("tel") == null) return fail("请输入联系方式");
		JsonObject f = new JsonObject();
		for (String k : new String[]{"uid", "lxid", "nr", "tel"}) f.addProperty(k, p.get(k));
		f.addProperty("time", st.today());
		st.feedback.add(f);
		return ok("提交成功，感谢您的反馈");
	}

	JsonObject center(Map<String, String> p) {
		JsonObject u = st.user(p.get("uid"));
		if (u == null) return fail("请先登录");
		JsonObject r = ok("获取成功");
		for (String k : new String[]{"uid", "name", "img", "fen", "phone"}) r.addProperty(k, str(u, k));
		r.addProperty("tel", str(st.seed, "tel"));
		return r;
	}

	/** img is a URL or the Base64 image data (then kept as an upload, at an address made for it); name is the new nickname. */
	JsonObject saveimg(Map<String, String> p) {
		JsonObject u = st.user(p.get("uid"));
		String img = p.get("img");
		if (u == null) return fail("请先登录");
		if (img == null && p.get("name") == null) return fail("请选择头像或填写昵称");
		if (img != null && !img.startsWith("http")) {
			String path = "upload/" + str(u, "uid") + "_" + Integer.toHexString(img.hashCode()) + ".jpg";
			st.uploads.put(path, Base64.getDecoder().decode(img));
			img = path;
		}
		if (img != null) u.addProperty("img", img);
		if (p.get("name") != null) u.addProperty("name", p.get("name"));
		JsonObject r = ok("修改成功");
		r.addProperty("img", str(u, "img"));
		r.addProperty("name", str(u, "name"));
		return r;
	}

	/** Checks u in for today unless done: streak, points, log. */
	private boolean sign(JsonObject u) {
		String today = st.today(), last = str(u, "qianday");
		if (today.equals(last)) return false;
		int streak = LocalDate.parse(today).minusDays(1).toString().equals(last) ? u.get("qiannum").getAsInt() + 1 : 1;
		int jifen = st.seed.getAsJsonObject("qian").get("jifen").getAsInt();
		u.addProperty("qianday", today);
		u.addProperty("qiannum", streak);
		st.points(u, jifen, "每日签到");
		return true;
	}

	/** The sign-in page; opening it checks in (the app's sign button does nothing). */
	JsonObject qian(Map<String, String> p) {
		JsonObject u = st.user(p.get("uid"));
		if (u == null) return fail("请先登录");
		boolean now = sign(u);
		JsonObject q = st.seed.getAsJsonObject("qian");
		JsonObject r = ok(now ? "签到成功" : "今日已签到");
		r.addProperty("coin", str(u, "fen"));
		r.addProperty("day", str(u, "qiannum"));
		JsonArray time = new JsonArray();
		LocalDate d = LocalDate.parse(st.today()).minusDays(1);
		for (int i = 0; i < 7; i++, d = d.plusDays(1)) time.add(String.format("%02d.%02d", d.getMonthValue(), d.getDayOfMonth()));
		r.add("time", time);
		r.addProperty("jifen", str(q, "jifen"));
		r.add("rule", q.get("rule"));
		r.addProperty("type", now ? "1" : "0");
		r.addProperty("yesterday", u.get("qiannum").getAsInt() > 1 ? "1" : "2");
		return r;
	}

	JsonObject qiandao(Map<String, String> p) {
		JsonObject u = st.user(p.get("uid"));
		if (u == null) return fail("请先登录");
		if (!sign(u)) return fail("今日已签到");
		JsonObject r = ok("签到成功");
		r.addProperty("jifen", str(u, "fen"));
		return r;
	}

	/** Points history, newest first: fen (balance) and list [{title, fen, time}]. */
	JsonObject points(Map<String, String> p) {
		JsonObject u = st.user(p.get("uid"));
		if (u == null) return fail("请先登录");
		List<JsonObject> rows = new ArrayList<>();
		for (JsonElement e : u.getAsJsonArray("log")) rows.add(0, e.getAsJsonObject());
		JsonObject r = ok("获取成功");
		r.addProperty("fen", str(u, "fen"));
		return s.paged(r, "list", rows, p.get("page"));
	}
}
