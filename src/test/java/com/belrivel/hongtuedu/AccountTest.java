/*
 * Drives the account, settings, Me tab and check-in screens through typed text and taps against
 * the stub server that Robo.start returns. Each test then checks the toasts, the activities
 * started, MyApplication.UserPreferences and the records in the server's store. The static helpers
 * are shared: refused asserts a toast that appears synchronously on a tap, next pops the next
 * started intent, and smsCode runs the request-and-type step of the SMS forms. Logged-in tests
 * save uid "1", the same store user that user1 reads, so password, phone and nickname changes can
 * be checked there.
 */
package com.belrivel.hongtuedu;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.belrivel.hongtuedu.activity.ChangePhoneBindActivity;
import com.belrivel.hongtuedu.activity.ChangePhoneVerificationActivity;
import com.belrivel.hongtuedu.activity.ChangePwActivity;
import com.belrivel.hongtuedu.activity.FeedBackActivity;
import com.belrivel.hongtuedu.activity.FindPwActivity;
import com.belrivel.hongtuedu.activity.IntegralDetailActivity;
import com.belrivel.hongtuedu.activity.LoginActivity;
import com.belrivel.hongtuedu.activity.MyHistoryActivity;
import com.belrivel.hongtuedu.activity.OrderListActivity;
import com.belrivel.hongtuedu.activity.RegisterActivity;
import com.belrivel.hongtuedu.activity.SettingActivity;
import com.belrivel.hongtuedu.activity.SignInActivity;
import com.belrivel.hongtuedu.activity.WebActivity;
import com.belrivel.hongtuedu.fragment.MineFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.time.LocalDate;

import javax.imageio.ImageIO;

import server.StubServer;

