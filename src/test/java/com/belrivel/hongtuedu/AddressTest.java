/*
 * Exercises the delivery address screens against the stub server: adding, editing and deleting
 * addresses from the list, and choosing one for a book order. Each test starts the server with
 * user "1" logged in and keeps the store's live address list, so assertions see the records the
 * screens changed. The confirm-order tests open the list from the order screen, carry its result
 * back with receiveResult and then try to buy.
 */
package com.belrivel.hongtuedu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.belrivel.hongtuedu.activity.AddressAddActivity;
import com.belrivel.hongtuedu.activity.AddressListActivity;
import com.belrivel.hongtuedu.activity.BookConfirmOrderActivity;
import com.google.gson.JsonObject;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.Store;
import server.StubServer;

import static com.belrivel.hongtuedu.Robo.click;
import static com.belrivel.hongtuedu.Robo.open;
import static com.belrivel.hongtuedu.Robo.text;
import static com.belrivel.hongtuedu.BookTest.paySheet;
import static com.belrivel.hongtuedu.BookTest.row;
import static com.belrivel.hongtuedu.BookTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Add, edit, delete and choose delivery addresses. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
	private StubServer server;
	/**
	 * Holds the store's own list, not a copy, so its size and fields change with each save or
	 * delete.
	 */
	private List<JsonObject> addresses;

	@Before
	public void setUp() {
		server = Robo.start();
		addresses = server.store().addresses;
		MyApplication.UserPreferences.saveUid("1");
	}

	private static AddressListActivity list(Intent in) throws Exception {
		AddressListActivity a = open(AddressListActivity.class, in);
		// The list loads from the server, so tests wait until rows exist before reading or tapping
		// them.
		Robo.waitFor(() -> BookTest.count(a) > 0);
		return a;
	}

	private static String rowText(Activity a, int pos, int id) {
		return ((TextView) row(a.findViewById(R.id.recyclerView), pos).findViewById(id)).getText().toString();
	}

	/** Swipes row pos open and taps its "删除". */
	private static void delete(Activity a, int pos) {
		SwipeMenuRecyclerView rv = a.findViewById(R.id.recyclerView);
		View row = row(rv, pos);
		rv.smoothOpenRightMenu(pos);
		// Lets the swipe menu's opening animation finish before the menu is drawn.
		Robo.later(1000);
		rv.draw(new Canvas(Bitmap.createBitmap(1080, 4000, Bitmap.Config.ARGB_8888)));
		// The click goes to the parent of the text view reading "删除".
		click((View) find(row, "删除").getParent());
	}

	/**
	 * Depth-first search for the first TextView whose text equals the given string exactly;
	 * returns null when none matches.
	 */
	private static TextView find(View v, String text) {
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				TextView t = find(((ViewGroup) v).getChildAt(i), text);
				if (t != null) return t;
			}
		return null;
	}

	/** Opens the area picker and confirms it with province p (its first city and district). */
	private static void pickArea(AddressAddActivity a, int p) throws Exception {
		click(a.findViewById(R.id.ll_chose));
		// The picker's views exist only after it has been opened, so the submit button is awaited
		// first.
		Robo.waitFor(() -> a.findViewById(R.id.btnSubmit) != null);
		((NumberPicker) a.findViewById(R.id.options1)).setValue(p);
		click(a.findViewById(R.id.btnSubmit));
	}

	private static void type(Activity a, int id, String s) {
		((EditText) a.findViewById(id)).setText(s);
	}

	@Test
	public void aNewAddressIsSavedAndTheListReloads() throws Exception {
		AddressListActivity list = list(new Intent());
		click(list.findViewById(R.id.tv_title_right));
		// A new address is added through a started activity, not in place.
		Intent add = started(list, AddressAddActivity.class);
		AddressAddActivity a = open(AddressAddActivity.class, add);
		type(a, R.id.et_name, "小图");
		type(a, R.id.et_phone, "13912345678");
		pickArea(a, 0);
		assertEquals("北京市-市辖区-东城区", text(a, R.id.tv_area));
		type(a, R.id.et_address, "学院路3号");
		// Ticks the default mark before saving.
		click(a.findViewById(R.id.iv_check));
		click(a.findViewById(R.id.tv_title_right));
		Robo.waitFor(a::isFinishing);
		assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		// After saving with the mark ticked, the existing address dzid "1" has its moren field set
		// to "2".
		assertEquals("2", Store.find(addresses, "dzid", "1").get("moren").getAsString());

		// The list only reloads once the add screen's OK result is delivered; the new address then
		// heads it, with the area parts joined without dashes before the street.
		shadowOf(list).receiveResult(add, Activity.RESULT_OK, null);
		Robo.waitFor(() -> BookTest.count(list) == 4);
		assertEquals("小图", rowText(list, 0, R.id.tv_name));
		assertEquals("北京市市辖区东城区学院路3号", rowText(list, 0, R.id.tv_address));
	}

	private static void saveSays(AddressAddActivity a, String tips) {
		click(a.findViewById(R.id.tv_title_right));
		assertEquals(tips, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theFormIsCheckedFieldByFieldBeforeSaving() throws Exception {
		AddressAddActivity a = open(AddressAddActivity.class, new Intent());
		saveSays(a, "请输入姓名");
		type(a, R.id.et_name, "小图");
		saveSays(a, "请输入手机号码");
		type(a, R.id.et_phone, "1391234");
		saveSays(a, "请输入正确的手机号码");
		type(a, R.id.et_phone, "13912345678");
		// Province index 2 is refused with the city prompt, while index 0 passes that check and
		// reaches the street-address check.
		pickArea(a, 2);
		saveSays(a, "请选择所属的城市");
		pickArea(a, 0);
		saveSays(a, "请输入详细地址");
		// No failed check reached the server, so the store still holds its two addresses.
		assertEquals(2, addresses.size());
	}

	@Test
	public void anAddressOpensFilledInAndSavesItsChanges() throws Exception {
		JsonObject d = Store.find(addresses, "dzid", "2");
		String[] haidian = {"sheng", "北京市", "shi", "市辖区", "xian", "海淀区", "shengid", "11", "shiid", "1101", "xianid", "110108"};
		// Gives address 2 a full Haidian area, names and ids, so the edit form has something to
		// prefill.
		for (int i = 0; i < haidian.length; i += 2) d.addProperty(haidian[i], haidian[i + 1]);
		AddressListActivity list = list(new Intent());
		View content = row(list.findViewById(R.id.recyclerView), 1).findViewById(R.id.tv_name);
		while (!content.hasOnClickListeners()) content = (View) content.getParent();
		click(content);
		AddressAddActivity a = open(AddressAddActivity.class, started(list, AddressAddActivity.class));
		Robo.waitFor(() -> text(a, R.id.et_name).equals("鸿妈"));
		assertEquals("北京市-市辖区-海淀区", text(a, R.id.tv_area));
		click(a.findViewById(R.id.ll_chose));
		Robo.waitFor(() -> a.findViewById(R.id.btnSubmit) != null);
		// Confirming the picker unchanged keeps Haidian, so the picker opens at the stored area.
		click(a.findViewById(R.id.btnSubmit));
		assertEquals("北京市-市辖区-海淀区", text(a, R.id.tv_area));
		type(a, R.id.et_address, "体育东路8号");
		click(a.findViewById(R.id.tv_title_right));
		Robo.waitFor(a::isFinishing);
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
		assertEquals("体育东路8号", d.get("dizhi").getAsString());
		// The save writes both the new street and the area id back to the same record.
		assertEquals("110108", d.get("xianid").getAsString());
	}

	@Test
	public void theSwipeMenuDeletesAnAddress() throws Exception {
		AddressListActivity list = list(new Intent());
		delete(list, 1);
		Robo.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
		// One row fewer on screen and one address fewer in the store.
		assertEquals(2, BookTest.count(list));
		assertEquals(1, addresses.size());
	}

	private BookConfirmOrderActivity confirm() throws Exception {
		BookConfirmOrderActivity c = open(BookConfirmOrderActivity.class, new Intent().putExtra("bookid", "1").putExtra("num", "1"));
		// The order screen is ready once the default address's name "小鸿" appears; tapping the
		// address area then opens the list for picking.
		Robo.waitFor(() -> text(c, R.id.tv_name).equals("小鸿"));
		click(c.findViewById(R.id.cl_address));
		return c;
	}

	@Test
	public void theChosenAddressGoesOnTheOrder() throws Exception {
		BookConfirmOrderActivity c = confirm();
		Intent pick = started(c, AddressListActivity.class);
		AddressListActivity list = list(pick);
		// The address already on the order is marked chosen in the list.
		assertEquals("✓ 已选", rowText(list, 0, R.id.tv_select));
		click(row(list.findViewById(R.id.recyclerView), 1).findViewById(R.id.tv_select));
		assertTrue(list.isFinishing());
		// Picking finishes the list, and its result code and intent are handed back to the order
		// screen as a real return would.
		shadowOf(c).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
		assertEquals("广东省广州市天河区体育西路2号", text(c, R.id.tv_address));
		click(c.findViewById(R.id.bt_buy));
		paySheet(c);
		// The order is stored with the chosen address's name.
		assertEquals("鸿妈", server.store().orders.get(0).get("name").getAsString());
	}

	@Test
	public void theChoiceStaysMarkedOnReloadAndEditingAnotherAddressKeepsIt() throws Exception {
		BookConfirmOrderActivity c = confirm();
		Intent pick = started(c, AddressListActivity.class);
		AddressListActivity list = list(pick);
		// A refresh must keep the chosen mark on row 0.
		list.onRefresh();
		Robo.waitFor(() -> BookTest.count(list) > 0);
		assertEquals("✓ 已选", rowText(list, 0, R.id.tv_select));
		list.onItemClick(null, 0);
		// Editing row 0 is cancelled and row 1 is saved; the order screen still has an address
		// after going back.
		shadowOf(list).receiveResult(started(list, AddressAddActivity.class), Activity.RESULT_CANCELED, null);
		list.onItemClick(null, 1);
		shadowOf(list).receiveResult(started(list, AddressAddActivity.class), Activity.RESULT_OK, null);
		Robo.waitFor(() -> BookTest.count(list) > 0);
		list.onBackPressed();
		shadowOf(c).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
		assertEquals(View.VISIBLE, c.findViewById(R.id.tv_address).getVisibility());
	}

	@Test
	public void deletingTheChosenAddressLeavesTheOrderWithoutOne() throws Exception {
		BookConfirmOrderActivity c = confirm();
		Intent pick = started(c, AddressListActivity.class);
		AddressListActivity list = list(pick);
		delete(list, 0);
		Robo.waitFor(() -> addresses.size() == 1);
		list.onBackPressed();
		shadowOf(c).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
		click(c.findViewById(R.id.bt_buy));
		// With the chosen address deleted, the order has none, so buying is refused locally and no
		// order is stored.
		assertEquals("地址不能为空", ShadowToast.getTextOfLatestToast());
		assertTrue(server.store().orders.isEmpty());
	}
}
