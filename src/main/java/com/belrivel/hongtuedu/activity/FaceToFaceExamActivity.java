/*
 * Hosts course-related fragments in a tabbed pager, using one of two layouts picked by the boolean
 * "face" extra. When the extra is set, the screen shows two tabs, a course fragment and a
 * MianshiFragment, and hides the search icon. Otherwise it shows a single course fragment with the
 * tab bar hidden, and the search icon opens course search. Fragment interaction callbacks are
 * accepted but ignored.
 */
package com.belrivel.hongtuedu.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.adapter.ViewPagerAdapter;
import com.belrivel.hongtuedu.base.BaseV4Activity;
import com.belrivel.hongtuedu.fragment.CourseFragment;
import com.belrivel.hongtuedu.fragment.MianshiFragment;

public class FaceToFaceExamActivity extends BaseV4Activity implements CourseFragment.OnFragmentInteractionListener,
        MianshiFragment.OnFragmentInteractionListener {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_to_face_exam);
    }

    @Override
    protected void initView() {
        // An absent extra reads as false, so the single-course layout is the default.
        if (getIntent().getBooleanExtra("face", false)) {
            ivRight.setVisibility(View.GONE);
            tvTitle.setText("面试");
            ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
            adapter.addFragment(CourseFragment.newInstance("1", "1"), "课程");
            adapter.addFragment(MianshiFragment.newInstance(), "真题");
            viewPager.setAdapter(adapter);
            tab.setupWithViewPager(viewPager);
        } else {
            ivRight.setVisibility(View.VISIBLE);
            tvTitle.setText("面授课");
            ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
            adapter.addFragment(CourseFragment.newInstance("3", "2"), "面授课");
            viewPager.setAdapter(adapter);
            tab.setupWithViewPager(viewPager);
            // With only one page, the tab bar is hidden after being linked to the pager.
            tab.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    /**
     * Both fragment listener interfaces require this method; the callback is not acted on.
     */
    @Override
    public void onFragmentInteraction(Uri uri) {

    }


    @OnClick(R.id.iv_right)
    public void onViewClicked() {
        // The search screen is started with type "3", the same value passed as the course
        // fragment's first argument in the single-course layout.
        startVerifyActivity(SearchCourseActivity.class, new Intent().putExtra("type", "3"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (viewPager == null || viewPager.getAdapter() == null)
            return;
        viewPager.getAdapter();
    }
}
