/*
 * Shows an answer sheet for an exam's questions as a five-column grid marked correct or wrong,
 * with totals, and opens the per-question review screen on tap. The questions come either
 * serialized in the launching intent under "list", or from a ResultTixqJson request keyed by the
 * user id and the "id" extra when that extra is absent. On the request path setUpData must run
 * before setDataToView, because it fills in each question's answer array or question kind. The
 * "type" extra picks the mode: "1" for choice questions and anything else for essay-style ones.
 */
package com.belrivel.hongtuedu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivel.hongtuedu.MyApplication;
import com.belrivel.hongtuedu.OnItemClickListener;
import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.adapter.AnswerSheetAdapter;
import com.belrivel.hongtuedu.base.BaseActivity;
import com.belrivel.hongtuedu.bean.ExamReviewBean;
import com.belrivel.hongtuedu.bean.LianxiBean;
import com.belrivel.hongtuedu.bean.ResultBean;
import com.belrivel.hongtuedu.conn.ResultTixqJson;
import com.zcx.helper.http.AsyCallBack;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExaminationReviewSheetActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_true)
    TextView tvTrue;
    @BindView(R.id.tv_false)
    TextView tvFalse;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_error)
    ImageView ivError;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_refresh)
    LinearLayoutCompat llRefresh;

    /**
     * Questions being shown. This stays null until initData fills it from the intent or from a
     * successful response, and setDataToView reads it without a null check.
     */
    private List<ResultBean> resultBeans;
    /**
     * Reading material for essay-style exams. It is passed on to the review screen only when the
     * type is "2".
     */
    private List<LianxiBean.ZiliaoEntity> ziliao = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examination_review_sheet);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        tvTitle.setText("查看试题回顾");
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));

    }

    @Override
    protected void initData() {
        // Without a serialized list the sheet has to be fetched. The refresh panel is hidden while
        // loading and shown with the server message on failure; tapping it calls initData again.
        if (!getIntent().hasExtra("list")) {
            new ResultTixqJson(new AsyCallBack<ExamReviewBean>() {

                @Override
                public void onStart(int t) throws Exception {
                    super.onStart(t);
                    llRefresh.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(String toast, int what, ExamReviewBean info) throws Exception {
                    super.onSuccess(toast, what, info);
                    // The view is updated only when the status is "1" and the result is non-empty.
                    // Otherwise the grid stays as it was and no error panel appears.
                    if ("1".equals(info.getStatus())) {
                        if (!info.getResult().isEmpty() && info.getResult().size() != 0) {
                            resultBeans = info.getResult();
                            setUpData(info);
                            setDataToView();
                        }
                    }
                }

                @Override
                public void onFail(String toast, int what) throws Exception {
                    super.onFail(toast, what);
                    llRefresh.setVisibility(View.VISIBLE);
                    tvError.setText(toast);
                }
            }, MyApplication.UserPreferences.getUid(), getIntent().getStringExtra("id")).execute(true);
        } else {
            // This path skips setUpData, so the questions are used exactly as passed, answer
            // arrays and question kinds included.
            resultBeans = (List<ResultBean>) getIntent().getExtras().getSerializable("list");
            if (!"1".equals(getIntent().getStringExtra("type"))) {
                ziliao = (List<LianxiBean.ZiliaoEntity>) getIntent().getExtras().getSerializable("info");
            }
            setDataToView();
        }
    }

    private void setUpData(ExamReviewBean info) {
        String[] letter = getResources().getStringArray(R.array.letter);
        // For choice exams each option gets a mark: 1 if its letter appears in the "-"-separated
        // correct answer, -1 if only the user picked it, and 0 otherwise. For example, if the
        // letter array starts A, B, C, D, four options with tanswer "A-C" and uanswer "A-B" give
        // [1, -1, 1, 0].
        if ("1".equals(getIntent().getStringExtra("type"))) {
            for (int i = 0; i < resultBeans.size(); i++) {
                // Questions without options are skipped and keep whatever answer array they
                // already had.
                if (resultBeans.get(i).getQuestionselect() == null || resultBeans.get(i).getQuestionselect().isEmpty())
                    continue;
                int[] answer = new int[resultBeans.get(i).getQuestionselect().size()];
                String[] trueAnswer = resultBeans.get(i).getTanswer().split("-");
                String[] mineAnswer = resultBeans.get(i).getUanswer().split("-");
                for (int j = 0; j < answer.length; j++) {
                    answer[j] = 0;
                    for (int k = 0; k < trueAnswer.length; k++) {
                        if (letter[j].equals(trueAnswer[k])) {
                            answer[j] = 1;
                        }
                    }
                    // A correct option stays 1 even when the user also picked it, so -1 marks only
                    // wrong picks.
                    for (int l = 0; l < mineAnswer.length; l++) {
                        if (answer[j] == 1) {
                            continue;
                        }
                        if (letter[j].equals(mineAnswer[l])) {
                            answer[j] = -1;
                        }
                    }
                }
                resultBeans.get(i).setAnswerArray(answer);
            }
        } else {
            for (int i = 0; i < resultBeans.size(); i++) {
                // Every other exam type treats all questions as essay answers. The material
                // replaces the current list only when the response carries some.
                resultBeans.get(i).setQuestchoice(ExaminationActivity.SHENLUN_ANSWER);
            }
            if (info.getZiliao() != null && !info.getZiliao().isEmpty()) {
                ziliao = info.getZiliao();
            }
        }

    }

    private void setDataToView() {
        // Short answers always count as correct, and essay answers count when the user wrote
        // anything. Any other question counts only when the user's answer string equals the
        // correct one exactly, so "B-A" against a correct "A-B" is marked wrong.
        boolean choose[] = new boolean[resultBeans.size()];
        for (int i = 0; i < resultBeans.size(); i++) {
            if (resultBeans.get(i).getQuestchoice().equals(ExaminationActivity.SHORT_ANSWER)) {
                choose[i] = true;
            } else if (resultBeans.get(i).getQuestchoice().equals(ExaminationActivity.SHENLUN_ANSWER)) {
                choose[i] = !TextUtils.isEmpty(resultBeans.get(i).getUanswer());
            } else {
                choose[i] = TextUtils.equals(resultBeans.get(i).getTanswer(), resultBeans.get(i).getUanswer());
            }
        }
        AnswerSheetAdapter adapter = new AnswerSheetAdapter(this, choose, 2);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, int viewType) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The whole list goes along with the tapped position, so the review screen can
                // page through every question starting from that one.
                bundle.putSerializable("list", (Serializable) resultBeans);
                if ("2".equals(getIntent().getStringExtra("type"))) {
                    bundle.putSerializable("info", (Serializable) ziliao);
                    intent.putExtra("shenlun", true);
                }
                bundle.putInt("position", position);
                intent.putExtras(bundle);
                startVerifyActivity(ExaminationReviewActivity.class, intent);
            }

            @Override
            public boolean onItemLongClick(View v, int position) {
                return false;
            }
        });
        // For example, with 5 questions of which 3 are marked true, the labels show 3 correct and
        // 5 - 3 = 2 wrong.
        int t = 0;
        for (boolean aChoose : choose) {
            if (aChoose) {
                t++;
            }
        }
        tvTrue.setText("正确\t" + Integer.toString(t));
        tvFalse.setText("错误\t" + Integer.toString(choose.length - t));
    }

    @Override
    protected void setListener() {

    }


    @OnClick(R.id.ll_refresh)
    public void onViewClicked() {
        initData();
    }
}
