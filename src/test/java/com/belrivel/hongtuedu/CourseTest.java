package com.belrivel.hongtuedu;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belrivel.hongtuedu.activity.CourseDetailActivity;
import com.belrivel.hongtuedu.activity.CourseListActivity;
import com.belrivel.hongtuedu.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
		Fragment f = a.getSupportFragmentManager().getFragments().get(page);
		RecyclerView rv = f.getView().findViewById(R.id.recyclerView);
		Robo.waitFor(() -> rv.getAdapter().getItemCount() > 0);
		return rv;
	}

	/** Row pos of rv, laid out. */
	static View row(RecyclerView rv, int pos) {
		rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		rv.layout(0, 0, 1080, 1920);
		return rv.findViewHolderForAdapterPosition(pos).itemView;
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	static Intent next(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void aCourseFromTheListOpensItsDetailOnceLoggedIn() throws Exception {
		CourseListActivity courses = Robolectric.buildActivity(CourseListActivity.class).setup().get();
		RecyclerView rv = list(courses, 1);
		assertEquals("行测系统精讲班", text(row(rv, 0), R.id.tv_name));
		assertEquals("课时：2", text(row(rv, 0), R.id.tv_time));
		assertEquals("¥ 199.00", text(row(rv, 0), R.id.tv_price));

		row(rv, 0).performClick();
		assertEquals(LoginActivity.class.getName(), next(courses).getComponent().getClassName());
		MyApplication.UserPreferences.saveUid("1");
		row(rv, 0).performClick();
		Intent detail = next(courses);
		assertEquals("1", detail.getStringExtra("id"));

		CourseDetailActivity d = Robolectric.buildActivity(CourseDetailActivity.class, detail).setup().get();
		View v = d.getWindow().getDecorView();
		Robo.waitFor(() -> text(v, R.id.tv_name).equals("行测系统精讲班"));
		assertEquals("2027.01.01停售", text(v, R.id.tv_time_end));
		assertEquals(3, ((ViewPager) d.findViewById(R.id.viewPager)).getAdapter().getCount());
		Button buy = d.findViewById(R.id.bt_buy);
		assertTrue(buy.isEnabled());
	}
}
