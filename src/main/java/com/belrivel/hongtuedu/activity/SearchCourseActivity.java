/*
 * Searches courses by keyword and shows the results page by page in a pull-to-refresh list. A
 * search tap, a pull to refresh, a tap on the error panel or a returning child screen with request
 * code 1 or 2 and RESULT_OK each call getDataByPage(1), which replaces the list. Scrolling to the
 * bottom or tapping the adapter's footer requests page+1 while page is below yeshu. Each request's
 * callbacks share the list, page, yeshu and onLoading, and set the adapter's load type and the
 * error panel to match the outcome.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrivel.hongtuedu.MyApplication;
import com.belrivel.hongtuedu.OnItemClickListener;
import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.adapter.CourseAdapter;
import com.belrivel.hongtuedu.base.BaseActivity;
import com.belrivel.hongtuedu.bean.CourseListBean;
import com.belrivel.hongtuedu.conn.KechengJson;
import com.belrivel.hongtuedu.util.DensityUtil;
import com.belrivel.hongtuedu.view.MyDecoration;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

public class SearchCourseActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnItemClickListener {

    @BindView(R.id.ll_refresh)
    LinearLayoutCompat llRefresh;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_error)
    ImageView ivError;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.search_title)
    RelativeLayout searchTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    /**
     * Same list instance the adapter holds. It is changed in place, so every change must be
     * followed by notifyDataSetChanged.
     */
    private List<CourseListBean.KechengEntity> list = new ArrayList<>();
    private CourseAdapter adapter;
    /**
     * True from a request's onStart until its onEnd. The scroll listener checks it so that
     * scrolling cannot start a second page request.
     */
    private boolean onLoading = false;
    //当前页和总页数
    private int page = 0;
    /**
     * Both start at 0, so no next-page load can fire before the first successful response sets
     * them from the server.
     */
    private int yeshu = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_course);
    }

    @Override
    protected void initView() {
        searchTitle.setVisibility(View.VISIBLE);

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorBlue),
                getResources().getColor(R.color.colorRed),getResources().getColor(R.color.colorYellow),getResources().getColor(R.color.colorPurple));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new MyDecoration(this,LinearLayoutManager.VERTICAL,R.color.colorGrayFrame,1));

        adapter = new CourseAdapter(this,list);
        // Footer state values the code uses: -1 before any load, 1 while a next page loads, 2
        // after a next page fails, 0 when the last page is reached, and 3 when more pages remain.
        adapter.setLoadType(-1);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Hides the error panel; nothing loads on opening, and the first request waits for a
        // search tap or a pull to refresh.
        llRefresh.setVisibility(View.GONE);
    }

    @Override
    protected void setListener() {
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter.setItemClickListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //0，列表闲置
                if (recyclerView.getAdapter().getItemCount() != 0) {
                    //最后一个可见的view
                    View lastVisibleView = recyclerView.getLayoutManager().getChildAt(recyclerView.getLayoutManager().getChildCount() - 1);
                    // Loads more only if every condition holds: the last attached child is the
                    // adapter's last item, its bottom is within 1dp of the list's inner bottom,
                    // scrolling is idle, no load is running, page < yeshu, and the first fully
                    // visible item is not position 0. The last condition keeps a list that fits
                    // entirely on screen from loading more on its own; the footer tap covers that
                    // case. For example, page 2 of 5 requests page 3.
                    if (null != lastVisibleView) {
                        int lastVisibleBottom = lastVisibleView.getBottom();
                        int listBottom = recyclerView.getBottom() - recyclerView.getPaddingBottom();
                        //最后一个view的item在列表中的位置
                        int lastVisiblePosition = recyclerView.getLayoutManager().getPosition(lastVisibleView);
                        if (!onLoading && (page < yeshu) && (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition() != 0)) {
                            if (Math.abs(lastVisibleBottom - listBottom) < DensityUtil.dip2px(context, 1.0F) && lastVisiblePosition == recyclerView.getLayoutManager().getItemCount() - 1
                                    && newState == RecyclerView.SCROLL_STATE_IDLE) {
                                //加载更多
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

    /**
     * curPage 1 is a fresh load that replaces the list; any other page is appended.
     */
    private void getDataByPage(final int curPage){
        new KechengJson(new AsyCallBack<CourseListBean>() {
            @Override
            public void onStart(int type) throws Exception {
                super.onStart(type);
                onLoading = true;
                // A next-page load shows the footer's loading state instead of the spinner. A
                // first-page load hides the error panel, empties the list at once so old results
                // disappear, and turns the spinner on unless a pull gesture already has.
                if(curPage!=1){
                    adapter.setLoadType(1);
                    adapter.notifyDataSetChanged();
                }else{
                    llRefresh.setVisibility(View.GONE);
                    if(!list.isEmpty()){
                        list.clear();
                        adapter.notifyDataSetChanged();
                    }
                    if(!swipeRefreshLayout.isRefreshing()){
                        swipeRefreshLayout.setRefreshing(true);
                    }
                }
            }

            @Override
            public void onEnd(String toast, int type) throws Exception {
                super.onEnd(toast, type);
                if(swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Clearing the flag here re-enables scroll-triggered loading.
                onLoading = false;
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                // A first-page failure shows the error panel with the message. A later-page
                // failure keeps the loaded items and sets footer type 2; since page has not
                // advanced, tapping the footer retries the same next page.
                if(curPage==1){
                    llRefresh.setVisibility(View.VISIBLE);
                    ivError.setImageDrawable(getResources().getDrawable(R.mipmap.ic_error_fail));
                    tvError.setText(toast);
                }else {
                    adapter.setLoadType(2);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onSuccess(String toast, int type, CourseListBean courseListBean) throws Exception {
                super.onSuccess(toast, type, courseListBean);
                if("1".equals(courseListBean.getStatus())){
                    if(curPage==1&&!list.isEmpty()){
                        list.clear();
                    }
                    // page and yeshu come from the response, not from curPage. For example, page 2
                    // of 5 sets footer type 3, and page 5 of 5 sets type 0.
                    page = courseListBean.getPage();
                    yeshu = courseListBean.getYeshu();
                    list.addAll(courseListBean.getKecheng());
                    if(!list.isEmpty()){

                        if(page==yeshu){
                            adapter.setLoadType(0);
                        }else if(page<yeshu){
                            adapter.setLoadType(3);
                        }
                    }else {
                        llRefresh.setVisibility(View.VISIBLE);
                        ivError.setImageDrawable(getResources().getDrawable(R.mipmap.ic_error_unable));
                        // The empty message picks the course kind from the intent's "type" extra:
                        // "1", "2", or any other value.
                        tvError.setText("暂无"+(getIntent().getStringExtra("type").equals("1")?"直播课":getIntent().getStringExtra("type").equals("2")?"录播课":"面授课"));
                    }

                    adapter.notifyDataSetChanged();
                }else {
                    // A status other than "1" shows the server's tips in the error panel for any
                    // page, and leaves the list as it is.
                    llRefresh.setVisibility(View.VISIBLE);
                    ivError.setImageDrawable(getResources().getDrawable(R.mipmap.ic_error_fail));
                    tvError.setText(courseListBean.getTips());

                }
            }
        },getIntent().getStringExtra("type"), MyApplication.UserPreferences.getMokuaiId(),String.valueOf(curPage),"2",etSearch.getText().toString()).execute(false);
    }

    @Override
    public void onRefresh() {
        getDataByPage(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if((requestCode==1||requestCode==2)&&resultCode==RESULT_OK){
            onRefresh();
        }
    }

    @Override
    public void onItemClick(View view, int position, int type) {
        // Position -1 is treated as the footer: it loads the next page while page < yeshu. Any
        // other position opens the course detail, or the login screen when no uid is stored.
        if(position!=-1){
            if (!TextUtils.isEmpty(MyApplication.UserPreferences.getUid())){
                startActivity(new Intent(this,CourseDetailActivity.class).putExtra("id",list.get(position).getKcid()).putExtra("face","2"));
            }else {
                startActivity(new Intent(this, LoginActivity.class));
            }
        }else {
            if (page<yeshu){
                getDataByPage(page+1);
            }
        }
    }

    @Override
    public boolean onItemLongClick(View view, int position) {

        return false;
    }

    @OnClick({R.id.iv_search, R.id.ll_refresh, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                // Only the search icon rejects an empty keyword; a pull to refresh or a tap on the
                // error panel runs with whatever the field holds, even if it is empty.
                if(!TextUtils.isEmpty(etSearch.getText().toString())){
                    getDataByPage(1);
                }else {
                    Toast.makeText(context,"请输入关键字",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_refresh:
                onRefresh();
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }
}
