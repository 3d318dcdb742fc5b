/*
 * Robolectric tests of the book screens run against the stub server. Each test takes the server
 * from Robo.start and sets module "1". It then taps views and opens the intents those taps start.
 * The helpers lay lists out so their rows exist, pick one target out of the started-intent queue
 * and wait for the pay sheet. Checks cover reaching a book's detail, keyword search, the login
 * gate on buying, and the order that confirming a purchase leaves in the store.
 */
package com.belrivel.hongtuedu;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belrivel.hongtuedu.activity.BookConfirmOrderActivity;
import com.belrivel.hongtuedu.activity.BookDetailActivity;
import com.belrivel.hongtuedu.activity.BookListActivity;
import com.belrivel.hongtuedu.activity.BookOrderDetailActivity;
import com.belrivel.hongtuedu.activity.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

import static com.belrivel.hongtuedu.Robo.click;
import static com.belrivel.hongtuedu.Robo.open;
import static com.belrivel.hongtuedu.Robo.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browse, search and view books, and buy one. */
@RunWith(RobolectricTestRunner.class)
public class BookTest {
	private StubServer server;

	@Before
	public void setUp() {
		// The server is kept so tests can read server.store() after driving the UI; module "1" is
		// the module whose list the tests expect to hold two books.
		server = Robo.start();
		MyApplication.UserPreferences.setMokuaiId("1");
	}

	/** Row pos of a laid-out list. */
	static View row(RecyclerView rv, int pos) {
		// An exact 1080 by 4000 layout pass makes the RecyclerView bind its rows. Without it,
		// findViewHolderForAdapterPosition returns null and the line below throws.
		rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		rv.layout(0, 0, 1080, 4000);
		return rv.findViewHolderForAdapterPosition(pos).itemView;
	}

	/** The next activity a started of class cls, skipping others (permission requests, ...). */
	static Intent started(Activity a, Class<?> cls) {
		// Pops started intents until one targets cls, skipping intents with no component. Intents
		// passed over are consumed and lost. It returns null once the queue is empty, so callers
		// wait when the start may come later.
		for (Intent in; (in = shadowOf(a).getNextStartedActivity()) != null; )
			if (in.getComponent() != null && in.getComponent().getClassName().equals(cls.getName())) return in;
		return null;
	}

	static int count(Activity a) {
		// Throws if the list has no adapter yet, so callers poll it inside Robo.waitFor only once
		// the screen is set up.
		return ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
	}

