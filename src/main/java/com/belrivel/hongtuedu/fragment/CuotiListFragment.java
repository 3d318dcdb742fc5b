/*
 * Shows a paged list of questions for module mkid, fetched from one of two endpoints chosen by
 * questionType, and opens a one-question review screen when a row is tapped. Page 1 is loaded by
 * initData, which runs on view creation, on swipe refresh and on a tap on the error panel. Later
 * pages come from getDataByPage when the list is scrolled to its last row, or when an item click
 * arrives with position -1. The fields page, yeshu and onLoading are shared by the scroll listener
 * and the request callbacks: the reply sets page and yeshu, and onLoading holds off a second
 * scroll-triggered request. A row tap fetches that question's detail, turns it into one ResultBean
 * with per-option marks, and passes it to ExaminationReviewActivity.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belrivel.hongtuedu.MyApplication;
import com.belrivel.hongtuedu.OnItemClickListener;
import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.activity.ExaminationReviewActivity;
import com.belrivel.hongtuedu.adapter.QuestionListAdapter;
import com.belrivel.hongtuedu.bean.CuotiListBean;
import com.belrivel.hongtuedu.bean.CuotixqBean;
import com.belrivel.hongtuedu.bean.MyshouXqBean;
import com.belrivel.hongtuedu.bean.ResultBean;
import com.belrivel.hongtuedu.conn.CenterCuotiJson;
import com.belrivel.hongtuedu.conn.CenterMyshouJson;
import com.belrivel.hongtuedu.conn.CuotiXqJson;
import com.belrivel.hongtuedu.conn.MyshouXqJson;
import com.belrivel.hongtuedu.view.MyDecoration;
import com.zcx.helper.http.AsyCallBack;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link CuotiListFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * 错题记录、收藏页面的错题列表
 */
public class CuotiListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, OnItemClickListener {
    /**
     * Bundle keys under which newInstance stores mkid and questionType for onCreate to read back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Chooses the data source: 0 uses CenterMyshouJson for the list and getColllectDetail on tap,
     * and any other value uses CenterCuotiJson and getCuotiDetail.
     */
    private int questionType;
    /**
     * Sent with every list request and with the CuotiXqJson detail request; the MyshouXqJson
     * detail request does not take it.
     */
    private String mkid;

    private OnFragmentInteractionListener mListener;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private QuestionListAdapter adapter;
    /**
     * Backing list given to the adapter in initView. The adapter holds this same instance, so the
     * code changes it in place and then calls notifyDataSetChanged rather than replacing it.
     */
    private List<CuotiListBean.TiEntity> list = new ArrayList<>();

