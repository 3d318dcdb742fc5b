/*
 * Shows a searchable, paged news list with pull-to-refresh and load-more at the bottom of the
 * list. Every load goes through getDataByPage, which sends the module id, the page number and the
 * current search text. Its callback writes the shared state: list, page, yeshu, the adapter's load
 * type and the error panel. onLoading is true from a request's onStart until its onEnd, and the
 * scroll listener checks it so a second load-more is not started during that time. setListener
 * uses the adapter that initView creates, so initView must run first.
 */
package com.belrivel.hongtuedu.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrivel.hongtuedu.MyApplication;
import com.belrivel.hongtuedu.OnItemClickListener;
import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.adapter.NewsAdapter;
import com.belrivel.hongtuedu.base.BaseActivity;
import com.belrivel.hongtuedu.bean.NewsListBean;
import com.belrivel.hongtuedu.conn.NewsJson;
import com.belrivel.hongtuedu.view.MyDecoration;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯
 */
public class NewsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnItemClickListener {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Backing list owned by this activity and handed to NewsAdapter, so every change here must be
     * followed by notifyDataSetChanged.
     */
    private List<NewsListBean.NewsEntity> list = new ArrayList<>();
    private NewsAdapter adapter;
    private boolean onLoading = false;
    @BindView(R.id.iv_error)
    ImageView ivError;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_refresh)
    LinearLayoutCompat llRefresh;
    /**
     * The page number last returned by the server, and yeshu is the total page count it reported.
     * Both stay 0 until the first success, so 0 < 0 blocks load-more until then.
     */
    private int page = 0;
    private int yeshu = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);

    }

    @Override
    protected void initView() {
        if (etSearch.isFocused()) {
            etSearch.clearFocus();
        }
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorBlue),
                getResources().getColor(R.color.colorRed),
                getResources().getColor(R.color.colorYellow),
                getResources().getColor(R.color.colorPurple));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //设置分隔线
        recyclerView.addItemDecoration(new MyDecoration(this, LinearLayoutManager.VERTICAL, R.color.colorGrayFrame, 2, ScaleScreenHelperFactory.getInstance().getWidthHeight(20), false));

        adapter = new NewsAdapter(this, list);
        // The load type starts at -1 and is then changed as loads start, succeed or fail.
        adapter.setLoadType(-1);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter.setItemClickListener(this);
        //上拉加载
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (recyclerView.getAdapter().getItemCount() != 0) {
                    // This is the last attached child view, which is not always the last item in
                    // the data; the lastPosition check further down covers that case.
                    View lastChild = recyclerView.getLayoutManager().getChildAt(recyclerView.getLayoutManager().getChildCount() - 1);
                    if (lastChild != null) {
                        int lastChildBottom = lastChild.getBottom();
                        int recyclerBottom = recyclerView.getBottom() - recyclerView.getPaddingBottom();
                        int lastPosition = recyclerView.getLayoutManager().getPosition(lastChild);

                        //需要满足以下条件
                        //1.不处于加载更多中(onLoading)
                        //2.当前页码小于总页码(page<yeshu)
                        //3.第一条未完全显示(列表已滑动)
                        //4.最后一条完全显示(与RecyclerView底部的距离不超过4)
                        //5.最后一条是列表的最后一项
                        //6.滚动已停止(SCROLL_STATE_IDLE)
                        if (!onLoading && page < yeshu) {
                            if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition() != 0) {
                                // For example, a RecyclerView bottom of 1000 with no padding and a
                                // last child bottom of 998 gives |998 - 1000| = 2, which passes.
                                if (Math.abs(lastChildBottom - recyclerBottom) <= 4) {
                                    if (lastPosition == recyclerView.getLayoutManager().getItemCount() - 1) {
                                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                            // page holds the last page the server returned, so
                                            // this asks for the next one.
                                            getDataByPage(page + 1);
                                        }
                                    }

                                }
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
        llRefresh.setVisibility(View.GONE);
        // The error panel is hidden first so that a reload started from it, or from
        // pull-to-refresh, does not leave a stale error on screen.
        getDataByPage(1);

    }

    private void getDataByPage(final int curPage) {
        new NewsJson(new AsyCallBack<NewsListBean>() {
            @Override
            public void onStart(int ApiType) throws Exception {
                super.onStart(ApiType);
                onLoading = true;
                // On a later page, rows are kept and the adapter is switched to load type 1. On
                // page 1, old rows are cleared before the request returns and the spinner is shown
                // unless a pull gesture already started it.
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
            public void onSuccess(String s, int ApiType, NewsListBean response) throws Exception {
                super.onSuccess(s, ApiType, response);
                if ("1".equals(response.getStatus())) {
                    // The list is cleared again on success, so page 1 always replaces the rows and
                    // never appends to them.
                    if (curPage == 1 && !list.isEmpty()) {
                        list.clear();
                        adapter.notifyDataSetChanged();
                    }
                    // page and yeshu come from the response, not from curPage. For example, page 2
                    // of 5 gives load type 3, and page 5 of 5 gives load type 0. If page exceeds
                    // yeshu, neither branch runs and the load type is left as it was.
                    page = response.getPage();
                    yeshu = response.getYeshu();
                    list.addAll(response.getNews());
                    if (!list.isEmpty()) {
                        if (page == yeshu) {
                            adapter.setLoadType(0);
                        } else if (page < yeshu) {
                            adapter.setLoadType(3);
                        }
                    } else {
                        // An empty result only shows a toast, and the load type is not changed.
                        Toast.makeText(NewsActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // A status other than "1" shows the error panel for any page and keeps the
                    // rows already loaded; a later page's footer offers a retry, as in onFail.
                    adapter.setLoadType(2);
                    adapter.notifyDataSetChanged();
                    llRefresh.setVisibility(View.VISIBLE);
                    ivError.setImageDrawable(getResources().getDrawable(R.mipmap.ic_error_fail));
                    tvError.setText(response.getTips());
                }
            }


            @Override
            public void onFail(String t, int errno) throws Exception {
                super.onFail(t, errno);
                // A failure on page 1 shows the error panel, with t as its text. A failure on a
                // later page keeps the loaded rows and only sets load type 2.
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
            public void onEnd(String ret, int ApiType) throws Exception {
                super.onEnd(ret, ApiType);
                // This runs after success or failure, so the spinner is stopped and load-more is
                // re-enabled either way.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                onLoading = false;
            }
        }
                , MyApplication.UserPreferences.getMokuaiId(), String.valueOf(curPage), etSearch.getText().toString())
                .execute(false);

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh and the error panel both use the same page-1 reload.
        initData();
    }

    @Override
    public void onItemClick(View itemView, int position, int resId) {
        // An item position of -1 is taken as a request for the next page, for example a tap after
        // a later page failed.
        if (position == -1) {
            getDataByPage(page + 1);
        }
    }

    @OnClick({R.id.iv_search, R.id.ll_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                // Only the search button requires non-empty text. With empty text, the field's
                // hint is shown as a toast.
                if (!etSearch.getText().toString().isEmpty()) {
                    getDataByPage(1);
                } else {
                    Toast.makeText(context, etSearch.getHint(), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_refresh:
                llRefresh.setVisibility(View.GONE);
                onRefresh();
                break;
        }
    }

    @Override
    public boolean onItemLongClick(View itemView, int position) {
        // Returning false leaves the long press unconsumed.
        return false;
    }

    /**
     * This is bound to the same panel as onViewClicked(View). The binding calls this one first,
     * and it does nothing.
     */
    @OnClick(R.id.ll_refresh)
    public void onViewClicked() {
    }
}
