/*
 * Robolectric tests of PK rooms. They cover creating a room from the lobby and taking its quiz,
 * joining a locked room and leaving it, and the history and ranking of a finished PK. They also
 * cover refusals for full, started and closed rooms, the waiting screen's endings, the category
 * picker and an overfull room. Rooms are made for uid 1 through PkAddhomeJson, with
 * ContestTest.ask waiting for each request's bean. Other players are simulated by direct requests
 * or by switching the saved uid before opening a screen, and the stub store's rooms list is
 * checked directly.
 */
package com.belrivel.hongtuedu;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belrivel.hongtuedu.activity.CreatPKActivity;
import com.belrivel.hongtuedu.activity.ExaminationActivity;
import com.belrivel.hongtuedu.activity.MyPKActivity;
import com.belrivel.hongtuedu.activity.PKWaitEnterActivity;
import com.belrivel.hongtuedu.activity.PkResultActivity;
import com.belrivel.hongtuedu.activity.QuestionBankActivity;
import com.belrivel.hongtuedu.activity.SelectClassActivity;
import com.belrivel.hongtuedu.bean.LianxiBean;
import com.belrivel.hongtuedu.bean.PkAddhomeBean;
import com.belrivel.hongtuedu.conn.PKStartJson;
import com.belrivel.hongtuedu.conn.PkAddhomeJson;
import com.belrivel.hongtuedu.conn.PkJiahomeJson;
import com.belrivel.hongtuedu.conn.PkSubmitJson;
import com.belrivel.hongtuedu.conn.PkTuihomeJson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

