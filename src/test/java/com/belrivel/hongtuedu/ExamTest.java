/*
 * Robolectric tests of the question bank, past papers, simulation papers and hand-in grading
 * against the stub server. Helpers lay windows and dialogs out at 720 by 1280 so rows and pager
 * pages exist. Other helpers find lists inside dialogs, take the current page fragment, and open
 * the next started activity after checking its class. Further helpers collect the past-paper
 * titles and send single requests for their first reply. The tests drive practice, filtering,
 * collecting, the answer sheet, time-outs and leaving a paper. They then check the store's
 * histories, cuoti and user data, and the grading rules.
 */
package com.belrivel.hongtuedu;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belrivel.hongtuedu.activity.AllResultActivity;
import com.belrivel.hongtuedu.activity.AnswerSheetActivity;
import com.belrivel.hongtuedu.activity.ExaminationActivity;
import com.belrivel.hongtuedu.activity.ExaminationReviewActivity;
import com.belrivel.hongtuedu.activity.ExaminationReviewSheetActivity;
import com.belrivel.hongtuedu.activity.LoginActivity;
import com.belrivel.hongtuedu.activity.PastExamPaperActivity;
import com.belrivel.hongtuedu.activity.QuestionBankActivity;
import com.belrivel.hongtuedu.activity.ShenlunInfoActivity;
import com.belrivel.hongtuedu.activity.ShowWebImageActivity;
import com.belrivel.hongtuedu.activity.SimulationExamContestListActivity;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.AllResultBean;
import com.belrivel.hongtuedu.bean.LianxiBean;
import com.belrivel.hongtuedu.bean.ResponseBean;
import com.belrivel.hongtuedu.conn.AllResultJson;
import com.belrivel.hongtuedu.conn.ExamSubmitJson;
import com.belrivel.hongtuedu.conn.LianxiJson;
import com.belrivel.hongtuedu.conn.ZhentiStartJson;
import com.belrivel.hongtuedu.fragment.ChoseAreaFragment;
import com.belrivel.hongtuedu.view.MyExamEndAlertDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Store;
import server.StubServer;

import static com.belrivel.hongtuedu.Robo.click;
import static com.belrivel.hongtuedu.Robo.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Question bank, practice and papers. */
@RunWith(RobolectricTestRunner.class)
public class ExamTest {

	StubServer server;

	@Before
	public void login() {
		server = Robo.start();
		MyApplication.UserPreferences.saveUid("1");
		MyApplication.UserPreferences.setMokuaiId("1");
	}

	/** Lays the activity's window out at phone size, so lists and pagers make their rows and pages. */
	static void layout(Activity a) {
		// Laying the decor view out reaches every list and pager in the window.
		layout(a.getWindow().getDecorView());
	}

