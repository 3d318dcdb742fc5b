/*
 * Robolectric tests drive the app through its welcome screen, permission handling, module choice,
 * module home page, banner, news list, push-notification taps, launch-intent extras and
 * connectivity broadcasts. Most tests first call Robo.start(), keep the StubServer it returns, and
 * adjust its seed, its page size or the saved user preferences before building any activity, so
 * each screen loads from that prepared state. The static helpers find fragments by type, decide
 * whether one is showing, read its views and wait until the module home has loaded. main() grants
 * PERMS before setup, so MainActivity skips its own permission request. Loading is asynchronous,
 * so tests poll with Robo.waitFor instead of asserting right after a click.
 */
package com.belrivel.hongtuedu;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belrivel.hongtuedu.activity.BookOrderDetailActivity;
import com.belrivel.hongtuedu.activity.CourseDetailActivity;
import com.belrivel.hongtuedu.activity.LoginActivity;
import com.belrivel.hongtuedu.activity.NewsActivity;
import com.belrivel.hongtuedu.activity.PayActivity;
import com.belrivel.hongtuedu.activity.SearchQueastionActivity;
import com.belrivel.hongtuedu.activity.SimulationExamContestActivity;
import com.belrivel.hongtuedu.activity.WebActivity;
import com.belrivel.hongtuedu.activity.WelcomeActivity;
import com.belrivel.hongtuedu.bean.Event;
import com.belrivel.hongtuedu.fragment.HomeFragment;
import com.belrivel.hongtuedu.fragment.MineFragment;
import com.belrivel.hongtuedu.fragment.OffenFragment;
import com.belrivel.hongtuedu.util.NetMonitor;
import com.google.gson.JsonObject;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;

