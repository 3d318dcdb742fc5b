/*
 * Shows the user's points and their history. The points start from the stored value and are
 * replaced by the server's figure. Pages are loaded on demand: page 1 at start, then page + 1
 * whenever the list is scrolled to its end while more pages remain. A loading flag set and cleared
 * by the request callbacks stops overlapping requests.
 */
package com.belrivel.hongtuedu.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.belrivel.hongtuedu.MyApplication;
import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.base.BaseActivity;
import com.belrivel.hongtuedu.bean.PointsBean;
import com.belrivel.hongtuedu.conn.PointsJson;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分明细: the user's points and their history (points.php), the next page loading at the end of the list.
 */
public class IntegralDetailActivity extends BaseActivity {

	private TextView tvIntegral;
	/**
	 * The adapter wraps this list directly, so rows change only after the list is modified and
	 * notifyDataSetChanged() is called.
	 */
	private final List<PointsBean.LogEntity> list = new ArrayList<>();
	private ArrayAdapter<PointsBean.LogEntity> adapter;
	/**
	 * page is the last page loaded and yeshu the total number of pages, as reported by the server;
	 * both stay 0 until the first success, so scrolling cannot load anything before it.
	 */
	private int page, yeshu;
	/**
	 * True from onStart to onEnd of a request, so the frequent onScroll calls start at most one
	 * load at a time.
	 */
	private boolean loading;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_integral_detail);
	}

	@Override
	protected void initView() {
		((TextView) findViewById(R.id.tv_title)).setText("积分明细");
		tvIntegral = findViewById(R.id.tv_integral);
		// Shows the stored points at once; the first successful response replaces them with the
		// server's value.
		tvIntegral.setText("当前积分：" + MyApplication.UserPreferences.getFen());
		adapter = new ArrayAdapter<PointsBean.LogEntity>(this, R.layout.item_two_line, R.id.tv_title, list) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// super.getView inflates or reuses the row and writes toString() into tv_title,
				// which the next lines overwrite with the log's fields.
				View v = super.getView(position, convertView, parent);
				PointsBean.LogEntity log = getItem(position);
				((TextView) v.findViewById(R.id.tv_title)).setText(log.title);
				((TextView) v.findViewById(R.id.tv_content)).setText(log.time);
				((TextView) v.findViewById(R.id.tv_right)).setText(log.fen);
				return v;
			}
		};
		((ListView) findViewById(R.id.list)).setAdapter(adapter);
	}

	@Override
	protected void setListener() {
		((ListView) findViewById(R.id.list)).setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int first, int visible, int total) {
				// Loads more only at the bottom with pages left: with page 1, yeshu 3, first 5,
				// visible 10 and total 15, 5 + 10 >= 15 requests page 2.
				if (!loading && page < yeshu && first + visible >= total) getData(page + 1);
			}
		});
	}

	@Override
	protected void initData() {
		// Start with page 1; a page-1 load also replaces whatever the list holds.
		getData(1);
	}

	private void getData(final int curPage) {
		new PointsJson(new AsyCallBack<PointsBean>() {
			@Override
			public void onStart(int what) throws Exception {
				super.onStart(what);
				loading = true;
			}

			@Override
			public void onSuccess(String message, int what, PointsBean bean) throws Exception {
				super.onSuccess(message, what, bean);
				if ("1".equals(bean.status)) {
					// Page 1 replaces the list; later pages are appended.
					if (curPage == 1) list.clear();
					// page is taken from the response rather than curPage, so the next request
					// follows what the server returned.
					page = bean.page;
					yeshu = bean.yeshu;
					list.addAll(bean.list);
					tvIntegral.setText("当前积分：" + bean.fen);
					adapter.notifyDataSetChanged();
					// The empty notice appears only when the whole list is still empty after this
					// page.
					if (list.isEmpty()) Toast.makeText(context, "暂无积分记录", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(context, bean.tips, Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFail(String message, int what) throws Exception {
				super.onFail(message, what);
				Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onEnd(String message, int what) throws Exception {
				super.onEnd(message, what);
				// Cleared in onEnd, so a failed request also lets the next scroll retry.
				loading = false;
			}
		}, MyApplication.UserPreferences.getUid(), Integer.toString(curPage)).execute(curPage == 1);
	}
}
