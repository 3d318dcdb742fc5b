/*
 * Shows the orders of one type as a paged list whose order type and title come from the fragment
 * arguments. Page 1 is requested when the view is created, on pull to refresh and when the error
 * panel is tapped. Further pages are requested when scrolling stops at the end of the list, or
 * when the adapter reports a tap at position -1. The request callbacks write the shared state
 * page, yeshu and onLoading, which the scroll listener reads. Taps on an order go to the host
 * activity, which onAttach requires to implement OnFragmentInteractionListener.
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
import com.belrivel.hongtuedu.adapter.OrderListAdapter;
import com.belrivel.hongtuedu.bean.OrderListBean;
import com.belrivel.hongtuedu.conn.OrderListJson;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link OrderListFragment#OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link OrderListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class OrderListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, OnItemClickListener {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    Unbinder unbinder;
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
    /**
     * orderType is sent with every request, and title goes into the empty-list message. Both stay
     * null when no arguments were set.
     */
    private String orderType;
    private String title;

    private OrderListAdapter adapter;
    private List<OrderListBean.OrderEntity> list = new ArrayList<>();

    private OnFragmentInteractionListener mListener;

    public OrderListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment OrderListFragment.
     */
    public static OrderListFragment newInstance(String param1, String param2) {
        // The values go into the arguments Bundle so onCreate can read them back: param1 becomes
        // the order type and param2 the title.
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orderType = getArguments().getString(ARG_PARAM1);
            title = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_order_list, container, false);
        // Binding comes first because initView, setListener and initData all use the bound views.
        // setListener also needs the adapter that initView creates.
        unbinder = ButterKnife.bind(this, rootView);

        initView();

        setListener();

        initData();

        return rootView;
    }

    private void initView() {
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorBlue),
                getResources().getColor(R.color.colorRed), getResources().getColor(R.color.colorYellow),
                getResources().getColor(R.color.colorPurple));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new OrderListAdapter(getContext(), list);
        // The load type starts at -1. The callbacks later set it to 1 while a later page loads, 2
        // when such a page fails, 3 while more pages remain and 0 at the last page.
        adapter.setLoadType(-1);
        recyclerView.setAdapter(adapter);
    }

    private void setListener() {
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter.setItemClickListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // All of the checks below must hold when scrolling stops. The last attached child
                // must be the adapter's last item, with its bottom exactly at the list's padded
                // bottom. The first fully visible item must not be 0, so a list that fits on
                // screen never pages. No request may be running, and page must be below yeshu. For
                // example, page 2 of yeshu 5 asks for page 3, while page 5 of 5 asks for nothing.
                if (recyclerView.getAdapter().getItemCount() != 0) {
                    int lastVisibleItemPosition = recyclerView.getLayoutManager().getChildCount() - 1;
                    View lastChildView = recyclerView.getLayoutManager().getChildAt(lastVisibleItemPosition);
                    int lastChildBottom;
                    int bottom;
                    int lastposition;
                    if (lastChildView != null) {
                        lastChildBottom = lastChildView.getBottom();
                        bottom = recyclerView.getBottom() - recyclerView.getPaddingBottom();
                        lastposition = recyclerView.getLayoutManager().getPosition(lastChildView);
                        if (!onLoading && page < yeshu && ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition() != 0 && lastChildBottom == bottom && lastposition == recyclerView.getLayoutManager().getItemCount() - 1 && newState == RecyclerView.SCROLL_STATE_IDLE) {
                            getDataByPage(page + 1);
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
     * Acts only while the view is bound. It hides the error panel and reloads from page 1, and
     * serves view creation, pull to refresh and taps on the panel alike.
     */
    public void initData() {
        if (llRefresh != null) {
            llRefresh.setVisibility(View.GONE);
            getDataByPage(1);
        }
    }

    public void onButtonPressed(Uri uri) {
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
        // Clears the bound views. Requests still running afterwards find llRefresh null and stop
        // at their guards.
        unbinder.unbind();
    }

    @OnClick(R.id.ll_refresh)
    public void onViewClicked() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    public void onItemClick(View view, int position, int mode) {
        // Position -1 carries no row and just requests page + 1; for example, it asks for page 3
        // when two pages are loaded.
        if (position == -1) {
            getDataByPage(page + 1);
            return;
        }
        if (mListener != null) {
            // The index sent to the host is the order's type, which must parse as a decimal int,
            // times the adapter's mode; type 2 with mode 3 gives 6.
            mListener.onFragmentInteraction(Integer.parseInt(list.get(position).getType()) * mode, list.get(position).getHao());
        }
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        return false;
    }

    /**
     * page is the last page loaded and yeshu is the page count, both copied from the server's
     * reply. While both are 0, page < yeshu is false, so nothing pages before the first reply.
     * onLoading is true from onStart until onEnd.
     */
    private int page = 0;
    private int yeshu = 0;
    private boolean onLoading = false;

    private void getDataByPage(final int curPage) {
        // curPage is final so that the callbacks can compare it with page when the reply arrives.
        // The request carries the user id, the order type and the page number as text.
        new OrderListJson(new AsyCallBack<OrderListBean>() {

            @Override
            public void onStart(int what) throws Exception {
                super.onStart(what);
                onLoading = true;
                // A later page keeps the rows already shown and only switches the load type. Page
                // 1 empties the list at once and starts the spinner, unless a pull has already
                // started it.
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
            public void onSuccess(String message, int what, OrderListBean result) throws Exception {
                super.onSuccess(message, what, result);
                // Without a view (it was unbound) nothing is shown; a new view reloads page 1. A later
                // page that a pull to refresh overtook is dropped, so no page is skipped.
                if (llRefresh == null || curPage != 1 && curPage != page + 1) return;
                if ("1".equals(result.getStatus())) {
                    // The list is cleared again because a page 1 reply replaces everything,
                    // including rows from a later page whose reply arrived after onStart had
                    // cleared the list.
                    if (curPage == 1 && !list.isEmpty()) {
                        list.clear();
                    }
                    // The load type follows the page and count from the reply, not curPage. A page
                    // beyond the count leaves the type unchanged.
                    page = result.getPage();
                    yeshu = result.getYeshu();
                    list.addAll(result.getOrder());
                    if (!list.isEmpty()) {
                        if (page == yeshu)
                            adapter.setLoadType(0);
                        else if (page < yeshu)
                            adapter.setLoadType(3);
                    } else {
                        llRefresh.setVisibility(View.VISIBLE);
                        ivError.setImageDrawable(getResources().getDrawable(R.mipmap.ic_no_address));
                        tvError.setText("暂无" + title + "订单");
                    }

                    adapter.notifyDataSetChanged();
                } else {
                    llRefresh.setVisibility(View.VISIBLE);
                    ivError.setImageDrawable(getResources().getDrawable(R.mipmap.ic_error_fail));
                    tvError.setText(result.getTips());
                }
            }

            @Override
            public void onFail(String message, int what) throws Exception {
                super.onFail(message, what);
                if (llRefresh == null) return;
                // A failed first page shows the full error panel with the message as its text. A
                // failed later page keeps the loaded rows and only switches the load type to 2.
                if (curPage == 1) {
                    llRefresh.setVisibility(View.VISIBLE);
                    ivError.setImageDrawable(getResources().getDrawable(R.mipmap.ic_error_fail));
                    tvError.setText(message);
                } else {
                    adapter.setLoadType(2);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onEnd(String message, int what) throws Exception {
                super.onEnd(message, what);
                // The null check covers a view that was unbound during the request. Clearing
                // onLoading lets the scroll listener ask for the next page again.
                if(swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }
                onLoading = false;
            }
        }, MyApplication.UserPreferences.getUid(), orderType, String.valueOf(curPage)).execute(false);
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(int index, String id);
    }
}