import static com.belrivel.hongtuedu.Robo.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start-up, navigation, the module home page, news, and what reaches the app from outside its screens. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	/**
	 * The five permissions in request order; the permission test denies only PERMS[0], and its
	 * grant-result array must keep this same order and length, which is why it expects 5 requested
	 * permissions.
	 */
	static final String[] PERMS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA};

	/**
	 * Compares the intent's explicit component class name, so a null intent or one without a
	 * component fails the test with an exception instead of an assertion message.
	 */
	static void assertOpens(Class<?> screen, Intent intent) {
		assertEquals(screen.getName(), intent.getComponent().getClassName());
	}

	/**
	 * Polls for the latest toast because some toasts appear only after a server reply arrives.
	 */
	static void waitToast(String text) throws Exception {
		Robo.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/**
	 * Returns the first added fragment of the given type, or null when none is added yet;
	 * loadedHome relies on that null to keep waiting.
	 */
	static <F extends Fragment> F fragment(MainActivity main, Class<F> type) {
		for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
		return null;
	}

	/**
	 * A null fragment counts as not shown, so fragment() results can be passed straight in; an
	 * added fragment that is hidden also counts as not shown.
	 */
	static boolean shown(Fragment f) {
		return f != null && f.isAdded() && !f.isHidden();
	}

	/**
	 * Needs the fragment's view to exist; the generic return lets callers assign to a typed
	 * variable without a cast.
	 */
	static <V extends View> V view(Fragment f, int id) {
		return f.getView().findViewById(id);
	}

	/**
	 * Mutates the edition object inside the server's seed data, so it must run before the screen
	 * that asks for the edition is created; the first test uses force 2 for a forced update and 1
	 * for an optional one.
	 */
	static void setEdition(StubServer server, int code, int force) {
		JsonObject e = server.store().seed.getAsJsonObject("edition");
		e.addProperty("code", code);
		e.addProperty("force", force);
	}

	/** The pager's page in view, after a layout pass. */
	static View currentPage(ViewPager pager) {
		// Lets scheduled work run before reading child positions. The page in view is the child
		// whose left edge equals the pager's scroll offset, e.g. with 480-wide pages the child at
		// left 960 is picked when scrollX is 960.
		Robo.later(100);
		for (int i = 0; i < pager.getChildCount(); i++)
			if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
		// Reached when no child lines up with the scroll offset, such as mid-scroll or before any
		// layout.
		throw new AssertionError("no page in view");
	}

	static OffenFragment loadedHome(MainActivity main) throws Exception {
		// The home counts as loaded once an OffenFragment exists and its retry panel ll_refresh is
		// GONE; the fragment is looked up again on every poll because it may be added later.
		Robo.waitFor(() -> fragment(main, OffenFragment.class) != null
				&& view(fragment(main, OffenFragment.class), R.id.ll_refresh).getVisibility() == View.GONE);
		return fragment(main, OffenFragment.class);
	}

	/** MainActivity with the permissions it asks for already granted. */
	static MainActivity main(Intent launch) {
		// Granting first means MainActivity makes no permission request during setup, which the
		// permission test checks for.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
		return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
	}

	@Test
	public void aForcedUpdateHoldsTheWelcomeScreenAndAnOptionalOneLetsTheUserOn() throws Exception {
		StubServer server = Robo.start();
		MyApplication.UserPreferences.saveIsFirst(false);
		// Edition code 3 with force 2 should produce a dialog that cannot be cancelled.
		setEdition(server, 3, 2);
		WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
		// 3000 ms of scheduled work is run before waiting for the dialog to appear.
		Robo.later(3000);
		Robo.waitFor(() -> ShadowDialog.getLatestDialog() != null);
		AlertDialog forced = (AlertDialog) ShadowDialog.getLatestDialog();
		assertFalse(shadowOf(forced).isCancelable());
		assertEquals("关闭应用", forced.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		// Pressing the negative button of the forced dialog must finish the welcome screen without
		// starting anything.
		click(forced.getButton(DialogInterface.BUTTON_NEGATIVE));
		assertTrue(welcome.isFinishing());
		assertNull(shadowOf(welcome).getNextStartedActivity());

		setEdition(server, 3, 1);
		WelcomeActivity again = Robolectric.setupActivity(WelcomeActivity.class);
		Robo.later(3000);
		// getLatestDialog still returns the forced dialog until a new one is shown, so the wait is
		// for any other dialog.
		Robo.waitFor(() -> ShadowDialog.getLatestDialog() != forced);
		AlertDialog optional = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("暂不更新", optional.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		click(optional.getButton(DialogInterface.BUTTON_NEGATIVE));
		// Declining an optional update must go on to MainActivity.
		assertOpens(MainActivity.class, shadowOf(again).getNextStartedActivity());
	}

	@Test
	public void aDeniedPermissionClosesTheAppAndAPermanentDenialOffersTheSettings() {
		Robo.start();
		// Only the first permission is denied; the other four are granted.
		int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED,
				PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		assertEquals(5, shadowOf(main).getLastRequestedPermission().requestedPermissions.length);
		// With the rationale flag true, the denial is treated as ordinary: the activity finishes
		// and shows no dialog.
		shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(PERMS[0], true);
		main.onRequestPermissionsResult(123, PERMS, denied);
		assertTrue(main.isFinishing());
		assertNull(ShadowDialog.getLatestDialog());

		// With the rationale flag false, the denial is treated as permanent: the activity stays
		// open and offers a dialog whose positive button starts an activity for a result.
		shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(PERMS[0], false);
		MainActivity again = Robolectric.setupActivity(MainActivity.class);
		again.onRequestPermissionsResult(123, PERMS, denied);
		assertFalse(again.isFinishing());
		// This dialog is the framework AlertDialog, unlike the support-library one on the welcome
		// screen.
		click(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
		// Returning from that started activity with result code 0 must produce a toast.
		shadowOf(again).receiveResult(shadowOf(again).getNextStartedActivityForResult().intent, 0, null);
		assertEquals("从设置中返回", ShadowToast.getTextOfLatestToast());

		// With all permissions granted beforehand, no request is made and the activity stays open.
		MainActivity granted = main(null);
		assertNull(shadowOf(granted).getLastRequestedPermission());
		assertFalse(granted.isFinishing());
	}

	@Test
	public void choosingAModuleOpensItsHomePageAndAnotherModuleReloadsIt() throws Exception {
		Robo.start();
		MainActivity main = main(null);
		HomeFragment home = fragment(main, HomeFragment.class);
		assertTrue(shown(home));
		// Before a module is chosen, the second tab only shows a toast, and the third tab leaves
		// MineFragment hidden.
		click(main.findViewById(R.id.ll_bnv_02));
		assertEquals("请选择常用模块", ShadowToast.getTextOfLatestToast());
		click(main.findViewById(R.id.ll_bnv_03));
		assertFalse(shown(fragment(main, MineFragment.class)));

		ViewPager cards = view(home, R.id.bannerview);
		// The module cards are awaited until there are 4; clicking ll_main picks the card in view,
		// here index 0, which saves module id "1".
		Robo.waitFor(() -> cards.getAdapter().getCount() == 4);
		click(view(home, R.id.ll_main));
		assertEquals("1", MyApplication.UserPreferences.getMokuaiId());
		OffenFragment offen = loadedHome(main);
		assertTrue(shown(offen) && !shown(home));
		assertTrue(main.findViewById(R.id.iv_bnv_02).isSelected());
		assertEquals("公务员", ((TextView) view(offen, R.id.tv_title)).getText().toString());
		assertEquals(1200, ((ViewPager) view(offen, R.id.bannerview)).getAdapter().getCount());
		assertEquals(View.VISIBLE, view(offen, R.id.marqueeView1).getVisibility());
		assertEquals("公务员行测全真模拟大赛", ((TextView) view(offen, R.id.tv_pt_name)).getText().toString());
		assertEquals("时间：2030-03-20 09:00", ((TextView) view(offen, R.id.tv_pt_time)).getText().toString());
		assertEquals(3, ((RecyclerView) view(offen, R.id.rv_rc)).getAdapter().getItemCount());
		assertEquals(1, ((RecyclerView) view(offen, R.id.rv_rfc)).getAdapter().getItemCount());
		assertEquals(2, ((RecyclerView) view(offen, R.id.rv_rb)).getAdapter().getItemCount());
		assertEquals("报考", ((TextView) view(offen, R.id.tv_menu_05)).getText().toString());
		assertEquals(View.VISIBLE, view(offen, R.id.ll_munu_05).getVisibility());

		click(main.findViewById(R.id.ll_bnv_01));
		assertTrue(shown(home));
		// Card index 2 picks a different module; the same OffenFragment instance reloads, so the
		// wait is on its practice-test section becoming GONE.
		cards.setCurrentItem(2, false);
		click(view(home, R.id.ll_main));
		assertEquals("教师", MyApplication.UserPreferences.getMokuaiTitle());
		Robo.waitFor(() -> view(offen, R.id.ll_practice_test).getVisibility() == View.GONE);
		assertEquals("教师", ((TextView) view(offen, R.id.tv_title)).getText().toString());
		assertEquals(View.GONE, view(offen, R.id.rv_rfc).getVisibility());

		// Once a module is chosen, the third tab does show MineFragment and hides the module home.
		click(main.findViewById(R.id.ll_bnv_03));
		assertTrue(shown(fragment(main, MineFragment.class)) && !shown(offen));
	}

	@Test
	public void anUnknownModuleShowsTheServersTipsInTheRetryPanel() throws Exception {
		Robo.start();
		// Module id "9" makes the server reply with its error tips, which appear in tv_error with
		// the retry panel visible.
		MyApplication.UserPreferences.setMokuaiId("9");
		MainActivity main = main(null);
		OffenFragment offen = fragment(main, OffenFragment.class);
		TextView error = view(offen, R.id.tv_error);
		Robo.waitFor(() -> "模块不存在".equals(error.getText().toString()));
		assertEquals(View.VISIBLE, view(offen, R.id.ll_refresh).getVisibility());

		// Switching to a valid id and tapping the retry panel must reload the home page.
		MyApplication.UserPreferences.setMokuaiId("2");
		click(view(offen, R.id.ll_refresh));
		loadedHome(main);
	}

	@Test
	public void aBannerOpensItsWebPageOrItsCourseBehindTheLogin() throws Exception {
		Robo.start();
		MyApplication.UserPreferences.setMokuaiId("1");
		MainActivity main = main(null);
		ViewPager banner = view(loadedHome(main), R.id.bannerview);
		// The first banner page opens WebActivity with its url extra.
		click(currentPage(banner));
		Intent web = shadowOf(main).getNextStartedActivity();
		assertOpens(WebActivity.class, web);
		assertEquals("https://www.eduportal.example/web/notice.html", web.getStringExtra("url"));

		// The page two positions on needs a login: without a saved uid it opens LoginActivity, and
		// after saveUid("1") it opens CourseDetailActivity with id "1".
		banner.setCurrentItem(banner.getCurrentItem() + 2, false);
		click(currentPage(banner));
		assertOpens(LoginActivity.class, shadowOf(main).getNextStartedActivity());
		MyApplication.UserPreferences.saveUid("1");
		click(currentPage(banner));
		Intent course = shadowOf(main).getNextStartedActivity();
		assertOpens(CourseDetailActivity.class, course);
		assertEquals("1", course.getStringExtra("id"));
	}

	@Test
	public void newsArePagedSearchedAndOpened() throws Exception {
		StubServer server = Robo.start();
		// A page size of 1 gives one news item plus a footer, so 2 adapter items; tapping the
		// footer loads the next page, making 3.
		server.store().pageSize = 1;
		MyApplication.UserPreferences.setMokuaiId("1");
		MainActivity main = main(null);
		click(view(loadedHome(main), R.id.iv_news));
		Intent open = shadowOf(main).getNextStartedActivity();
		assertOpens(NewsActivity.class, open);

		NewsActivity news = Robolectric.buildActivity(NewsActivity.class, open).setup().get();
		RecyclerView rv = news.findViewById(R.id.recyclerView);
		Robo.waitFor(() -> rv.getAdapter().getItemCount() == 2);
		// Explicit measure and layout create the view holders that
		// findViewHolderForAdapterPosition needs; the list is laid out again after the search
		// replaces its data.
		rv.measure(0, 0);
		rv.layout(0, 0, 480, 2000);
		assertEquals("点击加载更多", ((TextView) rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_foot)).getText().toString());
		click(rv.findViewHolderForAdapterPosition(1).itemView);
		Robo.waitFor(() -> rv.getAdapter().getItemCount() == 3);

		EditText search = news.findViewById(R.id.et_search);
		// Searching with an empty box only shows a toast.
		click(news.findViewById(R.id.iv_search));
		assertEquals("请输入资讯关键字", ShadowToast.getTextOfLatestToast());
		search.setText("直播");
		click(news.findViewById(R.id.iv_search));
		Robo.waitFor(() -> rv.getAdapter().getItemCount() == 2);
		rv.layout(0, 0, 480, 2000);
		View row = rv.findViewHolderForAdapterPosition(0).itemView;
		assertEquals("本周直播课程安排", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
		click(row);
		assertEquals("https://www.eduportal.example/web/news2.html", shadowOf(news).getNextStartedActivity().getStringExtra("url"));

		// A keyword with no matches must end in a toast.
		search.setText("没有的");
		click(news.findViewById(R.id.iv_search));
		waitToast("暂无数据");
	}

	@Test
	public void aPushTapOpensTheOrderTheCourseOrTheContest() {
		Robo.start();
		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		// Five pushes; only three activities are expected: the order with id "5", the course with
		// id "2" and the contest. The order with an empty id and the news push start nothing.
		String[][] pushes = {{"order", "5"}, {"order", ""}, {"kecheng", "2"}, {"mokao", null}, {"news", "1"}};
		List<Intent> started = new ArrayList<>();
		for (String[] push : pushes) {
			UMessage message = new UMessage();
			message.extra.put("type", push[0]);
			// A null id omits the key entirely, which differs from the empty-string case.
			if (push[1] != null) message.extra.put("id", push[1]);
			PushAgent.getInstance(app).getNotificationClickHandler().handleMessage(app, message);
			// All intents started by each push are drained, so none is left over for the next
			// push.
			for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) started.add(i);
		}
		assertEquals(3, started.size());
		assertOpens(BookOrderDetailActivity.class, started.get(0));
		assertEquals("5", started.get(0).getStringExtra("id"));
		// Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from the application
		// context, as here.
		assertTrue((started.get(0).getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		assertOpens(CourseDetailActivity.class, started.get(1));
		assertEquals("2", started.get(1).getStringExtra("id"));
		assertOpens(SimulationExamContestActivity.class, started.get(2));
	}

	@Test
	public void anOrderInTheLaunchIntentOpensOnce() {
		Robo.start();
		MyApplication.UserPreferences.setMokuaiId("1");
		// The order type and id arrive as extras on the launch intent.
		Intent launch = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("type", "order").putExtra("id", "7");
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
		Intent order = shadowOf(controller.get()).getNextStartedActivity();
		assertOpens(BookOrderDetailActivity.class, order);
		assertEquals("7", order.getStringExtra("id"));
		// A pause and resume must not start the order screen a second time.
		controller.pause().resume();
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
	}

	/**
	 * Collects every Event posted on the default EventBus; EventBus requires the subscriber method
	 * to be public.
	 */
	public static class NetListener {
		final List<Event<?>> events = new ArrayList<>();

		@Subscribe
		public void on(Event<?> event) {
			events.add(event);
		}
	}

	@Test
	public void aConnectivityBroadcastPostsTheNetworkState() {
		NetListener listener = new NetListener();
		// The try/finally unregisters from the default bus, so the listener does not stay
		// registered into later tests.
		EventBus.getDefault().register(listener);
		try {
			RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
			Robo.later(10);
			assertEquals(1, listener.events.size());
			// The event code must equal this exact value, and the data must match what NetMonitor
			// reports for the current network state.
			assertEquals(2131034117, listener.events.get(0).getCode());
			assertEquals(NetMonitor.getNetWorkState(RuntimeEnvironment.getApplication()), listener.events.get(0).getData());
		} finally {
			EventBus.getDefault().unregister(listener);
		}
	}

	@Test
	public void theQuestionSearchAndPayPagesOnlyShowThemselves() {
		// This test starts no stub server: clicking search and cancel must start nothing and leave
		// the page open, and the pay page is only checked for inflated content.
		SearchQueastionActivity search = Robolectric.setupActivity(SearchQueastionActivity.class);
		click(search.findViewById(R.id.iv_search));
		click(search.findViewById(R.id.tv_cancel));
		assertNull(shadowOf(search).getNextStartedActivity());
		assertFalse(search.isFinishing());
		PayActivity pay = Robolectric.setupActivity(PayActivity.class);
		assertTrue(((android.view.ViewGroup) pay.findViewById(android.R.id.content)).getChildCount() > 0);
	}
}
