/*
 * Robolectric tests of the contest flow, at both the screen level and the request level. The test
 * edits the stored contest's start and end so that "now" falls before, during or after the exam.
 * It seeds sign-ups and hand-ins straight into the store, then drives the question bank, the
 * contest card, the exam and the result screens. Other tests send single requests and check the
 * tips the server replies with.
 */
package com.belrivel.hongtuedu;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belrivel.hongtuedu.activity.ExaminationActivity;
import com.belrivel.hongtuedu.activity.QuestionBankActivity;
import com.belrivel.hongtuedu.activity.SimulationExamContestActivity;
import com.belrivel.hongtuedu.activity.SimulationExamContestHistoryActivity;
import com.belrivel.hongtuedu.activity.SimulationExamResultActivity;
import com.belrivel.hongtuedu.conn.MokaoBaomingJson;
import com.belrivel.hongtuedu.conn.MokaoJieguoJson;
import com.belrivel.hongtuedu.conn.MokaoStartJson;
import com.belrivel.hongtuedu.conn.MokaoSubmitJson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.AsyPost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Function;

import server.StubServer;

import static com.belrivel.hongtuedu.Robo.click;
import static com.belrivel.hongtuedu.Robo.open;
import static com.belrivel.hongtuedu.Robo.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContestTest {

	private StubServer server;
	/**
	 * The first entry of the store's mokao list, the object runs() rewrites.
	 */
	private JsonObject contest;

	@Before
	public void logIn() {
		server = Robo.start();
		contest = server.store().list("mokao").get(0);
		MyApplication.UserPreferences.saveUid("1");
		MyApplication.UserPreferences.setMokuaiId("1");
	}

	/** Moves the contest's exam to run from now + from to now + to seconds. */
	private void runs(long from, long to) {
		// Times are epoch seconds relative to now. For example, runs(3600, 7200) opens the exam in
		// an hour, and runs(-60, 600) started a minute ago and ends in ten minutes.
		long now = System.currentTimeMillis() / 1000;
		contest.addProperty("start", now + from);
		contest.addProperty("end", now + to);
	}

	private JsonObject signUp(String uid) {
		// Adds a sign-up for contest "1" directly to the store's baoming list, bypassing the app.
		// The entry is returned so handIn can attach answers to it.
		JsonObject e = new JsonObject();
		e.addProperty("mokaoid", "1");
		e.addProperty("uid", uid);
		server.store().baoming.add(e);
		return e;
	}

	private void handIn(String uid, String answers) {
		// Answers are JSON keyed by question id; for example, {"1":"B"} answers question 1 with B.
		signUp(uid).add("answers", new JsonParser().parse(answers));
	}

	static Intent next(Activity a) throws Exception {
		// Unlike CourseTest.next, this waits until something has been started before consuming it.
		Robo.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		return shadowOf(a).getNextStartedActivity();
	}

	/** Picks option n of the question on show. */
	static void choose(ViewPager pager, int n) {
		// instantiateItem at the current position gives back the page fragment already shown. Its
		// option list is then laid out, with measure(0, 0) using an unspecified spec, so row n
		// exists to be clicked.
		Fragment f = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
		RecyclerView rv = f.getView().findViewById(R.id.recyclerView);
		rv.measure(0, 0);
		rv.layout(0, 0, 1000, 2000);
		rv.findViewHolderForAdapterPosition(n).itemView.performClick();
	}

	static ViewPager questions(ExaminationActivity e, int n) throws Exception {
		ViewPager pager = e.findViewById(R.id.viewPager);
		Robo.waitFor(() -> pager.getAdapter().getCount() == n);
		return pager;
	}

	/** Hands the paper in through the submit button and its confirmation. */
	static void handIn(ExaminationActivity e) throws Exception {
		// The submit tap opens a confirmation whose bt_ok sends the paper; the exam finishing
		// marks the hand-in as done.
		click(e.findViewById(R.id.ll_submit));
		ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok).performClick();
		Robo.waitFor(e::isFinishing);
	}

	/** Sends one request and waits for its reply. */
	static <T> T ask(Function<AsyCallBack, AsyPost<T>> request) throws Exception {
		// Builds the request around a Replies callback, sends it, blocks until the reply has ended
		// and returns the first bean received.
		AccountRequestTest.Replies<T> r = new AccountRequestTest.Replies<>();
		request.apply(r).execute(true);
		Robo.waitFor(() -> r.ended);
		return r.beans.get(0);
	}

	/** The text of view id in row n of a list. */
	static String row(RecyclerView rv, int n, int id) {
		rv.measure(0, 0);
		rv.layout(0, 0, 1000, 2000);
		return ((TextView) rv.findViewHolderForAdapterPosition(n).itemView.findViewById(id)).getText().toString();
	}

	@Test
	public void signUpThenSitTheContestFromTheQuestionBank() throws Exception {
		runs(3600, 7200);
		QuestionBankActivity bank = Robolectric.setupActivity(QuestionBankActivity.class);
		click(bank.findViewById(R.id.ll_04));
		ActivityController<SimulationExamContestActivity> ctl = Robolectric.buildActivity(SimulationExamContestActivity.class, next(bank)).setup();
		SimulationExamContestActivity card = ctl.get();
		Button bt = card.findViewById(R.id.bt_card);
		// Before sign-up, the card offers sign-up and counts nobody.
		Robo.waitFor(() -> !text(card, R.id.tv_num).isEmpty());
		assertEquals("报名", bt.getText().toString());
		assertEquals("已有0名", text(card, R.id.tv_num));
		assertEquals("课时：2", row(card.findViewById(R.id.rv_rc), 0, R.id.tv_time));
		click(bt);
		Robo.waitFor(() -> "报名成功".contentEquals(bt.getText()));

		// With the start moved a minute into the past, pausing and resuming the card makes it
		// reload. The button then offers entry and the count includes this user.
		runs(-60, 600);
		ctl.pause().resume();
		Robo.waitFor(() -> "进入考试".contentEquals(bt.getText()));
		assertEquals("已有1名", text(card, R.id.tv_num));
		click(bt);
		Intent sit = next(card);
		assertEquals(ExaminationActivity.TYPE_DASAI, sit.getIntExtra("examinationType", 0));
		ExaminationActivity exam = open(ExaminationActivity.class, sit);
		// The exam has three questions. Option 1 of the first is stored as B under question "1".
		choose(questions(exam, 3), 1);
		handIn(exam);
		assertEquals("B", server.store().baoming.get(2).getAsJsonObject("answers").get("1").getAsString());

		SimulationExamContestActivity again = open(SimulationExamContestActivity.class, next(exam));
		// Back on the card, the result is still pending because the contest has not ended.
		Robo.waitFor(() -> "等待结果".contentEquals(((Button) again.findViewById(R.id.bt_card)).getText()));
	}

	@Test
	public void theResultAndPastContestsComeFromTheHandIns() throws Exception {
		// The contest ended an hour ago. User 1's answers score 100, and user 2 differs only on
		// question 2 and scores 67. The average 83.5 is (100 + 67) / 2, and user 1 beats one of
		// the two, shown as 50%.
		runs(-7200, -3600);
		handIn("1", "{\"1\":\"B\",\"2\":\"A-B-D\",\"3\":\"A\"}");
		handIn("2", "{\"1\":\"B\",\"2\":\"A\",\"3\":\"A\"}");
		SimulationExamContestActivity card = Robolectric.setupActivity(SimulationExamContestActivity.class);
		Button bt = card.findViewById(R.id.bt_card);
		Robo.waitFor(() -> "查看结果".contentEquals(bt.getText()));
		click(bt);
		SimulationExamResultActivity result = open(SimulationExamResultActivity.class, next(card));
		Robo.waitFor(() -> "100".equals(text(result, R.id.tv_score_big)));
		assertEquals("100", text(result, R.id.tv_score_max));
		assertEquals("83.5", text(result, R.id.tv_score_average));
		assertEquals("50%", text(result, R.id.tv_score_beat));
		assertEquals("100分", text(result, R.id.tv_chart_score));

		click(card.findViewById(R.id.tv_title_right));
		SimulationExamContestHistoryActivity past = open(SimulationExamContestHistoryActivity.class, next(card));
		RecyclerView rv = past.findViewById(R.id.recyclerView);
		// The past-contest list holds three entries, and its first two rows show the two scores.
		Robo.waitFor(() -> rv.getAdapter().getItemCount() == 3);
		assertEquals("100分", row(rv, 0, R.id.tv_right));
		assertEquals("67分", row(rv, 1, R.id.tv_right));
	}

	@Test
	public void theExamHandsItselfInWhenTimeIsUp() throws Exception {
		// The exam ends 30 seconds ahead, so Robo.later(31000) is one second past the end, and the
		// time-up AlertDialog must appear.
		runs(-60, 30);
		signUp("1");
		Intent sit = new Intent().putExtra("id", "1").putExtra("title", "大赛").putExtra("examinationType", ExaminationActivity.TYPE_DASAI);
		ExaminationActivity exam = open(ExaminationActivity.class, sit);
		choose(questions(exam, 3), 1);
		Robo.later(31000);
		Robo.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Accepting the dialog hands in the chosen B and moves on to the contest card.
		assertEquals(SimulationExamContestActivity.class.getName(), next(exam).getComponent().getClassName());
		assertEquals("B", server.store().baoming.get(2).getAsJsonObject("answers").get("1").getAsString());
	}

	@Test
	public void aModuleWithoutAContestIsRefusedAtTheQuestionBank() throws Exception {
		// Module 3 has no contest, so the bank only toasts and starts nothing.
		MyApplication.UserPreferences.setMokuaiId("3");
		QuestionBankActivity bank = Robolectric.setupActivity(QuestionBankActivity.class);
		click(bank.findViewById(R.id.ll_04));
		Robo.waitFor(() -> "暂无模考大赛".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(bank).getNextStartedActivity());
	}

	@Test
	public void signUpAndSittingFollowTheContestTimes() throws Exception {
		runs(60, 600);
		// Before the start, a user cannot sit the exam, may sign up once, and gets the
		// not-yet-started tip. Once the exam has begun, another user's sign-up is refused as
		// closed.
		assertEquals("您尚未报名", ask(cb -> new MokaoStartJson(cb, "1", "1", "1")).getTips());
		assertEquals("报名成功", ask(cb -> new MokaoBaomingJson(cb, "1", "1")).getTips());
		assertEquals("您已报名", ask(cb -> new MokaoBaomingJson(cb, "1", "1")).getTips());
		assertEquals("考试尚未开始", ask(cb -> new MokaoStartJson(cb, "1", "1", "1")).getTips());
		runs(-60, 600);
		assertEquals("报名已截止", ask(cb -> new MokaoBaomingJson(cb, "1", "2")).getTips());
	}

	@Test
	public void aLateOrSecondHandInIsRefusedAndTheResultWaitsForTheEnd() throws Exception {
		signUp("1");
		signUp("2");
		// An exam that ended 61 seconds ago refuses a hand-in. With time left, the first hand-in
		// counts and a repeat is refused. The result stays unpublished while the end is still
		// ahead.
		runs(-600, -61);
		assertEquals("考试已结束", ask(cb -> new MokaoSubmitJson(cb, "2", "", "1", "1", "{}")).getTips());
		runs(-60, 600);
		// Submitted answers are keyed by index, and each holds a question id and the chosen
		// option.
		String answer = "{\"0\":{\"id\":\"1\",\"answer\":\"B\"}}";
		assertEquals("交卷成功", ask(cb -> new MokaoSubmitJson(cb, "1", answer, "1", "1", "{}")).getTips());
		assertEquals("您已交卷", ask(cb -> new MokaoSubmitJson(cb, "1", answer, "1", "1", "{}")).getTips());
		assertEquals("成绩尚未公布", ask(cb -> new MokaoJieguoJson(cb, "1", "1", "1", "1")).getTips());
	}
}
