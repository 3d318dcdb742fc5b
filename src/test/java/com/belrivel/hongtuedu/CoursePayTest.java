/*
 * Robolectric tests of buying a course through the confirm screen and its pay sheet. The tests
 * open a course detail from list-style extras, open the confirm screen from its buy button, then
 * tap a pay way. After that they check the toast, whether the screens finish, the newest stored
 * order and the user's fen. A shadow of the Alipay PayTask settles the order in the store before
 * reporting success. WeChat pay is completed by handing a PayResp to WXPayEntryActivity.
 */
package com.belrivel.hongtuedu;

import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.belrivel.hongtuedu.activity.CourseConfirmAvtivity;
import com.belrivel.hongtuedu.activity.CourseDetailActivity;
import com.belrivel.hongtuedu.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

import server.Store;
import server.StubServer;

import static com.belrivel.hongtuedu.CourseTest.next;
import static com.belrivel.hongtuedu.CourseTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CoursePayTest {

	/**
	 * Static so that the PaidAlipay shadow, which Robolectric instantiates itself, can reach the
	 * current test's server through paid().
	 */
	static StubServer server;

	/** Alipay answering "paid", after the server has been told so (as its asynchronous notice would). */
	@Implements(PayTask.class)
	public static class PaidAlipay {
		@Implementation
		protected Map<String, String> payV2(String orderInfo, boolean showLoading) {
			// The regex keeps the value of a leading out_trade_no parameter up to the first &; for
			// example, "out_trade_no=K9&x=1" gives "K9". Input that does not start that way comes
			// back whole. Settling before returning "9000" means the server already shows the
			// order paid when the app checks.
			paid(orderInfo.replaceAll("^out_trade_no=([^&]*).*$", "$1"));
			return Collections.singletonMap("resultStatus", "9000");
		}
	}

	static void paid(String hao) {
		// Settles the order with the matching hao, recording 支付宝 as the way it was paid.
		server.store().settle(Store.find(server.store().orders, "hao", hao), "支付宝");
	}

	@Before
	public void setUp() {
		server = Robo.start();
		MyApplication.UserPreferences.setMokuaiId("1");
		MyApplication.UserPreferences.saveUid("1");
	}

	/** The extras that open course id's detail, as a course list row sends them. */
	static Intent course(String id) {
		return new Intent().putExtra("id", id).putExtra("face", "2");
	}

	/** The course detail that intent i opens, loaded. */
	static CourseDetailActivity detail(Intent i) throws Exception {
		// Setting the component lets intents taken from next() be reused. The wait on tv_name
		// means the detail's data has arrived.
		i.setClassName("com.belrivel.hongtuedu", CourseDetailActivity.class.getName());
		CourseDetailActivity d = Robolectric.buildActivity(CourseDetailActivity.class, i).setup().get();
		Robo.waitFor(() -> !text(d.getWindow().getDecorView(), R.id.tv_name).isEmpty());
		return d;
	}

	/** The confirm screen the detail's buy button opens, loaded. */
	static ActivityController<CourseConfirmAvtivity> confirm(CourseDetailActivity d) throws Exception {
		d.findViewById(R.id.bt_buy).performClick();
		ActivityController<CourseConfirmAvtivity> c = Robolectric.buildActivity(CourseConfirmAvtivity.class, next(d)).setup();
		Robo.waitFor(() -> !text(c.get().getWindow().getDecorView(), R.id.tv_pay_price).isEmpty());
		return c;
	}

	/** Taps the confirm screen's buy button and then the pay sheet's way. */
	static void pay(CourseConfirmAvtivity c, int way) throws Exception {
		c.findViewById(R.id.bt_buy).performClick();
		// The pay way is tapped only once the sheet's dialog is actually showing.
		Robo.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().findViewById(way).performClick();
	}

	JsonObject order() {
		// The newest order, which is the one the latest buy made.
		return server.store().orders.get(server.store().orders.size() - 1);
	}

	@Test
	public void aFreeCourseIsBoughtOnThePaySheetAndItsDetailReopensBought() throws Exception {
		CourseDetailActivity d = detail(course("2"));
		CourseConfirmAvtivity c = confirm(d).get();
		assertEquals("北京市市辖区东城区东长安街1号", text(c.getWindow().getDecorView(), R.id.tv_address));
		// Course 2 costs nothing. Paying finishes both screens, and the detail it reopens has its
		// buy button off.
		assertEquals("¥0.0", text(c.getWindow().getDecorView(), R.id.tv_pay_price));
		pay(c, R.id.ll_alipay);
		Robo.waitFor(c::isFinishing);
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		assertTrue(d.isFinishing());
		CourseDetailActivity bought = detail(next(c));
		assertFalse(bought.findViewById(R.id.bt_buy).isEnabled());
	}

	@Test
	public void alipayEndsUnpaidAndTheSameOrderIsOfferedAgain() throws Exception {
		CourseConfirmAvtivity c = confirm(detail(course("1"))).get();
		// For course 1, 199.00 less 1 leaves 198.0 to pay. Without the shadow, paying ends in the
		// failure toast: the screen stays, the order keeps status "1" and fen stays at 120. The
		// union pay way only toasts and adds no order.
		assertEquals("-¥1", text(c.getWindow().getDecorView(), R.id.tv_reduce_price));
		assertEquals("¥198.0", text(c.getWindow().getDecorView(), R.id.tv_pay_price));
		pay(c, R.id.ll_alipay);
		Robo.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(c.isFinishing());
		assertEquals("1", Store.str(order(), "status"));
		assertEquals(120, server.store().user("1").get("fen").getAsInt());
		int orders = server.store().orders.size();
		pay(c, R.id.ll_unionpay);
		assertEquals("银联暂时不能使用", ShadowToast.getTextOfLatestToast());
		assertEquals(orders, server.store().orders.size());
	}

	@Test
	@Config(shadows = PaidAlipay.class)
	public void aPaidAlipayOrderReopensTheDetailBought() throws Exception {
		CourseConfirmAvtivity c = confirm(detail(course("1"))).get();
		pay(c, R.id.ll_alipay);
		Robo.waitFor(c::isFinishing);
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		// Once paid, the user's fen falls from 120 to 20.
		assertEquals(20, server.store().user("1").get("fen").getAsInt());
		assertFalse(detail(next(c)).findViewById(R.id.bt_buy).isEnabled());
	}

	@Test
	public void weChatPayEndsUnpaidUntilWeChatAnswersPaid() throws Exception {
		ActivityController<CourseConfirmAvtivity> c = confirm(detail(course("1")));
		// errCode starts at -3, and the test waits until it reads 1. A resume with no success
		// answer leaves the screen open and the order unpaid.
		WXPayEntryActivity.errCode = -3;
		pay(c.get(), R.id.ll_wxpay);
		Robo.waitFor(() -> WXPayEntryActivity.errCode == 1);
		c.pause().resume();
		assertFalse(c.get().isFinishing());
		assertEquals("1", Store.str(order(), "status"));

		// After the order is settled and a PayResp with errCode 0 reaches onResp, the next resume
		// finishes the screen and the reopened detail shows the course as bought.
		paid(Store.str(order(), "hao"));
		PayResp resp = new PayResp();
		resp.errCode = 0;
		Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(resp);
		c.pause().resume();
		assertTrue(c.get().isFinishing());
		assertFalse(detail(next(c.get())).findViewById(R.id.bt_buy).isEnabled());
	}
}
