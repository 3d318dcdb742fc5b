/*
 * Drives the results screens against a new StubServer per test. The @Before hook starts the server
 * and logs in as user 1. handIn makes a finished record by calling the two request classes
 * directly, not by working through the exam screen. Each test then opens screens in one of two
 * ways: by tapping from the Me tab, or by building them with an intent that carries the record's
 * id. Screens that load over the network are read only after Robo.waitFor has seen the requests
 * end and the view fill. Checks on server state go through server.store().
 */
package com.belrivel.hongtuedu;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belrivel.hongtuedu.activity.AllResultActivity;
import com.belrivel.hongtuedu.activity.ExaminationActivity;
import com.belrivel.hongtuedu.activity.ExaminationReviewActivity;
import com.belrivel.hongtuedu.activity.ExaminationReviewSheetActivity;
import com.belrivel.hongtuedu.activity.MyHistoryActivity;
import com.belrivel.hongtuedu.bean.LianxiBean;
import com.belrivel.hongtuedu.bean.ResponseBean;
import com.belrivel.hongtuedu.bean.ResultBean;
import com.belrivel.hongtuedu.conn.ExamSubmitJson;
import com.belrivel.hongtuedu.conn.ZhentiStartJson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.Store;
import server.StubServer;

import static com.belrivel.hongtuedu.Robo.click;
import static com.belrivel.hongtuedu.Robo.text;
import static com.belrivel.hongtuedu.ExamTest.confirm;
import static com.belrivel.hongtuedu.ExamTest.next;
import static com.belrivel.hongtuedu.ExamTest.page;
import static com.belrivel.hongtuedu.ExamTest.row;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Results, reviews, answer history, the wrong-question book and favourites. */
@RunWith(RobolectricTestRunner.class)
public class ResultTest {

	/**
	 * Kept so a test can read what the server stored after a tap, such as the wrong-question book
	 * or user 1's favourites.
	 */
	StubServer server;

	@Before
	public void login() {
		// Robo.start also re-enables ButterKnife clicks and points the app at this server's url
		// through a system property.
		server = Robo.start();
		// Every request here runs as user 1; the wrong-question test later switches to user 2 to
		// see an empty book.
		MyApplication.UserPreferences.saveUid("1");
		MyApplication.UserPreferences.setMokuaiId("1");
	}

	/** Sits past paper 1 (questions 1, 2, 3) through the requests and hands in answers for 1 and 2; gives the record's id. */
	static String handIn(String a1, String a2) throws Exception {
		// execute only starts a request, so the beans are read only after waitFor has seen the
		// reply sink's ended flag.
		AccountRequestTest.Replies<LianxiBean> start = new AccountRequestTest.Replies<>();
		new ZhentiStartJson(start, "1", "1").execute(true);
		Robo.waitFor(() -> start.ended);
		// The started paper's history id names the record both for the submit below and for every
		// screen later opened by id.
		String id = Integer.toString(start.beans.get(0).getHistoryid());
		AccountRequestTest.Replies<ResponseBean> submit = new AccountRequestTest.Replies<>();
		// Answers are keyed by position ("0", "1") with question ids 1 and 2, and question 3 is
		// left out of the answer JSON.
		new ExamSubmitJson(submit, "1", "{\"0\":{\"id\":\"1\",\"answer\":\"" + a1 + "\"},\"1\":{\"id\":\"2\",\"answer\":\"" + a2 + "\"}}", id, "2",
				"{\"0\":{\"id\":\"1\",\"answer\":\"70\"},\"1\":{\"id\":\"2\",\"answer\":\"5\"}}").execute(true);
		Robo.waitFor(() -> submit.ended);
		// Fails here if the submit was refused, rather than later on an empty result screen.
		assertEquals("交卷成功", submit.beans.get(0).getTips());
		return id;
	}

	/** The Me tab of the main screen. */
	static MainActivity mine() {
		// Robo.click runs the main looper after the tap, so the Me tab is showing when this
		// returns.
		MainActivity main = ExamTest.main();
		click(main.findViewById(R.id.ll_bnv_03));
		return main;
	}