	/** The pay sheet once it shows on a. */
	static DialogFragment paySheet(AppCompatActivity a) throws Exception {
		// Polls until a fragment tagged "pay" is attached, then casts it to the sheet.
		Robo.waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("pay") != null);
		return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("pay");
	}

	@Test
	public void theHomeMoreOpensTheModulesBooksAndABookOpensItsDetail() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		click(main.findViewById(R.id.ll_rb_more));
		BookListActivity list = open(BookListActivity.class, started(main, BookListActivity.class));
		Robo.waitFor(() -> count(list) == 2);
		RecyclerView rv = list.findViewById(R.id.recyclerView);
		// Row 1 of the two books is the one whose name and price the detail must show next.
		assertEquals("申论范文精选", ((TextView) row(rv, 1).findViewById(R.id.tv_title)).getText().toString());
		click(row(rv, 1));
		BookDetailActivity detail = open(BookDetailActivity.class, shadowOf(list).getNextStartedActivity());
		assertEquals("申论范文精选", text(detail, R.id.tv_book_name));
		assertEquals("¥29.50", text(detail, R.id.tv_price));
	}

	@Test
	public void searchShowsTheBooksWhoseTitleHasTheKeyword() throws Exception {
		BookListActivity list = open(BookListActivity.class, new Intent());
		Robo.waitFor(() -> count(list) == 2);
		click(list.findViewById(R.id.iv_right));
		// Entering search mode empties the list before any keyword is sent, so the count drops
		// from 2 to 0.
		assertEquals(0, count(list));
		((EditText) list.findViewById(R.id.et_search)).setText("申论");
		click(list.findViewById(R.id.iv_search));
		// Only one of the two titles contains the keyword; cancelling brings both back.
		Robo.waitFor(() -> count(list) == 1);
		assertEquals("申论范文精选", ((TextView) row(list.findViewById(R.id.recyclerView), 0).findViewById(R.id.tv_title)).getText().toString());
		click(list.findViewById(R.id.tv_cancel));
		Robo.waitFor(() -> count(list) == 2);
	}

	@Test
	public void aSearchNeedsAKeywordAndAMissShowsNoBooks() throws Exception {
		BookListActivity list = open(BookListActivity.class, new Intent());
		Robo.waitFor(() -> count(list) == 2);
		click(list.findViewById(R.id.iv_right));
		click(list.findViewById(R.id.iv_search));
		// An empty box only toasts. The next keyword matches no title, so the error view shows in
		// place of rows.
		assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
		((EditText) list.findViewById(R.id.et_search)).setText("教师");
		click(list.findViewById(R.id.iv_search));
		Robo.waitFor(() -> list.findViewById(R.id.ll_refresh).getVisibility() == View.VISIBLE);
		assertEquals("暂无相关书籍", text(list, R.id.tv_error));
	}

	@Test
	public void aBookBannerOpensTheBookAndBuyingAsksToLogIn() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewPager banner = main.findViewById(R.id.bannerview);
		// Every banner page is clicked because which page is the book is not fixed, and started()
		// skips the other intents. The one-slot array lets the lambda keep the intent it found.
		Robo.waitFor(() -> banner.getChildCount() > 0);
		for (int i = 0; i < banner.getChildCount(); i++) banner.getChildAt(i).performClick();
		Intent[] book = new Intent[1];
		Robo.waitFor(() -> (book[0] = started(main, BookDetailActivity.class)) != null);
		BookDetailActivity detail = open(BookDetailActivity.class, book[0]);
		assertEquals("行测一本通", text(detail, R.id.tv_book_name));
		assertEquals("128人已购买", text(detail, R.id.tv_num));
		click(detail.findViewById(R.id.bt_buy));
		// No uid is saved in this test, so buying leads to LoginActivity.
		assertNotNull(started(detail, LoginActivity.class));
	}

	@Test
	public void buyingABookMakesAnUnpaidOrderAndCancellingPayShowsIt() throws Exception {
		MyApplication.UserPreferences.saveUid("1");
		BookDetailActivity detail = open(BookDetailActivity.class, new Intent().putExtra("bookid", "1").putExtra("title", "行测一本通").putExtra("price", "39.00"));
		click(detail.findViewById(R.id.bt_buy));
		Intent next = shadowOf(detail).getNextStartedActivity();
		assertEquals("1", next.getStringExtra("num"));
		BookConfirmOrderActivity confirm = open(BookConfirmOrderActivity.class, next);
		// Worked figures: 39.00 less a 1.2 reduction leaves 37.8 to pay, shown as ¥37.8 and -¥1.2;
		// the stored order carries the same sum as "37.80".
		Robo.waitFor(() -> text(confirm, R.id.tv_pay_price).equals("¥37.8"));
		assertEquals("北京市市辖区东城区东长安街1号", text(confirm, R.id.tv_address));
		assertEquals("-¥1.2", text(confirm, R.id.tv_reduce_price));

		click(confirm.findViewById(R.id.bt_buy));
		DialogFragment pay = paySheet(confirm);
		// The order is already in the store once the pay sheet shows, with status "1" before any
		// payment.
		JsonObject order = server.store().orders.get(0);
		assertEquals("1", order.get("status").getAsString());
		assertEquals("37.80", order.get("price").getAsString());
		click(pay.getDialog().findViewById(R.id.bt_cancel));
		// Cancelling payment opens the order detail for that order's hao and finishes the confirm
		// screen.
		next = shadowOf(confirm).getNextStartedActivity();
		assertEquals(BookOrderDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(order.get("hao").getAsString(), next.getStringExtra("id"));
		assertTrue(confirm.isFinishing());
	}

	@Test
	public void withoutAnAddressNoOrderIsMade() throws Exception {
		MyApplication.UserPreferences.saveUid("2");
		BookConfirmOrderActivity confirm = open(BookConfirmOrderActivity.class, new Intent().putExtra("bookid", "3").putExtra("num", "2"));
		// User 2 has no address. After the total has loaded, buying only toasts and the store
		// stays without orders.
		Robo.waitFor(() -> text(confirm, R.id.tv_all_price).equals("¥59.0"));
		click(confirm.findViewById(R.id.bt_buy));
		assertEquals("地址不能为空", ShadowToast.getTextOfLatestToast());
		assertTrue(server.store().orders.isEmpty());
	}
}
