/*
 * Shows one short-answer question from a ResultBean and either collects a typed answer or, when
 * the bean carries getTanswer or getQuestionjx text, shows the user's answer, the analysis text
 * and an optional analysis picture read-only. newInstance stores the number label and the bean as
 * arguments, onCreate reads them back, and onCreateView binds the views and then calls initView
 * and setData in that order. The bean is shared state: the answer watcher writes each edit into it
 * and reports non-empty text to the host activity, which onAttach requires to implement
 * OnFragmentInteractionListener. Tapping the analysis picture opens it in a PhotoView, and tapping
 * that view hides it again.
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
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.bean.ResultBean;
import com.belrivel.hongtuedu.util.DensityUtil;
import com.belrivel.hongtuedu.view.MyWebview;
import com.belrivel.hongtuedu.view.RadiusBackgroundSpan;

/**
 * 做题,简答
 */
public class ShortAnswerFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Number label passed as the first argument and shown in tvEqNum.
     */
    private String eqnum;
    /**
     * Question data from the arguments; every view here reads it and the answer watcher writes
     * into it, so it must be set before onCreateView runs.
     */
    private ResultBean result;

    /**
     * Host activity, set in onAttach and cleared in onDetach, so callers check it for null before
     * use.
     */
    private OnFragmentInteractionListener mListener;
    @BindView(R.id.tv_eq_type)
    TextView tvEqType;
    @BindView(R.id.tv_eq_num)
    TextView tvEqNum;
    @BindView(R.id.webView)
    MyWebview webView;
    @BindView(R.id.et_answer)
    EditText etAnswer;
    @BindView(R.id.ll_web)
    MyWebview llWeb;
    @BindView(R.id.bottom_sheet)
    CoordinatorLayout bottomSheet;
    @BindView(R.id.tv_myanswer)
    TextView tvMyanswer;
    @BindView(R.id.tv_analysis)
    TextView tvAnalysis;
    @BindView(R.id.ll_answer)
    LinearLayoutCompat llAnswer;
    @BindView(R.id.ll_question_top)
    LinearLayout llQuestionTop;
    @BindView(R.id.ll_my_answer)
    LinearLayoutCompat llMyAnswer;
    @BindView(R.id.tv_eq_title)
    TextView tvEqTitle;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.iv_jiexi_pic)
    ImageView ivJiexiPic;
    @BindView(R.id.photoView)
    PhotoView photoView;

    /**
     * Returned by ButterKnife.bind and released in onDestroyView, which nulls the bound view
     * fields.
     */
    Unbinder unbinder;

    public ShortAnswerFragment() {
        // Required empty public constructor
    }

    /**
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ShortAnswerFragment.
     */
    public static ShortAnswerFragment newInstance(String param1, ResultBean param2) {
        ShortAnswerFragment fragment = new ShortAnswerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        // putSerializable needs ResultBean to be Serializable; onCreate casts the same value back.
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
        View view = inflater.inflate(R.layout.fragment_short_answer, container, false);
        // Binding must come before initView and setData, because both use the bound fields.
        unbinder = ButterKnife.bind(this, view);
        initView();
        // setData runs after initView because it checks etAnswer's visibility, which initView sets
        // to GONE in review mode.
        setData();
        return view;
    }

    /**
     * 初始化view数据
     */
    private void initView() {
        // When both are empty it is a plain question and the answer box stays editable; otherwise
        // the box is hidden and the stored answer and analysis are shown instead.
        if (TextUtils.isEmpty(result.getTanswer())&&TextUtils.isEmpty(result.getQuestionjx())) {//试题
            if (etAnswer.isFocused())
                etAnswer.clearFocus();
            etAnswer.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    //此处动态将用户填写的答案循环保存
                    result.setAnswerString(s.toString());
                    // Clearing the field still stores the empty string in the bean, but the
                    // listener hears only non-empty text.
                    if(!TextUtils.isEmpty(s.toString()))
                        if (mListener != null) {
                            mListener.onFragmentInteraction(s.toString());
                        }
                }
            });
        } else {//试卷，解析
            etAnswer.setVisibility(View.GONE);
            llAnswer.setVisibility(View.VISIBLE);
            // The user's-answer row appears only when getUanswer has text.
            if (!TextUtils.isEmpty(result.getUanswer())) {
                tvMyanswer.setText(result.getUanswer());
                llMyAnswer.setVisibility(View.VISIBLE);
            } else {
                llMyAnswer.setVisibility(View.GONE);
            }
            tvAnalysis.setText(result.getQuestionjx());
            if (!TextUtils.isEmpty(result.getJiexipic())) {
                Glide.with(this).load(result.getJiexipic()).into(ivJiexiPic);
            }
        }
    }

    /**
     * 设置题头
     */
    private void setEqTitle(String num, String score) {
        // With num "简答" and score "", the text is "简答 " and the rounded background covers indices
        // 0 to 2, the label alone.
        SpannableStringBuilder ssb = new SpannableStringBuilder(num + " " + score);
        ssb.setSpan(new RadiusBackgroundSpan(getActivity().getResources().getColor(R.color.colorBlueDark),
                Color.WHITE, DensityUtil.dip2px(getActivity(), 10f),0.8f), 0, num.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvEqTitle.setText(ssb);
    }

    /**
     * 数据渲染
     */
    private void setData() {
        tvEqNum.setText(eqnum);
        setEqTitle("简答","");
        tvEqType.setText(result.getFenleititle());
        webView.loadUrl(result.getQuestion());
        // The string is parsed as a View visibility constant (0 visible, 4 invisible, 8 gone) and
        // drives both the top bar and the title; a non-numeric value throws NumberFormatException.
        llQuestionTop.setVisibility(Integer.parseInt(result.getTopVisible()));
        tvEqTitle.setVisibility(Integer.parseInt(result.getTopVisible()));

        if (etAnswer.getVisibility() == View.VISIBLE) {
            // setText fires the watcher added in initView, so a restored non-empty answer is
            // written back to the bean and also reported to the listener.
            etAnswer.setText(result.getAnswerString());
            // Puts the cursor after the restored text, or at 0 when nothing was saved.
            etAnswer.setSelection(result.getAnswerString() != null ? result.getAnswerString().length() : 0);
        }

        // Without getQuestionzl content the bottom sheet is hidden and its peek height set to 0,
        // so no collapsed strip is left showing; with it, that content loads into llWeb.
        if (TextUtils.isEmpty(result.getQuestionzl())) {
            //隐藏题
            // 获取behavior
            BottomSheetBehavior<CoordinatorLayout> behavior = BottomSheetBehavior.from(bottomSheet);
            // 直接隐藏
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            behavior.setPeekHeight(0);
        } else {
            llWeb.loadUrl(result.getQuestionzl());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            // A host that does not implement the listener fails here at attach time instead of
            // later.
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(String content);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and both click listeners; the next onCreateView binds
        // again.
        unbinder.unbind();
    }

    @OnClick({R.id.iv_jiexi_pic, R.id.photoView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_jiexi_pic:
                // Nothing opens when the bean has no picture address.
                if (!TextUtils.isEmpty(result.getJiexipic())) {
                    photoView.enable();
                    Glide.with(getActivity()).load(result.getJiexipic()).into(photoView);
                    photoView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.photoView:
                // Any tap on the full-size view closes it.
                photoView.setVisibility(View.GONE);
                break;
        }
    }
}
