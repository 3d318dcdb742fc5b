/*
 * Builds a home screen for the module whose id and title are kept in the user preferences: one
 * index request fills a paged banner, two alternating news tickers, a mock-exam card, course,
 * face-course and book lists, and up to five menu shortcuts. getData sends the request with the
 * stored module id, and its callback writes every section in turn. The field id records which
 * module last loaded, so initData and setUserVisibleHint fetch again only when the stored module
 * has changed. Pull-to-refresh and tapping the refresh panel both rerun getData. Taps open other
 * activities, and some of them require a logged-in uid.
 */
package com.belrivel.hongtuedu.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jinqiu.view.scaleviewpager.ScaleViewPager;
import com.belrivel.hongtuedu.MyApplication;
import com.belrivel.hongtuedu.OnItemClickListener;
import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.activity.BookDetailActivity;
import com.belrivel.hongtuedu.activity.BookListActivity;
import com.belrivel.hongtuedu.activity.CourseDetailActivity;
import com.belrivel.hongtuedu.activity.CourseListActivity;
import com.belrivel.hongtuedu.activity.FaceToFaceExamActivity;
import com.belrivel.hongtuedu.activity.JobSearchActivity;
import com.belrivel.hongtuedu.activity.LoginActivity;
import com.belrivel.hongtuedu.activity.NewsActivity;
import com.belrivel.hongtuedu.activity.QuestionBankActivity;
import com.belrivel.hongtuedu.activity.SimulationExamContestActivity;
import com.belrivel.hongtuedu.activity.WebActivity;
import com.belrivel.hongtuedu.adapter.BannerViewPagerAdapter;
import com.belrivel.hongtuedu.adapter.BookAdapter;
import com.belrivel.hongtuedu.adapter.CoursePicAdapter;
import com.belrivel.hongtuedu.bean.BookXqBean;
import com.belrivel.hongtuedu.bean.IndexBean;
import com.belrivel.hongtuedu.conn.BookXqJson;
import com.belrivel.hongtuedu.conn.IndexJson;
import com.belrivel.hongtuedu.view.TextSwitchView;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosted fragment that shows one module's index content. The host activity has to implement
 * OnFragmentInteractionListener, or onAttach throws.
 */
