/*
 * Shows the job list found by a search, loading it page by page from a BaokaoJson request. The
 * search values come from the Intent extras written by JobSearchActivity. getDataByPage(1) reloads
 * from scratch on start, on pull-to-refresh and on a tap of the error panel. Later pages are
 * requested from the scroll listener or an adapter item click. Shared state holds the list, the
 * current page, the total page count and an onLoading flag. The request callbacks update this
 * state and the adapter's load type, which selects the list's footer state.
 */
package com.belrivel.hongtuedu.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrivel.hongtuedu.MyApplication;
import com.belrivel.hongtuedu.OnItemClickListener;
import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.adapter.JobListAdapter;
import com.belrivel.hongtuedu.base.BaseActivity;
import com.belrivel.hongtuedu.bean.BaokaoBean;
import com.belrivel.hongtuedu.conn.BaokaoJson;
import com.belrivel.hongtuedu.util.DensityUtil;
import com.belrivel.hongtuedu.view.MyDecoration;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 报考岗位列表
 */
public class JobSearchResultActivity extends BaseActivity implements OnItemClickListener,SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_refresh)
    LinearLayoutCompat llRefresh;
    @BindView(R.id.iv_error)
    ImageView ivError;
    @BindView(R.id.tv_error)
    TextView tvError;
    /**
     * The adapter holds the same list instance, so changes to list only show after a notify call.
     */
    private JobListAdapter adapter;
    private List<BaokaoBean.ZhiweiEntity> list = new ArrayList<>();
    /**
     * True between a request's onStart and onEnd. While it is set, the scroll listener starts no
     * other request.
     */
    private boolean onLoading = false;
    /**
     * page is the last page number the server reported and yeshu is the total page count. Both
     * start at 0, so no next-page request is possible before the first response.
     */
    private int page = 0;
    private int yeshu = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_search_result);
    }

    @Override
    protected void initData() {
        // Hides the empty or error panel before reloading. The callbacks show it again when
        // needed.
        llRefresh.setVisibility(View.GONE);
        getDataByPage(1);
    }

    @Override
    protected void initView() {
        tvTitle.setText("报考职位");
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorBlue), getResources().getColor(R.color.colorRed),
                getResources().getColor(R.color.colorYellow), getResources().getColor(R.color.colorPurple));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new MyDecoration(context, LinearLayout.VERTICAL, R.color.colorGrayFrame, 1));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new JobListAdapter(this, list);
        // Load type -1 is the state before any response. The callbacks later set it to 1 while a
        // page loads, 3 when more pages exist, 0 on the last page and 2 when a later page fails.
        adapter.setLoadType(-1);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter.setItemClickListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // With no items there is nothing to measure and nothing to page.
                if (recyclerView.getAdapter().getItemCount() == 0) {
                    return;
                }
                // The last attached child is the lowest row on screen. Its bottom and adapter
                // position show whether the list is scrolled to its end.
                View lastChildView = recyclerView.getLayoutManager().getChildAt(recyclerView.getLayoutManager().getChildCount() - 1);
                if (lastChildView != null) {
                    int lastChildBottom = lastChildView.getBottom();
                    int recyclerBottom = recyclerView.getBottom() - recyclerView.getPaddingBottom();
                    int lastPosition = recyclerView.getLayoutManager().getPosition(lastChildView);
                    // Checked after measuring, but before any request, so a page already in flight
                    // is not requested twice.
                    if (onLoading) return;
                    // A next page loads only when all of these hold: a later page exists; the
                    // first item is not fully visible at position 0, so the list has been
                    // scrolled; the last row's bottom is within 1dp of the list's padded bottom;
                    // that row is the adapter's last item; and scrolling has stopped.
                    if (page < yeshu && ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition() != 0 &&
                            Math.abs(lastChildBottom - recyclerBottom) < DensityUtil.dip2px(context, 1) &&
                            lastPosition == recyclerView.getLayoutManager().getItemCount() - 1 &&
                            newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Example: after a response with page 2 and yeshu 5, reaching the end
                        // requests page 3. At page 5 the check page < yeshu fails and requests
                        // stop.
                        getDataByPage(page + 1);
                    }
                }
            }
        });
    }

    /**
     * Sends the module id from preferences, then the ten search extras from the Intent in a fixed
     * order, then curPage as a string. curPage 1 means a full reload; any other value appends to
     * the list.
     */
    private void getDataByPage(int curPage) {
        new BaokaoJson(new AsyCallBack<BaokaoBean>() {
            @Override
            public void onStart(int what) throws Exception {
                super.onStart(what);
                // Set before the request runs and cleared only in onEnd, so success and failure
                // both release it.
                onLoading = true;
                // A later page only changes the footer to load type 1. Page 1 empties the list at
                // once and shows the refresh spinner, unless a pull gesture already shows it.
                if (curPage != 1) {
                    adapter.setLoadType(1);
                    adapter.notifyDataSetChanged();
                } else {
                    if (!list.isEmpty()) {
                        list.clear();
                        adapter.notifyDataSetChanged();
                    }
                    if (!swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                }
            }

            @Override
            public void onSuccess(String t, int what, BaokaoBean baokaoBean) throws Exception {
                super.onSuccess(t, what, baokaoBean);
                if ("1".equals(baokaoBean.getStatus())) {
                    // Clears again for page 1, so rows added after onStart are not duplicated when
                    // page-1 data arrives.
                    if (curPage == 1 && !list.isEmpty()) {
                        list.clear();
                    }

                    // page and yeshu are taken from the server rather than from curPage, so later
                    // requests follow what the server reports.
                    page = baokaoBean.getPage();
                    yeshu = baokaoBean.getYeshu();
                    list.addAll(baokaoBean.getZhiwei());

                    if (!list.isEmpty()) {
                        // Example: page 3 of yeshu 3 gives load type 0, and page 1 of yeshu 3
                        // gives 3. A page greater than yeshu leaves the load type as it was.
                        if (page == yeshu) {
                            //最后一页
                            adapter.setLoadType(0);
                        } else if (page < yeshu) {
                            //不是最后一页
                            adapter.setLoadType(3);
                        }
                    } else {
                        //空页面
                        llRefresh.setVisibility(View.VISIBLE);
                        // An empty result after a successful status shows the "no jobs" panel
                        // instead of a footer state.
                        ivError.setImageDrawable(getResources().getDrawable(R.mipmap.ic_no_address));
                        tvError.setText("暂无相关职位");
                    }
                    // Runs for both empty and non-empty results, so the view redraws after the
                    // list changes.
                    adapter.notifyDataSetChanged();
                } else {
                    //请求出错
                    llRefresh.setVisibility(View.VISIBLE);
                    // A status other than "1" shows the server's tips text in the error panel,
                    // whatever the page was.
                    ivError.setImageDrawable(getResources().getDrawable(R.mipmap.ic_error_fail));
                    tvError.setText(baokaoBean.getTips());
                }
            }

            @Override
            public void onFail(String t, int what) throws Exception {
                super.onFail(t, what);
                //请求失败
                if (curPage == 1) {
                    // A page-1 failure leaves the list empty, so the full-screen error panel shows
                    // the failure text. A later page keeps the loaded rows and switches the footer
                    // to load type 2.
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
                // Stops the spinner whether it was started by onStart or by a pull gesture.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                onLoading = false;
            }
        }, MyApplication.UserPreferences.getMokuaiId(), getIntent().getStringExtra("areaid"), getIntent().getStringExtra("workid"),
                getIntent().getStringExtra("positionid"), getIntent().getStringExtra("systemTypeid"), getIntent().getStringExtra("educationid"),
                getIntent().getStringExtra("degreeid"), getIntent().getStringExtra("politicsid"), getIntent().getStringExtra("worksid"),
                getIntent().getStringExtra("majorid"), getIntent().getStringExtra("year"), String.valueOf(curPage)).execute(false);
    }

    @Override
    public void onItemClick(View v, int position, int type) {
        // Position -1 is taken as a request for the next page, and is acted on only while page <
        // yeshu. Other positions are ignored.
        if (position == -1 && page < yeshu){
            getDataByPage(page + 1);
        }
    }

    @Override
    public boolean onItemLongClick(View v, int position) {
        // Returning false leaves the long click unhandled.
        return false;
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh runs the same path as the first load: hide the panel and reload page
        // 1.
        initData();
    }

    @OnClick(R.id.ll_refresh)
    public void onViewClicked(View view) {
        // A tap on the error or empty panel retries with a full reload.
        if (view.getId() == R.id.ll_refresh) {
            onRefresh();
        }
    }
}
