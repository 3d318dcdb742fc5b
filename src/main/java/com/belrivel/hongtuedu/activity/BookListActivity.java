/*
 * Shows a two-column grid of books that it fetches page by page through BookListJson, with
 * pull-to-refresh, loading more when scrolled to the end, and an optional keyword search.
 * getDataByPage is the one path for every request. Page 1 replaces the list and any later page is
 * appended. The server's reply sets page and yeshu, and the scroll listener compares them to
 * decide whether to ask for page + 1. The onLoading flag is raised in onStart and cleared in
 * onEnd, and while it is set, scroll loads and all clicks are ignored. The search keyword is sent
 * only while the search bar is visible.
 */
package com.belrivel.hongtuedu.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrivel.hongtuedu.MyApplication;
import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.adapter.BookAdapter;
import com.belrivel.hongtuedu.base.BaseActivity;
import com.belrivel.hongtuedu.bean.BookListBean;
import com.belrivel.hongtuedu.bean.IndexBean;
import com.belrivel.hongtuedu.conn.BookListJson;
import com.belrivel.hongtuedu.util.DensityUtil;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

public class BookListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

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
    private BookAdapter adapter;
    /**
     * Every change to this list is followed by adapter.notifyDataSetChanged(); it is the list
     * handed to BookAdapter in initView.
     */
    private List<IndexBean.BookEntity> list = new ArrayList<>();
    /**
     * True from a request's onStart until its onEnd; both the scroll listener and onViewClicked
     * check it so that requests cannot overlap.
     */
    private boolean onLoading = false;
    /**
     * Last page number reported by the server, not the one requested; it stays 0 until the first
     * successful reply.
     */
    private int page = 0;
    /**
     * Total page count reported by the server. With page 3 and yeshu 3, reaching the end shows the
     * "all loaded" toast instead of sending a request.
     */
    private int yeshu = 0;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.search_title)
    RelativeLayout searchTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_list);
    }

    @Override
    protected void initView() {
        tvTitle.setText("相关书籍");
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorBlue),
                getResources().getColor(R.color.colorRed),
                getResources().getColor(R.color.colorYellow),
                getResources().getColor(R.color.colorPurple));
        // The scroll listener casts the layout manager to GridLayoutManager, so replacing it with
        // another type would throw there.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // 设置适配器
        adapter = new BookAdapter(this, list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // With no items there is nothing to page past, so the end-of-list check is
                // skipped.
                if (recyclerView.getAdapter().getItemCount() == 0) {
                    return;
                }
                // Takes the last attached child, which is the visible row nearest the bottom edge.
                View lastChild = recyclerView.getLayoutManager().getChildAt(recyclerView.getLayoutManager().getChildCount() - 1);
                if (lastChild != null) {

                    int lastVisibleBottom = lastChild.getBottom();
                    // Bottom edge of the content area, padding excluded, so it can be compared
                    // with the last child's bottom.
                    int recyclerBottom = recyclerView.getBottom() - recyclerView.getPaddingBottom();
                    int lastVisiblePosition = recyclerView
                            .getLayoutManager().getPosition(lastChild);

                    // Loads more only if no request is running, the first item is not fully
                    // visible (the grid is scrolled or taller than the screen), the last child
                    // ends within 2dp of the bottom edge, and that child is the adapter's final
                    // item.
                    if (!onLoading &&
                            ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition() != 0 &&
                            Math.abs(lastVisibleBottom - recyclerBottom) <= DensityUtil.dip2px(context, 2) &&
                            lastVisiblePosition == recyclerView.getLayoutManager().getItemCount() - 1) {
                        switch (newState) {
                            // Acts only when scrolling settles, so a fling triggers at most one
                            // request instead of one per scroll event.
                            case RecyclerView.SCROLL_STATE_IDLE:
                                if (page < yeshu) {
                                    getDataByPage(page + 1);
                                } else {
                                    Toast.makeText(BookListActivity.this, "全部加载完毕", Toast.LENGTH_SHORT).show();
                                }
                                break;
                        }
                    }
                }
            }

        });
    }

    @Override
    protected void initData() {
        llRefresh.setVisibility(View.GONE);
        // Always restarts at page 1 and hides the error panel; refresh, search and retry all come
        // through here.
        getDataByPage(1);
    }

    private void getDataByPage(final int curPage) {
        BookListJson bookListBeanAsyHttpClient = new BookListJson(new AsyCallBack<BookListBean>() {

            @Override
            public void onStart(int t) throws Exception {
                super.onStart(t);
                onLoading = true;
                // The first page shows the swipe spinner unless a pull gesture already shows it.
                // Later pages show a progress toast instead, e.g. "(2/5)" when curPage is 2 and
                // yeshu is 5.
                if (curPage == 1) {
                    if (!swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                } else {
                    Toast.makeText(BookListActivity.this, "正在加载(" + Integer.toString(curPage) +
                            "/" + Integer.toString(yeshu) + ")", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSuccess(String message, int rCode, BookListBean info) throws Exception {
                super.onSuccess(message, rCode, info);
                // Status "1" is the success case; any other status shows info.getTips() in the
                // error panel.
                if ("1".equals(info.getStatus())) {
                    // A page-1 reply replaces the old contents, so a refresh or a new search does
                    // not duplicate rows.
                    if (curPage == 1 && !list.isEmpty()) {
                        list.clear();
                    }
                    page = info.getPage();
                    yeshu = info.getYeshu();
                    list.addAll(info.getBook());
                    // The list can still be empty after the add when page 1 returns no books, and
                    // then the empty-state panel is shown.
                    if (list.isEmpty()) {
                        llRefresh.setVisibility(View.VISIBLE);
                        ivError.setImageDrawable(getResources().getDrawable(R.mipmap.ic_no_address));
                        tvError.setText("暂无相关书籍");
                    }
                    adapter.notifyDataSetChanged();
                    // After appending a later page, scrolls by 24dp so the newly added rows start
                    // to come into view.
                    if (page != 1 && !list.isEmpty()) {
                        recyclerView.scrollBy(0, DensityUtil.dip2px(context, 24));
                    }
                } else {
                    llRefresh.setVisibility(View.VISIBLE);
                    ivError.setImageDrawable(getResources().getDrawable(R.mipmap.ic_error_fail));
                    tvError.setText(info.getTips());
                }
            }

            @Override
            public void onFail(String message, int type) throws Exception {
                super.onFail(message, type);
                // A failed first page replaces the screen with the error panel. A failed later
                // page only shows a toast, so the rows already loaded stay visible.
                if (curPage == 1) {
                    llRefresh.setVisibility(View.VISIBLE);
                    ivError.setImageDrawable(getResources().getDrawable(R.mipmap.ic_error_fail));
                    tvError.setText(message);
                } else {
                    Toast.makeText(BookListActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onEnd(String message, int rCode) throws Exception {
                super.onEnd(message, rCode);
                // Clears the spinner and the loading flag so that scrolling and clicks can start
                // requests again.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                onLoading = false;
            }
        }, MyApplication.UserPreferences.getMokuaiId(), String.valueOf(curPage), searchTitle.getVisibility() == View.VISIBLE ? etSearch.getText().toString() : "");
        bookListBeanAsyHttpClient.execute(false);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh simply reloads page 1 with whatever keyword currently applies.
        initData();
    }

    @OnClick({R.id.iv_right, R.id.iv_search, R.id.tv_cancel, R.id.ll_refresh})
    public void onViewClicked(View view) {
        // While a request is running, every click handled here is ignored.
        if (!onLoading) {
            switch (view.getId()) {
                case R.id.iv_right:
                    // Opening search empties the grid but requests nothing until the search icon
                    // is tapped.
                    searchTitle.setVisibility(View.VISIBLE);
                    list.clear();
                    adapter.notifyDataSetChanged();
                    etSearch.requestFocus();
                    break;
                case R.id.iv_search:
                    // An empty keyword gives a toast and no request.
                    if (TextUtils.isEmpty(etSearch.getText().toString())) {
                        Toast.makeText(context, "请输入关键字", Toast.LENGTH_SHORT).show();
                    } else {
                        initData();
                    }
                    break;
                case R.id.tv_cancel:
                    // The bar is hidden before initData runs, so the reload sends an empty
                    // keyword.
                    searchTitle.setVisibility(View.GONE);
                    etSearch.setText("");
                    if (etSearch.hasFocus()) {
                        etSearch.clearFocus();
                    }
                    list.clear();
                    adapter.notifyDataSetChanged();
                    initData();
                    break;
                // Tapping the error or empty-state panel retries from page 1.
                case R.id.ll_refresh:
                    onRefresh();
                    break;
            }
        }
    }
}