    /**
     * True from a request's onStart until its onEnd. The scroll listener checks it so that
     * reaching the bottom again while a page is loading starts no second request.
     */
    private boolean onLoading = false;
    /**
     * page is the last page number the server reported and yeshu the page count it reported. Both
     * stay 0 until the first successful reply, so page < yeshu is false and scroll loading stays
     * off until then.
     */
    private int page = 0, yeshu = 0;
    @BindView(R.id.iv_error)
    ImageView ivError;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_refresh)
    LinearLayoutCompat llRefresh;

    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView to null the bound
     * view fields.
     */
    Unbinder unbinder;

    public CuotiListFragment() {
        // Required empty public constructor
    }


    /**
     * The values go into the arguments Bundle rather than fields, so they are still there when the
     * system recreates the fragment through the empty constructor.
     */
    public static CuotiListFragment newInstance(String mkid, int questionType) {
        CuotiListFragment fragment = new CuotiListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, mkid);
        args.putInt(ARG_PARAM2, questionType);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mkid stays null and questionType stays 0.
        if (getArguments() != null) {
            mkid = getArguments().getString(ARG_PARAM1);
            questionType = getArguments().getInt(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_order_list, container, false);
        // Binding must happen first, because initView, setListener and initData all use the bound
        // view fields.
        unbinder = ButterKnife.bind(this, view);
        initView();
        // Runs after initView because it attaches a listener to the adapter created there.
        setListener();
        initData();
        return view;
    }

    private void initView() {
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorBlue), getResources().getColor(R.color.colorRed), getResources().getColor(R.color.colorYellow), getResources().getColor(R.color.colorPurple));

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new MyDecoration(getContext(), LinearLayoutManager.VERTICAL, R.color.colorGrayFrame, 1));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new QuestionListAdapter(getContext(), list);
        // -1 is the adapter's load type before any reply; getDataByPage later sets 0, 1, 2 or 3
        // depending on the outcome.
        adapter.setLoadType(-1);
        recyclerView.setAdapter(adapter);
    }

    private void setListener() {
        // The fragment itself is the refresh and item-click listener, so onRefresh and onItemClick
        // are the entry points for these gestures.
        swipeRefreshLayout.setOnRefreshListener(this);

        adapter.setItemClickListener(this);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acts only when rows exist; with an empty adapter there is no last child to
                // measure.
                if (recyclerView.getAdapter().getItemCount() != 0) {
                    View lastChildView = recyclerView.getLayoutManager().getChildAt(recyclerView.getLayoutManager().getChildCount() - 1);
                    if (null != lastChildView) {
                        int lastChildBottom = lastChildView.getBottom();
                        // Bottom edge of the content area, leaving out the bottom padding.
                        int recyclerBottom = recyclerView.getBottom() - recyclerView.getPaddingBottom();
                        int lastPosition = recyclerView.getLayoutManager().getPosition(lastChildView);
                        // Gate: no request in flight and more pages reported. For example, page 2
                        // with yeshu 5 allows a request for page 3, while page 5 with yeshu 5
                        // stops here.
                        if (!onLoading && page < yeshu) {
                            // Skips loading while row 0 is fully visible, which includes a list
                            // short enough to fit on screen.
                            if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition() != 0) {
                                // The last row counts as reached when its bottom is within 1 pixel
                                // of the content bottom and it is the adapter's final item. For
                                // example, bottoms of 1199 and 1200 differ by 1 and pass, while
                                // 1197 and 1200 do not.
                                if (Math.abs(lastChildBottom - recyclerBottom) < 2 && lastPosition == recyclerView.getLayoutManager().getItemCount() - 1) {
                                    // The request goes out only once the scroll has come to rest.
                                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                        getDataByPage(page + 1);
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

    /**
     * Shared by the first load, swipe refresh and a tap on the error panel: it hides the panel and
     * reloads from page 1, and onStart of that request clears the current rows.
     */
    public void initData() {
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
        // The host must implement OnFragmentInteractionListener; any other host makes attachment
        // throw.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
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
        // Nulls the bound view fields. Callbacks of requests still running check llRefresh or
        // swipeRefreshLayout for null before touching views.
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        initData();
    }

    @OnClick(R.id.ll_refresh)
    public void onViewClicked() {
        onRefresh();
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {

        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onItemClick(View view, int position, int type) {
        // Position -1 does not index a row; it is treated as a request for the page after the
        // current one.
        if (position == -1) {
            getDataByPage(page + 1);
        } else {
            //0是我的收藏，1是错题记录
            if (questionType == 0) {
                // Both detail calls pass the row's cuotiid. Which one runs decides the bean type
                // and the type extra the review screen receives.
                getColllectDetail(list.get(position).getCuotiid());
            } else {
                getCuotiDetail(list.get(position).getCuotiid());
            }
        }
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        return false;
    }

    /**
     * 我的收藏 做题答案、错题答案、解析
     *
     * @param cuotiid
     */
    private void getColllectDetail(String cuotiid) {
        // On status "1" the reply is copied into one ResultBean, wrapped in a one-item list and
        // opened at index 0 in ExaminationReviewActivity. Any other status shows the reply's tips
        // as a toast.
        AsyCallBack<MyshouXqBean> myshouXqJsonAsyCallBack = new AsyCallBack<MyshouXqBean>() {

            @Override
            public void onSuccess(String t, int m, MyshouXqBean info) throws Exception {
                super.onSuccess(t, m, info);
                if ("1".equals(info.getStatus())) {
                    List<ResultBean> list = new ArrayList<>();
                    ResultBean resultBean = new ResultBean();
                    resultBean.setSc(info.getSc());
                    resultBean.setQuestid(info.getQuestid());
                    resultBean.setQuestype(info.getQuestype());
                    resultBean.setQuestchoice(info.getQuestchoice());
                    resultBean.setQuestion(info.getQuestion());
                    resultBean.setWeb(info.getWeb());
                    resultBean.setQuestpic(info.getQuestpic());
                    resultBean.setJiexipic(info.getJiexipic());
                    resultBean.setQuestionzl(info.getQuestionzl());
                    resultBean.setQuestionselect(info.getQuestionselect());
                    resultBean.setUanswer(info.getDaan());
                    resultBean.setTanswer(info.getDaan());
                    resultBean.setQuestionjx(info.getJiexi());
                    resultBean.setTopVisible(Integer.toString(View.GONE));

                    //判断各选项状态
                    String[] letter = getActivity().getResources().getStringArray(R.array.letter);

                    // Marks are worked out only for questions that have options; otherwise
                    // answerArray is left unset.
                    if (resultBean.getQuestionselect() != null && !resultBean.getQuestionselect().isEmpty()) {
                        //0为默认，1为正确答案，-1为错选
                        int[] colorArray = new int[resultBean.getQuestionselect().size()];
                        // Answers are dash-separated. A value like "A-C" splits into two tokens,
                        // and each option i is compared with every token through letter[i].
                        String[] tStrings = resultBean.getTanswer().split("-");
                        String[] uStrings = resultBean.getUanswer().split("-");
                        // For each option: start at 0, set 1 if its label is among the
                        // correct-answer tokens, and set -1 only if it is not already 1 and its
                        // label is among the user-answer tokens, so a 1 is never overwritten.
                        for (int i = 0; i < colorArray.length; i++) {
                            colorArray[i] = 0;
                            for (int j = 0; j < tStrings.length; j++) {
                                if (letter[i].equals(tStrings[j])) {
                                    colorArray[i] = 1;
                                }
                            }

                            for (int j = 0; j < uStrings.length; j++) {
                                if (colorArray[i] != 1) {
                                    if (letter[i].equals(uStrings[j])) {
                                        colorArray[i] = -1;
                                    }
                                }
                            }
                        }
                        resultBean.setAnswerArray(colorArray);
                    }
                    list.add(resultBean);

                    // Extras read by ExaminationReviewActivity: the one-item list under "list",
                    // start index 0, and type 0 for this path.
                    Intent intent = new Intent(getActivity(), ExaminationReviewActivity.class);
                    Bundle extras = new Bundle();
                    extras.putSerializable("list", (Serializable) list);
                    extras.putInt("position", 0);
                    //我的收藏
                    extras.putInt("type", 0);
                    intent.putExtras(extras);
                    startActivity(intent);
                } else {
                    Toast.makeText(getContext(), info.getTips(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(String t, int errorNo) throws Exception {
                super.onFail(t, errorNo);
                // On failure the message t is shown as a toast and no screen is opened.
                Toast.makeText(getContext(), t, Toast.LENGTH_SHORT).show();
            }
        };
        // Sends the user id from MyApplication.UserPreferences and the row's cuotiid. execute gets
        // true here, while list requests pass false.
        new MyshouXqJson(myshouXqJsonAsyCallBack, MyApplication.UserPreferences.getUid(), cuotiid).execute(true);
    }

    /**
     * 错题记录 做题答案、错题答案、解析
     *
     * @param cuotiid
     */
    private void getCuotiDetail(final String cuotiid) {
        // Builds the review data from a CuotixqBean the same way getColllectDetail does, and also
        // forwards cuotiid to the review screen.
        AsyCallBack<CuotixqBean> cuotixqBeanAsyCallBack = new AsyCallBack<CuotixqBean>() {

            @Override
            public void onSuccess(String t, int m, CuotixqBean info) throws Exception {
                super.onSuccess(t, m, info);
                if ("1".equals(info.getStatus())) {
                    List<ResultBean> list = new ArrayList<>();
                    ResultBean resultBean = new ResultBean();
                    resultBean.setSc(info.getSc());
                    resultBean.setQuestid(info.getQuestid());
                    resultBean.setQuestype(info.getQuestype());
                    resultBean.setQuestchoice(info.getQuestchoice());
                    resultBean.setQuestion(info.getQuestion());
                    resultBean.setWeb(info.getWeb());
                    resultBean.setQuestpic(info.getQuestpic());
                    resultBean.setJiexipic(info.getJiexipic());
                    resultBean.setQuestionzl(info.getQuestionzl());
                    resultBean.setQuestionselect(info.getQuestionselect());
                    resultBean.setUanswer(info.getDaan());
                    resultBean.setTanswer(info.getDaan());
                    resultBean.setQuestionjx(info.getJiexi());
                    resultBean.setTopVisible(Integer.toString(View.GONE));

                    //判断各选项状态
                    String[] letter = getActivity().getResources().getStringArray(R.array.letter);

                    // Same marking rule as in getColllectDetail: 1 for labels in the correct
                    // answer, -1 for labels found only in the user answer, 0 otherwise.
                    if (resultBean.getQuestionselect() != null && !resultBean.getQuestionselect().isEmpty()) {
                        //0为默认，1为正确答案，-1为错选
                        int[] colorArray = new int[resultBean.getQuestionselect().size()];
                        String[] tStrings = resultBean.getTanswer().split("-");
                        String[] uStrings = resultBean.getUanswer().split("-");
                        for (int i = 0; i < colorArray.length; i++) {
                            colorArray[i] = 0;
                            for (int j = 0; j < tStrings.length; j++) {
                                if (letter[i].equals(tStrings[j])) {
                                    colorArray[i] = 1;
                                }
                            }

                            for (int j = 0; j < uStrings.length; j++) {
                                if (colorArray[i] != 1) {
                                    if (letter[i].equals(uStrings[j])) {
                                        colorArray[i] = -1;
                                    }
                                }
                            }
                        }
                        resultBean.setAnswerArray(colorArray);
                    }
                    list.add(resultBean);

                    Intent intent = new Intent(getActivity(), ExaminationReviewActivity.class);
                    Bundle extras = new Bundle();
                    extras.putSerializable("list", (Serializable) list);
                    extras.putInt("position", 0);
                    // Only this path sends cuotiid, together with type 1.
                    extras.putString("cuotiid", cuotiid);
                    //错题记录
                    extras.putInt("type", 1);
                    intent.putExtras(extras);
                    startActivity(intent);
                } else {
                    Toast.makeText(getContext(), info.getTips(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(String t, int errorNo) throws Exception {
                super.onFail(t, errorNo);
                Toast.makeText(getContext(), t, Toast.LENGTH_SHORT).show();
            }
        };

        // Unlike the favourites detail call, this request also sends mkid.
        new CuotiXqJson(cuotixqBeanAsyCallBack, MyApplication.UserPreferences.getUid(), mkid, cuotiid).execute(true);
    }

    /**
     * Loads one page into list: curPage 1 replaces the rows and any higher page appends to them.
     * All view changes happen inside the callback.
     */
    private void getDataByPage(final int curPage) {
        AsyCallBack<CuotiListBean> asyCallBack = new AsyCallBack<CuotiListBean>() {
            @Override
            public void onStart(int m) throws Exception {
                super.onStart(m);
                // Set before the reply so the scroll listener issues no other request; onEnd
                // clears it.
                onLoading = true;
                // A later page keeps the current rows and switches the adapter to load type 1
                // while it waits.
                if (curPage != 1) {
                    adapter.setLoadType(1);
                    adapter.notifyDataSetChanged();
                } else {
                    // Page 1 empties the list at once, so old rows disappear while the refresh
                    // spinner shows.
                    if (!list.isEmpty()) {
                        list.clear();
                        adapter.notifyDataSetChanged();
                    }

                    // The pull gesture may already have started the spinner, so it is only turned
                    // on when it is not running.
                    if (!swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                }
            }

            @Override
            public void onSuccess(String t, int m, final CuotiListBean info) throws Exception {
                super.onSuccess(t, m, info);
                // A reply after onDestroyView finds the views unbound and has nothing to show.
                if (llRefresh == null)
                    return;
                // A later page that no longer follows the rows shown (a refresh came back first)
                // is dropped.
                if (curPage != 1 && curPage != page + 1)
                    return;

                // Status "1" means success. Any other status shows the error panel with the
                // reply's tips and leaves page and yeshu unchanged.
                if ("1".equals(info.getStatus())) {
                    // The page-1 reply replaces all rows, including any that a later-page reply
                    // appended after onStart cleared the list.
                    if (curPage == 1 && !list.isEmpty()) {
                        list.clear();
                    }

                    // page and yeshu come from the reply, not from curPage, and drive the next
                    // page < yeshu check in the scroll listener.
                    page = info.getPage();
                    yeshu = info.getYeshu();

                    list.addAll(info.getTi());

                    // Footer state: 0 when the reported page equals yeshu and 3 while page <
                    // yeshu. If page exceeds yeshu, neither is set and the previous load type
                    // stays.
                    if (!list.isEmpty()) {
                        if (page == yeshu) {
                            adapter.setLoadType(0);
                        } else if (page < yeshu) {
                            adapter.setLoadType(3);
                        }
                    } else {
                        // An empty result shows the error panel with the empty-state image and a
                        // message that depends on questionType.
                        llRefresh.setVisibility(View.VISIBLE);
                        ivError.setImageDrawable(getResources().getDrawable(R.mipmap.ic_no_address));
                        tvError.setText("暂无" + (questionType == 0 ? "收藏" : "错题"));
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    llRefresh.setVisibility(View.VISIBLE);
                    ivError.setImageDrawable(getResources().getDrawable(R.mipmap.ic_error_fail));
                    tvError.setText(info.getTips());
                }
            }

            @Override
            public void onFail(String e, int errorNo) throws Exception {
                super.onFail(e, errorNo);
                // A reply after onDestroyView finds the views unbound and has nothing to show.
                if (llRefresh == null)
                    return;
                // A failed first page replaces the screen with the error panel showing e. A failed
                // later page keeps the rows and sets load type 2, and page stays as it was, so the
                // next attempt asks for the same page again.
                if (curPage == 1) {
                    llRefresh.setVisibility(View.VISIBLE);
                    ivError.setImageDrawable(getResources().getDrawable(R.mipmap.ic_error_fail));
                    tvError.setText(e);
                } else {
                    adapter.setLoadType(2);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onEnd(String t, int m) throws Exception {
                super.onEnd(t, m);
                // swipeRefreshLayout is null after onDestroyView, so the spinner is stopped only
                // while views are bound; onLoading is reset either way.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                onLoading = false;
            }
        };
        // Both endpoints take the user id, mkid and the page number as a string, and share the
        // same callback.
        if (questionType == 0) {
            new CenterMyshouJson(asyCallBack, MyApplication.UserPreferences.getUid(), mkid, String.valueOf(curPage)).execute(false);
        } else {
            new CenterCuotiJson(asyCallBack, MyApplication.UserPreferences.getUid(), mkid, String.valueOf(curPage)).execute(false);
        }
    }

}
