/*
 * Lists past exam papers for the user's current module, loaded page by page through ZhenTiJson and
 * filtered by year, province and an exam type taken from the module id and the title tabs.
 * initView sets up the title bar and the list. initData is also reached through onRefresh, the
 * error panel, tab switches and filter choices; it hides the error panel and requests page 1,
 * while scrolling to the bottom or tapping the footer requests page + 1. Each successful response
 * replaces or extends list, records page and yeshu, and refills the province and year options
 * shown by the area fragment and the bottom-sheet picker. The onLoading flag is held for the whole
 * request and keeps load-more and tab switching from starting while a request runs.
 */
package com.belrivel.hongtuedu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrivel.hongtuedu.MyApplication;
import com.belrivel.hongtuedu.OnItemClickListener;
import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.adapter.PastExamAdapter;
import com.belrivel.hongtuedu.adapter.ZhentiSelectAdapter;
import com.belrivel.hongtuedu.base.BaseV4Activity;
import com.belrivel.hongtuedu.bean.ZhentiBean;
import com.belrivel.hongtuedu.conn.ZhenTiJson;
import com.belrivel.hongtuedu.fragment.ChoseAreaFragment;
import com.belrivel.hongtuedu.view.MyDecoration;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 历年真题
 */

public class PastExamPaperActivity extends BaseV4Activity implements OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, ChoseAreaFragment.OnFragmentInteractionListener {

    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.iv_error)
    ImageView ivError;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_refresh)
    LinearLayoutCompat llRefresh;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.ll_year)
    LinearLayoutCompat llYear;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.ll_area)
    LinearLayoutCompat llArea;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_title_chose)
    RelativeLayout llTitleChose;
    @BindView(R.id.ll_title_single)
    RelativeLayout llTitleSingle;

    /**
     * Same instance handed to PastExamAdapter in initView, so it is changed in place and followed
     * by notifyDataSetChanged rather than reassigned.
     */
    private List<ZhentiBean.ResultEntity> list = new ArrayList<>();

    /**
     * Province options from the latest response; the previous list is kept when a response brings
     * none.
     */
    private ArrayList<ZhentiBean.ProyinceEntity> shengList = new ArrayList<>();
    /**
     * Year options built from the response's year strings, each string used as both id and title.
     */
    private List<ZhentiBean.ProyinceEntity> yearList = new ArrayList<>();
    private PastExamAdapter adapter;
    private boolean onLoading = false;
    /**
     * page is the page number the server last reported and yeshu its total page count; load-more
     * runs only while page < yeshu, e.g. page 2 of yeshu 3 loads page 3, while 3 of 3 stops.
     */
    private int page = 0;
    private int yeshu = 0;

    /**
     * Filters sent with every request; they start empty and change only through the year picker
     * and the area fragment.
     */
    private String year = "";
    private String sheng = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_past_exam_paper);
    }

    @Override
    protected void initView() {
        // Module "1" keeps the two-tab header with the left tab selected; modules "2" to "4" show
        // a single title but still select the left tab, which getExamType, getToastString and
        // onItemClick read.
        switch (MyApplication.UserPreferences.getMokuaiId()) {
            case "1":
                tvTitleLeft.setText("行测");
                tvTitleRight.setText("申论");
                tvTitleLeft.setSelected(true);
                ivRight.setVisibility(View.GONE);
                break;
            case "2":
                tvTitleLeft.setSelected(true);
                llTitleChose.setVisibility(View.GONE);
                llTitleSingle.setVisibility(View.VISIBLE);
                tvTitle.setText("公共基础");
                break;
            case "3":
                tvTitleLeft.setSelected(true);
                llTitleChose.setVisibility(View.GONE);
                llTitleSingle.setVisibility(View.VISIBLE);
                tvTitle.setText("教师历年真题");
                break;
            case "4":
                tvTitleLeft.setSelected(true);
                llTitleChose.setVisibility(View.GONE);
                llTitleSingle.setVisibility(View.VISIBLE);
                // Module "4" serves two variants chosen by the "type" extra: "1" titles the page
                // 医疗真题, any other value 金融真题.
                tvTitle.setText("1".equals(getIntent().getStringExtra("type")) ? "医疗真题" : "金融真题");
                break;
        }
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorBlue), getResources().getColor(R.color.colorRed), getResources().getColor(R.color.colorYellow), getResources().getColor(R.color.colorPurple));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new MyDecoration(this, LinearLayoutManager.VERTICAL, R.color.colorGrayFrame, 1));
        adapter = new PastExamAdapter(this, list);
        // Footer state before any request; getDataByPage later switches it to 1, 2, 3 or 0.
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
                // An empty list has no last child to measure, so the event is ignored.
                if (recyclerView.getAdapter().getItemCount() == 0) {
                    return;
                }
                View lastChild = recyclerView.getLayoutManager().getChildAt(recyclerView.getLayoutManager().getChildCount() - 1);
                if (lastChild == null)
                    return;
                int lastChildBottom = lastChild.getBottom();
                int recyclerBottom = recyclerView.getBottom() - recyclerView.getPaddingBottom();
                int lastPosition = recyclerView.getLayoutManager().getPosition(lastChild);
                // The next page loads only when all of these hold: no request running, more pages
                // left, the first item not fully visible, the last laid-out child being the
                // adapter's last item with its bottom within 2 px of the inner bottom edge, and
                // scrolling stopped. For example, with the inner bottom at 1000 and the last
                // child's bottom at 999 the gap is 1, so page + 1 is requested.
                if (!onLoading) {
                    //加载更多功能的代码
                    if (page < yeshu) {
                        //第一个可见位置
                        int firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                        if (firstVisibleItemPosition != 0) {
                            if (Math.abs(lastChildBottom - recyclerBottom) < 2 && lastPosition == recyclerView.getLayoutManager().getItemCount() - 1) {
                                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                    getDataByPage(page + 1);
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
        // Hides an error panel left from an earlier failure before reloading from page 1.
        llRefresh.setVisibility(View.GONE);
        getDataByPage(1);
    }

    /**
     * Requests one page; curPage 1 is a fresh load that clears the list and shows the spinner, any
     * other value appends and drives the footer state. Arguments go to ZhenTiJson as uid, year,
     * sheng, exam type, module id and the page number as a string.
     */
    private void getDataByPage(final int curPage) {
        new ZhenTiJson(new AsyCallBack<ZhentiBean>() {

            @Override
            public void onStart(int taskId) throws Exception {
                super.onStart(taskId);
                onLoading = true;
                // A later page shows footer type 1 while it loads; a first page drops the old rows
                // at once so they are not shown under the spinner for the new filters.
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
            public void onSuccess(String t, int taskId, ZhentiBean bean) throws Exception {
                super.onSuccess(t, taskId, bean);
                // Status "1" is the success case; any other status shows the server's tips in the
                // error panel.
                if ("1".equals(bean.getStatus())) {
                    if (!bean.getProyince().isEmpty()) {
                        shengList = (ArrayList<ZhentiBean.ProyinceEntity>) bean.getProyince();
                    }
                    if (!bean.getNian().isEmpty()) {
                        yearList.clear();
                        for (int i = 0; i < bean.getNian().size(); i++) {
                            ZhentiBean.ProyinceEntity yearBean = new ZhentiBean.ProyinceEntity();
                            yearBean.setId(bean.getNian().get(i));
                            yearBean.setTitle(bean.getNian().get(i));
                            yearList.add(yearBean);
                        }
                    }
                    if (curPage == 1) {
                        if (!list.isEmpty()) {
                            list.clear();
                        }
                    }
                    // Page counters come from the response, not from curPage, so the next
                    // load-more asks for the server's page + 1.
                    page = bean.getPage();
                    yeshu = bean.getYeshu();
                    list.addAll(bean.getResult());
                    // With rows present the footer becomes 0 on the last page and 3 while more
                    // remain; when no rows exist at all the error panel shows a message such as
                    // 暂无行测真题 built from getToastString.
                    if (!list.isEmpty()) {
                        if (page == bean.getYeshu()) {
                            adapter.setLoadType(0);
                        } else if (page < bean.getYeshu()) {
                            adapter.setLoadType(3);
                        }
                    } else {
                        llRefresh.setVisibility(View.VISIBLE);
                        ivError.setImageDrawable(getResources().getDrawable(R.mipmap.ic_error_unable));
                        tvError.setText("暂无" + getToastString() + "真题");
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    llRefresh.setVisibility(View.VISIBLE);
                    ivError.setImageDrawable(getResources().getDrawable(R.mipmap.ic_error_fail));
                    tvError.setText(bean.getTips());
                }
            }

            @Override
            public void onFail(String t, int errno) throws Exception {
                super.onFail(t, errno);
                // A failed first page shows the failure text in the error panel; a failed later
                // page keeps the loaded rows and sets footer type 2.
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
            public void onEnd(String t, int taskId) throws Exception {
                super.onEnd(t, taskId);
                // Stops the spinner and clears onLoading so scrolling, footer taps and tab
                // switches can start a new request.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                onLoading = false;
            }
        }, MyApplication.UserPreferences.getUid(), year, sheng, getExamType(), MyApplication.UserPreferences.getMokuaiId(), String.valueOf(curPage)).execute(false);
    }

    /**
     * Exam type sent to the server: module "1" gives "1" for the left tab and "2" for the right,
     * "2" gives "1", "3" gives an empty string, "4" passes the "type" extra through, and any other
     * module gives an empty string.
     */
    @NonNull
    private String getExamType() {
        switch (MyApplication.UserPreferences.getMokuaiId()) {
            case "1":
                return tvTitleLeft.isSelected() ? "1" : "2";
            case "2":
                return "1";
            case "3":
                return "";
            case "4":
                return getIntent().getStringExtra("type");
        }
        return "";
    }

    /**
     * Subject label for the empty-result message, following the same module and tab cases as
     * getExamType.
     */
    @NonNull
    private String getToastString() {
        switch (MyApplication.UserPreferences.getMokuaiId()) {
            case "1":
                return tvTitleLeft.isSelected() ? "行测" : "申论";
            case "2":
                return "公共基础";
            case "3":
                return "教师历年";
            case "4":
                return "1".equals(getIntent().getStringExtra("type")) ? "医疗" : "金融";
        }
        return "";
    }

    /**
     * Pull-to-refresh, the error panel, tab switches and returning results all reload from page 1
     * through here.
     */
    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return from request code 1 or 2 with RESULT_OK reloads the list from page 1.
        if ((requestCode == 1 || requestCode == 2) && resultCode == RESULT_OK) {
            onRefresh();
        }
    }

    @Override
    public void onItemClick(View view, int position, int viewtype) {
        // Position -1 is the load-more row, which requests the next page only while page < yeshu.
        if (position == -1) {
            // 加载更多
            if (page < yeshu) {
                getDataByPage(page + 1);
            }
        } else {
            // Without a uid the user goes to login instead. With the left tab selected the paper
            // opens as 行测 with its ztid; otherwise it opens as 申论 and also passes the paper's
            // title.
            if (!TextUtils.isEmpty(MyApplication.UserPreferences.getUid())) {
                if (tvTitleLeft.isSelected()) {
                    startVerifyActivity(ExaminationActivity.class, new Intent().putExtra("id", list.get(position).getZtid()).putExtra("examinationType", ExaminationActivity.TYPE_ZHENTI_XINGCE));
                } else {
                    startVerifyActivity(ExaminationActivity.class, new Intent().putExtra("id", list.get(position).getZtid()).putExtra("title", list.get(position).getTitle()).putExtra("examinationType", ExaminationActivity.TYPE_ZHENTI_SHENLUN));
                }
            } else {
                startVerifyActivity(LoginActivity.class);
            }
        }
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        return false;
    }

    @OnClick({R.id.ll_area, R.id.ll_year, R.id.ll_refresh, R.id.tv_title_left, R.id.tv_title_right, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_area:
                // The area picker is offered only after a response has supplied provinces; the
                // fragment is built on the first tap with the province list of that moment, made
                // non-cancelable, and reused on later taps.
                if (!shengList.isEmpty()) {
                    if (areaFragment == null) {
                        areaFragment = ChoseAreaFragment.newInstance("", shengList);
                        areaFragment.setCancelable(false);
                    }
                    areaFragment.show(getSupportFragmentManager(), "test");
                }
                break;
            case R.id.ll_refresh:
                onRefresh();
                break;
            case R.id.ll_year:
                // Type 2 makes showSelectDialog list years.
                if (!yearList.isEmpty()) {
                    showSelectDialog(2);
                }
                break;
            case R.id.tv_title_left:
                // Tab taps are ignored while a request runs; tapping the selected tab scrolls to
                // the top, tapping the other one flips the selection, which changes getExamType,
                // and reloads page 1.
                if (!onLoading) {
                    if (tvTitleLeft.isSelected()) {
                        recyclerView.scrollToPosition(0);
                    } else {
                        tvTitleLeft.setSelected(true);
                        tvTitleRight.setSelected(false);
                        onRefresh();
                    }
                }
                break;
            case R.id.tv_title_right:
                if (!onLoading) {
                    if (tvTitleRight.isSelected()) {
                        recyclerView.scrollToPosition(0);
                    } else {
                        tvTitleLeft.setSelected(false);
                        tvTitleRight.setSelected(true);
                        onRefresh();
                    }
                }
                break;
        }
    }

    /**
     * Created on the first area tap in onViewClicked and kept for later taps.
     */
    private ChoseAreaFragment areaFragment;

    /**
     * Shows a bottom sheet listing provinces when type is 1 and years otherwise; picking a row
     * stores its id as the filter, shows its title, reloads page 1 and closes the sheet.
     */
    private void showSelectDialog(final int type) {
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this);
        RecyclerView recyclerView = (RecyclerView) getLayoutInflater().inflate(R.layout.dialog_bottomsheet_recyclerview, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ZhentiSelectAdapter zhentiSelectAdapter = new ZhentiSelectAdapter(this, type == 1 ? shengList : yearList);
        recyclerView.setAdapter(zhentiSelectAdapter);
        zhentiSelectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, int viewtype) {
                if (type == 1) {
                    sheng = shengList.get(position).getId();
                    tvArea.setText(shengList.get(position).getTitle());
                } else {
                    year = yearList.get(position).getId();
                    tvYear.setText(yearList.get(position).getTitle());
                }
                initData();
                mBottomSheetDialog.dismiss();
            }

            @Override
            public boolean onItemLongClick(View v, int position) {
                return false;
            }
        });
        mBottomSheetDialog.setContentView(recyclerView);
        mBottomSheetDialog.show();

    }

    /**
     * Called by ChoseAreaFragment with the chosen province; its id becomes the sheng filter, its
     * name is shown, and the list reloads from page 1.
     */
    @Override
    public void onFragmentInteraction(String provinceID, String provinceName) {
        tvArea.setText(provinceName);
        sheng = provinceID;
        initData();
    }
}