public class OffenFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Handle returned by ButterKnife.bind in onCreateView. onDestroyView releases the bound views
     * through it.
     */
    Unbinder unbinder;
    @BindView(R.id.bannerview)
    ScaleViewPager bannerview;
    @BindView(R.id.ll_rc_more)
    LinearLayoutCompat llRcMore;
    @BindView(R.id.rv_rc)
    RecyclerView rvRc;
    @BindView(R.id.ll_rfc_more)
    LinearLayoutCompat llRfcMore;
    @BindView(R.id.rv_rfc)
    RecyclerView rvRfc;
    @BindView(R.id.ll_rb_more)
    LinearLayoutCompat llRbMore;
    @BindView(R.id.rv_rb)
    RecyclerView rvRb;
    @BindView(R.id.ll_refresh)
    LinearLayoutCompat llRefresh;
    @BindView(R.id.iv_error)
    ImageView ivError;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_pt_more)
    LinearLayoutCompat llPtMore;
    @BindView(R.id.tv_pt_name)
    TextView tvPtName;
    @BindView(R.id.tv_pt_time)
    TextView tvPtTime;
    @BindView(R.id.iv_pt_head)
    ImageView ivPtHead;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_munu_01)
    LinearLayout llMunu01;
    @BindView(R.id.ll_munu_02)
    LinearLayout llMunu02;
    @BindView(R.id.ll_munu_04)
    LinearLayout llMunu04;
    @BindView(R.id.ll_munu_05)
    LinearLayout llMunu05;
    @BindView(R.id.ll_recommend_course)
    LinearLayoutCompat llRecommendCourse;
    @BindView(R.id.ll_recommend_face_course)
    LinearLayoutCompat llRecommendFaceCourse;
    @BindView(R.id.ll_recommend_book)
    LinearLayoutCompat llRecommendBook;
    @BindView(R.id.ll_practice_test)
    LinearLayoutCompat llPracticeTest;
    @BindView(R.id.bt_apply)
    Button btApply;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_menu_01)
    ImageView ivMenu01;
    @BindView(R.id.iv_menu_02)
    ImageView ivMenu02;
    @BindView(R.id.iv_menu_04)
    ImageView ivMenu04;
    @BindView(R.id.iv_menu_05)
    ImageView ivMenu05;
    @BindView(R.id.tv_menu_01)
    TextView tvMenu01;
    @BindView(R.id.tv_menu_02)
    TextView tvMenu02;
    @BindView(R.id.tv_menu_03)
    TextView tvMenu03;
    @BindView(R.id.tv_menu_04)
    TextView tvMenu04;
    @BindView(R.id.tv_menu_05)
    TextView tvMenu05;
    @BindView(R.id.iv_news)
    ImageView ivNews;
    @BindView(R.id.iv_menu_03)
    ImageView ivMenu03;
    @BindView(R.id.ll_munu_03)
    LinearLayout llMunu03;
    @BindView(R.id.marqueeView1)
    TextSwitchView marqueeView1;
    @BindView(R.id.marqueeView2)
    TextSwitchView marqueeView2;
    /**
     * Banner adapter from the most recent successful load. The click listener is attached to it,
     * not to the pager.
     */
    private BannerViewPagerAdapter adapter;

    /**
     * Full news list from the last successful response, kept before it is split across the two
     * tickers.
     */
    private List<IndexBean.NewsEntity> newsEntities;
    /**
     * Module id of the last successful load. It stays null until a success arrives, so the first
     * initData always fetches. Later it is compared with the stored module id to skip reloading
     * the same module.
     */
    private String id;
    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    public OffenFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment OffenFragment.
     */
    public static OffenFragment newInstance(String param1, String param2) {
        OffenFragment fragment = new OffenFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the plain constructor instead of
        // newInstance. In that case both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_offen, container, false);
        // Binding has to come before initView and initData, because both use the bound fields
        // straight away.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    public void initView() {
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorBlue),
                getResources().getColor(R.color.colorRed), getResources().getColor(R.color.colorYellow),
                getResources().getColor(R.color.colorPurple));
        // The recommended-course and face-course rows both scroll sideways in a single line.
        rvRc.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvRfc.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Two-column book grid with vertical scrolling turned off, so the grid does not scroll on
        // its own inside the page.
        rvRb.setLayoutManager(new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                //重写该方法
                return false;
            }
        });
        // A pull gesture calls onRefresh, which runs getData again.
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    public void initData() {
        // Skips the request when a load has already succeeded for the module now stored in
        // preferences. Before the first success id is empty, so the check never skips then.
        if (!TextUtils.isEmpty(id) && id.equals(MyApplication.UserPreferences.getMokuaiId())) {
            return;
        }
        tvTitle.setText(MyApplication.UserPreferences.getMokuaiTitle());
        getData();
    }


    /**
     * Sends the index request for the stored module id. The boolean passed to execute is true
     * exactly when the refresh/error panel is visible at call time.
     */
    private void getData() {
        new IndexJson(new AsyCallBack<IndexBean>() {
            @Override
            public void onStart(int what) throws Exception {
                super.onStart(what);
                // During a pull-to-refresh the spinner already shows progress, so the panel is
                // left as it is. Otherwise the panel is shown with the error icon and text hidden
                // while loading.
                if (swipeRefreshLayout.isRefreshing()) {
                    return;
                }
                llRefresh.setVisibility(View.VISIBLE);
                ivError.setVisibility(View.INVISIBLE);
                tvError.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onSuccess(String message, int what, IndexBean indexBean) throws Exception {
                super.onSuccess(message, what, indexBean);

                // Status "1" means success. Any other status keeps the panel visible and shows the
                // server's tips text as the error.
                if ("1".equals(indexBean.getStatus())) {
                    // The module id is recorded only on success, so a failed load is retried the
                    // next time initData runs.
                    id = MyApplication.UserPreferences.getMokuaiId();
                    adapter = new BannerViewPagerAdapter(getActivity(), indexBean.getBanner());
                    bannerview.setAdapter(adapter);
                    bannerview.setOffscreenPageLimit(2);
                    // Starts the pager at the banner count times 200, far from position 0. For
                    // example, 3 banners start at item 600, and an empty banner list starts at 0.
                    bannerview.setCurrentItem(indexBean.getBanner().size() * 200);
                    adapter.setItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(View v, int pos, int itemId) {
                            // The banner type picks the action. Type "1" opens the rid as a web
                            // URL. Type "2" fetches the book first and then opens it. Type "3"
                            // opens course detail for a logged-in user and the login screen
                            // otherwise. Any other type does nothing.
                            if ("1".equals(indexBean.getBanner().get(pos).getType())) {
                                startActivity(new Intent(getContext(), WebActivity.class)
                                        .putExtra("url", indexBean.getBanner().get(pos).getRid()));
                            } else if ("2".equals(indexBean.getBanner().get(pos).getType())) {
                                getBookDetail(indexBean.getBanner().get(pos).getRid());

                            } else if ("3".equals(indexBean.getBanner().get(pos).getType())) {
                                if (!TextUtils.isEmpty(MyApplication.UserPreferences.getUid())) {
                                    startActivity(new Intent(getContext(), CourseDetailActivity.class)
                                            .putExtra("id", indexBean.getBanner().get(pos).getRid()));
                                } else {
                                    startActivity(new Intent(getContext(), LoginActivity.class));
                                }
                            }
                        }

                        @Override
                        public boolean onItemLongClick(View v, int pos) {
                            return false;
                        }
                    });
                    List<IndexBean.NewsEntity> newsList1 = new ArrayList<>();
                    List<IndexBean.NewsEntity> newsList2 = new ArrayList<>();
                    newsEntities = indexBean.getNews();
                    // Deals news items alternately to the two tickers, even indexes to the first
                    // and odd ones to the second. For example, 5 items give indexes 0, 2, 4 to the
                    // first ticker and 1, 3 to the second.
                    for (int i = 0; i < indexBean.getNews().size(); i++) {
                        IndexBean.NewsEntity entity = indexBean.getNews().get(i);
                        if (i % 2 == 0) {
                            newsList1.add(entity);
                        } else {
                            newsList2.add(entity);
                        }
                    }

                    // With an odd count the second ticker is one item short, so a blank entry is
                    // added to give both the same length. With 5 items the second list grows from
                    // 2 to 3.
                    if (newsList2.size() < newsList1.size()) {
                        IndexBean.NewsEntity entity1 = new IndexBean.NewsEntity();
                        entity1.setNewsid("");
                        entity1.setTitle("");
                        newsList2.add(entity1);
                    }
                    // With no news at all, both tickers are hidden but keep their layout space,
                    // because INVISIBLE is used rather than GONE.
                    if (!newsList1.isEmpty()) {
                        marqueeView1.setResources(newsList1);
                        marqueeView1.setTextStillTime(3000);
                        marqueeView2.setResources(newsList2);
                        marqueeView2.setTextStillTime(3000);
                        marqueeView1.setVisibility(View.VISIBLE);
                        marqueeView2.setVisibility(View.VISIBLE);
                    } else {
                        marqueeView1.setVisibility(View.INVISIBLE);
                        marqueeView2.setVisibility(View.INVISIBLE);
                    }
                    // The mock-exam card is hidden when the response has no mock exam or no
                    // mock-exam id. Otherwise it shows the title, start time and picture.
                    if (indexBean.getMokao() == null || TextUtils.isEmpty(indexBean.getMokao().getMokaoid()) ||
                            TextUtils.isEmpty(indexBean.getMokao().getMokaoid())) {
                        llPracticeTest.setVisibility(View.GONE);
                    } else {
                        IndexBean.MokaoEntity mokao = indexBean.getMokao();
                        tvPtName.setText(mokao.getTitle());
                        tvPtTime.setText("时间：" + mokao.getStime());
                        Glide.with(OffenFragment.this).load(mokao.getMokaopic()).into(ivPtHead);
                        llPracticeTest.setVisibility(View.VISIBLE);
                    }
                    // Recommended courses always get a new adapter, even when the list is empty.
                    rvRc.setAdapter(new CoursePicAdapter(getContext(), indexBean.getKecheng(), "2"));
                    // Face courses are copied into course entities, keeping only the face id as
                    // the course id and the image. This lets the same CoursePicAdapter show them.
                    if (indexBean.getFace() == null || indexBean.getFace().isEmpty()) {
                        rvRfc.setVisibility(View.GONE);
                    } else {
                        List<IndexBean.KechengEntity> list = new ArrayList<>();
                        for (int i = 0; i < indexBean.getFace().size(); i++) {
                            IndexBean.KechengEntity kechengEntity = new IndexBean.KechengEntity();
                            kechengEntity.setKechengid(indexBean.getFace().get(i).getFaceid());
                            kechengEntity.setImg(indexBean.getFace().get(i).getImg());
                            list.add(kechengEntity);
                        }
                        rvRfc.setVisibility(View.VISIBLE);
                        rvRfc.setAdapter(new CoursePicAdapter(getContext(), list, "2"));
                    }
                    // Menu shortcuts are filled only when there are at least four logo entries,
                    // and entries 0 to 3 fill menus 1 to 4 in order. With fewer than four, the
                    // menus keep whatever they showed before.
                    if (indexBean.getLogo() != null && !indexBean.getLogo().isEmpty() && indexBean.getLogo().size() >= 4) {
                        Glide.with(getActivity()).load(indexBean.getLogo().get(0).getImg())
                                .apply(new RequestOptions().circleCrop().placeholder(R.mipmap.ic_offen_library))
                                .into(ivMenu01);
                        Glide.with(getActivity()).load(indexBean.getLogo().get(1).getImg())
                                .apply(new RequestOptions().circleCrop().placeholder(R.mipmap.ic_offen_course))
                                .into(ivMenu02);
                        Glide.with(getActivity()).load(indexBean.getLogo().get(2).getImg())
                                .apply(new RequestOptions().circleCrop().placeholder(R.mipmap.ic_offen_book))
                                .into(ivMenu03);
                        Glide.with(getActivity()).load(indexBean.getLogo().get(3).getImg())
                                .apply(new RequestOptions().circleCrop().placeholder(R.mipmap.ic_offen_interview))
                                .into(ivMenu04);
                        tvMenu01.setText(indexBean.getLogo().get(0).getTitle());
                        tvMenu02.setText(indexBean.getLogo().get(1).getTitle());
                        tvMenu03.setText(indexBean.getLogo().get(2).getTitle());
                        tvMenu04.setText(indexBean.getLogo().get(3).getTitle());
                        llMunu01.setVisibility(View.VISIBLE);
                        llMunu02.setVisibility(View.VISIBLE);
                        llMunu03.setVisibility(View.VISIBLE);
                        llMunu04.setVisibility(View.VISIBLE);

                        // A fifth logo entry fills the fifth menu. Exactly four entries hide that
                        // menu completely.
                        if (indexBean.getLogo().size() > 4) {
                            Glide.with(getActivity()).load(indexBean.getLogo().get(4).getImg())
                                    .apply(new RequestOptions().circleCrop().placeholder(R.mipmap.ic_offen_search))
                                    .into(ivMenu05);
                            tvMenu05.setText(indexBean.getLogo().get(4).getTitle());
                            llMunu05.setVisibility(View.VISIBLE);
                        } else {
                            llMunu05.setVisibility(View.GONE);
                        }
                    }

                    rvRb.setAdapter(new BookAdapter(getContext(), indexBean.getBook()));
                    // On success the refresh panel is removed. The error icon and text inside it
                    // are set visible again, so a later loading state starts from this state.
                    llRefresh.setVisibility(View.GONE);
                    ivError.setVisibility(View.VISIBLE);
                    tvError.setVisibility(View.VISIBLE);
                } else {
                    llRefresh.setVisibility(View.VISIBLE);
                    ivError.setVisibility(View.VISIBLE);
                    tvError.setVisibility(View.VISIBLE);
                    tvError.setText(indexBean.getTips());
                }
            }

            @Override
            public void onFail(String message, int what) throws Exception {
                super.onFail(message, what);
                // A network failure shows the panel with the failure message. Tapping the panel
                // calls getData again.
                llRefresh.setVisibility(View.VISIBLE);
                ivError.setVisibility(View.VISIBLE);
                tvError.setVisibility(View.VISIBLE);
                tvError.setText(message);
            }

            @Override
            public void onEnd(String message, int what) throws Exception {
                super.onEnd(message, what);
                // Runs after both success and failure, so the pull-to-refresh spinner always stops
                // when the request finishes.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        }, MyApplication.UserPreferences.getMokuaiId()).execute(llRefresh.getVisibility() == View.VISIBLE);
    }

    /**
     * 图书详情
     */
    private void getBookDetail(final String id) {
        new BookXqJson(new AsyCallBack<BookXqBean>() {
            @Override
            public void onSuccess(String message, int what, BookXqBean bean) throws Exception {
                super.onSuccess(message, what, bean);
                // Only status "1" opens the detail screen. Any other status does nothing and shows
                // no message.
                if ("1".equals(bean.getStatus())) {
                    Intent intent = new Intent(getContext(), BookDetailActivity.class);
                    intent.putExtra("bookid", id);
                    intent.putExtra("img", bean.getImg());
                    intent.putExtra("title", bean.getTitle());
                    intent.putExtra("price", bean.getPrice());
                    intent.putExtra("buynum", bean.getBuynum());
                    intent.putExtra("shareurl", bean.getShareurl());
                    intent.putExtra("nr", bean.getNr());
                    intent.putExtra("mulu", bean.getMulu());
                    startActivity(intent);
                }
            }

            @Override
            public void onFail(String message, int what) throws Exception {
                super.onFail(message, what);
                // A failed detail request shows the failure message as a short toast.
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }
        }, id).execute(true);
    }

    /**
     * Forwards a URI to the host activity's listener. It does nothing once onDetach has cleared
     * the listener.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast with a RuntimeException when the host does not implement the listener.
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
        // The listener is cleared here, which is why onButtonPressed checks it for null.
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views when the view hierarchy is destroyed. onCreateView binds again
        // if the view is rebuilt.
        unbinder.unbind();
    }

    @OnClick({R.id.ll_rc_more, R.id.ll_rb_more, R.id.ll_rfc_more, R.id.bt_apply, R.id.iv_news,
            R.id.ll_munu_01, R.id.ll_munu_02, R.id.ll_munu_03, R.id.ll_munu_04, R.id.ll_munu_05})
    public void onViewClicked(View view) {
        // Menu 2 and the course "more" link both open the course list, and menu 3 and the book
        // "more" link both open the book list. Menu 4 and the face-course "more" link open the
        // same screen with the face extra set to true and false. Applying for an exam requires a
        // stored uid, otherwise the login screen opens.
        switch (view.getId()) {
            case R.id.ll_munu_01:
                startActivity(new Intent(getActivity(), QuestionBankActivity.class));
                break;
            case R.id.ll_munu_02:
            case R.id.ll_rc_more:
                startActivity(new Intent(getActivity(), CourseListActivity.class));
                break;
            case R.id.ll_munu_03:
            case R.id.ll_rb_more:
                startActivity(new Intent(getActivity(), BookListActivity.class));
                break;
            case R.id.ll_rfc_more:
                startActivity(new Intent(getActivity(), FaceToFaceExamActivity.class)
                        .putExtra("face", false));
                break;
            case R.id.ll_munu_04:
                startActivity(new Intent(getActivity(), FaceToFaceExamActivity.class)
                        .putExtra("face", true));
                break;
            case R.id.ll_munu_05:
                startActivity(new Intent(getActivity(), JobSearchActivity.class));
                return;
            case R.id.bt_apply:
                if (!TextUtils.isEmpty(MyApplication.UserPreferences.getUid())) {
                    startActivity(new Intent(getActivity(), SimulationExamContestActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.iv_news:
                startActivity(new Intent(getActivity(), NewsActivity.class));
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.ll_refresh)
    public void onViewClicked() {
        getData();
    }

    @Override
    public void onRefresh() {
        getData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarts both ticker timers at 3000 ms when the first ticker reports itself enabled.
        // Only the first ticker's state is checked for both.
        if (marqueeView1.isEnable()) {
            marqueeView1.setTextStillTime(3000);
            marqueeView2.setTextStillTime(3000);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels both ticker timers while the fragment is stopped. onStart restarts them.
        if (marqueeView1.isEnable()) {
            marqueeView1.cancelTime();
            marqueeView2.cancelTime();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads when the page becomes visible after the stored module has changed since the last
        // successful load. It only fires when an earlier load has succeeded.
        if (isVisibleToUser && !TextUtils.isEmpty(id) && !id.equals(MyApplication.UserPreferences.getMokuaiId())) {
            tvTitle.setText(MyApplication.UserPreferences.getMokuaiTitle());
            initData();
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Receives the URI passed to onButtonPressed.
         */
        void onFragmentInteraction(Uri uri);
    }
}
