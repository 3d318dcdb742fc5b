/*
 * Runs one exam session for six exam kinds chosen by an intent extra. It loads questions through a
 * start request, or through a resume request when the "continue" extra is set, converts stored
 * answers into per-question state and shows the questions in a ViewPager. A count-up Timer or a
 * CountDownTimer drives the clock, and each tick adds a second to the current question's category
 * in idTime when that category has an entry. Fragments report answers through the interaction
 * callbacks, which may move to the next page or offer submission. Submission packs answers and
 * category times into index-keyed JSON objects and sends them through the submit request for the
 * exam kind; neterror records what to retry after a failure.
 */
package com.belrivel.hongtuedu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.MyApplication;
import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.adapter.ExaminationFragmentPageAdapter;
import com.belrivel.hongtuedu.base.BaseV4Activity;
import com.belrivel.hongtuedu.bean.AnswerBean;
import com.belrivel.hongtuedu.bean.CollectBean;
import com.belrivel.hongtuedu.bean.LianxiBean;
import com.belrivel.hongtuedu.bean.NextBean;
import com.belrivel.hongtuedu.bean.ResponseBean;
import com.belrivel.hongtuedu.bean.ResultBean;
import com.belrivel.hongtuedu.bean.ZhenTiStartBean;
import com.belrivel.hongtuedu.conn.ExamSubmitJson;
import com.belrivel.hongtuedu.conn.LianxiJson;
import com.belrivel.hongtuedu.conn.LianxiSubmitJson;
import com.belrivel.hongtuedu.conn.MokaoStartJson;
import com.belrivel.hongtuedu.conn.MokaoSubmitJson;
import com.belrivel.hongtuedu.conn.MonikaoshiTiJson;
import com.belrivel.hongtuedu.conn.NextJson;
import com.belrivel.hongtuedu.conn.PKStartJson;
import com.belrivel.hongtuedu.conn.PkSubmitJson;
import com.belrivel.hongtuedu.conn.ScJson;
import com.belrivel.hongtuedu.conn.ZhentiStartJson;
import com.belrivel.hongtuedu.fragment.SelectFragment;
import com.belrivel.hongtuedu.fragment.ShenLunFragment;
import com.belrivel.hongtuedu.fragment.ShortAnswerFragment;
import com.belrivel.hongtuedu.util.TimeformatUtil;
import com.belrivel.hongtuedu.view.MyExamEndAlertDialog;
import com.zcx.helper.http.AsyCallBack;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Acts as the listener for all three question fragment kinds and for page changes, so answer
 * events and page swaps all arrive here and read the same list and viewPager position.
 */
