/*
 * Robolectric tests of book orders. They cover the status tabs of the order list, an order's
 * detail, paying later through the pay sheet, cancelling, refunding, confirming receipt and
 * deleting. They also cover refusing a change once the order has moved on, and express tracking.
 * Each order is created through OrderAddJson against the stub server, and its stored record is
 * then edited in place to the wanted status. Screens open on that data, dialogs are answered
 * through answer, and outcomes are checked both on screen and in the record found by order number.
 */
package com.belrivel.hongtuedu;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belrivel.hongtuedu.activity.BookOrderDetailActivity;
import com.belrivel.hongtuedu.activity.ExpressActivity;
import com.belrivel.hongtuedu.activity.OrderListActivity;
import com.belrivel.hongtuedu.bean.OrderAddBean;
import com.belrivel.hongtuedu.conn.OrderAddJson;
import com.google.gson.JsonObject;
import com.zcx.helper.http.AsyCallBack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Store;
import server.StubServer;

import static com.belrivel.hongtuedu.Robo.click;
import static com.belrivel.hongtuedu.Robo.open;
import static com.belrivel.hongtuedu.Robo.text;
import static com.belrivel.hongtuedu.BookTest.paySheet;
import static com.belrivel.hongtuedu.BookTest.row;
import static com.belrivel.hongtuedu.BookTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** My orders, an order's detail, paying later, the status changes and tracking. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
	private StubServer server;

	@Before
	public void setUp() {
		server = Robo.start();
		MyApplication.UserPreferences.saveUid("1");
	}

	/** An order of book 1 for user 1 made through orderadd.php, then put in status as the shop would. */
	private String order(String status) throws Exception {
		// A one-slot array is used because the callback can only capture effectively final locals.
		// It stays null until the order has been made.
		String[] hao = new String[1];
		new OrderAddJson(new AsyCallBack<OrderAddBean>() {
			@Override
			public void onSuccess(String message, int what, OrderAddBean bean) {
				hao[0] = bean.getHao();
			}
		}, "1", "1", "1", "1").execute(true);
		// execute runs asynchronously, so the number is read only after the callback has filled
		// the slot.
		Robo.waitFor(() -> hao[0] != null);
		JsonObject o = stored(hao[0]);
		// These tests use the status codes "1" unpaid, "2" paid, "3" shipped, "7" completed, "4"
		// refunding, and "0" after a cancel or delete. Every status except "1" gets a pay way, and
		// "3" and "7" also get a tracking number. So order("7") gets both and order("1") gets
		// neither.
		o.addProperty("status", status);
		if (!"1".equals(status)) o.addProperty("pay", "支付宝");
		if ("3".equals(status) || "7".equals(status)) o.addProperty("postid", "SF1000000001");
		return hao[0];
	}

	private JsonObject stored(String hao) {
		// Returns the record held in the store, so changes made to it are what the server reports
		// afterwards.
		return Store.find(server.store().orders, "hao", hao);
	}

	/** The order list of tab i once it has loaded. */
	private static RecyclerView tab(OrderListActivity a, int i) throws Exception {
		ViewPager pager = a.findViewById(R.id.viewPager);
		pager.setCurrentItem(i);
		Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
		// The page counts as loaded once it has a view and its SwipeRefreshLayout has stopped
		// refreshing.
		Robo.waitFor(() -> f.getView() != null && !((SwipeRefreshLayout) f.getView().findViewById(R.id.swipeRefreshLayout)).isRefreshing());
		return f.getView().findViewById(R.id.recyclerView);
	}

	private static String state(RecyclerView rv, int pos) {
		return ((TextView) row(rv, pos).findViewById(R.id.tv_state)).getText().toString();
	}

	/** Answers the latest confirm dialog. */
	static void answer(int button) {
		click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button));
	}

	private BookOrderDetailActivity detail(String hao) throws Exception {
		BookOrderDetailActivity d = open(BookOrderDetailActivity.class, new Intent().putExtra("id", hao));
		// The detail counts as loaded once ll_refresh is hidden.
		Robo.waitFor(() -> d.findViewById(R.id.ll_refresh).getVisibility() == View.GONE);
		return d;
	}

	@Test
	public void myOrdersShowEachStatusUnderItsTab() throws Exception {
		order("1");
		order("2");
		order("7");
		order("0");
		OrderListActivity a = open(OrderListActivity.class, new Intent());
		RecyclerView all = tab(a, 0);
		// All four orders sit under tab 0, tab 2 holds two, and tab 4 holds none. On tab 4 the
		// empty text sits two levels above the RecyclerView.
		assertEquals(4, all.getAdapter().getItemCount());
		assertEquals("已完成", state(all, 0));
		assertEquals("待付款", state(all, 2));
		RecyclerView toShip = tab(a, 2);
		assertEquals(2, toShip.getAdapter().getItemCount());
		assertEquals("待发货", state(toShip, 0));
		assertEquals("申请退款", ((TextView) row(toShip, 0).findViewById(R.id.bt_right)).getText().toString());
		RecyclerView refunds = tab(a, 4);
		assertEquals(0, refunds.getAdapter().getItemCount());
		assertEquals("暂无退款订单", ((TextView) ((View) refunds.getParent().getParent()).findViewById(R.id.tv_error)).getText().toString());
	}

	@Test
	public void anOrderRowOpensItsDetail() throws Exception {
		String hao = order("1");
		OrderListActivity a = open(OrderListActivity.class, new Intent());
		click(row(tab(a, 0), 0));
		BookOrderDetailActivity d = open(BookOrderDetailActivity.class, started(a, BookOrderDetailActivity.class));
		Robo.waitFor(() -> d.findViewById(R.id.ll_refresh).getVisibility() == View.GONE);
		assertEquals("订单号：" + hao, text(d, R.id.tv_ordernum));
		assertEquals("收货人：小鸿", text(d, R.id.tv_name));
		assertEquals("北京市市辖区东城区东长安街1号", text(d, R.id.tv_address));
		assertEquals("¥37.80", text(d, R.id.tv_pay_price));
		assertEquals("待付款", text(d, R.id.tv_status));
		assertEquals("取消订单", text(d, R.id.bt_left));
		assertEquals("付款", text(d, R.id.bt_right));
		// An unpaid order has no pay way set, so the pay row is hidden.
		assertEquals(View.GONE, d.findViewById(R.id.ll_pay).getVisibility());
	}

	@Test
	public void anUnpaidOrderOpensThePaySheetAndOncePaidTheDetailReloads() throws Exception {
		String hao = order("1");
		BookOrderDetailActivity d = detail(hao);
		click(d.findViewById(R.id.bt_right));
		paySheet(d);
		// The order is settled in the store first. Then the activity's pay callback is called with
		// result 1 and the order number, which makes the detail reload and show the paid state.
		server.store().settle(stored(hao), "支付宝");
		d.onPayResultListener(1, hao);
		Robo.waitFor(() -> text(d, R.id.tv_status).equals("待发货"));
		assertEquals("支付宝", text(d, R.id.tv_pay_way));
		assertEquals("申请退款", text(d, R.id.bt_right));
	}

	@Test
	public void thePaySheetRestoredAfterARestartStillCloses() throws Exception {
		order("1");
		ActivityController<OrderListActivity> screen = Robolectric.buildActivity(OrderListActivity.class, new Intent()).setup();
		click(row(tab(screen.get(), 0), 0).findViewById(R.id.bt_right));
		paySheet(screen.get());
		// recreate rebuilds the activity, and the sheet restored with it must still close from its
		// cancel button, leaving no fragment tagged "pay".
		screen.recreate();
		click(paySheet(screen.get()).getDialog().findViewById(R.id.bt_cancel));
		assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("pay"));
	}

	@Test
	public void cancellingAnUnpaidOrderFromTheListTakesItAway() throws Exception {
		String hao = order("1");
		OrderListActivity a = open(OrderListActivity.class, new Intent());
		RecyclerView all = tab(a, 0);
		click(row(all, 0).findViewById(R.id.bt_left));
		// Confirming the cancel sets the stored status to "0", and the row leaves the all tab once
		// the list reloads.
		answer(DialogInterface.BUTTON_POSITIVE);
		Robo.waitFor(() -> "订单已取消".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("0", stored(hao).get("status").getAsString());
		Robo.waitFor(() -> all.getAdapter().getItemCount() == 0);
	}

	@Test
	public void aRefundRequestLeavesTheOrderRefunding() throws Exception {
		String hao = order("2");
		BookOrderDetailActivity d = detail(hao);
		click(d.findViewById(R.id.bt_right));
		answer(DialogInterface.BUTTON_POSITIVE);
		// A refund request moves the stored status to "4" and hides the right-hand button.
		Robo.waitFor(() -> text(d, R.id.tv_status).equals("退款中"));
		assertEquals(View.GONE, d.findViewById(R.id.bt_right).getVisibility());
		assertEquals("4", stored(hao).get("status").getAsString());
	}

	@Test
	public void confirmingReceiptFromTheListCompletesTheOrder() throws Exception {
		String hao = order("3");
		OrderListActivity a = open(OrderListActivity.class, new Intent());
		RecyclerView all = tab(a, 0);
		click(row(all, 0).findViewById(R.id.bt_right));
		answer(DialogInterface.BUTTON_POSITIVE);
		// The first wait covers the request and the second covers the list reload, since the row
		// may be briefly missing while the list refreshes.
		Robo.waitFor(() -> "7".equals(stored(hao).get("status").getAsString()));
		Robo.waitFor(() -> all.getAdapter().getItemCount() > 0 && state(all, 0).equals("已完成"));
	}

	@Test
	public void deletingACompletedOrderClosesItsDetail() throws Exception {
		String hao = order("7");
		BookOrderDetailActivity d = detail(hao);
		assertEquals("删除订单", text(d, R.id.bt_right));
		click(d.findViewById(R.id.bt_right));
		answer(DialogInterface.BUTTON_POSITIVE);
		// Deleting also stores status "0", and it closes the detail.
		Robo.waitFor(d::isFinishing);
		assertEquals("0", stored(hao).get("status").getAsString());
	}

	@Test
	public void aChangeIsNotSentWhenDeclinedAndRefusedOnceTheOrderMovedOn() throws Exception {
		String hao = order("1");
		BookOrderDetailActivity d = detail(hao);
		click(d.findViewById(R.id.bt_left));
		// Declining sends nothing. The status is then changed to "2" without the screen knowing,
		// so the confirmed cancel is refused. The screen has not reloaded and still shows the
		// unpaid text.
		answer(DialogInterface.BUTTON_NEGATIVE);
		stored(hao).addProperty("status", "2");
		click(d.findViewById(R.id.bt_left));
		answer(DialogInterface.BUTTON_POSITIVE);
		Robo.waitFor(() -> "订单状态已改变，请刷新".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("2", stored(hao).get("status").getAsString());
		assertEquals("待付款", text(d, R.id.tv_status));
	}

	@Test
	public void trackingShowsTheCarrierAndItsSteps() throws Exception {
		String hao = order("3");
		BookOrderDetailActivity d = detail(hao);
		assertEquals("查看物流", text(d, R.id.bt_left));
		click(d.findViewById(R.id.bt_left));
		// order("3") stored the tracking number SF1000000001, which the express screen shows next
		// to the carrier and its three steps.
		Intent next = started(d, ExpressActivity.class);
		assertNotNull(next);
		ExpressActivity e = open(ExpressActivity.class, next);
		Robo.waitFor(() -> e.findViewById(R.id.ll_refresh).getVisibility() == View.GONE);
		assertEquals("快递公司：顺丰速运", text(e, R.id.tv_express_name));
		assertEquals("快递单号：SF1000000001", text(e, R.id.tv_express_num));
		RecyclerView steps = e.findViewById(R.id.recyclerView);
		assertEquals(3, steps.getAdapter().getItemCount());
		assertEquals("已签收，签收人：本人", ((TextView) row(steps, 0).findViewById(R.id.tv_title)).getText().toString());
	}
}
