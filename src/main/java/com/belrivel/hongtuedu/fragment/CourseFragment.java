/*
 * Shows a paged list of courses fetched from the server in a RecyclerView, with pull-to-refresh,
 * automatic loading of the next page when scrolled to the end, and a panel for errors or an empty
 * result. Every load goes through getDataByPage, and its callbacks share list, page, yeshu and
 * onLoading with the scroll listener and the item click handler. Both refresh paths (swiping, or
 * tapping the panel) go through initData, which hides the panel and reloads page 1. The adapter's
 * load type is switched by these callbacks to reflect loading, failure, more pages or the last
 * page. The two fragment arguments, type and face, are sent with each request, and face is also
 * passed on to the detail screen.
 */
package com.belrivel.hongtuedu.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.belrivel.hongtuedu.activity.CourseDetailActivity;
import com.belrivel.hongtuedu.activity.LoginActivity;
import com.belrivel.hongtuedu.adapter.CourseAdapter;
import com.belrivel.hongtuedu.bean.CourseListBean;
import com.belrivel.hongtuedu.conn.KechengJson;
import com.belrivel.hongtuedu.util.DensityUtil;
import com.belrivel.hongtuedu.view.MyDecoration;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Activities that contain this fragment must implement the
 * {@link CourseFragment.OnFragmentInteractionListener} interface.
 * Use the {@link CourseFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CourseFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, OnItemClickListener {
    /**
     * Argument keys: the first value becomes type and the second becomes face in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String type;
    private String face;

    private OnFragmentInteractionListener mListener;
    /**
     * The adapter is given this same list object, and it is only cleared or appended to, never
     * replaced, so notifyDataSetChanged is enough to show changes.
     */
    private List<CourseListBean.KechengEntity> list = new ArrayList<>();
    private CourseAdapter adapter;
    /**
     * True from a request's onStart until its onEnd; while it is set, scrolling starts no further
     * request.
     */
    private boolean onLoading = false;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.ll_refresh)
    LinearLayoutCompat llRefresh;

    @BindView(R.id.iv_error)
    ImageView ivError;
    @BindView(R.id.tv_error)
    TextView tvError;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    Unbinder unbinder;

    /**
     * Last page number reported by the server, with yeshu as the total page count; both stay 0
     * until the first successful reply, so page < yeshu is false and scrolling loads nothing
     * before then.
     */
    private int page = 0;
    private int yeshu = 0;

    public CourseFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment CourseFragment.
     */
    public static CourseFragment newInstance(String param1, String param2) {
        CourseFragment fragment = new CourseFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, type and face stay null and are sent to the request as null.
        if (getArguments() != null) {
            type = getArguments().getString(ARG_PARAM1);
            face = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View convertView = inflater.inflate(R.layout.fragment_order_list, container, false);
        // The unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, convertView);
        // initView must run before setListener because it creates the adapter that setListener
        // registers the click listener on.
        initView();
        setListener();
        initData();
        // Inflate the layout for this fragment
        return convertView;
    }

    private void initView() {
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorBlue),getResources().getColor(R.color.colorRed),getResources().getColor(R.color.colorYellow),getResources().getColor(R.color.colorPurple));

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new MyDecoration(getContext(), LinearLayoutManager.VERTICAL, R.color.colorGrayFrame, 1));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new CourseAdapter(getContext(),list);
        adapter.setLoadType(-1);
        recyclerView.setAdapter(adapter);
        // Type "3" gets 6dp of top padding, converted to pixels for the current density.
        if("3".equals(type))
            recyclerView.setPadding(0,DensityUtil.dip2px(getContext(),6),0,0);
    }

    private void setListener() {
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter.setItemClickListener(this);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //下面两个主要是代码监听RecyclerView滚动事件，最后一个是判断滚动状态停止时触发的代码
                //获得RecyclerView的总数量
                if (recyclerView.getAdapter().getItemCount() == 0) {
                    return;
                }
                // Takes the last attached child of the layout manager, then reads its adapter
                // position and bottom edge to decide whether the end of the list is showing.
                View view = recyclerView.getLayoutManager().getChildAt(recyclerView.getLayoutManager().getChildCount() - 1);
                if (view == null) {
                    return;
                }
                int footPosition = recyclerView.getLayoutManager().getPosition(view);
                int foot = view.getBottom();
                // The list bottom is measured inside the bottom padding; the end counts as reached
                // when the last child's bottom is within 1dp of it and that child is the final
                // item.
                int bottom = recyclerView.getBottom() - recyclerView.getPaddingBottom();

                if (onLoading) {
                } else {
                    if (page < yeshu) {
                        // When the first item is fully visible, the list is at its top or fits on
                        // screen, so nothing is loaded; for example, a 3-item page on a tall
                        // screen never triggers a scroll load.
                        if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition() == 0){
                        } else if (Math.abs(foot - bottom) < DensityUtil.dip2px(getContext(), 1) && footPosition == recyclerView.getLayoutManager().getItemCount() - 1) {
                            // Loading only when scrolling settles gives one request per stop
                            // rather than one per state change. Example: page 2 of yeshu 5 loads
                            // page 3.
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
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

    private void initData() {
        // The panel is hidden before reloading so a previous error is not left showing over the
        // new result.
        llRefresh.setVisibility(View.GONE);

        getDataByPage(1);
    }

    public void onButtonPressed(Uri uri) {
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
        // This sets the bound views to null; the request callbacks check for null so that a reply
        // arriving afterwards does not touch them.
        unbinder.unbind();
    }

    @OnClick(R.id.ll_refresh)
    public void onViewClicked() {
        // Tapping the panel behaves exactly like a swipe refresh.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    public void onItemClick(View view ,int position, int viewtype) {
        // A position of -1 from the adapter is taken as a request for the next page.
        if(position == -1){
            getDataByPage(page + 1);
        } else {
            // Without a stored uid the user is sent to log in; otherwise the detail screen gets
            // the course's kcid and face. The position indexes list directly.
            if(!TextUtils.isEmpty(MyApplication.UserPreferences.getUid())){
                startActivity(new Intent(getContext(), CourseDetailActivity.class).putExtra("id",list.get(position).getKcid()).putExtra("face",face));
            } else {
                startActivity(new Intent(getContext(), LoginActivity.class));
            }

        }

    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        return false;
    }

    private void getDataByPage(final int curPage){
        // Parameters are type, the module id from preferences, the page number as a string, and
        // face.
        new KechengJson(new AsyCallBack<CourseListBean>() {
            @Override
            public void onStart(int t) throws Exception {
                super.onStart(t);
                onLoading = true;

                // A later page only switches the footer to its loading state and keeps the
                // existing items; page 1 empties the list at once and shows the refresh spinner.
                if(curPage != 1){
                    adapter.setLoadType(1);
                    adapter.notifyDataSetChanged();
                } else {
                    if(!(list.isEmpty())){
                        list.clear();
                        adapter.notifyDataSetChanged();
                    }
                    // The spinner may already be running because the user swiped, so it is only
                    // started when it is not.
                    if(!(swipeRefreshLayout.isRefreshing())){
                        swipeRefreshLayout.setRefreshing(true);
                    }
                }

            }

            @Override
            public void onSuccess(String t, int m, CourseListBean bean) throws Exception {
                super.onSuccess(t, m, bean);
                // A reply after onDestroyView is dropped: a new view loads page 1 again.
                if(null == llRefresh) return;
                // Any status other than "1" shows the panel with the server's tips, whichever page
                // was requested.
                if("1".equals(bean.getStatus())){
                    // The list is emptied again here so that a page-1 reply replaces whatever the
                    // list holds when the reply arrives.
                    if(curPage == 1){
                        if(!(list.isEmpty())){
                            list.clear();
                        }
                    }

                     // Paging state comes from the reply, not from curPage.
                     page = bean.getPage();
                     yeshu = bean.getYeshu();

                    list.addAll(bean.getKecheng());

                    if(!(list.isEmpty())){

                        // The last page sets load type 0, more pages set 3; page greater than
                        // yeshu leaves the load type unchanged.
                        if(page == yeshu){
                            adapter.setLoadType(0);
                        } else if(page < yeshu){
                            adapter.setLoadType(3);
                        }
                    } else {
                        // An empty list after a successful reply shows the panel with the
                        // no-courses image and text.
                        llRefresh.setVisibility(View.VISIBLE);
                        ivError.setImageDrawable(getResources().getDrawable(R.mipmap.ic_no_address));
                        tvError.setText("暂无相关课程");
                    }
                    adapter.notifyDataSetChanged();

                } else {
                    llRefresh.setVisibility(View.VISIBLE);
                    ivError.setImageDrawable(getResources().getDrawable(R.mipmap.ic_error_fail));
                    tvError.setText(bean.getTips());
                }

            }

            @Override
            public void onFail(String t, int m) throws Exception {
                super.onFail(t, m);
                if(null == llRefresh) return;
                // A failed first page shows the panel with the failure message; a failed later
                // page keeps the loaded items and sets the footer to load type 2.
                if(curPage == 1){
                    llRefresh.setVisibility(View.VISIBLE);
                    ivError.setImageDrawable(getResources().getDrawable(R.mipmap.ic_error_fail));
                    tvError.setText(t);
                } else {
                    adapter.setLoadType(2);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onEnd(String t, int m) throws Exception {
                super.onEnd(t, m);
                // The view may already be gone, so the null check guards stopping the spinner;
                // onLoading is reset in every case, allowing the next load.
                if(null != swipeRefreshLayout && swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }
                onLoading = false;
            }
        },type, MyApplication.UserPreferences.getMokuaiId(),String.valueOf(curPage),face).execute(false);
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
