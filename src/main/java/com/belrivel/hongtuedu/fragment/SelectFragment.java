/*
 * Shows one choice question from a ResultBean and lets the user pick answers. setData fills the
 * views each time the view is created: the question as a web page or as text behind a type badge,
 * an optional picture, an optional reference page in a bottom sheet, and an optional analysis
 * block. ChoiceAdapter draws the options over the bean's answer array. The item listener edits
 * that array in place, clearing other picks for types other than 2, before forwarding the tap to
 * the host through OnFragmentInteractionListener. Tapping either picture opens it in the photoView
 * overlay, and tapping the overlay hides it.
 */
package com.belrivel.hongtuedu.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.belrivel.hongtuedu.OnItemClickListener;
import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.adapter.AnswerSheetAdapter;
import com.belrivel.hongtuedu.adapter.ChoiceAdapter;
import com.belrivel.hongtuedu.bean.ResultBean;
import com.belrivel.hongtuedu.util.DensityUtil;
import com.belrivel.hongtuedu.view.MyWebview;
import com.belrivel.hongtuedu.view.RadiusBackgroundSpan;
import com.tencent.smtt.sdk.WebView;

/**
 * 选择题
 * Activities that contain this fragment must implement the
 * {@link SelectFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 */
public class SelectFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    Unbinder unbinder;
    @BindView(R.id.tv_analysis)
    TextView tvAnalysis;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.bottom_sheet)
    CoordinatorLayout bottomSheet;
    @BindView(R.id.photoView)
    PhotoView photoView;
    @BindView(R.id.tv_eq_num)
    TextView tvEqNum;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_eq_type)
    TextView tvEqType;
    @BindView(R.id.tv_eq_title)
    TextView tvEqTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_analysis)
    LinearLayoutCompat llAnalysis;
    @BindView(R.id.question_web)
    MyWebview questionWeb;
    @BindView(R.id.ll_question_top)
    LinearLayout llQuestionTop;
    @BindView(R.id.iv_jiexi_pic)
    ImageView ivJiexiPic;
    @BindView(R.id.ll_web)
    WebView llWeb;
    /**
     * Taken from ARG_PARAM1 and shown as the question number.
     */
    private String eqnum;
    /**
     * Deserialized from ARG_PARAM2. setData and the click handlers read it directly, so the
     * fragment must be created through newInstance.
     */
    private ResultBean result;

    private OnFragmentInteractionListener mListener;

    public SelectFragment() {
    }

    public static SelectFragment newInstance(String param1, ResultBean param2) {
        SelectFragment fragment = new SelectFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        // putSerializable requires ResultBean to be Serializable; onCreate casts it back.
        args.putSerializable(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            eqnum = getArguments().getString(ARG_PARAM1);
            result = (ResultBean) getArguments().getSerializable(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_select, container, false);
        unbinder = ButterKnife.bind(this, v);
        // setData reads the bound views, so both calls must follow ButterKnife.bind.
        initView();
        setData();
        return v;
    }

    private void initView() {
        //在这设置RecylerView
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
    }

    /**
     * "1", "2" and "3" map to the three badge labels. Any other code gives an empty string, which
     * leaves setEqTitle with a zero-length badge and a title that starts with a space.
     */
    private String getTypeString(String type) {
        switch (type) {
            case "1":
                return "单选";
            case "2":
                return "多选";
            case "3":
                return "判断";
        }
        return "";
    }

    private void setEqTitle(String eqType, String eqTitle) {
        SpannableStringBuilder sb = new SpannableStringBuilder(eqType + " " + eqTitle);
        RadiusBackgroundSpan bgSpan = new RadiusBackgroundSpan(
                getActivity().getResources().getColor(R.color.colorBlueDark),
                Color.WHITE,
                DensityUtil.dip2px(getActivity(), 10.0f),
                0.8f);
        // Only the badge is styled. For type "1" the label has two characters, so the span covers
        // indices 0 to 2 exclusive and the following space and title keep the normal style.
        sb.setSpan(bgSpan, 0, eqType.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvEqTitle.setText(sb);
    }

    private ChoiceAdapter adapter;
    private AnswerSheetAdapter multipleChoiceAdapter;

    private void setData() {
        // A web value of exactly "1" means question holds a URL for questionWeb; any other value
        // makes it plain text behind the badge.
        if ("1".equals(result.getWeb())) {
            tvEqTitle.setVisibility(View.GONE);
            questionWeb.setVisibility(View.VISIBLE);
            questionWeb.loadUrl(result.getQuestion());
        } else {
            tvEqTitle.setVisibility(View.VISIBLE);
            setEqTitle(getTypeString(result.getQuestchoice()), result.getQuestion());
            questionWeb.setVisibility(View.GONE);
        }
        // topVisible must be the decimal text of a View visibility constant; for example, "8"
        // gives GONE and "0" gives VISIBLE. Non-numeric text throws NumberFormatException.
        llQuestionTop.setVisibility(Integer.parseInt(result.getTopVisible()));
        tvEqNum.setText(eqnum);
        tvEqType.setText(result.getFenleititle());
        if (!TextUtils.isEmpty(result.getQuestpic())) {
            Glide.with(this).load(result.getQuestpic()).into(ivPic);
        }
        // With no questionzl, the sheet is hidden and its peek height is set to 0 so no strip of
        // it stays visible; otherwise llWeb loads questionzl.
        if (TextUtils.isEmpty(result.getQuestionzl())) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            behavior.setPeekHeight(0);
        } else {
            llWeb.loadUrl(result.getQuestionzl());
        }
        // The analysis block appears only when questionjx has text, and its picture loads only if
        // jiexipic is also set.
        if (!TextUtils.isEmpty(result.getQuestionjx())) {
            llAnalysis.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(result.getJiexipic())) {
                Glide.with(this).load(result.getJiexipic()).into(ivJiexiPic);
            }
            tvAnalysis.setText(result.getQuestionjx());
        } else {
            llAnalysis.setVisibility(View.GONE);
        }
        // The adapter is built from questchoice, the option list and getAnswerArray(). The click
        // listener below writes into getAnswerArray() and then asks the adapter to redraw.
        adapter = new ChoiceAdapter(getActivity(),
                result.getQuestchoice(),
                result.getQuestionselect(),
                result.getAnswerArray());

        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int type) {
                // Picks can change only while tanswer and questionjx are both empty. Once either
                // has text, taps are ignored and the host is not notified.
                if (TextUtils.isEmpty(result.getTanswer())
                        && TextUtils.isEmpty(result.getQuestionjx())) {
                    // When type is not 2, only one pick is allowed, so the others are cleared
                    // first. For example, with four options and answers [0,1,0,0], tapping
                    // position 2 resets index 1 and then toggles index 2, giving [0,0,1,0];
                    // tapping 2 again gives [0,0,0,0].
                    if (type != 2) {
                        // The loop runs over the size of questionselect, so the answer array must
                        // be at least that long.
                        for (int i = 0; i < result.getQuestionselect().size(); i++) {
                            if (i == position)
                                continue;
                            if (result.getAnswerArray()[i] == 1) {
                                result.getAnswerArray()[i] = 0;
                                adapter.notifyItemChanged(i);
                            }
                        }
                    }
                    // Toggles rather than sets, so tapping a picked option unpicks it; the full
                    // refresh also redraws the toggled row.
                    result.getAnswerArray()[position] = result.getAnswerArray()[position] == 0 ? 1 : 0;
                    adapter.notifyDataSetChanged();
                    if (mListener != null) {
                        mListener.onFragmentInteraction(view, position, type);
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, int position) {
                return false;
            }
        });

        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement OnFragmentInteractionListener throws
        // immediately.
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

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(View v, int position, int type);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields; a new view gets fresh bindings in onCreateView.
        unbinder.unbind();
    }


    /**
     * Each picture opens only when its URL is set, and the overlay stays up until it is tapped.
     */
    @OnClick({R.id.iv_jiexi_pic, R.id.iv_pic, R.id.photoView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_jiexi_pic:
                if (TextUtils.isEmpty(result.getJiexipic())) {
                    return;
                }
                // enable() turns on zoom gestures before the picture is shown.
                photoView.enable();
                Glide.with(getActivity()).load(result.getJiexipic()).into(photoView);
                photoView.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_pic:
                if (TextUtils.isEmpty(result.getQuestpic())) {
                    return;
                }
                photoView.enable();
                Glide.with(getActivity()).load(result.getQuestpic()).into(photoView);
                photoView.setVisibility(View.VISIBLE);
                break;
            case R.id.photoView:
                // Tapping the enlarged picture only hides it; the loaded image stays in photoView
                // until the next load replaces it.
                photoView.setVisibility(View.GONE);
                break;
        }
    }
}