import static com.belrivel.hongtuedu.Robo.click;
import static com.belrivel.hongtuedu.Robo.open;
import static com.belrivel.hongtuedu.Robo.text;
import static com.belrivel.hongtuedu.HomeTest.assertOpens;
import static com.belrivel.hongtuedu.HomeTest.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account, settings, the Me tab, check-in and points, through their screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	/**
	 * Replaces the field's text by id; any validation only runs later, when a button is tapped.
	 */
	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	static void tap(Activity a, int id) {
		click(a.findViewById(id));
	}

	/** Taps the view and checks the toast that answers it at once. */
	static void refused(Activity a, int id, String toast) {
		// Works only for checks that toast during the tap itself; checks answered by the server
		// use waitToast instead.
		tap(a, id);
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Depth-first search that returns the first EditText found, or null when the tree has none; it
	 * is used to reach the nickname field inside a dialog's decor view.
	 */
	static EditText editText(View v) {
		if (v instanceof EditText) return (EditText) v;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			EditText e = editText(((ViewGroup) v).getChildAt(i));
			if (e != null) return e;
		}
		return null;
	}

	static Intent next(Activity a) {
		// Each call consumes one started intent from the activity's shadow, so a second call sees
		// the next one, or null when nothing else was started.
		return shadowOf(a).getNextStartedActivity();
	}

	/** Asks for an SMS code for the phone (after the countdown of the last one) and types the code the server sent. */
	static void smsCode(StubServer server, Activity a, String phone) throws Exception {
		// A disabled code button means an earlier request's countdown is still running, so 60
		// seconds are let pass before asking again; the bind test relies on this when it asks
		// twice.
		if (!a.findViewById(R.id.bt_code).isEnabled()) Robo.later(60000);
		type(a, R.id.et_phone, phone);
		// Clearing toasts first keeps waitToast from matching a "发送成功" toast left by an earlier
		// request.
		ShadowToast.reset();
		tap(a, R.id.bt_code);
		waitToast("发送成功");
		// Types the code the stub server stored for this phone, so the form holds a valid code for
		// the number it was requested for.
		type(a, R.id.et_code, server.store().codes.get(phone));
	}

	static SettingActivity loggedInSettings() {
		// Uid "1" and phone "13800138000" describe the same store user, which the login test
		// reaches with password "123456".
		MyApplication.UserPreferences.saveUid("1");
		MyApplication.UserPreferences.setPhone("13800138000");
		return open(SettingActivity.class, null);
	}

	static JsonObject user1(StubServer server) {
		return server.store().user("1");
	}

	@Test
	public void logInWithThePhoneAndPassword() throws Exception {
		Robo.start();
		MyApplication.UserPreferences.setPhone("13800138000");
		LoginActivity login = open(LoginActivity.class, null);
		// The login field is prefilled from the phone saved in preferences.
		assertEquals("13800138000", text(login, R.id.et_user));
		type(login, R.id.et_password, "123456");
		tap(login, R.id.bt_login);
		waitToast("登录成功");
		assertTrue(login.isFinishing());
		assertEquals("1", MyApplication.UserPreferences.getUid());
	}

	@Test
	public void loginRefusesEmptyOrBadFieldsAndAWrongPassword() throws Exception {
		Robo.start();
		LoginActivity login = open(LoginActivity.class, null);
		// The checks run in a fixed order: empty phone, then a 10-digit phone, then a missing
		// password; only after that does the wrong password go to the server, and the uid stays
		// empty.
		refused(login, R.id.bt_login, "请输入手机号码");
		type(login, R.id.et_user, "1380013800");
		refused(login, R.id.bt_login, "请输入正确的手机号码");
		type(login, R.id.et_user, "13800138000");
		refused(login, R.id.bt_login, "请输入密码");
		type(login, R.id.et_password, "1234567");
		tap(login, R.id.bt_login);
		waitToast("密码错误");
		assertFalse(login.isFinishing());
		assertEquals("", MyApplication.UserPreferences.getUid());
	}

	@Test
	public void registerWithAnSmsCode() throws Exception {
		StubServer server = Robo.start();
		LoginActivity login = open(LoginActivity.class, null);
		tap(login, R.id.tv_register);
		RegisterActivity register = open(RegisterActivity.class, next(login));
		smsCode(server, register, "13712345678");
		type(register, R.id.et_pw, "secret1");
		type(register, R.id.et_pw_verify, "secret1");
		tap(register, R.id.ll_protocol);
		tap(register, R.id.bt_confirm);
		waitToast("注册成功");
		assertTrue(register.isFinishing());
		assertEquals("secret1", server.store().userByPhone("13712345678").get("password").getAsString());
	}

	@Test
	public void registerChecksEveryFieldInOrderAndATakenPhone() throws Exception {
		StubServer server = Robo.start();
		RegisterActivity r = open(RegisterActivity.class, null);
		refused(r, R.id.bt_code, "请输入手机号码");
		// A number starting with 2 is refused as malformed; both the code button and the confirm
		// button apply this phone check.
		type(r, R.id.et_phone, "23800138000");
		refused(r, R.id.bt_code, "请输入正确的手机号码");
		refused(r, R.id.bt_confirm, "请输入正确的手机号码");
		type(r, R.id.et_phone, "13800138000");
		refused(r, R.id.bt_confirm, "请输入验证码");
		type(r, R.id.et_code, "123");
		// A code typed before any code was requested is refused with a prompt to tap the button.
		refused(r, R.id.bt_confirm, "请点击按钮获取验证码");
		smsCode(server, r, "13800138000");
		String code = text(r, R.id.et_code);
		// Appending a digit makes the code wrong; the next steps restore it and show that changing
		// the phone after the request is refused until the original number is typed back.
		type(r, R.id.et_code, code + "0");
		refused(r, R.id.bt_confirm, "验证码错误");
		type(r, R.id.et_code, code);
		type(r, R.id.et_phone, "13800138001");
		refused(r, R.id.bt_confirm, "您已更改注册手机号码，请重新获取验证码");
		type(r, R.id.et_phone, "13800138000");
		refused(r, R.id.bt_confirm, "请输入密码");
		type(r, R.id.et_pw, "12345");
		// Five characters fall below the 6-20 range.
		refused(r, R.id.bt_confirm, "请输入6-20位密码");
		type(r, R.id.et_pw, "123456");
		refused(r, R.id.bt_confirm, "请再次输入密码确认");
		type(r, R.id.et_pw_verify, "123457");
		refused(r, R.id.bt_confirm, "密码输入不一致");
		type(r, R.id.et_pw_verify, "123456");
		// The agreement must be ticked last; with every field valid, the server still refuses
		// 13800138000 because that number is already registered.
		refused(r, R.id.bt_confirm, "请阅读并同意用户注册协议");
		tap(r, R.id.ll_protocol);
		tap(r, R.id.bt_confirm);
		waitToast("该手机号已注册");
		assertFalse(r.isFinishing());
	}

	@Test
	public void aForgottenPasswordIsResetWithAnSmsCode() throws Exception {
		StubServer server = Robo.start();
		LoginActivity login = open(LoginActivity.class, null);
		tap(login, R.id.tv_find_pw);
		FindPwActivity find = open(FindPwActivity.class, next(login));
		smsCode(server, find, "13800138000");
		type(find, R.id.et_pw, "newpass1");
		type(find, R.id.et_pw_verify, "newpass1");
		tap(find, R.id.bt_confirm);
		waitToast("密码重置成功");
		assertTrue(find.isFinishing());
		// The reset is stored on user 1, which shows that 13800138000 belongs to that user.
		assertEquals("newpass1", user1(server).get("password").getAsString());
	}

	@Test
	public void aResetNeedsTheSamePhoneMatchingPasswordsAndAnAccount() throws Exception {
		StubServer server = Robo.start();
		FindPwActivity find = open(FindPwActivity.class, null);
		// A code can be requested for 13700000000 even though the reset later fails because that
		// number has no account.
		smsCode(server, find, "13700000000");
		type(find, R.id.et_phone, "13700000001");
		refused(find, R.id.bt_confirm, "您已更改获取验证码的手机号码，请重新获取验证码");
		type(find, R.id.et_phone, "13700000000");
		type(find, R.id.et_pw, "newpass1");
		type(find, R.id.et_pw_verify, "newpass2");
		refused(find, R.id.bt_confirm, "确认密码与密码不一致");
		type(find, R.id.et_pw_verify, "newpass1");
		tap(find, R.id.bt_confirm);
		waitToast("该手机号未注册");
		assertFalse(find.isFinishing());
	}

	@Test
	public void changingThePasswordLogsOut() throws Exception {
		StubServer server = Robo.start();
		SettingActivity setting = loggedInSettings();
		tap(setting, R.id.ll_st_01);
		ChangePwActivity change = open(ChangePwActivity.class, next(setting));
		type(change, R.id.et_pw_old, "123456");
		type(change, R.id.et_pw_new, "abcdef");
		type(change, R.id.et_pw_new_ver, "abcdef");
		tap(change, R.id.bt_save);
		// A successful change clears the uid, opens login and finishes both the change screen and
		// the settings screen beneath it.
		waitToast("修改成功，请重新登录");
		assertEquals("", MyApplication.UserPreferences.getUid());
		assertOpens(LoginActivity.class, next(change));
		assertTrue(change.isFinishing() && setting.isFinishing());
		assertEquals("abcdef", user1(server).get("password").getAsString());
	}

	@Test
	public void aPasswordChangeChecksItsFieldsAndTheOldPassword() throws Exception {
		Robo.start();
		SettingActivity setting = open(SettingActivity.class, null);
		// With no uid saved, the password entry in settings opens login instead of the change
		// screen.
		tap(setting, R.id.ll_st_01);
		assertOpens(LoginActivity.class, next(setting));

		MyApplication.UserPreferences.saveUid("1");
		ChangePwActivity c = open(ChangePwActivity.class, null);
		refused(c, R.id.bt_save, "请输入旧密码");
		type(c, R.id.et_pw_old, "123456");
		refused(c, R.id.bt_save, "请输入新密码");
		type(c, R.id.et_pw_new, "12 456");
		// "12 456" has six characters but still gets the length message.
		refused(c, R.id.bt_save, "请输入6-20位新密码");
		type(c, R.id.et_pw_new, "123456");
		refused(c, R.id.bt_save, "请再次输入新密码");
		type(c, R.id.et_pw_new_ver, "1234567");
		refused(c, R.id.bt_save, "密码输入不一致");
		type(c, R.id.et_pw_new_ver, "123456");
		// A new password equal to the old one is refused locally; the wrong old password typed
		// next goes to the server, and the user stays logged in.
		refused(c, R.id.bt_save, "新密码不能与旧密码一致");
		type(c, R.id.et_pw_old, "654321");
		tap(c, R.id.bt_save);
		waitToast("原密码错误");
		assertEquals("1", MyApplication.UserPreferences.getUid());
	}

	@Test
	public void changingThePhoneAsksThePasswordAndACodeThenLogsOut() throws Exception {
		StubServer server = Robo.start();
		SettingActivity setting = loggedInSettings();
		tap(setting, R.id.ll_st_02);
		ChangePhoneVerificationActivity verify = open(ChangePhoneVerificationActivity.class, next(setting));
		// The current phone is shown masked, with only its first three and last four digits.
		assertEquals("当前账号为：\n138****8000\t", text(verify, R.id.tv_count));
		// The password is typed with surrounding spaces and still verifies.
		type(verify, R.id.et_pw, " 123456 ");
		tap(verify, R.id.bt_next);
		waitToast("验证成功");
		ChangePhoneBindActivity bind = open(ChangePhoneBindActivity.class, next(verify));
		smsCode(server, bind, "13711112222");
		tap(bind, R.id.bt_confirm);
		waitToast("修改成功，请重新登录");
		// Changing the phone finishes all three screens in the chain, logs out and stores the new
		// number on user 1.
		assertTrue(setting.isFinishing() && verify.isFinishing() && bind.isFinishing());
		assertOpens(LoginActivity.class, next(bind));
		assertEquals("", MyApplication.UserPreferences.getUid());
		assertEquals("13711112222", user1(server).get("phone").getAsString());
	}

	@Test
	public void aNewPhoneMustDifferAndBeFreeAndThePasswordRight() throws Exception {
		StubServer server = Robo.start();
		SettingActivity setting = loggedInSettings();
		ChangePhoneVerificationActivity verify = open(ChangePhoneVerificationActivity.class, null);
		refused(verify, R.id.bt_next, "请输入登录密码");
		type(verify, R.id.et_pw, "000000");
		tap(verify, R.id.bt_next);
		waitToast("密码错误");
		// A wrong password opens no next screen.
		assertEquals(null, next(verify));

		ChangePhoneBindActivity bind = open(ChangePhoneBindActivity.class, null);
		refused(bind, R.id.bt_confirm, "请输入新手机号码");
		type(bind, R.id.et_phone, "13800138000");
		refused(bind, R.id.bt_confirm, "请输入验证码");
		smsCode(server, bind, "13800138000");
		// The current phone is refused only after a code has been obtained for it; 13900139000
		// passes the local checks but is already bound to another account.
		refused(bind, R.id.bt_confirm, "新手机号码，不能与当前账号一致");
		smsCode(server, bind, "13900139000");
		tap(bind, R.id.bt_confirm);
		waitToast("该手机号已被绑定");
		assertFalse(setting.isFinishing() || bind.isFinishing());
	}

	@Test
	public void logOutClearsTheUserButKeepsThePhone() throws Exception {
		Robo.start();
		SettingActivity setting = loggedInSettings();
		tap(setting, R.id.bt_quit);
		assertTrue(setting.isFinishing());
		assertEquals("", MyApplication.UserPreferences.getUid());
		assertEquals("13800138000", MyApplication.UserPreferences.getPhone());
		// Logging out finishes settings, and a settings screen opened afterwards hides the quit
		// button.
		assertEquals(View.GONE, open(SettingActivity.class, null).findViewById(R.id.bt_quit).getVisibility());
	}

	@Test
	public void feedbackNeedsTextAndAContactThenIsSent() throws Exception {
		StubServer server = Robo.start();
		SettingActivity setting = loggedInSettings();
		tap(setting, R.id.ll_st_08);
		FeedBackActivity feedback = open(FeedBackActivity.class, next(setting));
		Spinner types = feedback.findViewById(R.id.sp);
		// The feedback types load asynchronously, so a selection can only be made once the spinner
		// has an adapter.
		Robo.waitFor(() -> types.getAdapter() != null);
		types.setSelection(1);
		refused(feedback, R.id.tv_title_right, "请输入您的留言内容");
		type(feedback, R.id.et_feedback, "题目有错");
		refused(feedback, R.id.tv_title_right, "请输入您的联系方式");
		type(feedback, R.id.et_contact, "13800138000");
		tap(feedback, R.id.tv_title_right);
		waitToast("提交成功，感谢您的反馈");
		assertTrue(feedback.isFinishing());
		// Selecting spinner position 1 is stored as lxid "2" in the server's feedback list.
		assertEquals("2", server.store().feedback.get(0).get("lxid").getAsString());
	}

	@Test
	public void helpAboutAndTheAgreementAreWebPages() {
		// Runs without starting the server; each tap only starts a web page, whose URL or title is
		// read from the intent.
		SettingActivity setting = open(SettingActivity.class, null);
		tap(setting, R.id.ll_st_04);
		assertEquals("http://www.school.example/port/web.php?type=2", next(setting).getStringExtra("url"));
		tap(setting, R.id.ll_st_07);
		Intent about = next(setting);
		assertOpens(WebActivity.class, about);
		assertEquals("关于我们", about.getStringExtra("title"));
		RegisterActivity register = open(RegisterActivity.class, null);
		tap(register, R.id.tv_protocol);
		assertEquals("http://www.edu-portal.example/port/web.php?type=1", next(register).getStringExtra("url"));
	}

	@Test
	public void theVersionCheckSaysUpToDateOrOffersTheDownload() throws Exception {
		StubServer server = Robo.start();
		SettingActivity setting = open(SettingActivity.class, null);
		// With the seeded edition, the check reports the app as up to date.
		assertEquals("版本(1.0)", text(setting, R.id.tv_version));
		tap(setting, R.id.ll_st_05);
		waitToast("已是最新版本");

		// Raising the seeded edition code to 2 makes the next check find a newer version and show
		// the update dialog.
		server.store().seed.getAsJsonObject("edition").addProperty("code", 2);
		tap(setting, R.id.ll_st_05);
		Robo.waitFor(() -> ShadowDialog.getLatestDialog() != null);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("暂不更新", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
		Intent download = next(setting);
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		// Accepting the dialog opens the APK download URL with ACTION_VIEW.
		assertEquals("https://www.eduportal.example/app/hongtuedu.apk", download.getDataString());
	}

	@Test
	public void clearingTheCacheEmptiesItAfterTheConfirmation() throws Exception {
		File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img.bin");
		try (FileOutputStream out = new FileOutputStream(cached)) {
			// Writes 2048 zero bytes into the cache directory, which the settings screen shows as
			// 2048 / 1024 = "2.00KB".
			out.write(new byte[2048]);
		}
		SettingActivity setting = open(SettingActivity.class, null);
		assertEquals("2.00KB", text(setting, R.id.tv_clear_cache));
		tap(setting, R.id.ll_st_06);
		click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
		assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
		// After confirming, the size reads "0.00B" and the file no longer exists.
		assertEquals("0.00B", text(setting, R.id.tv_clear_cache));
		assertFalse(cached.exists());
	}

	/**
	 * Opens the third bottom tab and returns the fragment it shows.
	 */
	static MineFragment meTab(MainActivity main) throws Exception {
		click(main.findViewById(R.id.ll_bnv_03));
		return HomeTest.fragment(main, MineFragment.class);
	}

	@Test
	public void theMeTabShowsTheProfileAndOpensTheUsersScreens() throws Exception {
		Robo.start();
		MyApplication.UserPreferences.setMokuaiId("1");
		MyApplication.UserPreferences.saveUid("1");
		MainActivity main = HomeTest.main(null);
		MineFragment me = meTab(main);
		TextView name = HomeTest.view(me, R.id.tv_name);
		// The profile loads from the server, so the name is awaited; 120 is user 1's points before
		// any check-in.
		Robo.waitFor(() -> "小鸿".equals(name.getText().toString()));
		assertEquals("积分：120", ((TextView) HomeTest.view(me, R.id.tv_fen)).getText().toString());
		int[] entries = {R.id.tv_mine_order, R.id.tv_mine_history, R.id.tv_mine_sign, R.id.tv_mine_setting};
		Class<?>[] screens = {OrderListActivity.class, MyHistoryActivity.class, SignInActivity.class, SettingActivity.class};
		// Each Me-tab entry is tapped in turn and must start its own screen.
		for (int i = 0; i < entries.length; i++) {
			click(HomeTest.view(me, entries[i]));
			assertOpens(screens[i], next(main));
		}

		MyApplication.UserPreferences.clear();
		// Leaving the tab and reopening it after clearing preferences shows the logged-out state,
		// in which an entry opens login instead.
		click(main.findViewById(R.id.ll_bnv_01));
		meTab(main);
		assertEquals("点击登录", name.getText().toString());
		click(HomeTest.view(me, R.id.tv_mine_order));
		assertOpens(LoginActivity.class, next(main));
	}

	@Test
	public void theNicknameAndTheAvatarAreChangedFromTheMeTab() throws Exception {
		StubServer server = Robo.start();
		MyApplication.UserPreferences.setMokuaiId("1");
		MyApplication.UserPreferences.saveUid("1");
		MainActivity main = HomeTest.main(null);
		MineFragment me = meTab(main);
		TextView name = HomeTest.view(me, R.id.tv_name);
		Robo.waitFor(() -> "小鸿".equals(name.getText().toString()));
		click(name);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		EditText nick = editText(dialog.getWindow().getDecorView());
		nick.setText("鸿图学员");
		click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
		// The new nickname is shown on the tab and saved on user 1.
		waitToast("修改成功");
		assertEquals("鸿图学员", name.getText().toString());
		assertEquals("鸿图学员", user1(server).get("name").getAsString());

		click(HomeTest.view(me, R.id.ll_head));
		Intent pick = next(main);
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// A 300x300 PNG is served for the picked content URI, so the avatar upload has real image
		// data to read.
		ImageIO.write(new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB), "png", png);
		Uri picked = Uri.parse("content://media/external/images/1");
		shadowOf(main.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
		// Clearing toasts keeps waitToast from matching the "修改成功" left by the nickname change.
		ShadowToast.reset();
		shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
		waitToast("修改成功");
		String img = MyApplication.UserPreferences.getImg();
		assertTrue(img.startsWith(server.root() + "upload/1_"));
		// The uploaded file lives under the server's upload path with a "1_" prefix and is read
		// back 200 pixels wide, down from the 300 picked.
		assertEquals(200, ImageIO.read(new URL(img)).getWidth());
	}

	@Test
	public void openingTheCheckInPageChecksInOnceADay() throws Exception {
		Robo.start();
		MyApplication.UserPreferences.saveUid("1");
		SignInActivity sign = open(SignInActivity.class, null);
		// Just opening the page checks in: 120 + 5 = 125 points and a one-day streak.
		Robo.waitFor(() -> "125".equals(text(sign, R.id.tv_integral)));
		LocalDate today = LocalDate.now();
		assertEquals("已连续签到1天", text(sign, R.id.tv_daynum));
		// Today's date is shown as two-digit month and day joined by a dot.
		assertEquals(String.format("%02d.%02d", today.getMonthValue(), today.getDayOfMonth()), text(sign, R.id.tv_day_today));
		assertEquals("+5", text(sign, R.id.tv_day_5_top));
		assertEquals("已签到", text(sign, R.id.bt_sign));
		assertTrue(text(sign, R.id.textView2).startsWith("每日签到可获得5积分\n"));
		assertTrue(sign.findViewById(R.id.iv_congra).isShown());
		tap(sign, R.id.iv_congra);
		// The congratulation image is hidden by a tap on it.
		assertFalse(sign.findViewById(R.id.iv_congra).isShown());

		SignInActivity again = open(SignInActivity.class, null);
		Robo.waitFor(() -> "已签到".equals(text(again, R.id.bt_sign)));
		// A second visit on the same day adds no points and shows no congratulation.
		assertEquals("125", text(again, R.id.tv_integral));
		assertFalse(again.findViewById(R.id.iv_congra).isShown());
	}

	@Test
	public void aStreakGoesOnFromYesterdayAndLargePointsShowAs999Plus() throws Exception {
		StubServer server = Robo.start();
		JsonObject u = user1(server);
		u.addProperty("fen", 1500);
		u.addProperty("qianday", LocalDate.now().minusDays(1).toString());
		// Last check-in yesterday with a streak of 3 makes today's the fourth day in a row.
		u.addProperty("qiannum", 3);
		MyApplication.UserPreferences.saveUid("1");
		SignInActivity sign = open(SignInActivity.class, null);
		// 1500 + 5 = 1505 points exceed 999 and are shown as "999+".
		Robo.waitFor(() -> "999+".equals(text(sign, R.id.tv_integral)));
		assertEquals("已连续签到4天", text(sign, R.id.tv_daynum));
		assertEquals(sign.getResources().getColor(R.color.colorGrayDark), ((TextView) sign.findViewById(R.id.tv_day_yestoday_top)).getCurrentTextColor());
	}

	@Test
	public void thePointsDetailListsThePointsHistoryNewestFirst() throws Exception {
		StubServer server = Robo.start();
		// With a page size of 2, reaching three rows needs a second page of history.
		server.store().pageSize = 2;
		MyApplication.UserPreferences.saveUid("1");
		SignInActivity sign = open(SignInActivity.class, null);
		Robo.waitFor(() -> "125".equals(text(sign, R.id.tv_integral)));
		tap(sign, R.id.tv_title_right);
		IntegralDetailActivity detail = open(IntegralDetailActivity.class, next(sign));
		ListView list = detail.findViewById(R.id.list);
		Robo.waitFor(() -> list.getAdapter().getCount() == 3);
		assertEquals("当前积分：125", text(detail, R.id.tv_integral));
		// Newest first: today's check-in +5, an earlier check-in +20 and the registration gift
		// +100, which together make the 125 shown.
		String[] titles = {"每日签到", "每日签到", "注册赠送"};
		String[] points = {"+5", "+20", "+100"};
		for (int i = 0; i < 3; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(titles[i], ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
			assertEquals(points[i], ((TextView) row.findViewById(R.id.tv_right)).getText().toString());
		}
	}
}
