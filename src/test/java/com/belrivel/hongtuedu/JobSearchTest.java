/*
 * Robolectric tests of the job search flow. The main menu opens the search screen, and the
 * education field opens a picker whose result is handed back by hand with receiveResult. A typed
 * unit is then added, and the result screen lists the matching positions. The second test opens
 * the result screen straight from filter extras and checks the match count and the empty panel.
 * Before each test, Robo.start() runs and module id "1" is saved.
 */
package com.belrivel.hongtuedu;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.belrivel.hongtuedu.activity.JobSearchActivity;
import com.belrivel.hongtuedu.activity.JobSearchResultActivity;
import com.belrivel.hongtuedu.activity.JobSelectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.belrivel.hongtuedu.Robo.click;
import static com.belrivel.hongtuedu.Robo.open;
import static com.belrivel.hongtuedu.Robo.text;
import static com.belrivel.hongtuedu.ContestTest.next;
import static com.belrivel.hongtuedu.ContestTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JobSearchTest {

	@Before
	public void chooseModule() {
		Robo.start();
		MyApplication.UserPreferences.setMokuaiId("1");
	}

	@Test
	public void positionsAreFoundByAPickedAndATypedFilter() throws Exception {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		click(main.findViewById(R.id.ll_munu_05));
		JobSearchActivity search = open(JobSearchActivity.class, next(main));
		click(search.findViewById(R.id.tv_edu_bg));
		// Kept so that receiveResult below can hand the picker's result back against this same
		// request, because Robolectric does not pass results between activities by itself.
		Intent pick = shadowOf(search).getNextStartedActivity();
		JobSelectActivity select = open(JobSelectActivity.class, pick);
		// The picker's fragment is added later, so get(0) only runs once the fragment list is
		// non-empty.
		Robo.waitFor(() -> !select.getSupportFragmentManager().getFragments().isEmpty());
		Fragment level = select.getSupportFragmentManager().getFragments().get(0);
		ListView list = (ListView) level.getView();
		assertEquals(2, list.getAdapter().getCount());
		list.performItemClick(null, 0, 0);
		shadowOf(search).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
		assertEquals("本科", text(search, R.id.tv_edu_bg));

		((EditText) search.findViewById(R.id.tv_unit)).setText("税务");
		click(search.findViewById(R.id.bt_search));
		JobSearchResultActivity result = open(JobSearchResultActivity.class, next(search));
		RecyclerView rv = result.findViewById(R.id.recyclerView);
		// The list loads asynchronously, and waiting for the exact count of two also makes the row
		// checks below safe to read.
		Robo.waitFor(() -> rv.getAdapter().getItemCount() == 2);
		assertEquals("科员（一）", row(rv, 0, R.id.tv_title));
		assertEquals("本科及以上", row(rv, 0, R.id.tv_right));
	}

	@Test
	public void filtersAllApplyAnOpenRequirementMatchesAnyAndNoMatchShowsTheEmptyPanel() throws Exception {
		Intent party = new Intent().putExtra("educationid", "本科").putExtra("politicsid", "中共党员");
		RecyclerView rv = open(JobSearchResultActivity.class, party).findViewById(R.id.recyclerView);
		Robo.waitFor(() -> rv.getAdapter().getItemCount() == 3);
		assertEquals("乡镇综合岗", row(rv, 1, R.id.tv_title));

		// putExtra adds year to the same intent, so all three filters apply together and no row is
		// expected.
		JobSearchResultActivity none = open(JobSearchResultActivity.class, party.putExtra("year", "2022"));
		Robo.waitFor(() -> none.findViewById(R.id.ll_refresh).getVisibility() == View.VISIBLE);
		assertEquals("暂无相关职位", text(none, R.id.tv_error));
	}
}
