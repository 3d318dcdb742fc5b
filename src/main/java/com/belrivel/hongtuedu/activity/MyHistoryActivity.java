/*
 * Shows the user's answer-history records as a paged list with pull-to-refresh and load-more on
 * scroll. initData hides the error panel and requests page 1. The scroll listener, a click at
 * position -1 and onResume also request data, all through getDataByPage. Its callback updates the
 * shared list, page and yeshu, then sets the adapter's load type and notifies it. Tapping a row
 * opens either an exam to continue or a result screen, depending on the row's type.
 */
package com.belrivel.hongtuedu.activity;

import android.content.Intent;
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
import com.belrivel.hongtuedu.adapter.HistoryAdapter;
import com.belrivel.hongtuedu.base.BaseActivity;
import com.belrivel.hongtuedu.bean.HistoryBean;
import com.belrivel.hongtuedu.conn.HistoryJson;
import com.belrivel.hongtuedu.view.MyDecoration;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

public class MyHistoryActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnItemClickListener {

    /**
     * The adapter is built on this same list instance, so it is changed in place and each change
     * is followed by a notifyDataSetChanged call.
     */
    private List<HistoryBean.ResultEntity> list = new ArrayList<>();
    private HistoryAdapter adapter;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_refresh)
    LinearLayoutCompat llRefresh;
    @BindView(R.id.iv_error)
    ImageView ivError;
    @BindView(R.id.tv_error)
    TextView tvError;

    /**
     * Set in onStart and cleared in onEnd; only the scroll listener checks it, so a refresh or a
     * position -1 click can still start a request while one is running.
     */
    private boolean onLoading = false;
    /**
     * The last page the server reported in a successful response, 0 before any; yeshu is the
     * server's total page count, and page < yeshu means more pages can be fetched.
     */
    private int page = 0;
    private int yeshu = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_history);
    }

    @Override
    protected void initView() {
        tvTitle.setText("答题记录");

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorBlue), getResources().getColor(R.color.colorRed), getResources().getColor(R.color.colorYellow), getResources().getColor(R.color.colorPurple));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new MyDecoration(this, LinearLayoutManager.VERTICAL, R.color.colorGrayFrame, 1));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new HistoryAdapter(this, list);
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
                if (recyclerView.getAdapter().getItemCount() == 0) {//如果没有数据，则不做滑动判断刷新
                    return;
                }
                // Takes the last attached child, so its bottom edge and adapter position tell
                // whether the true end of the list is on screen.
                View lastChildView = recyclerView.getLayoutManager().getChildAt(recyclerView.getLayoutManager().getChildCount() - 1);
                if (lastChildView != null) {
                    int lastChildBottom = lastChildView.getBottom();
                    int recyclerBottom = recyclerView.getBottom() - recyclerView.getPaddingBottom();
                    int lastPosition = recyclerView.getLayoutManager().getPosition(lastChildView);

                    // Loads the next page only when no request is running and more pages exist;
                    // for example, page 2 of yeshu 5 requests page 3.
                    if (!onLoading && page < yeshu) {
                        //判断第一个item是否已不再完全显示
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        int firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();
                        // If item 0 is fully visible, nothing is loaded, so a list short enough to
                        // fit on screen does not trigger loading; a result of -1 (no item fully
                        // visible) passes this check.
                        if (firstVisibleItem != 0) {
                            //判断滑动状态是否滑动停止  判断条件：最后的item的底部 和 recyclerview布局的底部是否相等（可能有paddingBottom值，就不完全相等）
                            //且最后一个position是数据数量减1（position从0开始）
                            if (Math.abs(lastChildBottom - recyclerBottom) <= 2
                                    && lastPosition == recyclerView.getLayoutManager().getItemCount() - 1
                                    && newState == RecyclerView.SCROLL_STATE_IDLE) {
                                getDataByPage(page + 1);
                            }
                        }
                    }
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
        // Hides the error panel before every page-1 load, so a retry or a refresh starts without
        // the old message.
        llRefresh.setVisibility(View.GONE);
        getDataByPage(1);
    }

    /**
     * curPage 1 replaces the list and shows the refresh spinner; any other page is appended and
     * only the adapter footer's load type changes.
     */
    private void getDataByPage(final int curPage) {

        new HistoryJson(new AsyCallBack<HistoryBean>() {
            @Override
            public void onStart(int what) throws Exception {
                super.onStart(what);
                onLoading = true;
                if (curPage != 1) {
                    adapter.setLoadType(1);
                    adapter.notifyDataSetChanged();
                } else {
                    if (!list.isEmpty()) {
                        list.clear();
                        adapter.notifyDataSetChanged();
                    }
                    // The check avoids setting the spinner again when a swipe gesture has already
                    // started it.
                    if (!swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                }
            }

            @Override
            public void onSuccess(String t, int what, HistoryBean historyBean) throws Exception {
                super.onSuccess(t, what, historyBean);
                // A later page that no longer follows the rows shown (a refresh came back first)
                // is dropped.
                if (curPage != 1 && curPage != page + 1)
                    return;
                if ("1".equals(historyBean.getStatus())) {
                    // Clearing again is needed because a later page can land in between. For
                    // example, with page 1 shown, page 2 is in flight and a refresh empties the
                    // list; page 2 returns (2 == page + 1) and is appended, then the page-1
                    // response clears it before adding its own rows.
                    if (curPage == 1 && !list.isEmpty()) {
                        list.clear();
                    }
                    // page and yeshu come from the response rather than from curPage, so the
                    // scroll check uses the server's numbers.
                    page = historyBean.getPage();
                    yeshu = historyBean.getYeshu();
                    list.addAll(historyBean.getResult());

                    if (!list.isEmpty()) {
                        // Load type 0 is set on the last page and 3 when more pages remain; if
                        // page > yeshu, the previous type stays.
                        if (page == yeshu) {
                            adapter.setLoadType(0);
                        } else if (page < yeshu) {
                            adapter.setLoadType(3);
                        }
                    } else {
                        // An empty result reuses the error panel with a no-records image and
                        // message; tapping the panel reloads page 1.
                        llRefresh.setVisibility(View.VISIBLE);
                        ivError.setImageDrawable(getResources().getDrawable(R.mipmap.ic_no_address));
                        tvError.setText("暂无答题记录");
                    }
                    adapter.notifyDataSetChanged();

                } else {
                    // A status other than "1" shows the server's tips text and leaves the list as
                    // it was.
                    llRefresh.setVisibility(View.VISIBLE);
                    ivError.setImageDrawable(getResources().getDrawable(R.mipmap.ic_error_fail));
                    tvError.setText(historyBean.getTips());
                }
            }

            @Override
            public void onFail(String t, int what) throws Exception {
                super.onFail(t, what);
                // A page-1 failure fills the screen with the error panel. A later-page failure
                // only sets footer type 2, so the rows already loaded stay visible.
                if (curPage == 1) {
                    llRefresh.setVisibility(View.VISIBLE);
                    ivError.setImageDrawable(getResources().getDrawable(R.mipmap.ic_error_fail));
                    tvError.setText(t);
                } else {
                    adapter.setLoadType(2);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onEnd(String t, int what) throws Exception {
                super.onEnd(t, what);
                // Stops the spinner and releases the scroll guard after every request, whether it
                // succeeded or failed.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                onLoading = false;
            }
        }, MyApplication.UserPreferences.getUid(), String.valueOf(curPage)).execute(false);

    }

    @Override
    public void onRefresh() {
        // Swipe-to-refresh and a tap on the error panel both end up here and restart from page 1.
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
    public void onItemClick(View itemView, int position, int viewType) {
        // Position -1 does not index the list. It fetches the next page when page < yeshu, without
        // checking onLoading.
        if (position != -1) {
            // Type "1" resumes an exam with the record id and continue=true. The time extra is
            // added only when bclass is "1". classX "1" selects the shenlun exam type with the
            // title, and any other value selects xingce. All other types open the result screen
            // with the id.
            if (list.get(position).getType().equals("1")) {
                Intent intent = new Intent();
                intent.putExtra("id", list.get(position).getHistoryid());
                intent.putExtra("continue", true);
                if ("1".equals(list.get(position).getBclass())) {
                    intent.putExtra("time", list.get(position).getOvertime());
                }
                if (!"1".equals(list.get(position).getClassX())) {
                    startVerifyActivity(ExaminationActivity.class, intent.putExtra("examinationType", ExaminationActivity.TYPE_ZHENTI_XINGCE));
                } else {
                    startVerifyActivity(ExaminationActivity.class, intent.putExtra("title", list.get(position).getTitle()).putExtra("examinationType", ExaminationActivity.TYPE_ZHENTI_SHENLUN));
                }
            } else {
                startVerifyActivity(AllResultActivity.class, new Intent().putExtra("id", list.get(position).getHistoryid()));
            }

        } else {
            if (page < yeshu) {
                getDataByPage(page + 1);
            }
        }
    }


    @Override
    public boolean onItemLongClick(View view, int position) {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume the list is still empty, so this reload is skipped. Returning to a
        // screen that has rows reloads from page 1 and drops any later pages already loaded.
        if (!list.isEmpty()) {
            initData();
        }
    }
}
