/*
 * Robolectric tests of browsing, searching and ordering courses against the stub server. Helpers
 * take a fragment's list once it has rows, lay a list out at phone size, read a TextView's text
 * and pop the next started intent without waiting. The tests walk the course list into a detail
 * with its tabs, search face-to-face courses, list interview content, and hit the missing-app
 * toasts. They also cover My courses and the refusals for full courses and missing addresses.
 */
package com.belrivel.hongtuedu;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import android.widget.EditText;

import com.belrivel.hongtuedu.activity.CourseConfirmAvtivity;
import com.belrivel.hongtuedu.activity.CourseDetailActivity;
import com.belrivel.hongtuedu.activity.CourseListActivity;
import com.belrivel.hongtuedu.activity.FaceToFaceExamActivity;
import com.belrivel.hongtuedu.activity.LoginActivity;
import com.belrivel.hongtuedu.activity.SearchCourseActivity;
import com.belrivel.hongtuedu.fragment.MineFragment;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CourseTest {

	StubServer server;

	@Before
	public void setUp() {
		server = Robo.start();
		MyApplication.UserPreferences.setMokuaiId("1");
	}

	/** The list of the page-th fragment of a, once it has rows. */
	static RecyclerView list(FragmentActivity a, int page) throws Exception {
		// The page-th entry of getFragments() is used, and its view must already exist. The method
		// then waits until the list has rows.
		Fragment f = a.getSupportFragmentManager().getFragments().get(page);
		RecyclerView rv = f.getView().findViewById(R.id.recyclerView);
		Robo.waitFor(() -> rv.getAdapter().getItemCount() > 0);
		return rv;
	}

	/** Row pos of rv, laid out. */
	static View row(RecyclerView rv, int pos) {
		// A 1080 by 1920 layout pass binds the visible rows; a position off screen returns null
		// and throws.
		rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		rv.layout(0, 0, 1080, 1920);
		return rv.findViewHolderForAdapterPosition(pos).itemView;
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	static Intent next(Activity a) {
		// Does not wait, and returns null when nothing has been started.
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void aCourseFromTheListOpensItsDetailOnceLoggedIn() throws Exception {
		CourseListActivity courses = Robolectric.buildActivity(CourseListActivity.class).setup().get();
		RecyclerView rv = list(courses, 1);
		assertEquals("行测系统精讲班", text(row(rv, 0), R.id.tv_name));
		assertEquals("课时：2", text(row(rv, 0), R.id.tv_time));
		assertEquals("¥ 199.00", text(row(rv, 0), R.id.tv_price));

		// Without a saved uid the row opens LoginActivity; the same tap after saving uid "1" opens
		// course "1".
		row(rv, 0).performClick();
		assertEquals(LoginActivity.class.getName(), next(courses).getComponent().getClassName());
		MyApplication.UserPreferences.saveUid("1");
		row(rv, 0).performClick();
		Intent detail = next(courses);
		assertEquals("1", detail.getStringExtra("id"));

		// A teacher with an empty img is appended to the first course so that a row can be rebound
		// to it further down.
		JsonObject noPicture = new JsonObject();
		noPicture.addProperty("name", "孙老师");
		noPicture.addProperty("img", "");
		server.store().list("kecheng").get(0).getAsJsonArray("teacher").add(noPicture);
		CourseDetailActivity d = Robolectric.buildActivity(CourseDetailActivity.class, detail).setup().get();
		View v = d.getWindow().getDecorView();
		Robo.waitFor(() -> text(v, R.id.tv_name).equals("行测系统精讲班"));
		assertEquals("2027.01.01停售", text(v, R.id.tv_time_end));
		ViewPager tabs = d.findViewById(R.id.viewPager);
		assertEquals(3, tabs.getAdapter().getCount());
		// The detail has three tabs, and the third holds the teachers list.
		tabs.setCurrentItem(2);
		Robo.later(0);
		RecyclerView teachers = d.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.list);
		assertEquals("李老师", text(row(teachers, 1), R.id.tv_id));
		ImageView head = row(teachers, 0).findViewById(R.id.iv_head);
		// Waits for the first teacher's picture to load. Rebinding that holder to the teacher
		// without a picture must clear it.
		Robo.waitFor(() -> head.getDrawable() != null);
		// The row scrolled off and reused for the teacher without a picture.
		teachers.getAdapter().bindViewHolder(teachers.getChildViewHolder(row(teachers, 0)), 2);
		assertNull(head.getDrawable());
		// The first schedule row shows no download icon, and buying stays enabled.
		assertEquals(View.GONE, row(LessonTest.schedule(d), 0).findViewById(R.id.iv_down).getVisibility());
		Button buy = d.findViewById(R.id.bt_buy);
		assertTrue(buy.isEnabled());
	}

	@Test
	public void aKeywordFindsFaceToFaceCourses() throws Exception {
		MyApplication.UserPreferences.saveUid("1");
		FaceToFaceExamActivity face = Robolectric.buildActivity(FaceToFaceExamActivity.class).setup().get();
		face.findViewById(R.id.iv_right).performClick();
		SearchCourseActivity search = Robolectric.buildActivity(SearchCourseActivity.class, next(face)).setup().get();
		// With an empty keyword, the search tap only toasts.
		search.findViewById(R.id.iv_search).performClick();
		assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());

		EditText keyword = search.findViewById(R.id.et_search);
		keyword.setText("集训");
		// Robo.later(0) follows each text change so the new keyword is in place before the tap.
		Robo.later(0);
		search.findViewById(R.id.iv_search).performClick();
		RecyclerView rv = search.findViewById(R.id.recyclerView);
		Robo.waitFor(() -> rv.getAdapter().getItemCount() > 0);
		assertEquals("面试封闭集训营", text(row(rv, 0), R.id.tv_name));
		row(rv, 0).performClick();
		// The hit is the face course whose id is "3".
		assertEquals("3", next(search).getStringExtra("id"));

		keyword.setText("申论");
		Robo.later(0);
		search.findViewById(R.id.iv_search).performClick();
		// A keyword with no face course shows the error view, and the later hit must hide it
		// again.
		Robo.waitFor(() -> search.findViewById(R.id.ll_refresh).getVisibility() == View.VISIBLE);
		assertEquals("暂无面授课", text(search.getWindow().getDecorView(), R.id.tv_error));

		keyword.setText("集训");
		Robo.later(0);
		search.findViewById(R.id.iv_search).performClick();
		Robo.waitFor(() -> rv.getAdapter().getItemCount() > 0);
		assertEquals(View.GONE, search.findViewById(R.id.ll_refresh).getVisibility());
	}

	@Test
	public void theInterviewScreenListsInterviewCoursesAndRealQuestions() throws Exception {
		// The face=true extra shows interview content. Page 0 lists one interview course and page
		// 1 lists module 1's two questions, and each list adds a footer row.
		FaceToFaceExamActivity a = Robolectric.buildActivity(FaceToFaceExamActivity.class, new Intent().putExtra("face", true)).setup().get();
		RecyclerView courses = list(a, 0);
		assertEquals(2, courses.getAdapter().getItemCount()); // one course and the footer
		assertEquals("结构化面试技巧", text(row(courses, 0), R.id.tv_name));
		RecyclerView questions = list(a, 1);
		assertEquals("2023年国考面试真题（结构化）", text(row(questions, 0), R.id.tv_title));
		assertEquals(3, questions.getAdapter().getItemCount()); // module 1's two and the footer
		row(questions, 1).performClick();
		// Opening a question passes its page on as the url extra.
		assertEquals("https://www.eduportal.example/web/mianshi2.html", next(a).getStringExtra("url"));
	}

	@Test
	public void sharingAndQqSupportSayWhenTheirAppIsMissing() throws Exception {
		MyApplication.UserPreferences.saveUid("1");
		CourseDetailActivity d = CoursePayTest.detail(CoursePayTest.course("1"));
		d.findViewById(R.id.iv_right).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.ll_wx).performClick();
		// The share and chat apps are absent under Robolectric, so both taps end in toasts.
		assertEquals("您手机未安装该客户端", ShadowToast.getTextOfLatestToast());
		Robo.later(0);
		d.findViewById(R.id.ll_qq).performClick();
		assertEquals("未安装QQ客户端！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void myCoursesListTheBoughtOnes() throws Exception {
		MyApplication.UserPreferences.saveUid("1");
		// A status "2" course order for uid 1 is what My courses lists, so the list shows one
		// course and its footer.
		JsonObject o = new JsonObject();
		o.addProperty("hao", "K1");
		o.addProperty("uid", "1");
		o.addProperty("kind", "kecheng");
		o.addProperty("kcid", "1");
		o.addProperty("status", "2");
		server.store().orders.add(o);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.ll_bnv_03).performClick();
		Robo.later(0);
		View mine = null;
		// MineFragment is found among the attached fragments after the tab switch; if it is not
		// attached, mine stays null and the next line throws.
		for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MineFragment) mine = f.getView();
		mine.findViewById(R.id.tv_mine_course).performClick();
		RecyclerView rv = mine.findViewById(R.id.recyclerView);
		Robo.waitFor(() -> rv.getAdapter().getItemCount() > 0);
		assertEquals(2, rv.getAdapter().getItemCount()); // the bought course and the footer
		assertEquals("行测系统精讲班", text(row(rv, 0), R.id.tv_name));
		row(rv, 0).performClick();
		assertEquals("1", next(main).getStringExtra("id"));
	}

	@Test
	public void aCourseIsOrderedOnlyWithSeatsLeftAndAnAddress() throws Exception {
		// Two status "2" orders on course 3 from users 2 and 3 leave it without seats for user 1.
		// Buying therefore toasts and starts nothing.
		for (String uid : new String[]{"2", "3"}) {
			JsonObject o = new JsonObject();
			o.addProperty("uid", uid);
			o.addProperty("kind", "kecheng");
			o.addProperty("kcid", "3");
			o.addProperty("status", "2");
			server.store().orders.add(o);
		}
		MyApplication.UserPreferences.saveUid("1");
		CourseDetailActivity full = CoursePayTest.detail(CoursePayTest.course("3"));
		full.findViewById(R.id.bt_buy).performClick();
		assertEquals("剩余席位不足！", ShadowToast.getTextOfLatestToast());
		assertNull(next(full));

		MyApplication.UserPreferences.saveUid("2");
		// User 2 reaches the confirm screen but has no address, so the store still holds only the
		// two orders added above.
		CourseConfirmAvtivity c = CoursePayTest.confirm(CoursePayTest.detail(CoursePayTest.course("1"))).get();
		c.findViewById(R.id.bt_buy).performClick();
		assertEquals("地址不能为空", ShadowToast.getTextOfLatestToast());
		assertTrue(server.store().orders.size() == 2);
	}
}
