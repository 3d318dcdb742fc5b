/*
 * Loads interview exercise rows page by page through a MianshiJson request and shows them in a
 * RecyclerView with pull-to-refresh. onCreateView binds the views, creates the adapter over the
 * list field, attaches the listeners and requests page 1. Later pages come from scrolling to the
 * bottom or from a click on the footer row. Each request's callbacks update list, page, yeshu and
 * the adapter's load type, show the error panel when a first page is empty or fails, and clear
 * onLoading when done. The swipe gesture and a tap on the error panel both restart from page 1.
 */
package com.belrivel.hongtuedu.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belrivel.hongtuedu.MyApplication;
import com.belrivel.hongtuedu.OnItemClickListener;
import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.adapter.InterViewExamAdapter;
import com.belrivel.hongtuedu.bean.MianShiBean;
import com.belrivel.hongtuedu.conn.MianshiJson;
import com.belrivel.hongtuedu.view.MyDecoration;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 面试习题解析
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link MianshiFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link MianshiFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MianshiFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,OnItemClickListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * The adapter is given this instance at creation. The list is filled and cleared in place, and
     * each change is followed by notifyDataSetChanged.
     */
    private List<MianShiBean.InterviewEntity> list  = new ArrayList<>();

    private OnFragmentInteractionListener mListener;
    private InterViewExamAdapter adapter;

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


    Unbinder unbinder;

    /**
     * onLoading is true between a request's onStart and onEnd. page is the last page number the
     * server reported and yeshu the total it reported. Both start at 0, so scroll paging stays off
     * until the first successful reply.
     */
    private boolean onLoading=false;
    private int page = 0;
    private int yeshu = 0;

    public MianshiFragment() {
        // Required empty public constructor
    }

    public static MianshiFragment newInstance() {
        MianshiFragment fragment = new MianshiFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_list, container, false);
        unbinder = ButterKnife.bind(this, view);

        initView();
        setListener();

        initData();
        return view;
    }

    private void initView() {

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorBlue), getResources().getColor(R.color.colorRed), getResources().getColor(R.color.colorYellow), getResources().getColor(R.color.colorPurple));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new MyDecoration(getContext(), LinearLayoutManager.VERTICAL, R.color.colorGrayFrame, 1));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new InterViewExamAdapter(getContext(),list);
        // Load type -1 is set before any request. Later callbacks set 1 while a later page loads,
        // 0 on the last page, 3 when more pages remain and 2 after a later page fails.
        adapter.setLoadType(-1);
        recyclerView.setAdapter(adapter);

    }


    private void setListener(){
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter.setItemClickListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // A next page is requested only when the scroll comes to rest. For example, with
                // page 2 of yeshu 5 loaded and the last row's bottom on the padded bottom edge,
                // this requests page 3. No page is requested while row 0 is fully visible, which
                // includes a list short enough to fit on screen.
                if (recyclerView.getAdapter().getItemCount() == 0) {
                    return;
                }
                // The layout manager's last child is the lowest laid-out row, not necessarily the
                // last adapter item, hence the position check below.
                View lastVisibleItem = recyclerView.getLayoutManager().getChildAt(recyclerView.getLayoutManager().getChildCount() - 1);
                if (lastVisibleItem != null) {
                    int lastBottom = lastVisibleItem.getBottom();
                    int recyclerBottom = recyclerView.getBottom() - recyclerView.getPaddingBottom();
                    int lastPosition = recyclerView.getLayoutManager().getPosition(lastVisibleItem);

                    if (!onLoading && page < yeshu && //判断是否还有下一页
                            ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition() != 0 &&//判断列表未停留在顶部
                            lastBottom == recyclerBottom &&//判断滑到底部
                            lastPosition == recyclerView.getLayoutManager().getItemCount() - 1 &&//判断当前view为最后一个
                            newState == RecyclerView.SCROLL_STATE_IDLE) {//滑动状态，空闲

                        getDataByPage(page + 1);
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
     * 展示view 获取最新资料
     */
    private void initData() {
        // Hides any error panel before asking for page 1 again; this is used for the first load
        // and for every refresh.
        llRefresh.setVisibility(View.GONE);
        getDataByPage(1);
    }



    public void onButtonPressed(Uri uri) {
        // Does nothing once the fragment is detached.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound fields are null, and the request callbacks test that before
        // touching views.
        unbinder.unbind();
    }


    @OnClick(R.id.ll_refresh)
    public void onViewClicked() {
        onRefresh();
    }
    @Override
    public void onRefresh() {
        // Reloads from page 1; onStart then clears the rows and shows the spinner.
        initData();
    }

    @Override
    public void onItemClick(View view, int position, int tag) {
        // A click at position -1 (the footer) requests the next page. This path does not check
        // onLoading or yeshu.
        if (position==-1){
            getDataByPage(page + 1);

        }
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        return false;
    }

    /**
     * 面试习题数据获取
     *
     * @param curPage
     */
    private void getDataByPage( final int curPage) {

        // MianshiJson is given the value of MyApplication.UserPreferences.getMokuaiId() and the
        // page number as a string; the callbacks below belong to that single request.
        new MianshiJson(new AsyCallBack<MianShiBean>() {

            @Override
            public void onStart(int id) throws Exception {
                super.onStart(id);
                onLoading = true;
                // A later page keeps the existing rows and shows the footer in load type 1. Page 1
                // empties the list first so stale rows vanish, and starts the spinner unless the
                // swipe gesture already did.
                if (curPage != 1) {
                    //非第一页，底部加载
                    adapter.setLoadType(1);
                    adapter.notifyDataSetChanged();
                } else {
                    //第一页，列表执行刷新动画
                    if (!list.isEmpty()) {//第一页，刷新时先移除原先数据
                        list.clear();
                        adapter.notifyDataSetChanged();
                    }
                    if (!swipeRefreshLayout.isRefreshing()){
                        swipeRefreshLayout.setRefreshing(true);
                    }
                }
            }

            @Override
            public void onSuccess(String toastMsg, int id, MianShiBean bean) throws Exception {
                super.onSuccess(toastMsg, id, bean);
                // A reply after onDestroyView finds the views unbound and has nothing to show.
                if (llRefresh == null)
                    return;
                // A later page that no longer follows the rows shown (a refresh came back first)
                // is dropped.
                if (curPage != 1 && curPage != page + 1)
                    return;
                // Status "1" marks a usable reply. Any other status shows the error panel with the
                // server's tips text and leaves the list as onStart left it.
                if ("1".equals(bean.getStatus())){

                    if (curPage == 1) {
                        //第一页，加载数据集
                        if (!list.isEmpty()) {//第一页，刷新时先移除原先数据
                            // A page-2 reply arriving between this request's onStart and now would
                            // have appended rows, so page 1 clears again before adding its own.
                            list.clear();
                        }
                    }

                    // page and yeshu come from the reply, not from curPage. For example, with
                    // yeshu 3 a reply with page 3 sets load type 0, and one with page 2 sets 3.
                    page = bean.getPage();
                    yeshu = bean.getYeshu();
                    list.addAll(bean.getInterview());

                    if (!list.isEmpty()) {

                        if (page == yeshu) {
                            adapter.setLoadType(0);
                        } else if (page < yeshu) {
                            adapter.setLoadType(3);
                        }
                    } else {

                        // An empty list after a successful reply shows the no-data panel; the
                        // adapter is still notified so the cleared rows disappear.
                        llRefresh.setVisibility(View.VISIBLE);
                        ivError.setImageDrawable(getResources().getDrawable(R.mipmap.ic_no_address));
                        tvError.setText("暂无相关真题");
                    }
                    adapter.notifyDataSetChanged();


                }else {
                    llRefresh.setVisibility(View.VISIBLE);
                    ivError.setImageDrawable(getResources().getDrawable(R.mipmap.ic_error_fail));
                    tvError.setText(bean.getTips());
                }
            }

            @Override
            public void onFail(String toastMsg, int id) throws Exception {
                super.onFail(toastMsg, id);
                // A reply after onDestroyView finds the views unbound and has nothing to show.
                if (llRefresh == null)
                    return;


                // Only a failed page 1 replaces the view with the error panel. A failed later page
                // keeps the rows and switches the footer to load type 2.
                if (curPage == 1) {//第一页请求失败显示失败界面
                    llRefresh.setVisibility(View.VISIBLE);
                    ivError.setImageDrawable(getResources().getDrawable(R.mipmap.ic_error_fail));
                    tvError.setText(toastMsg);
                } else {//失败则继续保持上拉加载
                    adapter.setLoadType(2);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onEnd(String toastMsg, int type) throws Exception {
                super.onEnd(toastMsg, type);
                //关闭下拉动画
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                onLoading = false;
            }
        }, MyApplication.UserPreferences.getMokuaiId(),String.valueOf(curPage)
        ).execute(false);
    }


    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
