/*
 * Shows the results of a finished test. initData requests a summary using the user's uid and the
 * intent's "id", then fills in the title, participant count, time, score, accuracy and a per-type
 * score list. On failure it shows the error/refresh area instead. The review buttons load the
 * question details at most once, through getJiexiData: it stores them in resultBeans and marks
 * each option in setUpData, then goToReview passes either the full list or the wrong-answer subset
 * from getWrongListData. questType comes from the summary response; if details are processed
 * before the summary arrives, the default "1" (objective) is used.
 */
package com.belrivel.hongtuedu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivel.hongtuedu.MyApplication;
import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.adapter.TypeScoreAdapter;
import com.belrivel.hongtuedu.base.BaseActivity;
import com.belrivel.hongtuedu.bean.AllResultBean;
import com.belrivel.hongtuedu.bean.ExamReviewBean;
import com.belrivel.hongtuedu.bean.LianxiBean;
import com.belrivel.hongtuedu.bean.ResultBean;
import com.belrivel.hongtuedu.conn.AllResultJson;
import com.belrivel.hongtuedu.conn.ResultTixqJson;
import com.zcx.helper.http.AsyCallBack;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 所有考试结果页
 */
public class AllResultActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_result_title)
    TextView tvResultTitle;
    @BindView(R.id.tv_join_num)
    TextView tvJoinNum;
    @BindView(R.id.tv_percent_correct)
    TextView tvPercentCorrect;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_score_left)
    TextView tvScoreLeft;
    @BindView(R.id.tv_score_mid)
    TextView tvScoreMid;
    @BindView(R.id.tv_score_right)
    TextView tvScoreRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.bt_review)
    Button btReview;
    @BindView(R.id.ll_statistics)
    LinearLayout llStatistics;
    @BindView(R.id.iv_error)
    ImageView ivError;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_refresh)
    LinearLayoutCompat llRefresh;
    @BindView(R.id.bt_cuo_review)
    Button btCuoReview;
    @BindView(R.id.bt_all_review)
    Button btAllReview;

    /**
     * Full question list with the user's answers, filled only by getJiexiData; null until then,
     * which tells the click handlers the details still have to be loaded.
     */
    private List<ResultBean> resultBeans;
    /**
     * Replaced by the summary's aclass. setUpData treats only "1" as objective; the review paths
     * attach materials and the shenlun flag only for "2".
     */
    private String questType = "1";//1客观2主观


    /**
     * 错题集合
     */
    private List<ResultBean> cuoResultBeans = new ArrayList<>();
    /**
     * 资料
     */
    private List<LianxiBean.ZiliaoEntity> ziliao = new ArrayList<>();


    /**
     * Views are bound right after setContentView; the annotated fields stay null until
     * ButterKnife.bind runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_result);
        ButterKnife.bind(this);
    }


    @Override
    protected void initView() {
        tvTitle.setText("成绩");

    }

    @Override
    protected void initData() {
        // The summary request is keyed by the stored uid and the "id" extra that the caller passed
        // in.
        new AllResultJson(new AsyCallBack<AllResultBean>() {
            @Override
            public void onStart(int t) throws Exception {
                super.onStart(t);
                // While loading, the refresh area is shown but its error image and text are
                // hidden, so an earlier error message does not linger during a retry.
                llRefresh.setVisibility(View.VISIBLE);
                ivError.setVisibility(View.INVISIBLE);
                tvError.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onSuccess(String toast, int type, AllResultBean result) throws Exception {
                super.onSuccess(toast, type, result);
                // Status "1" is success; any other status falls to the error branch, which shows
                // the server's tips in the refresh area, and a tap there retries.
                if ("1".equals(result.getStatus())) {
                    llRefresh.setVisibility(View.GONE);
                    tvResultTitle.setText(result.getResult().getTitle());
                    // An empty participant count hides the line rather than showing "人参加了测试" with
                    // no number.
                    if (!TextUtils.isEmpty(result.getResult().getNumber())) {
                        setBlueColorSpanHead(result.getResult().getNumber(), "人参加了测试", tvJoinNum);
                    } else {
                        tvJoinNum.setVisibility(View.GONE);
                    }
                    // Stored here for the later review paths, which decide per question type
                    // whether to mark options and attach materials.
                    questType = result.getAclass();
                    setBlueColorSpan("考试时间：", result.getResult().getTime(), tvTime);
                    //按题数计分
                    if (getIntent().getIntExtra("examinationType", -1) == ExaminationActivity.TYPE_LIANXI) {
                        tvScoreMid.setText(result.getResult().getOknum());
                        tvScoreRight.setText("题/" + result.getResult().getAllnum() + "题");
                    }
                    //按分数计分
                    else {
                        tvScoreMid.setText(result.getResult().getUscore());
                        tvScoreRight.setText("分/" + result.getResult().getScore() + "分");
                    }
                    setBlueColorSpan("正确率：", result.getResult().getZql(), tvPercentCorrect);

                    // The statistics block appears only when the per-type list has entries, each
                    // rendered by TypeScoreAdapter.
                    if (!result.getResult().getList().isEmpty() && result.getResult().getList().size() > 0) {
                        llStatistics.setVisibility(View.VISIBLE);
                        recyclerView.setLayoutManager(new LinearLayoutManager(AllResultActivity.this));
                        recyclerView.setAdapter(new TypeScoreAdapter(AllResultActivity.this, result.getResult().getList()));
                    } else {
                        llStatistics.setVisibility(View.GONE);
                    }
                } else {
                    // The server rejected the request: keep the refresh area visible with its tips
                    // so the user can tap to retry.
                    llRefresh.setVisibility(View.VISIBLE);
                    ivError.setVisibility(View.VISIBLE);
                    tvError.setVisibility(View.VISIBLE);
                    tvError.setText(result.getTips());
                }
            }

            @Override
            public void onFail(String t, int errno) throws Exception {
                super.onFail(t, errno);
                // Transport or parse failures use the same error layout, showing the failure
                // message.
                llRefresh.setVisibility(View.VISIBLE);
                ivError.setVisibility(View.VISIBLE);
                tvError.setVisibility(View.VISIBLE);
                tvError.setText(t);
            }

            @Override
            public void onEnd(String t, int type) throws Exception {
                super.onEnd(t, type);
            }
        }, MyApplication.UserPreferences.getUid(), getIntent().getStringExtra("id")).execute(true);
    }

    /**
     * Colours only the trailing value blue. For "正确率：" plus "80%", the text is 7 characters and
     * the span covers 4 to 7. SPAN_EXCLUSIVE_INCLUSIVE means text later appended at the end would
     * also be blue.
     */
    private void setBlueColorSpan(String front, String result, TextView textView) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(front + result);
        ForegroundColorSpan colorSpan_two = new ForegroundColorSpan(context.getResources().getColor(R.color.colorBlue));
        spannableStringBuilder.setSpan(colorSpan_two, spannableStringBuilder.length() - result.length(),
                spannableStringBuilder.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(spannableStringBuilder);
    }

    /**
     * Colours only the leading value blue. For "120" plus "人参加了测试", the span covers 0 to 3.
     * EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge uncoloured.
     */
    private void setBlueColorSpanHead(String result, String after, TextView textView) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(result + after);
        ForegroundColorSpan colorSpan_two = new ForegroundColorSpan(context.getResources().getColor(R.color.colorBlue));
        spannableStringBuilder.setSpan(colorSpan_two, 0,
                result.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableStringBuilder);
    }

    @Override
    protected void setListener() {
    }


    @OnClick({R.id.bt_review, R.id.ll_refresh, R.id.bt_cuo_review, R.id.bt_all_review})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the answer-sheet review. The question list (plus materials for type "2") is
            // attached only if details were already loaded; id and type are always passed so the
            // next screen can work from the id.
            case R.id.bt_review:
                Intent intent = new Intent();
                if (resultBeans != null && !resultBeans.isEmpty()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", (Serializable) resultBeans);
                    if ("2".equals(questType)) {
                        bundle.putSerializable("info", (Serializable) ziliao);
                    }
                    intent.putExtras(bundle);
                }
                //传id解析
                intent.putExtra("id", getIntent().getStringExtra("id"));
                intent.putExtra("type", questType);
                startVerifyActivity(ExaminationReviewSheetActivity.class, intent);
                break;
            // The refresh area doubles as a retry button that reruns the summary request.
            case R.id.ll_refresh:
                initData();
                break;
            case R.id.bt_cuo_review:
                // The first tap loads details and decides in the callback. Later taps reuse the
                // cached resultBeans and check for wrong answers before opening review.
                if (resultBeans == null || resultBeans.isEmpty()) {
                    getJiexiData(true);
                } else {
                    //先判断是否有错题
                    if (getWrongListData().size() != 0) {
                        goToReview(true);
                    } else {
                        Toast.makeText(this, "没有可查看的错题", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.bt_all_review:

                // Like the wrong-answer button, but with no check, because the full list is never
                // empty once loaded.
                if (resultBeans == null || resultBeans.isEmpty()) {
                    getJiexiData(false);
                } else {
                    goToReview(false);
                }
                break;
        }
    }


    /**
     * Fetches the question details for the same uid and id. On success it caches and marks them,
     * then opens review; when iscuo is true and nothing was wrong, it shows a toast instead. An
     * empty result or a status other than "1" shows a toast and leaves resultBeans untouched, so
     * the next tap tries again.
     */
    protected void getJiexiData(final boolean iscuo) {
        new ResultTixqJson(new AsyCallBack<ExamReviewBean>() {
            @Override
            public void onStart(int t) throws Exception {
                super.onStart(t);
            }

            @Override
            public void onSuccess(String toast, int type, ExamReviewBean result) throws Exception {
                super.onSuccess(toast, type, result);
                if ("1".equals(result.getStatus())) {
                    if (!result.getResult().isEmpty() && result.getResult().size() != 0) {
                        //保存结果用来查看解析
                        resultBeans = result.getResult();
                        setUpData(result);
                        if (iscuo && getWrongListData().isEmpty()) {
                            Toast.makeText(AllResultActivity.this, "没有可查看的错题", Toast.LENGTH_SHORT).show();
                        } else {
                            goToReview(iscuo);
                        }
                    } else {
                        Toast.makeText(AllResultActivity.this, "试题不存在", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Errors from the server and from the network both append ",请重试" to their
                    // message.
                    Toast.makeText(AllResultActivity.this, result.getTips() + ",请重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(String t, int errno) throws Exception {
                super.onFail(t, errno);
                Toast.makeText(AllResultActivity.this, t + ",请重试", Toast.LENGTH_SHORT).show();
            }
        }, MyApplication.UserPreferences.getUid(), getIntent().getStringExtra("id")).execute(true);
    }

    /**
     * Both callers run getWrongListData before passing true, so cuoResultBeans is already built
     * when the wrong-only list is chosen.
     */
    private void goToReview(boolean iscuo) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (Serializable) (iscuo ? cuoResultBeans : resultBeans));
        // Subjective sets also send the reading materials and the shenlun flag to the review
        // screen.
        if ("2".equals(questType)) {
            bundle.putSerializable("info", (Serializable) ziliao);
            intent.putExtra("shenlun", true);
        }
        // Review always starts at the first question of whichever list was sent.
        bundle.putInt("position", 0);
        intent.putExtras(bundle);
        //传位置
        startVerifyActivity(ExaminationReviewActivity.class, intent);
    }

    /**
     * For objective sets, gives every question that has options an answerArray: 1 for a correct
     * option, -1 for a wrong option the user chose, 0 otherwise. For any other type, marks every
     * question as SHENLUN_ANSWER and keeps the materials if the response has any.
     */
    private void setUpData(ExamReviewBean result) {
        // Option j is compared against letter[j], so this array needs at least as many entries as
        // any question has options.
        String[] letter = getResources().getStringArray(R.array.letter);

        boolean objective = "1".equals(questType);
        if (objective) {
            for (int i = 0; i < resultBeans.size(); i++) {
                // Questions with a null or empty option list are skipped and get no answer array.
                if (resultBeans.get(i).getQuestionselect() == null || resultBeans.get(i).getQuestionselect().isEmpty())
                    continue;

                // 1 正确选项，-1 选错的选项，0 其他
                int[] answers = new int[resultBeans.get(i).getQuestionselect().size()];

                // Answers are "-"-separated letters. Example: with four options, tanswer "A-C" and
                // uanswer "A-B" give [1, -1, 1, 0]. A and C are correct, B was chosen but wrong,
                // and D was untouched.
                String ts[] = resultBeans.get(i).getTanswer().split("-");
                String us[] = resultBeans.get(i).getUanswer().split("-");
                for (int j = 0; j < answers.length; j++) {
                    answers[j] = 0;
                    for (int k = 0; k < ts.length; k++) {
                        if (letter[j].equals(ts[k])) {
                            answers[j] = 1;
                        }
                    }
                    for (int k = 0; k < us.length; k++) {
                        // A correct option stays 1 even when the user also picked it, so only
                        // wrong picks become -1.
                        if (answers[j] != 1) {
                            if (letter[j].equals(us[k])) {
                                answers[j] = -1;
                            }
                        }
                    }
                }
                resultBeans.get(i).setAnswerArray(answers);
            }
        }
        //主观题
        else {
            // getWrongListData later judges SHENLUN_ANSWER questions only by whether the user
            // wrote anything.
            for (int i = 0; i < resultBeans.size(); i++) {
                resultBeans.get(i).setQuestchoice(ExaminationActivity.SHENLUN_ANSWER);
            }
            // A null or empty materials list leaves the earlier ziliao in place.
            if (result.getZiliao() != null && !result.getZiliao().isEmpty()) {
                ziliao = result.getZiliao();
            }
        }

    }

    /**
     * 获取错题解析集合
     *
     * @return
     */
    private List<ResultBean> getWrongListData() {
        // Built only while the cache is empty, so when nothing is wrong the list is rescanned on
        // every call.
        if (cuoResultBeans.isEmpty()) {
            boolean isRight[] = new boolean[resultBeans.size()];
            for (int i = 0; i < resultBeans.size(); i++) {
                // Short answers always count as right; shenlun answers count as right when
                // non-empty. Everything else is right only when the two strings match exactly, so
                // "A-C" against "C-A" counts as wrong, while two nulls count as equal under
                // TextUtils.equals.
                if (resultBeans.get(i).getQuestchoice().equals(ExaminationActivity.SHORT_ANSWER)) {
                    isRight[i] = true;
                    continue;
                } else if (resultBeans.get(i).getQuestchoice().equals(ExaminationActivity.SHENLUN_ANSWER)) {
                    isRight[i] = !TextUtils.isEmpty(resultBeans.get(i).getUanswer());
                    continue;
                }

                if (TextUtils.equals(resultBeans.get(i).getTanswer(), resultBeans.get(i).getUanswer())) {
                    isRight[i] = true;
                } else {
                    isRight[i] = false;
                }
            }

            for (int i = 0; i < isRight.length; i++) {
                if (!isRight[i]) {
                    cuoResultBeans.add(resultBeans.get(i));
                    // The title is overwritten with the question's position in the full set, e.g.
                    // the third of twenty becomes "3/20". These are the same objects held in
                    // resultBeans, so the full list sees the new title too.
                    cuoResultBeans.get(cuoResultBeans.size() - 1).setTitle(Integer.toString(i + 1) + "/" + Integer.toString(resultBeans.size()));
                }
            }

        }
        return cuoResultBeans;
    }
}
