/*
 * Shows a read-only pager of questions that were already answered, starting at the "position"
 * extra. The screen reuses the exam layout and hides answering controls. The bottom star reflects
 * and toggles the collected flag of the question on screen. The right-hand title text opens essay
 * materials or removes a wrong-question record, depending on the extras. The question list is
 * shared with the pager's adapter, and collect() changes its items in place.
 */
package com.belrivel.hongtuedu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.belrivel.hongtuedu.MyApplication;
import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.adapter.ExaminationFragmentPageAdapter;
import com.belrivel.hongtuedu.base.BaseV4Activity;
import com.belrivel.hongtuedu.bean.CollectBean;
import com.belrivel.hongtuedu.bean.ResponseBean;
import com.belrivel.hongtuedu.bean.ResultBean;
import com.belrivel.hongtuedu.conn.CenterCuotideleteJson;
import com.belrivel.hongtuedu.conn.ScJson;
import com.belrivel.hongtuedu.fragment.SelectFragment;
import com.belrivel.hongtuedu.fragment.ShenLunFragment;
import com.belrivel.hongtuedu.fragment.ShortAnswerFragment;
import com.zcx.helper.http.AsyCallBack;

import java.io.Serializable;
import java.util.List;

/**
 * Read-only pager over the "list" questions from "position" (the fragments show answers and analysis).
 * Any question can be (un)collected; essay papers ("shenlun") offer their materials ("info");
 * a wrong-question record ("type" 1) can be removed by its "cuotiid".
 */
public class ExaminationReviewActivity extends BaseV4Activity implements SelectFragment.OnFragmentInteractionListener,
		ShortAnswerFragment.OnFragmentInteractionListener, ShenLunFragment.OnFragmentInteractionListener {

	/**
	 * The same list is given to the pager adapter; collect() updates sc on its items, so the star
	 * stays correct when the user returns to a page.
	 */
	private List<ResultBean> list;
	private ViewPager viewPager;
	private ImageView ivCollect;
	private TextView tvRight;
	/**
	 * 0 means collections, 1 means wrong-question records, and any other value (the default is -1)
	 * means plain analysis; this sets the title and the remove button.
	 */
	private int type;
	/**
	 * When true, the right-hand button opens materials instead of removing.
	 */
	private boolean shenlun;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_examination);
	}

	@Override
	protected void initView() {
		Bundle extras = getIntent().getExtras();
		// Unchecked cast: the intent must carry extras with a serializable List of ResultBean
		// under "list"; with no extras at all, getExtras() returns null and this line throws.
		list = (List<ResultBean>) extras.getSerializable("list");
		type = extras.getInt("type", -1);
		shenlun = extras.getBoolean("shenlun");
		((TextView) findViewById(R.id.tv_title)).setText(type == 0 ? "我的收藏" : type == 1 ? "错题记录" : "查看解析");
		// Answer sheet, scratch paper and submit serve answering only, so they are hidden in
		// review.
		findViewById(R.id.ll_answer_sheet).setVisibility(View.GONE);
		findViewById(R.id.ll_scratch_paper).setVisibility(View.GONE);
		findViewById(R.id.ll_submit).setVisibility(View.GONE);
		tvRight = findViewById(R.id.tv_right);
		if (type == 1) tvRight.setText("移除");
		// The button shows for essay papers or wrong-question records. Its text changes to "移除"
		// only for type 1, and for essays it keeps the layout's text.
		tvRight.setVisibility(shenlun || type == 1 ? View.VISIBLE : View.GONE);
		ivCollect = findViewById(R.id.iv_collect);
		viewPager = findViewById(R.id.viewPager);
		viewPager.setAdapter(new ExaminationFragmentPageAdapter(getSupportFragmentManager(), list));
		// ViewPager limits an index outside the list's range to a valid page, so getCurrentItem()
		// below, not the extra, is used.
		viewPager.setCurrentItem(extras.getInt("position"));
		// Called directly because the page change listener is only added in setListener, so this
		// first page would not update the star.
		showCollect(viewPager.getCurrentItem());
	}

	/** The bottom star of page position: none on an essay page ("5"), which has its own star, as in the exam. */
	private void showCollect(int position) {
		findViewById(R.id.ll_colloct).setVisibility(ExaminationActivity.SHENLUN_ANSWER.equals(list.get(position).getQuestchoice()) ? View.GONE : View.VISIBLE);
		// Any nonzero sc counts as collected.
		ivCollect.setSelected(list.get(position).getSc() != 0);
	}

	@Override
	protected void setListener() {
		// Each page change refreshes the star's visibility and selected state for the new
		// question.
		viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showCollect(position);
			}
		});
		// Collects the question on screen when tapped, not the one the screen opened with.
		findViewById(R.id.ll_colloct).setOnClickListener(v -> collect(list.get(viewPager.getCurrentItem())));
		tvRight.setOnClickListener(v -> {
			// shenlun is checked first, so when both shenlun and type 1 hold, the tap opens
			// materials.
			if (shenlun) showInfo();
			else remove();
		});
	}

	@Override
	protected void initData() {

	}

	private void showInfo() {
		Serializable info = getIntent().getSerializableExtra("info");
		// Missing "info", or an empty list, only shows a toast; when present, the extra is assumed
		// to be a List.
		if (info == null || ((List<?>) info).isEmpty())
			Toast.makeText(context, "没有可查看的资料", Toast.LENGTH_SHORT).show();
		else
			startActivity(new Intent(this, ShenlunInfoActivity.class).putExtra("list", info).putExtra("title", "资料"));
	}

	private void collect(final ResultBean bean) {
		// The server's tips are shown whatever the status. Only status "1" updates the flag,
		// setting sc to 1 when tip is "1" and to 0 otherwise.
		new ScJson(new AsyCallBack<CollectBean>() {
			@Override
			public void onSuccess(String message, int what, CollectBean response) throws Exception {
				super.onSuccess(message, what, response);
				Toast.makeText(context, response.getTips(), Toast.LENGTH_SHORT).show();
				if ("1".equals(response.getStatus())) {
					bean.setSc("1".equals(response.getTip()) ? 1 : 0);
					// Re-reads the page on screen, which may differ from bean's page if the user
					// swiped while the request was running.
					showCollect(viewPager.getCurrentItem());
				}
			}

			@Override
			public void onFail(String message, int what) throws Exception {
				super.onFail(message, what);
				Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
			}
		}, MyApplication.UserPreferences.getUid(), bean.getQuestid()).execute(true);
	}

	private void remove() {
		// Removes the one record named by the "cuotiid" extra, whichever page is shown, and closes
		// the screen on status "1".
		new CenterCuotideleteJson(new AsyCallBack<ResponseBean>() {
			@Override
			public void onSuccess(String message, int what, ResponseBean response) throws Exception {
				super.onSuccess(message, what, response);
				Toast.makeText(context, response.getTips(), Toast.LENGTH_SHORT).show();
				if ("1".equals(response.getStatus())) finish();
			}

			@Override
			public void onFail(String message, int what) throws Exception {
				super.onFail(message, what);
				Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
			}
		}, MyApplication.UserPreferences.getUid(), getIntent().getStringExtra("cuotiid")).execute(true);
	}

	/** Review only: answers are not changed here. */
	@Override
	public void onFragmentInteraction(View v, int position, int type) {
	}

	/**
	 * Essay answer text is not saved in review.
	 */
	@Override
	public void onFragmentInteraction(String content) {
	}
}