public class ExaminationActivity extends BaseV4Activity implements SelectFragment.OnFragmentInteractionListener, ShortAnswerFragment.OnFragmentInteractionListener, ShenLunFragment.OnFragmentInteractionListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_refresh)
    LinearLayoutCompat llRefresh;
    @BindView(R.id.ll_answer_sheet)
    LinearLayout llAnswerSheet;
    @BindView(R.id.ll_colloct)
    LinearLayout llColloct;
    @BindView(R.id.ll_scratch_paper)
    LinearLayout llScratchPaper;
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_shenlun)
    TextView tvShenlun;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.iv_error)
    ImageView ivError;
    @BindView(R.id.ic_voice)
    FrameLayout icVoice;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;

    /**
     * Built over the same list object that setUpView later fills, so adding to list and calling
     * notifyDataSetChanged is how pages appear.
     */
    private ExaminationFragmentPageAdapter adapter;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Milliseconds. It holds elapsed time when counting up and remaining time when counting down;
     * on resume it starts as the sum of the restored category seconds times 1000. Practice submits
     * send time / 1000.
     */
    long time = 0;//用时
    private List<ResultBean> list = new ArrayList<>();//试题列表
    /**
     * While true, the first interaction that finds every question answered offers submission. It
     * is cleared after that offer, when that offer is cancelled, and for essay-style papers.
     */
    private boolean isAutoCheck = true;
    /**
     * Set only when the countdown ends, so a successful final submit shows the non-cancelable
     * time-up dialog instead of opening results directly.
     */
    private boolean isAutoSubmit = false;
    /**
     * Chooses what the refresh bar retries: 0 reloads the questions, 1 resubmits with type "1" and
     * 2 resubmits with type "2". Submit failures set it by parsing the submit type.
     */
    private int neterror = 0;
    /**
     * Record id sent with every submit and passed to the result screen. Fresh practice,
     * prediction, PK and past-paper starts take it from the response; contests and resumes take it
     * from the "id" extra.
     */
    private int hiostoryid;//历史id
    private int examinationType = 0;//考试类型
    /**
     * Contest paper type from the start response. When it equals MULTIPLE_CHOICE, the contest
     * paper is handled like an essay paper: materials are kept, the bottom tools stay hidden and
     * every question is judged as free text.
     */
    private String mokaoType;//模考试卷类型
    private AsyCallBack<LianxiBean> callBack;
    private AsyCallBack<ZhenTiStartBean> zhenTiCallBack;
    /**
     * Reference materials opened by tv_right. Only essay papers fill it, and the button shows a
     * toast while it is null or empty.
     */
    private List<LianxiBean.ZiliaoEntity> infoList;
    public static final int TYPE_LIANXI = 0;//练习
    public static final int TYPE_DASAI = 1;//模考大赛
    public static final int TYPE_PK = 2;//pk
    public static final int TYPE_ZHENTI_XINGCE = 3;//真题行测
    public static final int TYPE_ZHENTI_SHENLUN = 4;//真题申论
    public static final int TYPE_MONIKAOSHI = 5;//预测卷
    /**
     * Milliseconds not yet counted during a countdown. onFinish uses it to credit the seconds the
     * ticks missed to the current category.
     */
    private long totalTime = 0;
    /**
     * Codes stored in ResultBean questchoice. Codes 4 and 5 are free text kept in answerString;
     * the others are judged by the per-option flags in answerArray.
     */
    public static final String SING_CHOICE = "1";//单选
    public static final String MULTIPLE_CHOICE = "2";//多选
    public static final String JUDGE_CHOICE = "3";//判断
    public static final String SHORT_ANSWER = "4";//简答
    public static final String SHENLUN_ANSWER = "5";//申论问答
    //分类用时(秒)
    private HashMap<String, Integer> idTime = new HashMap<>();
    /**
     * Extra key that carries a question's favourite state to ShenlunInfoActivity and back.
     */
    public static final String EXAMINATION_COLLECT = "collect";
    public static final String EXAMINATION_TYPE = "examinationType";
    /**
     * Matched in onActivityResult to tell an answer-sheet result from a materials-screen result.
     */
    public static final int requestCode_sheet = 1;
    public static final int requestCode_colloct = 2;
    /**
     * Count-up timer. Each load path starts either this timer or timeDownCount; both are cancelled
     * in onDestroy and after a successful submit.
     */
    Timer timer;
    private TimerTask task;
    CountDownTimer timeDownCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examination);
    }

    @Override
    protected void initView() {
        // The bottom tools stay hidden until setUpView knows whether the paper is essay-style.
        llAnswerSheet.setVisibility(View.GONE);
        llColloct.setVisibility(View.GONE);
        llScratchPaper.setVisibility(View.GONE);
        llSubmit.setVisibility(View.GONE);
        // A missing extra falls back to practice.
        examinationType = getIntent().getIntExtra(EXAMINATION_TYPE, TYPE_LIANXI);
        adapter = new ExaminationFragmentPageAdapter(getSupportFragmentManager(), list);
        viewPager.setAdapter(adapter);
        // Keeps only the neighbouring question pages alive beside the visible one.
        viewPager.setOffscreenPageLimit(1);
    }

    @Override
    protected void setListener() {
        // initData passes this field to every fresh-start request, so it must exist before
        // initData runs. All five start requests share it and branch on examinationType.
        callBack = new AsyCallBack<LianxiBean>() {
            @Override
            public void onStart(int what) throws Exception {
                super.onStart(what);
                // Hides a leftover retry bar as soon as a new request begins.
                if (llRefresh.getVisibility() == View.VISIBLE)
                    llRefresh.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String onSuccess, int what, LianxiBean response) throws Exception {
                super.onSuccess(onSuccess, what, response);
                // Status "1" is success. Any other status only shows the tips, and for practice a
                // status of "2" also closes the screen.
                if ("1".equals(response.getStatus())) {
                    hiostoryid = response.getHistoryid();
                    if (examinationType == TYPE_DASAI) {
                        // For contests, the intent id replaces the response's history id, and the
                        // paper type is kept for the essay check and the contest submit.
                        hiostoryid = Integer.parseInt(getIntent().getStringExtra("id"));
                        mokaoType = response.getType();
                    }
                    // Uses the same essay test as setUpView, so materials are kept exactly when
                    // the paper is treated as essay-style.
                    if (examinationType == TYPE_ZHENTI_SHENLUN || (examinationType == TYPE_DASAI && MULTIPLE_CHOICE.equals(mokaoType)))
                        infoList = response.getZiliao();
                    // An empty or missing question list leaves the pager empty and starts no
                    // clock.
                    if (response.getResult() != null&&!response.getResult().isEmpty()) {
                        setUpView(response.getResult());
                        // Practice and past papers count up from zero. The contest treats lxTime
                        // as an end moment in epoch seconds, so its limit is what remains until
                        // then; when that moment has passed, the CountDownTimer finishes at once
                        // and the paper is handed in.
                        if (examinationType == TYPE_LIANXI) {
                            startCountTime();
                        } else if (examinationType == TYPE_DASAI) {
                            //倒计时
                            startCountDownTime(Long.parseLong(response.getLxTime())*1000-System.currentTimeMillis());
                        } else if (examinationType == TYPE_MONIKAOSHI) {
                            // Prediction papers and PK read lxTime as minutes; for example "90"
                            // gives 90 × 1000 × 60 = 5,400,000 ms.
                            startCountDownTime(Long.parseLong(response.getLxTime())*1000*60);
                        } else if (examinationType == TYPE_PK) {
                            startCountDownTime(Long.parseLong(response.getLxTime())*1000*60);
                        } else if (examinationType == TYPE_ZHENTI_XINGCE || examinationType == TYPE_ZHENTI_SHENLUN) {
                            startCountTime();
                        }
                    }
                } else {
                    Toast.makeText(ExaminationActivity.this, response.getTips(), Toast.LENGTH_SHORT).show();
                    if (examinationType == TYPE_LIANXI && "2".equals(response.getStatus()))
                        finish();
                }
            }

            @Override
            public void onFail(String onFail, int what) throws Exception {
                super.onFail(onFail, what);
                // A load failure resets neterror to 0, so tapping the refresh bar calls initData
                // again.
                neterror = 0;
                llRefresh.setVisibility(View.VISIBLE);
                tvError.setText(onFail + "\t" + "点击重试");
            }
        };
    }

    /**
     * Seeds one zero entry for each distinct non-empty category. Existing entries are kept, and
     * questions without a category get no entry, so their time is never counted.
     */
    private void setIdTimeMap() {
        for (ResultBean bean : list) {
            if (!TextUtils.isEmpty(bean.getFenlei())) {
                if (!idTime.containsKey(bean.getFenlei())) {
                    idTime.put(bean.getFenlei(), 0);
                }
            }
        }
    }

    /**
     * Converts the server's record into the state that the fragments and judging read. For a
     * question with options, uanswer such as "x-y" is split on "-" and each part is compared with
     * the letter array; if the parts match entries 0 and 2, a four-option question gets [1,0,1,0].
     */
    private void setUpView(List<ResultBean> result) {
        String[] answerLetter = getResources().getStringArray(R.array.letter);
        //转换接口返回的用户记录数据
        for (int i = 0; i < result.size(); i++) {
            if (result.get(i).getQuestionselect() != null && !result.get(i).getQuestionselect().isEmpty()) {
                int[] userAnser = new int[result.get(i).getQuestionselect().size()];

                String[] userRecordAnser = null;
                if (!TextUtils.isEmpty(result.get(i).getUanswer())) {
                    userRecordAnser = result.get(i).getUanswer().split("-");
                }
                for (int n = 0; n < userAnser.length; n++) {
                    userAnser[n] = 0;
                    if (userRecordAnser != null && userRecordAnser.length > 0) {
                        for (String anUserRecordAnser : userRecordAnser) {
                            if (answerLetter[n].equals(anUserRecordAnser)) {
                                userAnser[n] = 1;
                                break;
                            }
                        }
                    }
                }
                // Clears uanswer once converted; from here on only answerArray or answerString
                // reflect the user's answer.
                result.get(i).setUanswer("");
                result.get(i).setAnswerArray(userAnser);
            } else {
                // A question without options moves its stored text into answerString.
                result.get(i).setAnswerString(result.get(i).getUanswer());
                result.get(i).setUanswer("");
            }
        }
        // Essay-style papers show the title and materials button instead of the bottom tools.
        // Every question is forced to code 5, so getAnswerArray judges them by non-empty text.
        if (examinationType == TYPE_ZHENTI_SHENLUN || (examinationType == TYPE_DASAI && MULTIPLE_CHOICE.equals(mokaoType))) {
            tvRight.setVisibility(View.VISIBLE);
            tvShenlun.setText(getIntent().getStringExtra("title"));
            tvShenlun.setSelected(true);
            icVoice.setVisibility(View.VISIBLE);
            //申论不自动检查是否全部作答
            isAutoCheck = false;
            for (ResultBean bean : result) {
                bean.setQuestchoice(SHENLUN_ANSWER);
            }
        } else {
            llAnswerSheet.setVisibility(View.VISIBLE);
            llColloct.setVisibility(View.VISIBLE);
            llScratchPaper.setVisibility(View.VISIBLE);
            llSubmit.setVisibility(View.VISIBLE);
        }
        // Appends to the list the adapter already holds, then notifies the adapter so the pages
        // are built.
        list.addAll(result);
        adapter.notifyDataSetChanged();
        // The page listener is attached only after questions exist, so onPageSelected can index
        // list safely.
        viewPager.addOnPageChangeListener(this);
        // Both callers pass only a non-empty result, so index 0 exists here.
        ivCollect.setSelected(list.get(0).getSc() != 0);
        // Practice and PK leave idTime empty, so the tick code skips category counting for them
        // and their category-time string stays empty.
        if (examinationType == TYPE_DASAI || examinationType == TYPE_MONIKAOSHI||examinationType==TYPE_ZHENTI_XINGCE||examinationType==TYPE_ZHENTI_SHENLUN ) {
            setIdTimeMap();
        }
    }

    @Override
    protected void initData() {
        // The "continue" extra chooses between starting a new paper and resuming a saved one.
        if (!getIntent().getBooleanExtra("continue", false)) {
            if (examinationType == TYPE_LIANXI) {
                new LianxiJson(callBack, MyApplication.UserPreferences.getUid(), getIntent().getStringExtra("id")).execute(true);
            } else if (examinationType == TYPE_DASAI) {
                new MokaoStartJson(callBack, MyApplication.UserPreferences.getUid(), getIntent().getStringExtra("id"), MyApplication.UserPreferences.getMokuaiId()).execute(true);
            } else if (examinationType == TYPE_MONIKAOSHI) {
                new MonikaoshiTiJson(callBack, MyApplication.UserPreferences.getUid(), getIntent().getStringExtra("id")).execute(true);
            } else if (examinationType == TYPE_PK) {
                new PKStartJson(callBack, MyApplication.UserPreferences.getUid(), getIntent().getStringExtra("id")).execute(true);
            } else if (examinationType == TYPE_ZHENTI_XINGCE || examinationType == TYPE_ZHENTI_SHENLUN) {
                new ZhentiStartJson(callBack, MyApplication.UserPreferences.getUid(), getIntent().getStringExtra("id")).execute(true);
            }
        } else {
            //断点继续做答
            new NextJson(new AsyCallBack<NextBean>() {
                @Override
                public void onStart(int what) throws Exception {
                    super.onStart(what);
                    if (llRefresh.getVisibility() == View.VISIBLE)
                        llRefresh.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(String onSuccess, int what, NextBean response) throws Exception {
                    super.onSuccess(onSuccess, what, response);
                    if ("1".equals(response.getStatus())) {
                        // On resume the intent id is itself the history id.
                        hiostoryid = Integer.parseInt(getIntent().getStringExtra("id"));
                        // Only past essay papers reload their materials on resume; a resumed
                        // contest essay paper leaves infoList empty.
                        if (examinationType == TYPE_ZHENTI_SHENLUN ) {
                            infoList = response.getZiliao();
                        }
                        if (response.getResult() != null&&!response.getResult().isEmpty()) {
                            setUpView(response.getResult());
                            //恢复分类用时和已用时间
                            if (response.getKstime() != null&&!response.getKstime().isEmpty()) {
                                //分类时间
                                for (NextBean.KstimeEntity entity : response.getKstime()) {
                                    // Each restored category gets its saved seconds, and time gets
                                    // their sum in milliseconds; for example "120" and "60" give
                                    // time = 180,000.
                                    if (!TextUtils.isEmpty(entity.getFltime())) {
                                        idTime.put(entity.getFenlei(), Integer.parseInt(entity.getFltime()));
                                        time += Integer.parseInt(entity.getFltime()) * 1000;
                                    }
                                }
                            }
                            // Only past papers and prediction papers restart a clock on resume.
                            // With a "time" extra in minutes, the countdown runs for the limit
                            // minus the time used: "90" with 180,000 used gives 5,220,000 ms.
                            // Without the extra, counting up continues from the restored time.
                            if (examinationType == TYPE_ZHENTI_XINGCE ||examinationType == TYPE_ZHENTI_SHENLUN || examinationType == TYPE_MONIKAOSHI) {
                                if (getIntent().hasExtra("time")&&!TextUtils.isEmpty(getIntent().getStringExtra("time"))) {
                                    startCountDownTime(Long.parseLong(getIntent().getStringExtra("time"))*1000*60-time);
                                }else {
                                    startCountTime();
                                }
                            }
                        }
                        // Opens the first unanswered question. With all questions answered or an
                        // empty list it stays on page 0.
                        viewPager.setCurrentItem(getNextUnAnswerPosition(0), false);
                    } else {
                        Toast.makeText(ExaminationActivity.this, response.getTips(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFail(String onFail, int what) throws Exception {
                    super.onFail(onFail, what);
                    neterror = 0;
                    llRefresh.setVisibility(View.VISIBLE);
                    tvError.setText(onFail + "\t" + "点击重试");
                }
            }, MyApplication.UserPreferences.getUid(), getIntent().getStringExtra("id")).execute(true);
        }

    }

    /**
     * 断点开始下一个没有做的题
     *
     * @param index
     * @return
     */
    private int getNextUnAnswerPosition(int index) {
        // Returns the first unanswered index at or after index, or index itself when none is
        // found.
        boolean[] answerBooleans = getAnswerArray();
        for (int i = 0; i < answerBooleans.length; i++) {
            if (i >= index)
                if (!answerBooleans[i])
                    return i;
        }
        return index;
    }

    private void startCountDownTime(long millisInFuture) {
        // totalTime holds the milliseconds not yet counted. Each counted tick removes 1000 from it.
        totalTime = millisInFuture;
        // When millisInFuture is zero or negative, a CountDownTimer calls onFinish right away,
        // which hands the paper in.
        timeDownCount = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // While counting down, time holds the remaining milliseconds, and the tick
                // re-renders the title with them.
                time = millisUntilFinished;
                if (tvTitle != null)
                    tvTitle.setText(TimeformatUtil.getTimeFormat(millisUntilFinished));
                // With no categories, as in PK, nothing is counted, and totalTime keeps its
                // starting value until onFinish.
                if (!idTime.isEmpty()) {
                    //计入本题用时
                    String key = list.get(viewPager.getCurrentItem()).getFenlei();
                    // A question without a category has no entry, so its seconds go to none.
                    if (idTime.containsKey(key))
                        idTime.put(key, idTime.get(key) + 1);
                    totalTime = totalTime - 1000;
                }
            }

            @Override
            public void onFinish() {
                tvTitle.setText("00:00");
                // Set before submitting so that a successful response shows the time-up dialog
                // rather than opening results directly.
                isAutoSubmit = true;
                //分类时间 加上剩余时间
                if (!idTime.isEmpty() && totalTime != 0) {
                    String key = list.get(viewPager.getCurrentItem()).getFenlei();
                    if (idTime.containsKey(key))
                        idTime.put(key, idTime.get(key) + (int) (totalTime / 1000));
                }
                // Type "2" is the final hand-in.
                saveAnswerRecord("2");   //倒计时结束自动交卷
            }
        };
        timeDownCount.start();
    }

    private void startCountTime() {
        // The first tick comes one second after start, and time grows from its current value,
        // which on resume is the restored total.
        timer = new Timer();
        setUpTimeTask();
        timer.schedule(task, 1000, 1000); // 1s后启动任务，每1s执行一次
    }

    private void setUpTimeTask() {
        // Cancels any previous task so that a replaced task cannot keep ticking on an old timer.
        if (task != null)
            task.cancel();
        task = new TimerTask() {
            @Override
            public void run() {
                // This runs on the Timer thread. The tick is posted to the UI thread, where time and
                // the category map are also read and submitted.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        time = time + 1000;
                        tvTitle.setText(TimeformatUtil.getTimeFormat(time));
                        // Counts the second against the category of the page on screen at the
                        // moment of the tick.
                        if (idTime != null && !idTime.isEmpty()) {
                            //计入本题用时
                            String key = list.get(viewPager.getCurrentItem()).getFenlei();
                            if (idTime.containsKey(key))
                                idTime.put(key, idTime.get(key) + 1);
                        }
                    }
                });
            }
        };
    }

    @OnClick({R.id.ll_refresh, R.id.ll_answer_sheet, R.id.ll_colloct, R.id.ll_scratch_paper, R.id.ll_submit, R.id.ic_voice, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_refresh: //错误重试
                // Retries whatever failed last: a load for 0, or a resubmit of the matching type
                // for 1 and 2.
                if (neterror == 0)
                    initData();
                else if (neterror == 1)
                    saveAnswerRecord("1");
                else if (neterror == 2)
                    saveAnswerRecord("2");
                break;
            case R.id.ll_answer_sheet:
                // The answer sheet gets the answered flags. It returns a position to jump to, or a
                // negative position to hand in.
                startActivityForResult(new Intent(this, AnswerSheetActivity.class).putExtra("answerArray", getAnswerArray()), requestCode_sheet);
                break;
            case R.id.ll_colloct:
                // Toggles the favourite for the question on screen.
                collect(list.get(viewPager.getCurrentItem()).getQuestid());
                break;
            case R.id.ll_scratch_paper:
                startVerifyActivity(ShowWebImageActivity.class);
                break;
            case R.id.ll_submit:
                //检查是否全都作答，提示未答题数后确认交卷
                int unFinishCount = getUnFinishNum(getAnswerArray());
                // Manual submit always asks first and reports how many questions are unanswered;
                // confirming uses state 3.
                if (unFinishCount == 0)
                    showBottomSheetDialog("提交试卷", "全部已答,确定交卷?", 3);
                else
                    showBottomSheetDialog("提交试卷", "还有" + Integer.toString(unFinishCount) + "道题未答,确定交卷?", 3);
                break;
            case R.id.ic_voice:
                // Tapping the overlay only hides it.
                icVoice.setVisibility(View.GONE);
                break;
            case R.id.tv_right:
                // Materials exist only for essay-style papers; others get a toast.
                if (infoList == null || infoList.isEmpty()) {
                    Toast.makeText(context, "没有可查看的资料", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(this, ShenlunInfoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", (Serializable) infoList);
                    intent.putExtras(bundle);
                    intent.putExtra("title", getIntent().getStringExtra("title"));
                    // Passes the current question's id and favourite state; onActivityResult
                    // writes the returned state back to that question.
                    intent.putExtra("id", list.get(viewPager.getCurrentItem()).getQuestid());
                    intent.putExtra(EXAMINATION_COLLECT, list.get(viewPager.getCurrentItem()).getSc());
                    startActivityForResult(intent, requestCode_colloct);
                }

                break;
        }
    }

    /**
     * 收藏接口
     *
     * @param questid
     */
    private void collect(String questid) {
        // The server toggles the favourite. A tip of "1" means the question is now a favourite,
        // and that is written both to the icon and to the question on screen when the response
        // arrives.
        new ScJson(new AsyCallBack<CollectBean>() {
            @Override
            public void onSuccess(String onSuccess, int what, CollectBean response) throws Exception {
                super.onSuccess(onSuccess, what, response);
                Toast.makeText(ExaminationActivity.this, response.getTips(), Toast.LENGTH_SHORT).show();
                if ("1".equals(response.getStatus())) {
                    ivCollect.setSelected("1".equals(response.getTip()));
                    list.get(viewPager.getCurrentItem()).setSc("1".equals(response.getTip()) ? 1 : 0);
                }
            }

            @Override
            public void onFail(String onFail, int what) throws Exception {
                super.onFail(onFail, what);
                Toast.makeText(ExaminationActivity.this, onFail, Toast.LENGTH_SHORT).show();
            }
        }, MyApplication.UserPreferences.getUid(), questid).execute(true);
    }

    /**
     * Builds the answer payload from answered questions only, keeping their order. Short answers
     * always count as answered, so they are sent even when the text is empty.
     */
    private String getAnswerString() {
        List<AnswerBean> mList = new ArrayList<>();
        boolean[] answered = getAnswerArray();
        // When nothing at all is answered, an empty string is sent instead of an empty object.
        if (getUnFinishNum(answered) == this.list.size()) //所有题目都没做
            return "";
        for (int i = 0; i < this.list.size(); i++) {
            if (answered[i]) {
                ResultBean bean = this.list.get(i);
                AnswerBean answerBean = new AnswerBean();
                answerBean.setId(bean.getQuestid());
                // Choice questions send their flags mapped through the letter array; short-answer
                // and essay questions send their text.
                if (!bean.getQuestchoice().equals(SHORT_ANSWER) && !bean.getQuestchoice().equals(SHENLUN_ANSWER))
                    answerBean.setAnswer(bean.getAnswerArray(), getResources().getStringArray(R.array.letter));
                else
                    answerBean.setAnswer(bean.getAnswerString());
                mList.add(answerBean);
            }
        }
        if (mList.isEmpty())
            return "";
        String s = getSpecialPhpString(mList);
        if (s != null)
            return s;
        return "";
    }

    @Nullable
    private String getSpecialPhpString(List<AnswerBean> mList) {
        // 针对php的数据格式
        Gson gson = new Gson();
        String json = gson.toJson(mList);
        // 最终要传的是   {"0":{"id":"012","answer":"A"},"1":{"id":"032","answer":"A"}}
        try {
            JSONArray jsonArray = new JSONArray(json);
            StringBuilder stringBuilder = new StringBuilder("{");
            for (int i = 0; i < jsonArray.length(); i++) {
                if (i != 0)
                    stringBuilder.append(",");
                // Each element's JSON text is copied as it is and only wrapped with its index key.
                String entry = "\"" + Integer.toString(i) + "\":" + jsonArray.get(i).toString();
                stringBuilder.append(entry);
            }
            return stringBuilder.append("}").toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * //判题(true:已作答，false:未作答
     *
     * @return
     */
    private boolean[] getAnswerArray() {
        // Short answers always count as answered, essay answers count when their text is
        // non-empty, and choice questions count when any option flag is 1. The indexes match list.
        boolean[] answers = new boolean[list.size()];
        for (int i = 0; i < list.size(); i++) {
            ResultBean bean = list.get(i);
            if (bean.getQuestchoice().equals(SHORT_ANSWER)) //简答题默认做过了
                answers[i] = true;
            else if (bean.getQuestchoice().equals(SHENLUN_ANSWER)) {
                if (TextUtils.isEmpty(bean.getAnswerString()))
                    answers[i] = false;
                else
                    answers[i] = true;
            } else
                answers[i] = checkSingleAnswer(bean.getAnswerArray());
        }
        return answers;
    }

    /**
     * True as soon as any option flag equals 1; an empty array gives false.
     */
    private boolean checkSingleAnswer(int[] answerArray) {
        int len = answerArray.length;
        for (int i = 0; i < len; i++) {
            if (answerArray[i] == 1)
                return true;
        }
        return false;
    }

    /**
     * True only when no flag is false, so an empty array also gives true.
     */
    private boolean checkFinishAnswer(boolean[] result) {
        for (int i = 0; i < result.length; i++) {
            if (!result[i])
                return false;
        }
        return true;
    }

    /**
     * Counts the false entries, which are the unanswered questions.
     */
    private int getUnFinishNum(boolean[] result) {
        int i = 0;
        for (int j = 0; j < result.length; j++) {
            if (!result[j])
                i++;
        }
        return i;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A screen that is gone neither counts nor hands in.
        if (timeDownCount != null)
            timeDownCount.cancel();
        if (timer != null)
            timer.cancel();
    }

    @Override
    public void onFragmentInteraction(View view, int groupPosition, int childPosition) {
        //如果不是多选题，自动跳转一题
        if (view != null && !MULTIPLE_CHOICE.equals(list.get(viewPager.getCurrentItem()).getQuestchoice()) && checkSingleAnswer(list.get(viewPager.getCurrentItem()).getAnswerArray()) && viewPager.getCurrentItem() < viewPager.getAdapter().getCount() - 1)
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
        //自动检验交卷是否已经全部已答，提醒交卷
        if (isAutoCheck && checkFinishAnswer(getAnswerArray())) {
            isAutoCheck = false;
            // State 4 submits as final. It is shown only once because isAutoCheck was cleared just
            // before.
            showBottomSheetDialog("提交试卷", "系统检测全部已答,确定交卷?", 4);
        }
    }


    //有作答内容时按作答处理，否则提示交卷
    @Override
    public void onFragmentInteraction(String answerString) {
        // Non-empty text takes the null-view path, which skips moving pages but still runs the
        // full-answer check. Empty text opens the same submit prompt as the submit button.
        if (!TextUtils.isEmpty(answerString))
            onFragmentInteraction(null, 0, 0);
        else {
            int unFinishCount = getUnFinishNum(getAnswerArray());
            if (unFinishCount == 0)
                showBottomSheetDialog("提交试卷", "全部已答,确定交卷?", 3);
            else
                showBottomSheetDialog("提交试卷", "还有" + Integer.toString(unFinishCount) + "道题未答,确定交卷?", 3);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the favourite icon in step with the question now shown.
        ivCollect.setSelected(list.get(position).getSc() != 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == requestCode_sheet && resultCode == RESULT_OK) {
            // A position of zero or more jumps to that question without animation; a negative one
            // hands in as final.
            if (data.getIntExtra("position", 0) >= 0)
                viewPager.setCurrentItem(data.getIntExtra("position", 0), false);
            else
                saveAnswerRecord("2");
        } else if (requestCode == requestCode_colloct && resultCode == RESULT_OK) {
            // The materials screen may have changed the favourite, so its returned state is
            // written to the current question.
            list.get(viewPager.getCurrentItem()).setSc(data.getIntExtra(EXAMINATION_COLLECT, 0));
        }
    }


    /**
     * 显示弹窗
     */
    private void showBottomSheetDialog(String title, String content, int state) {
        // State 1 saves progress and leaves, 2 quits without submitting, 3 submits from the button
        // or an empty-text event, and 4 submits after the auto-check. Any dialog already showing
        // is dismissed first, so only one is ever open.
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {//如果当前弹窗显示，将它关闭释放掉
            bottomSheetDialog.dismiss();
        }
        bottomSheetDialog = null;
        bottomSheetDialog = new BottomSheetDialog(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_bottomsheet_exam, null);
        Button btOk = (Button) dialogView.findViewById(R.id.bt_ok);
        TextView tvContent = (TextView) dialogView.findViewById(R.id.tv_content);
        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tv_title);
        Button btCancel = (Button) dialogView.findViewById(R.id.bt_cancel);
        tvTitle.setText(title);
        tvContent.setText(content);
        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == 1)
                    saveAnswerRecord("1");
                else if (state == 2) {//返回
                    // Stops the running clock before leaving. The countdown takes precedence when
                    // both exist, and nothing is cancelled while time is 0.
                    if (timeDownCount != null && time > 0)
                        timeDownCount.cancel();
                    else if (timer != null && time > 0)
                        timer.cancel();
                    // Calls the base class directly, because this class's onBackPressed would open
                    // the exit dialog again.
                    ExaminationActivity.super.onBackPressed();
                } else if (state == 3)
                    saveAnswerRecord("2");
                else if (state == 4) {
                    saveAnswerRecord("2");
                }
                bottomSheetDialog.dismiss();
            }
        });
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining the auto-check prompt keeps it from appearing again.
                if (state == 4)
                    isAutoCheck = false;
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.setContentView(dialogView);
        bottomSheetDialog.show();
    }

    private void showAutoSubmitDialog() {
        // The dialog cannot be cancelled, so its confirm button, which opens the results, is the
        // only way forward.
        MyExamEndAlertDialog dialog = new MyExamEndAlertDialog(context, new MyExamEndAlertDialog.DialogListener() {
            @Override
            public void affirm() {
                goViewResult();
            }
        }, "提交试卷", "时间已到，系统自动交卷");
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 去看结果页面
     */
    private void goViewResult() {
        // For contests and PK, any open instance of the list screen is finished first so that a
        // fresh one opens. Other kinds open the result screen with the history id and exam kind.
        // This screen always closes.
        if (examinationType == TYPE_DASAI) {
            if (MyApplication.instance.hasActivity(SimulationExamContestActivity.class))
                MyApplication.instance.finishActivity(SimulationExamContestActivity.class);
            startVerifyActivity(SimulationExamContestActivity.class);
        } else if (examinationType == TYPE_PK) {
            if (MyApplication.instance.hasActivity(MyPKActivity.class))
                MyApplication.instance.finishActivity(MyPKActivity.class);
            startVerifyActivity(MyPKActivity.class, new Intent().putExtra("idHistory", true));
        } else {
            startVerifyActivity(AllResultActivity.class, new Intent()
                    .putExtra("id", Integer.toString(hiostoryid))
                    .putExtra(EXAMINATION_TYPE, examinationType));
        }

        finish();
    }

    /**
     * 提交所有试题答案
     *
     * @param type
     */
    private void saveAnswerRecord(final String type) {
        // Type "1" saves progress and leaves; type "2" is the final hand-in. A failure stores the
        // type in neterror so the refresh bar resends the same kind of request.
        AsyCallBack<ResponseBean> onResponseListener = new AsyCallBack<ResponseBean>() {
            @Override
            public void onStart(int what) throws Exception {
                super.onStart(what);
                if (llRefresh.getVisibility() == View.VISIBLE)
                    llRefresh.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String onSuccess, int what, ResponseBean response) throws Exception {
                super.onSuccess(onSuccess, what, response);
                Toast.makeText(ExaminationActivity.this, response.getTips(), Toast.LENGTH_SHORT).show();
                if ("1".equals(response.getStatus())) {
                    // On success the clock stops: the countdown is cancelled if it exists,
                    // otherwise the count-up timer, and neither while time is 0.
                    if (timeDownCount != null && time > 0)
                        timeDownCount.cancel();
                    else if (timer != null && time > 0)
                        timer.cancel();
                    // A final hand-in opens results, or first shows the time-up dialog when the
                    // countdown forced it. A type "1" save simply closes the screen.
                    if ("2".equals(type)) {
                        if (isAutoSubmit) {//自动交卷
                            if (bottomSheetDialog != null && bottomSheetDialog.isShowing())
                                bottomSheetDialog.dismiss();
                            showAutoSubmitDialog();
                        } else
                            goViewResult();
                    } else if ("1".equals(type))
                        finish();
                }
            }

            @Override
            public void onFail(String onFail, int what) throws Exception {
                super.onFail(onFail, what);
                neterror = Integer.parseInt(type);
                llRefresh.setVisibility(View.VISIBLE);
                tvError.setText(onFail + "\t" + "点击重试");
            }
        };
        // The payload is rebuilt from the current answers and times on each call, so a retry sends
        // the latest state. Practice sends elapsed seconds and the type; the contest sends its
        // paper type and category times; PK sends only the answers; prediction and past papers
        // send the type and category times.
        if (examinationType == TYPE_LIANXI)
            new LianxiSubmitJson(onResponseListener, MyApplication.UserPreferences.getUid(), getAnswerString(), Integer.toString(hiostoryid), Long.toString(time / 1000), type).execute(true);
        else if (examinationType == TYPE_DASAI)
            new MokaoSubmitJson(onResponseListener, MyApplication.UserPreferences.getUid(), getAnswerString(), Integer.toString(hiostoryid), mokaoType, getFenleiTime()).execute(true);
        else if (examinationType == TYPE_PK)//pk提交
            new PkSubmitJson(onResponseListener, MyApplication.UserPreferences.getUid(), getAnswerString(), Integer.toString(hiostoryid)).execute(true);
        else if (examinationType == TYPE_MONIKAOSHI ) //预测卷
            new ExamSubmitJson(onResponseListener, MyApplication.UserPreferences.getUid(), getAnswerString(), Integer.toString(hiostoryid), type, getFenleiTime()).execute(true);
        else if (examinationType == TYPE_ZHENTI_XINGCE||examinationType==TYPE_ZHENTI_SHENLUN) //真题行测、真题申论
            new ExamSubmitJson(onResponseListener, MyApplication.UserPreferences.getUid(), getAnswerString(), Integer.toString(hiostoryid), type, getFenleiTime()).execute(true);
    }

    /**
     * 分类时间string
     */
    private String getFenleiTime() {
        // Reuses the index-keyed format, with the category in the id field and its seconds as the
        // answer. Indexes follow HashMap iteration order, and an empty map yields "{}".
        List<AnswerBean> mList = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : idTime.entrySet()) {
            AnswerBean bean = new AnswerBean();
            bean.setId(entry.getKey());
            bean.setAnswer(entry.getValue().toString());
            mList.add(bean);
        }
        String s = getSpecialPhpString(mList);
        if (s != null)
            return s;
        return "";
    }


    @Override
    public void onBackPressed() {
        // With no questions loaded, back leaves at once. Practice, contest and PK warn that
        // leaving voids the exam (state 2); prediction and past papers offer to save progress and
        // leave (state 1).
        if (!list.isEmpty()) {
            if (examinationType == TYPE_LIANXI)
                showBottomSheetDialog("退出考试", "退出后,考试作废！", 2);
            else if (examinationType == TYPE_DASAI)
                showBottomSheetDialog("退出考试", "退出后,考试作废！", 2);
            else if (examinationType == TYPE_PK)
                showBottomSheetDialog("退出考试", "退出后,考试作废！", 2);
            else if (examinationType == TYPE_MONIKAOSHI || examinationType == TYPE_ZHENTI_XINGCE || examinationType == TYPE_ZHENTI_SHENLUN)
                showBottomSheetDialog("退出考试", "退出后,可到个人中心的答题记录继续做答！", 1);
            else
                super.onBackPressed();
        } else
            super.onBackPressed();
    }
}