	/**
	 * No handIn here: the first history row already reads 继续答题 from the server's own data, and
	 * after handing it in the same row reads 查看结果.
	 */
	@Test
	public void anUnfinishedPaperResumesFromHistoryAndAFinishedOneShowsItsResult() throws Exception {
		MainActivity main = mine();
		click(main.findViewById(R.id.tv_mine_history));
		MyHistoryActivity history = next(main, MyHistoryActivity.class);
		RecyclerView rv = history.findViewById(R.id.recyclerView);
		// The list fills from a request, so rows are read only once the adapter has items.
		Robo.waitFor(() -> rv.getAdapter().getItemCount() > 0);
		assertEquals("继续答题", ((TextView) row(history, rv, 0).findViewById(R.id.tv_right)).getText().toString());
		row(history, rv, 0).performClick();
		ExaminationActivity exam = next(history, ExaminationActivity.class);
		Robo.waitFor(() -> text(exam, R.id.tv_title).length() > 0);
		// A resumed paper shows its remaining time, 29:00, and opens on page 1 (the second
		// question), not the first.
		assertEquals("29:00", text(exam, R.id.tv_title));
		assertEquals(1, ((ViewPager) exam.findViewById(R.id.viewPager)).getCurrentItem());
		click(exam.findViewById(R.id.ll_submit));
		// Handing in with questions still open asks first; the dialog counts two unanswered, and
		// confirm() accepts it.
		assertEquals("还有2道题未答,确定交卷?", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
		confirm();
		Robo.waitFor(exam::isFinishing);
		// The result screen learns which exam type it shows from the examinationType extra.
		assertEquals(ExaminationActivity.TYPE_ZHENTI_XINGCE, next(exam, AllResultActivity.class).getIntent().getIntExtra("examinationType", -1));

		// A new history screen is built so that its list reloads from the server after the
		// hand-in, instead of showing the first screen's rows.
		history = Robolectric.buildActivity(MyHistoryActivity.class).setup().get();
		RecyclerView again = history.findViewById(R.id.recyclerView);
		Robo.waitFor(() -> again.getAdapter().getItemCount() > 0);
		assertEquals("查看结果", ((TextView) row(history, again, 0).findViewById(R.id.tv_right)).getText().toString());
		row(history, again, 0).performClick();
		AllResultActivity result = next(history, AllResultActivity.class);
		Robo.waitFor(() -> text(result, R.id.tv_score_mid).length() > 0);
		// The resumed record scores 1 out of 3.
		assertEquals("1", text(result, R.id.tv_score_mid));
		assertEquals("分/3分", text(result, R.id.tv_score_right));
	}

	@Test
	public void aResultIsScoredAndReviewedWhollyWrongOnlyAndThroughTheSheet() throws Exception {
		// Question 1 gets B, question 2 gets A-B, and question 3 is blank. The sheet below counts
		// 1 right and 2 wrong, so the accuracy is 1/3, shown as 33%.
		String id = handIn("B", "A-B");
		AllResultActivity result = Robolectric.buildActivity(AllResultActivity.class,
				new Intent().putExtra("id", id).putExtra("examinationType", ExaminationActivity.TYPE_ZHENTI_XINGCE)).setup().get();
		Robo.waitFor(() -> text(result, R.id.tv_score_mid).length() > 0);
		assertEquals("分/3分", text(result, R.id.tv_score_right));
		assertEquals("正确率：33%", text(result, R.id.tv_percent_correct));
		assertEquals("考试时间：1分15秒", text(result, R.id.tv_time));
		assertEquals("1人参加了测试", text(result, R.id.tv_join_num));
		RecyclerView stats = result.findViewById(R.id.recyclerView);
		// Two statistics rows; the first row's count is 2.
		assertEquals(2, stats.getAdapter().getItemCount());
		assertEquals("题数：2", ((TextView) row(result, stats, 0).findViewById(R.id.tv_content)).getText().toString());

		click(result.findViewById(R.id.bt_cuo_review));
		// The wrong-only review is not started within the tap, so the test waits until a start
		// intent is pending.
		Robo.waitFor(() -> shadowOf(result).peekNextStartedActivity() != null);
		ExaminationReviewActivity wrong = next(result, ExaminationReviewActivity.class);
		List<ResultBean> wrongList = (List<ResultBean>) wrong.getIntent().getSerializableExtra("list");
		// Only wrong questions are passed on. The first is 2/3 (question 2), because question 1
		// was right.
		assertEquals("2/3", wrongList.get(0).getTitle());
		assertArrayEquals(new int[]{1, 1, 0, 1}, wrongList.get(0).getAnswerArray());
		View q2 = page(wrong, 0).getView();
		// In review the analysis block is already visible, with no tap needed.
		assertEquals(View.VISIBLE, q2.findViewById(R.id.ll_analysis).getVisibility());
		assertEquals("北京、天津、重庆为直辖市。", ((TextView) q2.findViewById(R.id.tv_analysis)).getText().toString());
		click(result.findViewById(R.id.bt_all_review));
		// The full review passes all three questions.
		assertEquals(3, ((List<?>) next(result, ExaminationReviewActivity.class).getIntent().getSerializableExtra("list")).size());

		click(result.findViewById(R.id.bt_review));
		ExaminationReviewSheetActivity sheet = next(result, ExaminationReviewSheetActivity.class);
		// Opened from the result screen, the counts are there at once. Opened by id below, they
		// are filled later, so that case needs a waitFor.
		assertEquals("正确\t1", text(sheet, R.id.tv_true));
		assertEquals("错误\t2", text(sheet, R.id.tv_false));
		row(sheet, sheet.findViewById(R.id.recyclerView), 2).performClick();
		// Tapping the third cell opens the review at position 2, counted from zero.
		assertEquals(2, next(sheet, ExaminationReviewActivity.class).getIntent().getIntExtra("position", -1));

		ExaminationReviewSheetActivity byId = Robolectric.buildActivity(ExaminationReviewSheetActivity.class,
				new Intent().putExtra("id", id).putExtra("type", "1")).setup().get();
		Robo.waitFor(() -> text(byId, R.id.tv_true).length() > 0);
		assertEquals("错误\t2", text(byId, R.id.tv_false));

		// An unknown id, 99, sent with no exam type, ends on the error text instead of a result.
		AllResultActivity missing = Robolectric.buildActivity(AllResultActivity.class, new Intent().putExtra("id", "99")).setup().get();
		Robo.waitFor(() -> text(missing, R.id.tv_error).length() > 0);
		assertEquals("答题记录不存在", text(missing, R.id.tv_error));
	}

	@Test
	public void aWrongQuestionIsReviewedAndRemovedFromTheBook() throws Exception {
		// After a hand-in with wrong answers, user 1's book lists three rows, and the first is
		// read by its title.
		handIn("B", "A-B");
		MainActivity main = mine();
		click(main.findViewById(R.id.tv_mine_cuoti));
		RecyclerView rv = main.findViewById(R.id.fl_list).findViewById(R.id.recyclerView);
		Robo.waitFor(() -> rv.getAdapter().getItemCount() > 0);
		assertEquals(3, rv.getAdapter().getItemCount());
		assertEquals("地球绕太阳公转一周约为365天。", ((TextView) row(main, rv, 0).findViewById(R.id.tv_title)).getText().toString());
		row(main, rv, 0).performClick();
		Robo.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
		ExaminationReviewActivity review = next(main, ExaminationReviewActivity.class);
		assertEquals("错题记录", text(review, R.id.tv_title));
		// On this screen tv_right removes the question from the book, and the screen then closes.
		click(review.findViewById(R.id.tv_right));
		Robo.waitFor(review::isFinishing);
		assertEquals("已移出错题本", ShadowToast.getTextOfLatestToast());
		// Afterwards the server holds one wrong-question entry, for question 2.
		assertEquals(1, server.store().cuoti.size());
		assertEquals("2", Store.str(server.store().cuoti.get(0), "questid"));

		// Wrong questions belong to a user: as user 2, the book ends on the refresh view with its
		// empty text.
		MyApplication.UserPreferences.saveUid("2");
		MainActivity other = mine();
		click(other.findViewById(R.id.tv_mine_cuoti));
		View book = other.findViewById(R.id.fl_list);
		Robo.waitFor(() -> book.findViewById(R.id.ll_refresh).getVisibility() == View.VISIBLE);
		assertEquals("暂无错题", ((TextView) book.findViewById(R.id.tv_error)).getText().toString());
	}

	@Test
	public void aFavouriteIsReviewedAndUncollected() throws Exception {
		// No handIn here: the favourites list comes from the server's own data for user 1.
		MainActivity main = mine();
		click(main.findViewById(R.id.tv_mine_collect));
		RecyclerView rv = main.findViewById(R.id.fl_list).findViewById(R.id.recyclerView);
		Robo.waitFor(() -> rv.getAdapter().getItemCount() > 0);
		row(main, rv, 0).performClick();
		Robo.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
		ExaminationReviewActivity review = next(main, ExaminationReviewActivity.class);
		assertEquals("我的收藏", text(review, R.id.tv_title));
		// Opened from favourites, the collect icon starts out selected.
		assertTrue(review.findViewById(R.id.iv_collect).isSelected());
		click(review.findViewById(R.id.ll_colloct));
		// Uncollecting goes through a request, so the icon deselects only after the reply; user
		// 1's shou array on the server is then empty.
		Robo.waitFor(() -> !review.findViewById(R.id.iv_collect).isSelected());
		assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
		assertEquals(0, server.store().user("1").getAsJsonArray("shou").size());
	}
}