import static com.belrivel.hongtuedu.Robo.click;
import static com.belrivel.hongtuedu.Robo.open;
import static com.belrivel.hongtuedu.Robo.text;
import static com.belrivel.hongtuedu.ContestTest.ask;
import static com.belrivel.hongtuedu.ContestTest.next;
import static com.belrivel.hongtuedu.ContestTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PkTest {

	private StubServer server;

	@Before
	public void logIn() {
		server = Robo.start();
		MyApplication.UserPreferences.saveUid("1");
		MyApplication.UserPreferences.setMokuaiId("1");
	}

	/** A room of uid 1 on category 常识判断 for people players, locked with password unless it is "". */
	private PkAddhomeBean room(String people, String password) throws Exception {
		// An empty password sends "2" alongside it and any other password sends "1". So room("4",
		// "8888") sends "1" and "8888", while room("2", "") sends "2" and "".
		return ask(cb -> new PkAddhomeJson(cb, "1", "1", "", "", people, password.isEmpty() ? "2" : "1", password, "1"));
	}

	private static Intent waiting(PkAddhomeBean room, boolean host) {
		// The waiting screen reads from these extras whether it is the host, the room id and the
		// start time. Tests can override time afterwards.
		return new Intent().putExtra("ishost", host).putExtra("id", room.homeid).putExtra("time", room.getStart_time());
	}

	/** Taps these rows level by level in the category picker (-1: back), which hands its choice back; row 0 is 常识判断. */
	private static void pickCategory(CreatPKActivity creat, int... rows) throws Exception {
		click(creat.findViewById(R.id.ll_chose_class));
		Intent pick = shadowOf(creat).getNextStartedActivity();
		SelectClassActivity select = open(SelectClassActivity.class, pick);
		ViewPager pager = select.findViewById(R.id.selectViewPager);
		Robo.waitFor(() -> pager.getAdapter() != null);
		// Each tap goes to the ListView of the pager's current page, so successive entries walk
		// down the levels. For 1, 0, -1, -1, 0 the picker goes two levels down, back up twice,
		// then takes row 0 at the top.
		for (int row : rows) {
			if (row < 0) select.onBackPressed();
			else ((ListView) select.getSupportFragmentManager().getFragments().get(pager.getCurrentItem()).getView()).performItemClick(null, row, 0);
		}
		shadowOf(creat).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
	}

	private static AlertDialog dialog() throws Exception {
		// Waits until the latest dialog is an AlertDialog that is showing, so a dialog dismissed
		// earlier does not count.
		Robo.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	private static void confirm(AlertDialog d) {
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Robo.later(0);
	}

	private static String message(Dialog d) {
		// android.R.id.message is the standard AlertDialog message view.
		return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
	}

	/** Taps the first room and answers its password dialog. */
	private static AlertDialog password(RecyclerView rv, String password) throws Exception {
		rv.findViewHolderForAdapterPosition(0).itemView.performClick();
		AlertDialog d = dialog();
		// field returns the first EditText in the dialog's view tree, and that is used as the
		// password box.
		field(d.getWindow().getDecorView()).setText(password);
		confirm(d);
		return d;
	}

	private static EditText field(View v) {
		// The search is depth-first: an EditText is returned at once, a group's children are
		// searched in order, and null comes back when none is found.
		if (v instanceof EditText) return (EditText) v;
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
			EditText e = field(((ViewGroup) v).getChildAt(i));
			if (e != null) return e;
		}
		return null;
	}

	@Test
	public void aRoomMadeFromTheLobbyFillsAndItsPkIsHandedIn() throws Exception {
		QuestionBankActivity bank = Robolectric.setupActivity(QuestionBankActivity.class);
		click(bank.findViewById(R.id.ll_03));
		MyPKActivity lobby = open(MyPKActivity.class, next(bank));
		// The lobby starts empty and reports this with a toast.
		Robo.waitFor(() -> "暂无PK房间".equals(ShadowToast.getTextOfLatestToast()));
		click(lobby.findViewById(R.id.tv_title_right));
		CreatPKActivity creat = open(CreatPKActivity.class, next(lobby));
		pickCategory(creat, 0);
		click(creat.findViewById(R.id.bt_creat));
		Intent wait = next(creat);
		assertTrue(wait.getBooleanExtra("ishost", false));

		PKWaitEnterActivity room = open(PKWaitEnterActivity.class, wait);
		RecyclerView seats = room.findViewById(R.id.recyclerView);
		Robo.waitFor(() -> seats.getAdapter() != null);
		// Only the host has joined so far, so seat 1 shows placeholder text.
		assertEquals("小鸿", row(seats, 0, R.id.tv_name));
		assertEquals("用户名", row(seats, 1, R.id.tv_name));
		assertEquals("常识判断", text(room, R.id.tv_class_name));
		// Uid 2 joins through a direct request using the room id from the intent. Advancing one
		// second lets the waiting screen see the full room and start the PK screen.
		assertEquals("加入成功", ask(cb -> new PkJiahomeJson(cb, "2", wait.getStringExtra("id"), "")).getTips());
		Robo.later(1000);

		Intent pk = next(room);
		assertEquals(ExaminationActivity.TYPE_PK, pk.getIntExtra("examinationType", 0));
		ExaminationActivity exam = open(ExaminationActivity.class, pk);
		ContestTest.choose(ContestTest.questions(exam, 2), 1);
		ContestTest.handIn(exam);
		Intent history = next(exam);
		assertTrue(history.getBooleanExtra("idHistory", false));
		MyPKActivity mine = open(MyPKActivity.class, history);
		RecyclerView rv = mine.findViewById(R.id.rv_pk);
		Robo.waitFor(() -> rv.getAdapter().getItemCount() == 1);
		// Only the host handed in, and its row reads 50 points, rank 1.
		assertEquals("50分  第1名", row(rv, 0, R.id.tv_right));
	}

	@Test
	public void aPlayerJoinsALockedRoomFromTheLobbyAndLeavesIt() throws Exception {
		room("4", "8888");
		MyApplication.UserPreferences.saveUid("2");
		MyPKActivity lobby = Robolectric.setupActivity(MyPKActivity.class);
		RecyclerView rv = lobby.findViewById(R.id.rv_pk);
		// The lobby lists two rooms. Row 0, the new room, shows one member of four and that a
		// password is needed.
		Robo.waitFor(() -> rv.getAdapter().getItemCount() == 2);
		assertEquals("1/4 需密码", row(rv, 0, R.id.tv_right));
		AlertDialog wrong = password(rv, "1234");
		// A wrong password replaces the password dialog with one carrying the error message, which
		// this wait detects.
		Robo.waitFor(() -> ShadowDialog.getLatestDialog() != wrong);
		assertEquals("房间密码错误", message(ShadowDialog.getLatestDialog()));
		password(rv, "8888");
		Intent wait = next(lobby);
		assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
		assertFalse(wait.getBooleanExtra("ishost", true));

		PKWaitEnterActivity room = open(PKWaitEnterActivity.class, wait);
		room.onBackPressed();
		AlertDialog leave = dialog();
		assertEquals("确定要退出房间吗？", message(leave));
		confirm(leave);
		Robo.waitFor(room::isFinishing);
		assertEquals("已退出房间", ShadowToast.getTextOfLatestToast());
		// After the guest leaves, only the host's uid remains in the room's members.
		assertEquals("[\"1\"]", server.store().rooms.get(0).get("members").toString());
	}

	@Test
	public void myHistoryListsMyPksAndTheResultRanksThePlayers() throws Exception {
		PkAddhomeBean room = room("2", "");
		ask(cb -> new PkJiahomeJson(cb, "2", room.homeid, ""));
		LianxiBean one = ask(cb -> new PKStartJson(cb, "1", room.homeid));
		LianxiBean two = ask(cb -> new PKStartJson(cb, "2", room.homeid));
		// Both players get the same history id and the same question at index 1, so they answer
		// one shared paper.
		assertEquals(one.getHistoryid(), two.getHistoryid());
		assertEquals(one.getResult().get(1).getQuestid(), two.getResult().get(1).getQuestid());
		String id = Integer.toString(one.getHistoryid());
		// Each answer maps a position to a question id and an answer, with several letters joined
		// by "-" as in "A-B-D".
		ask(cb -> new PkSubmitJson(cb, "1", "{\"0\":{\"id\":\"1\",\"answer\":\"A\"}}", id));
		ask(cb -> new PkSubmitJson(cb, "2", "{\"0\":{\"id\":\"1\",\"answer\":\"B\"},\"1\":{\"id\":\"2\",\"answer\":\"A-B-D\"}}", id));

		MyPKActivity mine = Robolectric.setupActivity(MyPKActivity.class);
		click(mine.findViewById(R.id.bt_pk_history));
		RecyclerView rv = mine.findViewById(R.id.rv_pk);
		Robo.waitFor(() -> rv.getAdapter().getItemCount() == 1);
		// Uid 1 scored 0 and ranks second, and the result grid lists the 100-point player first.
		assertEquals("0分  第2名", row(rv, 0, R.id.tv_right));
		rv.findViewHolderForAdapterPosition(0).itemView.performClick();
		PkResultActivity result = open(PkResultActivity.class, next(mine));
		RecyclerView grid = result.findViewById(R.id.recyclerView);
		Robo.waitFor(() -> grid.getAdapter() != null);
		assertEquals("小图", row(grid, 0, R.id.tv_name));
		assertEquals("100分  第1名", row(grid, 0, R.id.tv_score));
		assertEquals("0分  第2名", row(grid, 1, R.id.tv_score));
	}

	@Test
	public void joiningIsRefusedWhenTheRoomIsFullStartedOrClosed() throws Exception {
		JsonObject third = new JsonObject();
		third.addProperty("uid", "3");
		// A third user is added to the store so that uid 3 exists for the join requests.
		server.store().users.add(third);
		PkAddhomeBean room = room("2", ""), other = room("4", "");
		ask(cb -> new PkJiahomeJson(cb, "2", room.homeid, ""));
		// With two seats and uid 2 joined, the room is full, and once the host starts it the
		// refusal text changes. When the host leaves the other room, that room is dissolved, so
		// joining it finds no room.
		assertEquals("房间已满员，试试其他的PK吧！", ask(cb -> new PkJiahomeJson(cb, "3", room.homeid, "")).getTips());
		ask(cb -> new PKStartJson(cb, "1", room.homeid));
		assertEquals("PK进行中，试试其他的PK吧！", ask(cb -> new PkJiahomeJson(cb, "3", room.homeid, "")).getTips());
		assertEquals("房间已解散", ask(cb -> new PkTuihomeJson(cb, "1", other.homeid)).getTips());
		assertEquals("房间不存在", ask(cb -> new PkJiahomeJson(cb, "3", other.homeid, "")).getTips());
	}

	@Test
	public void waitingEndsWhenTheHostClosesTheRoomOrNobodyCame() throws Exception {
		PkAddhomeBean closed = room("4", ""), alone = room("2", "");
		ask(cb -> new PkJiahomeJson(cb, "2", closed.homeid, ""));
		MyApplication.UserPreferences.saveUid("2");
		PKWaitEnterActivity guest = open(PKWaitEnterActivity.class, waiting(closed, false));
		// The host dissolves the room the guest is waiting in, and a second later the guest's
		// screen closes with a toast.
		ask(cb -> new PkTuihomeJson(cb, "1", closed.homeid));
		Robo.later(1000);
		Robo.waitFor(guest::isFinishing);
		assertEquals("房间已解散", ShadowToast.getTextOfLatestToast());

		MyApplication.UserPreferences.saveUid("1");
		long now = System.currentTimeMillis() / 1000;
		// Start times are in seconds: the store gets now and the intent gets now + 1. So 1.5
		// seconds later the start has passed with only the host present, and the screen reports
		// too few players.
		server.store().rooms.get(1).addProperty("start_time", now);
		PKWaitEnterActivity host = open(PKWaitEnterActivity.class, waiting(alone, true).putExtra("time", Long.toString(now + 1)));
		Robo.later(1500);
		AlertDialog end = dialog();
		assertEquals("人数不足，PK未能开始", message(end));
		confirm(end);
		assertTrue(host.isFinishing());
	}

	@Test
	public void aRoomNeedsACategoryAndALockedRoomAPassword() throws Exception {
		CreatPKActivity creat = Robolectric.setupActivity(CreatPKActivity.class);
		click(creat.findViewById(R.id.bt_creat));
		assertEquals("请选择试题分类", ShadowToast.getTextOfLatestToast());
		pickCategory(creat, 0);
		// The password switch is turned on without typing a password, so creating is refused and
		// no room reaches the store.
		click(creat.findViewById(R.id.iv_check_pw));
		click(creat.findViewById(R.id.bt_creat));
		Robo.waitFor(() -> "请输入房间密码".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(server.store().rooms.isEmpty());
	}

	@Test
	public void aCategoryPickedAgainReplacesEveryLevelOfTheLastOne() throws Exception {
		JsonObject set = new JsonObject();
		set.addProperty("flid", "211");
		// A question set under flid "211" is added to the seed's pk list before the three-level
		// pick 1, 0, 0.
		server.store().seed.getAsJsonArray("pk").add(set);
		CreatPKActivity creat = Robolectric.setupActivity(CreatPKActivity.class);
		pickCategory(creat, 1, 0, 0);
		assertEquals("判断推理-逻辑判断-真假推理", text(creat, R.id.tv_topic_class));
		// The second pick goes two levels down, back up twice, and takes top row 0. The label and
		// the stored title then hold only that one level.
		pickCategory(creat, 1, 0, -1, -1, 0);
		assertEquals("常识判断", text(creat, R.id.tv_topic_class));
		click(creat.findViewById(R.id.bt_creat));
		Robo.waitFor(() -> !server.store().rooms.isEmpty());
		assertEquals("常识判断", server.store().rooms.get(0).get("title").getAsString());
	}

	@Test
	public void aWaitingRoomOverItsCapacityShowsItsPlayers() throws Exception {
		PkAddhomeBean room = room("2", "");
		// Capacity is set to 0, below the host's own seat, yet the seat list still shows that one
		// player.
		server.store().rooms.get(0).addProperty("people", 0);
		RecyclerView seats = open(PKWaitEnterActivity.class, waiting(room, true)).findViewById(R.id.recyclerView);
		Robo.waitFor(() -> seats.getAdapter() != null);
		assertEquals(1, seats.getAdapter().getItemCount());
	}

	@Test
	public void aClosedWaitingScreenNoLongerEntersThePk() throws Exception {
		PkAddhomeBean room = room("2", "");
		ActivityController<PKWaitEnterActivity> wait = Robolectric.buildActivity(PKWaitEnterActivity.class, waiting(room, true)).setup();
		Robo.waitFor(() -> true);
		wait.destroy();
		ask(cb -> new PkJiahomeJson(cb, "2", room.homeid, ""));
		Robo.later(1000);
		Robo.waitFor(() -> true);
		// After destroy, neither a player joining nor a second passing may start the PK screen.
		assertEquals(null, shadowOf(wait.get()).getNextStartedActivity());
	}
}
