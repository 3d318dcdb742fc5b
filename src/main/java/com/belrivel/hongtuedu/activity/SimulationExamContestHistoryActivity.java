/*
 * Shows a paged list of past mock-exam results for the current user, loaded one page at a time
 * from the server. initView builds the adapter over the shared list, setListener wires
 * pull-to-refresh, item clicks and a scroll listener, and initData hides the error panel and asks
 * for page 1. getDataByPage drives every load: its callback empties the list for page 1, appends
 * later pages, and takes page and yeshu from each response. onLoading is set in onStart and
 * cleared in onEnd, and the scroll listener will not start a request while it is set.
 */
package com.belrivel.hongtuedu.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrivel.hongtuedu.MyApplication;
import com.belrivel.hongtuedu.OnItemClickListener;
import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.adapter.MokaoHistoryAdapter;
import com.belrivel.hongtuedu.base.BaseActivity;
import com.belrivel.hongtuedu.bean.MokaoHistoryBean;
import com.belrivel.hongtuedu.conn.MokaoHistoryJson;
import com.belrivel.hongtuedu.view.MyDecoration;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

public class SimulationExamContestHistoryActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnItemClickListener {
    @BindView(R.id.iv_error)
    ImageView ivError;
    /**
     * Created in initView; setListener calls setItemClickListener on it, so initView has to run
     * first or that call hits null.
     */
    private MokaoHistoryAdapter adapter;
    /**
     * The adapter is built over this same list object, so the screen changes by editing this list
     * and then calling notifyDataSetChanged.
     */
    private List<MokaoHistoryBean.HistoryEntity> list = new ArrayList<>();
    private boolean onLoading = false;
    /**
     * Last page number reported by the server, 0 until the first successful response; the next
     * request always asks for page + 1.
     */
    private int page = 0;
    /**
     * Page count from the last response; more pages remain only while page < yeshu.
     */
    private int yeshu = 0;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_refresh)
    LinearLayoutCompat llRefresh;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simulation_exam_contest_history);
    }

    @Override
    protected void initView() {
        tvTitle.setText("查看往期结果");
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorBlue), getResources().getColor(R.color.colorRed), getResources().getColor(R.color.colorYellow), getResources().getColor(R.color.colorPurple));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new MyDecoration(this, LinearLayoutManager.VERTICAL, R.color.colorGrayFrame, 1));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new MokaoHistoryAdapter(this, list);
        adapter.setLoadType(-1);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter.setItemClickListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                System.out.println("onScrollStateChanged:");
                // An empty adapter has no last row to measure.
                if (recyclerView.getAdapter().getItemCount() == 0) {
                    return;
                }
                View lastChildView = recyclerView.getLayoutManager().getChildAt(recyclerView.getLayoutManager().getChildCount() - 1);
                if (lastChildView == null) {
                    return;
                }
                int lastChildBottom = lastChildView.getBottom();
                // Bottom of the content area inside the padding, which the last row's bottom is
                // compared against.
                int recyclerBottom = recyclerView.getBottom() - recyclerView.getPaddingBottom();
                int lastPosition = recyclerView.getLayoutManager().getPosition(lastChildView);
                // Every condition has to hold: no request in flight, pages left, first row not
                // fully visible at the top, last row's bottom within 2 px of the end, that row
                // being the final adapter item, and scrolling stopped. Example: page 1 and yeshu
                // 3, and a fling that settles at the end, so page 2 is requested.
                if (!onLoading && page < yeshu &&
                        ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition() != 0)
                    if (Math.abs(lastChildBottom - recyclerBottom) <= 2)
                        if (lastPosition == recyclerView.getLayoutManager().getItemCount() - 1) {
                            if (newState == RecyclerView.SCROLL_STATE_IDLE)
                                getDataByPage(page + 1);
                        }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    protected void initData() {
        llRefresh.setVisibility(View.GONE);
        getDataByPage(1);
    }

    /**
     * curPage 1 is a fresh load that replaces the list; any other value appends to it.
     */
    private void getDataByPage(final int curPage) {
        new MokaoHistoryJson(new AsyCallBack<MokaoHistoryBean>() {
            public void onStart(int method) throws Exception {
                super.onStart(method);
                onLoading = true;
                // A later page keeps the rows and sets load type 1. Page 1 empties the list at
                // once and starts the spinner, unless the swipe gesture already started it.
                if (curPage != 1) {
                    adapter.setLoadType(1);
                    adapter.notifyDataSetChanged();
                } else {
                    if (!list.isEmpty()) {
                        list.clear();
                        adapter.notifyDataSetChanged();
                    }
                    if (!swipeRefreshLayout.isRefreshing())
                        swipeRefreshLayout.setRefreshing(true);
                }
            }

            public void onSuccess(String t, int method, MokaoHistoryBean bean) throws Exception {
                super.onSuccess(t, method, bean);
                // A later page that no longer follows the rows shown (a refresh came back first)
                // is dropped.
                if (curPage != 1 && curPage != page + 1)
                    return;
                // Putting the literal first means a null status counts as failure instead of
                // throwing.
                if ("1".equals(bean.getStatus())) {
                    // Clears again so page 1 replaces whatever rows are present when its response
                    // arrives.
                    if (curPage == 1 && !list.isEmpty()) {
                        list.clear();
                    }
                    page = bean.getPage();
                    yeshu = bean.getYeshu();
                    list.addAll(bean.getHistory());
                    if (!list.isEmpty()) {
                        // Example: page 2 with yeshu 3 sets type 3, and page 3 of 3 sets 0. If
                        // page exceeds yeshu, the type stays as it was.
                        if (page == yeshu) {
                            adapter.setLoadType(0);
                        } else if (page < yeshu) {
                            adapter.setLoadType(3);
                        }
                    } else {
                        llRefresh.setVisibility(View.VISIBLE);
                        ivError.setImageDrawable(getResources().getDrawable(R.mipmap.ic_error_unable));
                        tvError.setText("暂无往期记录");
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    llRefresh.setVisibility(View.VISIBLE);
                    ivError.setImageDrawable(getResources().getDrawable(R.mipmap.ic_error_fail));
                    tvError.setText(bean.getTips());
                }
            }

            public void onFail(String fail, int method) throws Exception {
                super.onFail(fail, method);
                // A failed first page shows the panel with the failure text. A failed later page
                // keeps its rows and sets load type 2.
                if (curPage == 1) {
                    llRefresh.setVisibility(View.VISIBLE);
                    ivError.setImageDrawable(getResources().getDrawable(R.mipmap.ic_error_fail));
                    tvError.setText(fail);
                } else {
                    adapter.setLoadType(2);
                    adapter.notifyDataSetChanged();
                }
            }

            public void onEnd(String t, int method) throws Exception {
                super.onEnd(t, method);
                // Clearing onLoading lets the scroll listener request the next page again.
                if (swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
                onLoading = false;
            }
        }, MyApplication.UserPreferences.getUid(), MyApplication.UserPreferences.getMokuaiId(), String.valueOf(curPage)).execute(false);
    }

    @Override
    public void onRefresh() {
        initData();
    }

    @OnClick(R.id.ll_refresh)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_refresh:
                onRefresh();
                break;
        }
    }

    @Override
    public void onItemClick(View itemView, int pos, int type) {
        // Only position -1 starts a load, and only while pages remain. Taps on rows do nothing.
        if (pos == -1 && page < yeshu) {
            getDataByPage(page + 1);
        }
    }

    @Override
    public boolean onItemLongClick(View itemView, int pos) {
        return false;
    }
}
