/*
 * Robolectric tests of course lessons. A bought lesson's replay opens a web page, its download
 * runs through the PlaybackDownloader, and a finished download plays offline. A live room opens
 * only for buyers, the downloads list pauses, plays and clears lessons, and the live lecture
 * screen takes its token. A purchase is made by adding a paid order to the stub server's store.
 * The tap helper waits for whichever reply a schedule button gives, a toast or a started screen.
 */
package com.belrivel.hongtuedu;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belrivel.hongtuedu.activity.CourseDetailActivity;
import com.belrivel.hongtuedu.activity.DownloadListActivity;
import com.belrivel.hongtuedu.activity.MainBoardActivity;
import com.belrivel.hongtuedu.activity.WebActivity;
import com.belrivel.hongtuedu.bean.PlayBean;
import com.belrivel.hongtuedu.conn.PlayJson;
import com.belrivel.hongtuedu.talkfun.VideoJumpActivity;
import com.google.gson.JsonObject;
import com.talkfun.sdk.offline.PlaybackDownloader;

import com.talkfun.sdk.offline.http.PreDownLoad;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

import static com.belrivel.hongtuedu.CourseTest.next;
import static com.belrivel.hongtuedu.CourseTest.row;
import static com.belrivel.hongtuedu.CourseTest.text;
import static com.belrivel.hongtuedu.CoursePayTest.course;
import static com.belrivel.hongtuedu.CoursePayTest.detail;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LessonTest {

	StubServer server;
	PlaybackDownloader downloader = PlaybackDownloader.getInstance();

	@Before
	public void setUp() {
		server = Robo.start();
		MyApplication.UserPreferences.setMokuaiId("1");
		MyApplication.UserPreferences.saveUid("1");
		// Deletes every download left in the downloader, so each test starts with an empty list
		// and no stale state for 9011 or 9021.
		for (String id : downloader.getPlaybackIdList()) downloader.deleteDownload(id);
	}

	/**
	 * Stores an order of kind "kecheng" for uid 1 with status "2", which the course screens then
	 * treat as bought. Its number is "K" plus the id, so course "1" gets "K1".
	 */
	void bought(String kcid) {
		JsonObject o = new JsonObject();
		o.addProperty("hao", "K" + kcid);
		o.addProperty("uid", "1");
		o.addProperty("kind", "kecheng");
		o.addProperty("kcid", kcid);
		o.addProperty("status", "2");
		server.store().orders.add(o);
	}

	/** The schedule tab's rows of a loaded detail. */
	static RecyclerView schedule(FragmentActivity d) {
		// Fragment index 1 is taken as the schedule tab, so this depends on the order in which the
		// detail adds its tabs.
		return d.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.list);
	}

	/** Taps view id of schedule row pos and waits for the reply's toast or screen. */
	static void tap(CourseDetailActivity d, int pos, int id) throws Exception {
		// Cleared first so that the wait below cannot end on a toast left by an earlier tap.
		ShadowToast.reset();
		row(schedule(d), pos).findViewById(id).performClick();
		// peekNextStartedActivity leaves the intent in place, so the caller can still take it
		// afterwards with next(d).
		Robo.waitFor(() -> ShadowToast.getTextOfLatestToast() != null || shadowOf(d).peekNextStartedActivity() != null);
	}

	@Test
	public void aBoughtLessonPlaysItsReplayDownloadsAndThenPlaysOffline() throws Exception {
		bought("1");
		CourseDetailActivity d = detail(course("1"));
		tap(d, 0, R.id.iv_review);
		Intent web = next(d);
		assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("https://www.eduportal.example/live/see/9011", web.getStringExtra("url"));
		assertEquals("言语理解精讲", web.getStringExtra("title"));

		tap(d, 0, R.id.iv_down);
		assertEquals("开始下载：言语理解精讲", ShadowToast.getTextOfLatestToast());
		// State 1 follows the first tap. Setting state 5 by hand, the value the downloads test
		// uses for a finished lesson, makes the second tap open the player instead of downloading
		// again.
		assertEquals(1, downloader.getDownLoadInfo("9011").state);
		downloader.getDownLoadInfo("9011").state = 5;
		tap(d, 0, R.id.iv_down);
		Intent play = next(d);
		assertEquals(VideoJumpActivity.class.getName(), play.getComponent().getClassName());
		assertEquals("tk9011", play.getStringExtra("token"));
		VideoJumpActivity v = Robolectric.buildActivity(VideoJumpActivity.class, play).setup().get();
		assertEquals("言语理解精讲", ((TextView) v.findViewById(R.id.tv_title)).getText().toString());
	}

	@Test
	public void liveLessonsOpenTheirRoomOnlyForBuyers() throws Exception {
		CourseDetailActivity d = detail(course("2"));
		// Before buying, the join button stays hidden, so the refusal is checked by calling
		// PlayJson directly and waiting on the Replies collector.
		assertEquals(View.GONE, row(schedule(d), 0).findViewById(R.id.bt_join).getVisibility());
		AccountRequestTest.Replies<PlayBean> play = new AccountRequestTest.Replies<>();
		new PlayJson(play, "1", "9021", "21", "2").execute(true);
		Robo.waitFor(() -> play.ended);
		assertEquals("请先购买该课程", play.beans.get(0).getTips());

		bought("2");
		d = detail(course("2"));
		tap(d, 0, R.id.bt_join);
		Intent web = next(d);
		assertEquals("https://www.eduportal.example/live/room/9021", web.getStringExtra("url"));
		assertEquals(true, web.getBooleanExtra("course", false));
	}

	@Test
	public void theDownloadsListPausesPlaysAndClearsLessons() throws Exception {
		PreDownLoad.OnappendDownloadListener added = new PreDownLoad.OnappendDownloadListener() {
			public void success() {
			}

			public void fail(int code, String msg) {
			}
		};
		// 9011 is appended with "2" and started, and 9021 is appended with "1" and marked state 5.
		// Below, they show up in fragment 1 and fragment 0 respectively.
		downloader.appendDownloadTask("tk9011", "9011", "言语理解精讲", "2", added);
		downloader.startDownload("9011");
		downloader.appendDownloadTask("tk9021", "9021", "归纳概括直播", "1", added);
		downloader.getDownLoadInfo("9021").state = 5;
		DownloadListActivity a = Robolectric.buildActivity(DownloadListActivity.class).setup().get();
		RecyclerView live = (RecyclerView) a.getSupportFragmentManager().getFragments().get(0).getView();
		RecyclerView recorded = (RecyclerView) a.getSupportFragmentManager().getFragments().get(1).getView();
		assertEquals("已完成", text(row(live, 0), R.id.tv_right));
		assertEquals("下载中", text(row(recorded, 0), R.id.tv_right));

		// Tapping a lesson that is downloading pauses it, leaving state 2. Tapping a finished one
		// opens the player with its token.
		row(recorded, 0).performClick();
		assertEquals(2, downloader.getDownLoadInfo("9011").state);
		row(live, 0).performClick();
		assertEquals("tk9021", next(a).getStringExtra("token"));

		a.findViewById(R.id.tv_title_right).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Robo.later(0);
		assertTrue(downloader.getDownloadList().isEmpty());
		// Forces a layout pass so that the RecyclerView's child count reflects the emptied adapter
		// rather than the rows drawn before.
		live.layout(0, 0, 1080, 1920);
		assertEquals(0, live.getChildCount());
		assertEquals(View.VISIBLE, a.findViewById(R.id.ll_refresh).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.tv_title_right).getVisibility());
	}

	@Test
	public void theLiveLectureRoomOpensOnItsToken() {
		// The screen is also taken through pause and stop, and it still keeps the token it was
		// started with.
		MainBoardActivity room = Robolectric.buildActivity(MainBoardActivity.class,
				new Intent().putExtra(MainBoardActivity.ACCESS_TOKEN, "tk9021")).setup().pause().stop().get();
		assertEquals("直播间", ((TextView) room.findViewById(R.id.tv_title)).getText().toString());
		assertEquals("tk9021", room.access_token);
	}
}
