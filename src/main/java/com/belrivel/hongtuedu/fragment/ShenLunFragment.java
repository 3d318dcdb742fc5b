/*
 * Shows one written-answer question. newInstance packs a number string and a ResultBean into the
 * arguments, onCreate unpacks them, and onCreateView binds the views and then runs initView and
 * setData in that order. initView picks between an editable answer box and a read-only view of the
 * user's answer and the analysis; setData loads the question page and the collect state. Typed
 * text is saved into the ResultBean and reported to the host through
 * OnFragmentInteractionListener, which onAttach requires. All clicks go through onViewClicked, and
 * collect updates the icon and the bean's sc flag from the server reply.
 */
package com.belrivel.hongtuedu.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.belrivel.hongtuedu.MyApplication;
import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.bean.CollectBean;
import com.belrivel.hongtuedu.bean.ResultBean;
import com.belrivel.hongtuedu.conn.ScJson;
import com.belrivel.hongtuedu.view.MyWebview;
import com.zcx.helper.http.AsyCallBack;

/**
 *  申论模块
 */
public class ShenLunFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * The bound views are filled by ButterKnife.bind in onCreateView and set back to null by the
     * unbinder in onDestroyView, so they are valid only between those two calls.
     */
    @BindView(R.id.tv_eq_type)
    TextView tvEqType;
    @BindView(R.id.tv_eq_num)
    TextView tvEqNum;
    @BindView(R.id.webView)
    MyWebview webView;
    @BindView(R.id.et_answer)
    EditText etAnswer;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.shenlun_collect)
    ImageView shenlunCollect;
    @BindView(R.id.tv_myanswer)
    TextView tvMyanswer;
    @BindView(R.id.ll_my_answer)
    LinearLayoutCompat llMyAnswer;
    @BindView(R.id.tv_analysis)
    TextView tvAnalysis;
    @BindView(R.id.ll_answer)
    LinearLayoutCompat llAnswer;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.photoView)
    PhotoView photoView;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.nestView)
    NestedScrollView nestView;
    /**
     * Handle returned by ButterKnife.bind; onDestroyView calls unbind on it exactly once.
     */
    Unbinder unbinder;

    /**
     * Question number string read from ARG_PARAM1.
     */
    private String eqnum;
    /**
     * Question record read from ARG_PARAM2. The fragment writes the typed answer and the collect
     * flag back into it, and setData reads them again whenever the view is rebuilt.
     */
    private ResultBean result;

    private OnFragmentInteractionListener mListener;

    public ShenLunFragment() {
        // Required empty public constructor
    }

    /**
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ShenLunFragment.
     */
    public static ShenLunFragment newInstance(String param1, ResultBean param2) {
        // The ResultBean is stored as Serializable so that it comes back with the arguments when
        // the system recreates the fragment.
        ShenLunFragment fragment = new ShenLunFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_shen_lun, container, false);
        // Binding has to happen before initView and setData, because both of them read the bound
        // fields.
        unbinder=ButterKnife.bind(this,view);
        initView();
        setData();
        return view;
    }

    private void initView() {
        // Entry mode is chosen only when both getTanswer and getQuestionjx are empty. If either
        // one has text, the read-only branch runs instead.
        if( TextUtils.isEmpty(result.getTanswer() )&& TextUtils.isEmpty(result.getQuestionjx()) ){
            //只有问题
            if(etAnswer.isFocused()){
                etAnswer.clearFocus();
            }
            // Each edit copies the full text into result so that setData can restore it. Only
            // non-empty text is forwarded to the host, so clearing the box updates the bean but
            // sends nothing.
            etAnswer.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) { }

                @Override
                public void afterTextChanged(Editable s) {
                    result.setAnswerString(s.toString());
                    if(!TextUtils.isEmpty(s.toString())){
                        if(mListener != null ){
                            mListener.onFragmentInteraction(s.toString());
                        }
                    }
                }
            });
        }else{
            //有问题,我的答案
            etAnswer.setVisibility(View.GONE);
            // Read-only mode hides the entry box and the submit button, shows the answer block,
            // and sets the scroll view's padding to zero.
            llAnswer.setVisibility(View.VISIBLE);
            btSubmit.setVisibility(View.GONE);
            nestView.setPadding(0, 0, 0, 0);
            // The user's own answer row appears only when getUanswer has text.
            if(!TextUtils.isEmpty(result.getUanswer())){
                tvMyanswer.setText(result.getUanswer());
                llMyAnswer.setVisibility(View.VISIBLE);
            }else{
                llMyAnswer.setVisibility(View.GONE);
            }
            tvAnalysis.setText(result.getQuestionjx());
            // The analysis image loads only when a picture URL exists; a click on iv_pic checks
            // the same value before enlarging it.
            if(!TextUtils.isEmpty(result.getJiexipic())){
                Glide.with(this).load(result.getJiexipic()).into(ivPic);
            }

        }
    }

    private void setData() {
        // getQuestion is loaded as a URL into the question web view.
        webView.loadUrl(result.getQuestion());
        // Any non-zero sc selects the collect icon; collect() itself writes only 0 or 1.
        shenlunCollect.setSelected(result.getSc() != 0);
        // The saved answer is restored only in entry mode, because read-only mode hid etAnswer in
        // initView. The cursor goes to the end of the text: a saved "abc" puts it at 3, and a null
        // answer puts it at 0.
        if(etAnswer.getVisibility() == View.VISIBLE){
            etAnswer.setText(result.getAnswerString());
            etAnswer.setSelection(result.getAnswerString() != null ? result.getAnswerString().length() : 0);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener fails at attach time instead of silently
        // losing answers later.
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
        // Once the listener is cleared here, every call site's null check drops input that arrives
        // after detach.
        mListener = null;
    }


    /**
     * The host receives either the current non-empty text on each edit, or an empty string from
     * the submit button, so an empty content value is how submit can be told apart from editing.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(String content);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.shenlun_collect, R.id.bt_submit, R.id.iv_pic, R.id.photoView})
    public void onViewClicked(View view) {
        // Dispatches by id for the four clickable views that ShenLunFragment_ViewBinding wires to
        // this method.
        switch (view.getId()) {
            case R.id.bt_submit:
                //提交
                if(mListener != null){
                    mListener.onFragmentInteraction("");
                }
                break;
            case R.id.shenlun_collect:
                //收藏
                collect();
                break;
            case R.id.iv_pic:
                //图片分析
                if(!TextUtils.isEmpty(result.getJiexipic())){
                    photoView.enable();
                    Glide.with(getActivity()).load(result.getJiexipic()).into(photoView);
                    photoView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.photoView:
                photoView.setVisibility(View.GONE);
                break;
        }
    }

    private void collect() {
        // Sends the current uid and the question id. On success the reply's tips are always shown,
        // but state changes only when status is "1": tip "1" selects the icon and sets sc to 1,
        // and any other tip clears both. On failure the failure text is shown.
        new ScJson(new AsyCallBack<CollectBean>() {
            @Override
            public void onSuccess(String toast, int what, CollectBean collectBean) throws Exception {
                super.onSuccess(toast, what, collectBean);
                Toast.makeText(ShenLunFragment.this.getContext(), collectBean.getTips(), Toast.LENGTH_SHORT).show();
                if("1".equals(collectBean.getStatus())){
                    shenlunCollect.setSelected("1".equals(collectBean.getTip()));
                    result.setSc("1".equals(collectBean.getTip()) ? 1 : 0);
                }
            }

            @Override
            public void onFail(String toast, int what) throws Exception {
                super.onFail(toast, what);
                Toast.makeText(ShenLunFragment.this.getContext(), toast, Toast.LENGTH_SHORT).show();
            }
        },
                MyApplication.UserPreferences.getUid(), result.getQuestid())
                .execute(true);
    }
}
