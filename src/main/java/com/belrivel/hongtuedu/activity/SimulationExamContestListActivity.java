/*
 * Lists the mock exams for the current mokuaiId, loaded page by page, and opens a tapped exam, or
 * the login screen when no uid is stored. initView builds the adapter over the shared list and
 * setListener wires refresh, taps and scrolling. getDataByPage is the single loader: page 1
 * replaces the list, later pages append, and page and yeshu come from each response. onLoading
 * spans one request and keeps the scroll listener from starting a second.
 */
package com.belrivel.hongtuedu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrivel.hongtuedu.MyApplication;
import com.belrivel.hongtuedu.OnItemClickListener;
import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.adapter.PastExamAdapter;
import com.belrivel.hongtuedu.base.BaseActivity;
import com.belrivel.hongtuedu.bean.MonikaoshiBean;
import com.belrivel.hongtuedu.bean.ZhentiBean;
import com.belrivel.hongtuedu.conn.MonikaoshiJson;
import com.belrivel.hongtuedu.view.MyDecoration;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

public class SimulationExamContestListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnItemClickListener {
    @BindView(R.id.iv_error)
    ImageView ivError;
    /**
     * Built in initView; setListener registers the tap listener on it, so initView has to come
     * first.
     */
    private PastExamAdapter adapter;
    /**
     * The adapter is built over this list object, so edits here followed by notifyDataSetChanged
     * update the screen. onItemClick reads rows from it by position.
     */
    private List<ZhentiBean.ResultEntity> list = new ArrayList<>();
    private boolean onLoading = false;
    /**
     * page is the last page the server returned, 0 before any success. yeshu is the page count
     * from that response, and more pages remain while page < yeshu.
     */
    private int page = 0, yeshu = 0;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_refresh)
    LinearLayoutCompat llRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simulation_exam_contest_list);
    }

    @Override
    protected void initView() {
        tvTitle.setText("模拟考试");
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorBlue), getResources().getColor(R.color.colorRed), getResources().getColor(R.color.colorYellow), getResources().getColor(R.color.colorPurple));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new MyDecoration(context, LinearLayoutManager.VERTICAL, R.color.colorGrayFrame, 1));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new PastExamAdapter(this, list);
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
                // With no items there is no last row to measure.
                if (recyclerView.getAdapter().getItemCount() == 0) {
                    return;
                }
                View lastChildView = recyclerView.getLayoutManager().getChildAt(recyclerView.getLayoutManager().getChildCount() - 1);
                if (lastChildView == null) {
                    return;
                }
                int lastChildBottom = lastChildView.getBottom();
                // Content bottom inside the padding; the last row has to end exactly here, to the
                // pixel.
                int recyclerBottom = recyclerView.getBottom() - recyclerView.getPaddingBottom();
                int lastPosition = recyclerView.getLayoutManager().getPosition(lastChildView);

                // Loads page + 1 only when there is no request in flight, pages are left, the
                // first row is not fully visible at the top, the last row ends exactly at the
                // content bottom, it is the final adapter item, and scrolling has stopped.
                // Example: page 2 with yeshu 4 asks for page 3.
                if (!onLoading && page < yeshu
                        && ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition() != 0)
                    if (lastChildBottom == recyclerBottom)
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
     * The request carries only mokuaiId and the page number as text, so page 2 goes as "2".
     */
    private void getDataByPage(final int curPage) {
        new MonikaoshiJson(new AsyCallBack<MonikaoshiBean>() {
            public void onStart(int method) throws Exception {
                super.onStart(method);
                onLoading = true;
                // A later page keeps the rows and sets load type 1. Page 1 empties the list and
                // starts the spinner unless the swipe already did.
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

            public void onSuccess(String t, int method, MonikaoshiBean bean) throws Exception {
                super.onSuccess(t, method, bean);
                // A later page that no longer follows the rows shown (a refresh came back first)
                // is dropped.
                if (curPage != 1 && curPage != page + 1)
                    return;
                // A null status counts as failure here instead of throwing.
                if ("1".equals(bean.getStatus())) {
                    // Clears once more so a first-page response replaces any rows present when it
                    // arrives.
                    if (curPage == 1 && !list.isEmpty()) {
                        list.clear();
                    }
                    page = bean.getPage();
                    yeshu = bean.getYeshu();
                    // Rows come from getKslb; page and yeshu above come from the response, not
                    // from curPage.
                    list.addAll(bean.getKslb());
                    if (!list.isEmpty()) {
                        // Example: page 4 of 4 sets type 0 and page 1 of 4 sets 3. If page exceeds
                        // yeshu, neither branch runs.
                        if (page == yeshu) {
                            adapter.setLoadType(0);
                        } else if (page < yeshu) {
                            adapter.setLoadType(3);
                        }
                    } else {
                        // A successful load with no rows at all shows the panel with the no-exams
                        // message.
                        llRefresh.setVisibility(View.VISIBLE);
                        ivError.setImageDrawable(getResources().getDrawable(R.mipmap.ic_no_address));
                        tvError.setText("暂无模拟考试");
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
                // The first page failing shows its failure text in the panel. A later page failing
                // keeps the rows and sets load type 2, and tapping position -1 then retries page +
                // 1.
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
                if (swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
                // Clearing onLoading lets scrolling trigger the next page again.
                onLoading = false;
            }
        }, MyApplication.UserPreferences.getMokuaiId(), String.valueOf(curPage)).execute(false);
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
        // A row tap opens ExaminationActivity with that row's ztid as "id" and the TYPE_MONIKAOSHI
        // exam type, but only when a uid is stored; an empty or missing uid opens LoginActivity.
        // Position -1 only loads the next page while page < yeshu.
        if (pos != -1) {
            if (!TextUtils.isEmpty(MyApplication.UserPreferences.getUid())) {
                startVerifyActivity(ExaminationActivity.class,
                        new Intent()
                                .putExtra("id", list.get(pos).getZtid())
                                .putExtra("examinationType", ExaminationActivity.TYPE_MONIKAOSHI));
            } else {
                startVerifyActivity(LoginActivity.class);
            }
        } else if (page < yeshu) {
            getDataByPage(page + 1);
        }
    }

    @Override
    public boolean onItemLongClick(View itemView, int pos) {
        return false;
    }
}
