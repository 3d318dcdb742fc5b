/*
 * Lists the courses of one module in two tabs, live and recorded, each a CourseFragment. The
 * search icon opens course search for the type of the tab on screen. The layout is shared with
 * another screen and the title is set here.
 */
package com.belrivel.hongtuedu.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.adapter.ViewPagerAdapter;
import com.belrivel.hongtuedu.base.BaseV4Activity;
import com.belrivel.hongtuedu.fragment.CourseFragment;

/**
 * The module's courses: live (type "1") and recorded (type "2") tabs; search looks in the shown type.
 */
public class CourseListActivity extends BaseV4Activity implements CourseFragment.OnFragmentInteractionListener {

	/**
	 * Kept as a field so the search listener can read the page on screen when it is tapped.
	 */
	private ViewPager viewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_face_to_face_exam);
	}

	@Override
	protected void initView() {
		((TextView) findViewById(R.id.tv_title)).setText("课程");
		ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
		// The first argument is the course type ("1" live, "2" recorded); the second is "2" for
		// both tabs.
		adapter.addFragment(CourseFragment.newInstance("1", "2"), "直播课");
		adapter.addFragment(CourseFragment.newInstance("2", "2"), "录播课");
		viewPager = findViewById(R.id.viewPager);
		viewPager.setAdapter(adapter);
		((TabLayout) findViewById(R.id.tab)).setupWithViewPager(viewPager);
	}

	@Override
	protected void setListener() {
		// The type is page index + 1: page 0 gives "1" and page 1 gives "2", so the tabs must stay
		// in the order they were added.
		findViewById(R.id.iv_right).setOnClickListener(v -> startVerifyActivity(SearchCourseActivity.class,
				new Intent().putExtra("type", Integer.toString(viewPager.getCurrentItem() + 1))));
	}

	@Override
	protected void initData() {

	}

	/**
	 * Fragment events are accepted and ignored.
	 */
	@Override
	public void onFragmentInteraction(Uri uri) {

	}
}
