/*
 * Shows the user's shipping addresses as a paged list with pull-to-refresh, where tapping a row
 * opens it for editing, the title button adds one, and a right swipe menu deletes one. In select
 * mode it marks the address passed in. initView reads the intent extras and wires the adapter and
 * swipe menu, setListener adds refresh and scroll paging, and initData loads page 1. getDataByPage
 * fills the list shared with the adapter and tracks page and yeshu. Edits and additions come back
 * through onActivityResult, which reloads. isDelete makes a back press return RESULT_OK with an
 * "isDelete" extra.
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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrivel.hongtuedu.MyApplication;
import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.adapter.AddressAdapter;
import com.belrivel.hongtuedu.base.BaseActivity;
import com.belrivel.hongtuedu.bean.AddressListbean;
import com.belrivel.hongtuedu.bean.ResponseBean;
import com.belrivel.hongtuedu.conn.CenterDizhiJson;
import com.belrivel.hongtuedu.conn.DizhiDeleteJson;
import com.belrivel.hongtuedu.util.DensityUtil;
import com.belrivel.hongtuedu.view.MyDecoration;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles pull-to-refresh itself through onRefresh and row taps through onItemClick.
 */
public class AddressListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, SwipeItemClickListener {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.iv_error)
    ImageView ivError;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_refresh)
    LinearLayoutCompat llRefresh;

    private AddressAdapter adapter;
    /**
     * The same instance is handed to the adapter, so loads, deletions and selection marks all
     * change it in place and must be followed by an adapter notify call.
     */
    private List<AddressListbean.DizhiEntity> list = new ArrayList<>();
    /**
     * True from a page request's onStart to its onEnd; the scroll listener checks it so it does
     * not start a second page load while one runs.
     */
    private boolean onLoading = false;
    private boolean selectMode = false;
    /**
     * When true, a back press finishes with RESULT_OK and an "isDelete" extra instead of the
     * default back handling.
     */
    private boolean isDelete = false;
    /**
     * Set on a select-mode row tap and consumed by onActivityResult for request code 2.
     */
    private boolean isShouldSetDefaultSelect = false;
    /**
     * Last page number reported by the server, 0 until a load succeeds; further pages are
     * requested only while it is below yeshu.
     */
    private int page = 0;
    private int yeshu = 0;
    /**
     * Read from the "address_id" extra and compared with each row's getDzid to mark the selected
     * row.
     */
    private String addressid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
    }

    @Override
    protected void initView() {
        tvTitle.setText("收货地址");
        selectMode = getIntent().getBooleanExtra("selectMode", false);
        addressid = getIntent().getStringExtra("address_id");
        tvTitleRight.setText("新增");
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorBlue),
                getResources().getColor(R.color.colorRed),
                getResources().getColor(R.color.colorYellow),
                getResources().getColor(R.color.colorPurple));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new AddressAdapter(this, selectMode, list);
        // Load type values set in this class are -1 here, 1 while a later page loads, 0 when page
        // equals yeshu, 3 when pages remain and 2 after a later page fails; onItemClick treats
        // values above 1 as allowing another request.
        adapter.setLoadType(-1);
        recyclerView.addItemDecoration(new MyDecoration(this, LinearLayoutManager.VERTICAL, R.color.colorTotalTransparent, DensityUtil.dip2px(this, 6)));
        recyclerView.setSwipeItemClickListener(this);
        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                // Rows of view type 1 get no menu; every other row gets one delete item on the
                // right.
                if (viewType != 1) {
                    SwipeMenuItem deleteItem = new SwipeMenuItem(AddressListActivity.this)
                            .setText("删除")
                            .setTextColor(getResources().getColor(R.color.colorRed))
                            .setTextSize(16)
                            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                            .setWidth(DensityUtil.dip2px(AddressListActivity.this.context, 85))
                            .setBackground(R.drawable.layerlist_address_delete_bg);
                    rightMenu.addMenuItem(deleteItem);
                }
            }
        };
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        // 菜单点击监听。
        SwipeMenuItemClickListener menuItemClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // Closed first, before the row may be removed from the list.
                menuBridge.closeMenu();
                int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
                int position = menuBridge.getAdapterPosition(); // 菜单在RecyclerView的Item中的Position。
                int menuPosition = menuBridge.getPosition(); // 菜单的索引position。
                if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                    // The adapter position is used directly as the list index; deleteAddress reads
                    // that row at once, before its request starts.
                    deleteAddress(position, list.get(position).getDzid());
                }
            }
        };
        recyclerView.setSwipeMenuItemClickListener(menuItemClickListener);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemViewSwipeEnabled(false); // 只能通过删除按钮删除
    }

    //删除地址
    private void deleteAddress(final int position, String dzid) {
        // The row is kept, not its position: rows can move or be reloaded while the request runs.
        final AddressListbean.DizhiEntity dizhi = list.get(position);
        new DizhiDeleteJson(new AsyCallBack<ResponseBean>() {
            @Override
            public void onSuccess(String result, int status, ResponseBean responseBean) throws Exception {
                super.onSuccess(result, status, responseBean);
                Toast.makeText(AddressListActivity.this, responseBean.getTips(), Toast.LENGTH_SHORT).show();
                // Only status "1" removes the row; the server's tip is shown either way.
                if ("1".equals(responseBean.getStatus())) {
                    // Looked up again after the response, giving -1 if a reload has already
                    // cleared or replaced the rows.
                    int position = list.indexOf(dizhi);
                    //如果删除的地址是之前选择的地址，需要在返回时关闭该界面
                    if (selectMode && getIntent().hasExtra("address_id") && getIntent().getStringExtra("address_id").equals(dizhi.getDzid())) {
                        // Example: opened in select mode with address_id matching the deleted
                        // row's dzid, so back will tell the caller its address is gone.
                        AddressListActivity.this.isDelete = true;
                    }
                    list.remove(dizhi);
                    // One removal animation is enough while rows remain. Removing the last row, or
                    // a row that a reload already replaced, triggers a full refresh.
                    if (!list.isEmpty() && position >= 0) {
                        // Example: deleting the middle of three rows gives position 1 with two
                        // rows left, so only row 1 is animated out.
                        adapter.notifyItemRemoved(position);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFail(String s, int status) throws Exception {
                super.onFail(s, status);
                // A failed request leaves the list unchanged.
                Toast.makeText(AddressListActivity.this, s, Toast.LENGTH_SHORT).show();
            }
        }, MyApplication.UserPreferences.getUid(), dzid).execute(true);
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
                // 加载更多功能的代码
                if (recyclerView.getAdapter().getItemCount() != 0) {
                    // Last attached child, which is the bottom visible row in this vertical
                    // layout.
                    View lastChildView = recyclerView.getLayoutManager().getChildAt(recyclerView.getLayoutManager().getChildCount() - 1);
                    if (lastChildView != null) {
                        int lastChildBottom = lastChildView.getBottom();
                        int recyclerBottom = recyclerView.getBottom() - recyclerView.getPaddingBottom();
                        int lastPosition = recyclerView.getLayoutManager().getPosition(lastChildView);
                        // The next page loads only when scrolling has stopped, no load is running,
                        // pages remain, the top row is not fully visible, and the last adapter
                        // item is attached with its bottom exactly at the list's inner bottom.
                        if (!onLoading && page < yeshu &&
                                ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition() != 0
                                && lastChildBottom == recyclerBottom &&
                                lastPosition == recyclerView.getLayoutManager().getItemCount() - 1 && newState == RecyclerView.SCROLL_STATE_IDLE) {
                            getDataByPage(page + 1);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Hides the error panel before reloading; it is shown again only if the reload ends empty
        // or fails.
        llRefresh.setVisibility(View.GONE);
        // Every reload, whether from a pull, the error panel or an activity result, starts again
        // at page 1.
        getDataByPage(1);
    }

    /**
     * curPage 1 replaces the list; any other number appends to it.
     */
    private void getDataByPage(final int curPage) {
        new CenterDizhiJson(new AsyCallBack<AddressListbean>() {
            @Override
            public void onStart(int what) throws Exception {
                super.onStart(what);
                onLoading = true;
                // A later page only switches the adapter's load type, keeping the loaded rows.
                if (curPage != 1) {
                    adapter.setLoadType(1);
                    adapter.notifyDataSetChanged();
                } else {
                    if (!list.isEmpty()) {
                        // Page 1 empties the list as soon as it starts, so stale rows vanish.
                        list.clear();
                        adapter.notifyDataSetChanged();
                    }
                    // Shows the spinner for reloads that did not come from a pull.
                    if (!swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                }
            }

            @Override
            public void onSuccess(String result, int status, AddressListbean addressListbean) throws Exception {
                super.onSuccess(result, status, addressListbean);
                // A later page that a pull to refresh overtook is dropped, so no page is skipped.
                if (curPage != 1 && curPage != page + 1) return;
                if ("1".equals(addressListbean.getStatus())) {
                    // Cleared again because a later page may have been appended after onStart
                    // emptied the list.
                    if (curPage == 1 && !list.isEmpty()) {
                        list.clear();
                    }
                    // Both numbers come from the response, not from curPage.
                    page = addressListbean.getPage();
                    yeshu = addressListbean.getYeshu();
                    list.addAll(addressListbean.getDizhi());
                    if (!list.isEmpty()) {
                        // Example: page 2 of 3 gives load type 3; page 3 of 3 gives 0; a page
                        // above yeshu leaves the type unchanged.
                        if (page == yeshu) {
                            adapter.setLoadType(0);
                        } else if (page < yeshu) {
                            adapter.setLoadType(3);
                        }
                    } else {
                        llRefresh.setVisibility(View.VISIBLE);
                        ivError.setImageDrawable(getResources().getDrawable(R.mipmap.ic_no_address));
                        tvError.setText("暂无收货地址");
                    }
                    // Checked on every successful page, so an address on a later page is still marked
                    // when that page arrives, and a reload marks it again.
                    if (selectMode && !TextUtils.isEmpty(addressid)) {
                        for (int i = 0; i < list.size(); i++) {
                            if (addressid.equals(list.get(i).getDzid())){
                                list.get(i).setSelect(true);
                                break;
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // A non-"1" status shows the error panel with the server's tip for any page.
                    llRefresh.setVisibility(View.VISIBLE);
                    ivError.setImageDrawable(getResources().getDrawable(R.mipmap.ic_error_fail));
                    tvError.setText(addressListbean.getTips());
                }
            }

            @Override
            public void onFail(String s, int status) throws Exception {
                super.onFail(s, status);
                // Only a failed first page shows the panel; a failed later page keeps the rows and
                // sets load type 2, which lets a tap on the extra row retry.
                if (curPage == 1) {
                    llRefresh.setVisibility(View.VISIBLE);
                    ivError.setImageDrawable(getResources().getDrawable(R.mipmap.ic_error_fail));
                    tvError.setText(s);
                } else {
                    adapter.setLoadType(2);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onEnd(String result, int what) throws Exception {
                super.onEnd(result, what);
                // Stops the spinner and clears onLoading when the request ends.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                onLoading = false;
            }
        }, MyApplication.UserPreferences.getUid(), String.valueOf(curPage)).execute(false);
    }

    @Override
    public void onRefresh() {
        // Same path as initData: hide the panel and reload page 1.
        initData();
    }

    @OnClick({R.id.tv_title_right, R.id.ll_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_right:
                //新增收货地址
                startActivityForResult(new Intent(this, AddressAddActivity.class), 1);
                break;
            case R.id.ll_refresh:
                onRefresh();
                break;
        }
    }

    /**
     * Returns the first row whose select mark is set, or null when none is, including when the
     * list is empty.
     */
    private AddressListbean.DizhiEntity getSelectDizhi() {
        for (AddressListbean.DizhiEntity dizhiEntity : list) {
            if (dizhiEntity.isSelect()) {
                return dizhiEntity;
            }
        }
        return null;
    }

    // 新增或编辑地址后的回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result from either adding or editing reloads the list; other results change
        // nothing.
        if (requestCode == 1 || requestCode == 2) {
            if (resultCode == RESULT_OK) {
                //如果当前选择的地址被修改或者被删除，返回时告知订单确认页面
                if (isShouldSetDefaultSelect && requestCode == 2){
                    isShouldSetDefaultSelect = false;
                    isDelete = true;
                }
                onRefresh();
            }
        }
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // A position at or past the list size is the adapter's extra row after the addresses.
        if (position < list.size()) {
            if (selectMode) {
                // The flag tells whether the opened address is the selected one, so an OK result for
                // request 2 sets isDelete only then.
                isShouldSetDefaultSelect = list.get(position).isSelect();
            }
            startActivityForResult(new Intent(this, AddressAddActivity.class)
                    .putExtra("address_id", list.get(position).getDzid())
                    , 2);
        } else {
            // Requests the next page again when the load type is 2 or 3 and pages remain;
            // onLoading is not checked here.
            if (adapter.getLoadType() > 1 && page < yeshu) {
                getDataByPage(page + 1);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (isDelete) {
            Intent intent = new Intent();
            intent.putExtra("isDelete", true);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // No result is set on this path.
            super.onBackPressed();
        }
    }
}