	static void layout(View root) {
		root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 720, 1280);
	}

	/** Row position of rv, after a layout pass of the activity's window. */
	static View row(Activity a, RecyclerView rv, int position) {
		layout(a);
		return rv.findViewHolderForAdapterPosition(position).itemView;
	}

	/** The first RecyclerView under root (a dialog's content). */
	static RecyclerView list(View root) {
		// A depth-first walk that returns the first RecyclerView it meets, or null if there is
		// none.
		if (root instanceof RecyclerView) return (RecyclerView) root;
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				RecyclerView rv = list(((ViewGroup) root).getChildAt(i));
				if (rv != null) return rv;
			}
		return null;
	}

	/** Taps row i of the list in dialog d. */
	static void pick(Dialog d, int i) {
		// The dialog's window is laid out first so the row exists; a dialog without a list throws
		// here.
		View root = d.getWindow().getDecorView();
		layout(root);
		list(root).findViewHolderForAdapterPosition(i).itemView.performClick();
	}

	static Fragment page(Activity a, int i) {
		layout(a);
		ViewPager vp = a.findViewById(R.id.viewPager);
		// For a FragmentStatePagerAdapter, instantiateItem on a laid-out pager returns the
		// fragment already at position i rather than a new one.
		return (Fragment) ((FragmentStatePagerAdapter) vp.getAdapter()).instantiateItem(vp, i);
	}

	/** Taps option i of the current choice question. */
	static void choose(ExaminationActivity a, int i) {
		ViewPager vp = a.findViewById(R.id.viewPager);
		// Takes the options of the page shown now; row() lays the window out before the tap.
		RecyclerView options = page(a, vp.getCurrentItem()).getView().findViewById(R.id.recyclerView);
		row(a, options, i).performClick();
	}

	static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
		// Consumes the next started intent and asserts it targets type before building the
		// activity; if nothing was started, this throws.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The main screen (on the module's tab when one is chosen), its permission request left aside. */
	static MainActivity main() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Drains every started intent, such as the permission request, so a later next() sees only
		// what a tap starts.
		Robo.later(0);
		while (shadowOf(main).getNextStartedActivity() != null) ;
		return main;
	}

	static void confirm() {
		// Taps bt_ok on the newest dialog, the confirm button of the prompts these tests meet.
		ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok).performClick();
	}

	/** The titles of the past-paper list once loaded. */
	static String titles(PastExamPaperActivity a) throws Exception {
		RecyclerView rv = a.findViewById(R.id.recyclerView);
		SwipeRefreshLayout swipe = a.findViewById(R.id.swipeRefreshLayout);
		// Waits for the refresh to stop, then joins the titles of all rows except the last, which
		// is the footer. For example, three items give two titles joined by |, and a list holding
		// only the footer gives "".
		Robo.waitFor(() -> !swipe.isRefreshing());
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < rv.getAdapter().getItemCount() - 1; i++)
			sb.append(sb.length() == 0 ? "" : "|").append(((TextView) row(a, rv, i).findViewById(R.id.tv_title)).getText());
		return sb.toString();
	}

	/** Opens row i of the past papers of the left (行测) or right (申论) tab. */
	static ExaminationActivity paper(boolean right, int i) throws Exception {
		PastExamPaperActivity papers = Robolectric.buildActivity(PastExamPaperActivity.class).setup().get();
		// Titles are read before and after the tab switch so each load has finished before the row
		// tap.
		titles(papers);
		if (right) click(papers.findViewById(R.id.tv_title_right));
		titles(papers);
		row(papers, papers.findViewById(R.id.recyclerView), i).performClick();
		ExaminationActivity exam = next(papers, ExaminationActivity.class);
		// Waits until the paper has pages.
		Robo.waitFor(() -> ((ViewPager) exam.findViewById(R.id.viewPager)).getAdapter().getCount() > 0);
		return exam;
	}

	static <T> T reply(BasePost<T> post, AccountRequestTest.Replies<T> replies) throws Exception {
		// Sends the post, blocks until its reply ends and returns the first bean received.
		post.execute(true);
		Robo.waitFor(() -> replies.ended);
		return replies.beans.get(0);
	}

	static ResponseBean submit(String uid, String historyid, String answer) throws Exception {
		AccountRequestTest.Replies<ResponseBean> r = new AccountRequestTest.Replies<>();
		// A hand-in for the given user and history, with type "2" and an empty extra JSON.
		return reply(new ExamSubmitJson(r, uid, answer, historyid, "2", "{}"), r);
	}

	@Test
	public void aLeafOfThePracticeTreeIsPractisedHandedInAndScored() throws Exception {
		MainActivity main = main();
		click(main.findViewById(R.id.ll_munu_01));
		QuestionBankActivity bank = next(main, QuestionBankActivity.class);
		RecyclerView tree = bank.findViewById(R.id.recyclerView);
		Robo.waitFor(() -> tree.getAdapter() != null);
		// The tree starts with three rows. Tapping rows 1 and 2 opens branches so that row 3
		// exists, and row 3 starts practice as a leaf.
		assertEquals(3, tree.getAdapter().getItemCount());
		row(bank, tree, 1).performClick();
		row(bank, tree, 2).performClick();
		row(bank, tree, 3).performClick();
		ExaminationActivity exam = next(bank, ExaminationActivity.class);
		Robo.waitFor(() -> exam.findViewById(R.id.ll_submit).getVisibility() == View.VISIBLE);
		choose(exam, 1);
		// Answering the only question brings the all-answered prompt at once. Confirming hands in,
		// and the result shows 1 right out of 1.
		Dialog prompt = ShadowDialog.getLatestDialog();
		assertEquals("系统检测全部已答,确定交卷?", ((TextView) prompt.findViewById(R.id.tv_content)).getText().toString());
		confirm();
		Robo.waitFor(exam::isFinishing);
		AllResultActivity result = next(exam, AllResultActivity.class);
		Robo.waitFor(() -> text(result, R.id.tv_score_mid).length() > 0);
		assertEquals("1", text(result, R.id.tv_score_mid));
		assertEquals("题/1题", text(result, R.id.tv_score_right));
	}

	@Test
	public void pastPapersAreFilteredByYearAreaAndSubject() throws Exception {
		PastExamPaperActivity papers = Robolectric.buildActivity(PastExamPaperActivity.class).setup().get();
		// Unfiltered, both 行测 papers are listed. Picking year row 1 leaves only the second.
		assertEquals("2023年国考行测真题|2022年北京市考行测真题", titles(papers));
		papers.findViewById(R.id.ll_year).performClick();
		pick(ShadowDialog.getLatestDialog(), 1);
		assertEquals("2022", text(papers, R.id.tv_year));
		assertEquals("2022年北京市考行测真题", titles(papers));

		papers.findViewById(R.id.ll_area).performClick();
		// The area chooser is a dialog fragment tagged "test", and confirming with nothing picked
		// only toasts. Two picks of row 0 choose an area, and the filter keeps the same paper.
		Robo.waitFor(() -> papers.getSupportFragmentManager().findFragmentByTag("test") != null);
		ChoseAreaFragment area = (ChoseAreaFragment) papers.getSupportFragmentManager().findFragmentByTag("test");
		click(area.getView().findViewById(R.id.tv_ok));
		assertEquals("请选择后再确定", ShadowToast.getTextOfLatestToast());
		pick(area.getDialog(), 0);
		pick(area.getDialog(), 0);
		click(area.getView().findViewById(R.id.tv_ok));
		assertEquals("北京市", text(papers, R.id.tv_area));
		assertEquals("2022年北京市考行测真题", titles(papers));

		papers.findViewById(R.id.tv_title_right).performClick();
		// The 申论 tab has no paper here, so only the footer is left and the error view shows.
		assertEquals("", titles(papers));
		assertEquals("暂无申论真题", text(papers, R.id.tv_error));
	}

	@Test
	public void theBankDependsOnTheModuleAndItsGatesHold() throws Exception {
		// Module 4 hides the menu and tree and offers only its financial papers, of which there
		// are none.
		MyApplication.UserPreferences.setMokuaiId("4");
		QuestionBankActivity bank = Robolectric.buildActivity(QuestionBankActivity.class).setup().get();
		assertEquals(View.GONE, bank.findViewById(R.id.ll_menu).getVisibility());
		assertEquals(View.GONE, bank.findViewById(R.id.ll_recyclerView).getVisibility());
		click(bank.findViewById(R.id.ll_financial));
		PastExamPaperActivity papers = next(bank, PastExamPaperActivity.class);
		assertEquals("", titles(papers));
		assertEquals("暂无金融真题", text(papers, R.id.tv_error));

		MyApplication.UserPreferences.setMokuaiId("3");
		// In module 3, the first tree node opens an exam that finds no questions, toasts and
		// finishes itself.
		bank = Robolectric.buildActivity(QuestionBankActivity.class).setup().get();
		RecyclerView tree = bank.findViewById(R.id.recyclerView);
		Robo.waitFor(() -> tree.getAdapter() != null);
		assertEquals("教育学", ((TextView) row(bank, tree, 0).findViewById(R.id.tv_title)).getText().toString());
		row(bank, tree, 0).performClick();
		ExaminationActivity empty = next(bank, ExaminationActivity.class);
		Robo.waitFor(empty::isFinishing);
		assertEquals("该分类暂无试题", ShadowToast.getTextOfLatestToast());

		// With an empty uid, ll_01 demands login. The contest list behind ll_02 still opens, and
		// only its row demands login.
		MyApplication.UserPreferences.saveUid("");
		MyApplication.UserPreferences.setMokuaiId("1");
		bank = Robolectric.buildActivity(QuestionBankActivity.class).setup().get();
		click(bank.findViewById(R.id.ll_01));
		next(bank, LoginActivity.class);
		click(bank.findViewById(R.id.ll_02));
		SimulationExamContestListActivity list = next(bank, SimulationExamContestListActivity.class);
		RecyclerView rv = list.findViewById(R.id.recyclerView);
		Robo.waitFor(() -> rv.getAdapter().getItemCount() > 0);
		row(list, rv, 0).performClick();
		next(list, LoginActivity.class);
	}

	@Test
	public void aPastPaperIsAnsweredCollectedAndHandedInFromTheAnswerSheet() throws Exception {
		ExaminationActivity exam = paper(false, 1);
		// Collecting on the second 行测 paper adds "3" to user 1's shou array.
		click(exam.findViewById(R.id.ll_colloct));
		Robo.waitFor(() -> exam.findViewById(R.id.iv_collect).isSelected());
		assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
		assertTrue(server.store().user("1").getAsJsonArray("shou").contains(new JsonPrimitive("3")));

		// Choosing an option moves the pager to page 1, whose collect icon starts unselected.
		choose(exam, 0);
		ViewPager vp = exam.findViewById(R.id.viewPager);
		assertEquals(1, vp.getCurrentItem());
		assertFalse(exam.findViewById(R.id.iv_collect).isSelected());
		View question = page(exam, 1).getView();
		// The picture opens the full-size photoView, and a tap on it closes it again.
		click(question.findViewById(R.id.iv_pic));
		assertEquals(View.VISIBLE, question.findViewById(R.id.photoView).getVisibility());
		click(question.findViewById(R.id.photoView));
		assertEquals(View.GONE, question.findViewById(R.id.photoView).getVisibility());

		click(exam.findViewById(R.id.ll_scratch_paper));
		ShowWebImageActivity scratch = next(exam, ShowWebImageActivity.class);
		click(scratch.findViewById(R.id.ll_clear));

		click(exam.findViewById(R.id.ll_answer_sheet));
		// The answer sheet gets one flag per question, here answered and then unanswered. Row 0's
		// result sends the pager back to page 0. A second sheet's apply button then hands the
		// paper in.
		Intent sheetIntent = shadowOf(exam).getNextStartedActivityForResult().intent;
		assertArrayEquals(new boolean[]{true, false}, sheetIntent.getBooleanArrayExtra("answerArray"));
		AnswerSheetActivity sheet = Robolectric.buildActivity(AnswerSheetActivity.class, sheetIntent).setup().get();
		row(sheet, sheet.findViewById(R.id.recyclerView), 0).performClick();
		shadowOf(exam).receiveResult(sheetIntent, Activity.RESULT_OK, shadowOf(sheet).getResultIntent());
		assertEquals(0, vp.getCurrentItem());
		sheet = Robolectric.buildActivity(AnswerSheetActivity.class, sheetIntent).setup().get();
		click(sheet.findViewById(R.id.bt_apply));
		shadowOf(exam).receiveResult(sheetIntent, Activity.RESULT_OK, shadowOf(sheet).getResultIntent());
		Robo.waitFor(exam::isFinishing);

		AllResultActivity result = next(exam, AllResultActivity.class);
		Robo.waitFor(() -> text(result, R.id.tv_score_mid).length() > 0);
		// The result is 1 out of 2 points, and question 901 is first in the store's cuoti list.
		assertEquals("分/2分", text(result, R.id.tv_score_right));
		assertEquals("1", text(result, R.id.tv_score_mid));
		assertEquals("901", Store.str(server.store().cuoti.get(0), "questid"));
	}

	@Test
	public void anEssayPaperShowsItsMaterialsAndIsHandedInFromTheAnswerBox() throws Exception {
		ExaminationActivity exam = paper(true, 0);
		// An essay paper shows its title and hides the submit bar; tv_right opens its materials in
		// two tabs.
		assertEquals("2023年国考申论真题", text(exam, R.id.tv_shenlun));
		assertEquals(View.GONE, exam.findViewById(R.id.ll_submit).getVisibility());
		click(exam.findViewById(R.id.tv_right));
		ShenlunInfoActivity info = next(exam, ShenlunInfoActivity.class);
		assertEquals(2, ((TabLayout) info.findViewById(R.id.tab)).getTabCount());
		assertEquals("资料二", ((TabLayout) info.findViewById(R.id.tab)).getTabAt(1).getText().toString());

		View essay = page(exam, 0).getView();
		// Collecting the essay, typing an answer and submitting brings the all-answered prompt.
		click(essay.findViewById(R.id.shenlun_collect));
		Robo.waitFor(() -> essay.findViewById(R.id.shenlun_collect).isSelected());
		((EditText) essay.findViewById(R.id.et_answer)).setText("绿色发展是高质量发展的底色。");
		click(essay.findViewById(R.id.bt_submit));
		assertEquals("全部已答,确定交卷?", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
		// With the hongtuedu.server property pointed away from the stub, the hand-in ends in the
		// retry error. Restoring server.url() and tapping ll_refresh sends it again.
		System.setProperty("hongtuedu.server", "http://127.0.0.1:1/port/");
		confirm();
		Robo.waitFor(() -> exam.findViewById(R.id.ll_refresh).getVisibility() == View.VISIBLE);
		assertTrue(text(exam, R.id.tv_error).endsWith("\t点击重试"));
		System.setProperty("hongtuedu.server", server.url());
		click(exam.findViewById(R.id.ll_refresh));
		Robo.waitFor(exam::isFinishing);
		AllResultActivity result = next(exam, AllResultActivity.class);
		Robo.waitFor(() -> text(result, R.id.tv_score_mid).length() > 0);
		// The essay is out of 1 point and adds nothing to cuoti. Reviewing from the result hides
		// the collect button.
		assertEquals("分/1分", text(result, R.id.tv_score_right));
		assertTrue(server.store().cuoti.isEmpty());
		click(result.findViewById(R.id.bt_all_review));
		Robo.waitFor(() -> shadowOf(result).peekNextStartedActivity() != null);
		assertEquals(View.GONE, next(result, ExaminationReviewActivity.class).findViewById(R.id.ll_colloct).getVisibility());
	}

	@Test
	public void aSimulationPaperResumedIsHandedInWhenItsTimeRunsOut() throws Exception {
		// lxTime "1" gives this simulation paper one minute, shown as 01:00. Question 1's fenlei
		// is blanked as well.
		Store.find(server.store().list("monikaoshi"), "ztid", "1").addProperty("lxTime", "1");
		Store.find(server.store().list("questions"), "questid", "1").addProperty("fenlei", "");
		SimulationExamContestListActivity list = Robolectric.buildActivity(SimulationExamContestListActivity.class).setup().get();
		RecyclerView rv = list.findViewById(R.id.recyclerView);
		Robo.waitFor(() -> rv.getAdapter().getItemCount() > 0);
		row(list, rv, 0).performClick();
		ExaminationActivity first = next(list, ExaminationActivity.class);
		Robo.waitFor(() -> text(first, R.id.tv_title).length() > 0);
		assertEquals("01:00", text(first, R.id.tv_title));
		choose(first, 1);
		// Leaving with a confirm saves the attempt as a history. Its historyid then resumes the
		// paper with continue=true and time "1".
		first.onBackPressed();
		confirm();
		Robo.waitFor(first::isFinishing);
		String historyid = Store.str(server.store().histories.get(server.store().histories.size() - 1), "historyid");
		ExaminationActivity exam = Robo.open(ExaminationActivity.class, new Intent().putExtra("continue", true)
				.putExtra("examinationType", ExaminationActivity.TYPE_MONIKAOSHI).putExtra("id", historyid).putExtra("time", "1"));
		Robo.waitFor(() -> ((ViewPager) exam.findViewById(R.id.viewPager)).getAdapter().getCount() > 0);
		assertFalse(text(exam, R.id.tv_title).isEmpty());
		// Robo.later(60 * 1000) covers the one minute, so the time-up dialog shows and cannot be
		// cancelled; accepting it hands in.
		Robo.later(60 * 1000);
		Robo.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MyExamEndAlertDialog);
		MyExamEndAlertDialog end = (MyExamEndAlertDialog) ShadowDialog.getLatestDialog();
		assertFalse(shadowOf(end).isCancelable());
		click(end.getButton(DialogInterface.BUTTON_POSITIVE));
		AllResultActivity result = next(exam, AllResultActivity.class);
		Robo.waitFor(() -> text(result, R.id.tv_score_mid).length() > 0);
		// The result is 2 out of 3 points, and the review sheet counts 2 correct.
		assertEquals("分/3分", text(result, R.id.tv_score_right));
		assertEquals("2", text(result, R.id.tv_score_mid));
		click(result.findViewById(R.id.bt_review));
		ExaminationReviewSheetActivity sheet = next(result, ExaminationReviewSheetActivity.class);
		Robo.waitFor(() -> text(sheet, R.id.tv_true).length() > 2);
		assertEquals("正确\t2", text(sheet, R.id.tv_true));
	}

	@Test
	public void backSavesAPaperForLaterButAbandonsAPractice() throws Exception {
		ExaminationActivity exam = paper(false, 0);
		choose(exam, 1);
		exam.onBackPressed();
		// Leaving a past paper warns that it can be continued later. It saves a history of type
		// "1" with answer B for question "1".
		assertEquals("退出后,可到个人中心的答题记录继续做答！", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
		confirm();
		Robo.waitFor(exam::isFinishing);
		JsonObject saved = server.store().histories.get(server.store().histories.size() - 1);
		assertEquals("1", Store.str(saved, "type"));
		assertEquals("B", Store.str(saved.getAsJsonObject("answers"), "1"));

		// An intent carrying only an id opens practice. Leaving warns that the attempt is void,
		// finishes at once, and the last history has no yongshi.
		ExaminationActivity practice = Robolectric.buildActivity(ExaminationActivity.class, new Intent().putExtra("id", "1")).setup().get();
		Robo.waitFor(() -> ((ViewPager) practice.findViewById(R.id.viewPager)).getAdapter().getCount() > 0);
		practice.onBackPressed();
		assertEquals("退出后,考试作废！", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
		confirm();
		assertTrue(practice.isFinishing());
		assertFalse(server.store().histories.get(server.store().histories.size() - 1).has("yongshi"));
	}

	@Test
	public void handInGradesAgainstTheKeysOnceAndOnlyForTheOwner() throws Exception {
		// Question 3 answered B is wrong and 901 answered B is right, so each round scores one
		// right.
		String wrongThenRight = "{\"0\":{\"id\":\"3\",\"answer\":\"B\"},\"1\":{\"id\":\"901\",\"answer\":\"B\"}}";
		// Each round starts a fresh history. Another user's hand-in finds no such record, the
		// owner's succeeds once, and a repeat is refused.
		for (int i = 0; i < 2; i++) {
			AccountRequestTest.Replies<LianxiBean> start = new AccountRequestTest.Replies<>();
			String id = Integer.toString(reply(new ZhentiStartJson(start, "1", "2"), start).getHistoryid());
			assertEquals("答题记录不存在", submit("2", id, wrongThenRight).getTips());
			assertEquals("交卷成功", submit("1", id, wrongThenRight).getTips());
			assertEquals("该试卷已交卷", submit("1", id, wrongThenRight).getTips());
			AccountRequestTest.Replies<AllResultBean> result = new AccountRequestTest.Replies<>();
			assertEquals("1", reply(new AllResultJson(result, "1", id), result).getResult().getOknum());
		}
		// Question 3 was wrong in both rounds, yet cuoti holds it only once.
		assertEquals(1, server.store().cuoti.size());
		assertEquals("3", Store.str(server.store().cuoti.get(0), "questid"));

		AccountRequestTest.Replies<AllResultBean> unfinished = new AccountRequestTest.Replies<>();
		// History "1" has not been handed in, so it has no result, and practice without a uid asks
		// the user to log in.
		assertEquals("该试卷尚未交卷", reply(new AllResultJson(unfinished, "1", "1"), unfinished).getTips());
		AccountRequestTest.Replies<LianxiBean> anonymous = new AccountRequestTest.Replies<>();
		assertEquals("请先登录", reply(new LianxiJson(anonymous, "", "1"), anonymous).getTips());
	}
}
