/*
 * Shows the current mock-exam contest as a card. It fetches the contest for the stored user and
 * module ids, then picks the card background, the content text and the button label from two
 * codes: the user's state code and the contest's type code. The state code is kept in usertype so
 * the card button knows what a click means: sign up, open the exam, or open one of two result
 * views. Signing up updates the card in place without a new fetch. onResume fetches again only
 * once a state other than "0" has been stored. The rules page is loaded into the embedded web
 * view, and at most one recommended course is listed.
 */
package com.belrivel.hongtuedu.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrivel.hongtuedu.MyApplication;
import com.belrivel.hongtuedu.OnItemClickListener;
import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.adapter.CourseAdapter;
import com.belrivel.hongtuedu.base.BaseActivity;
import com.belrivel.hongtuedu.bean.CourseListBean;
import com.belrivel.hongtuedu.bean.MokaoBean;
import com.belrivel.hongtuedu.bean.ResponseBean;
import com.belrivel.hongtuedu.conn.MokaoBaomingJson;
import com.belrivel.hongtuedu.conn.MokaoJson;
import com.belrivel.hongtuedu.view.MyWebview;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 模拟大赛
 */
public class SimulationExamContestActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.v_white_line)
    View vWhiteLine;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.bt_card)
    Button btCard;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_rb_more)
    LinearLayoutCompat llRbMore;
    @BindView(R.id.rv_rc)
    RecyclerView rvRc;
    @BindView(R.id.ll_recommend_course)
    LinearLayoutCompat llRecommendCourse;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.cl_card)
    ConstraintLayout clCard;
    @BindView(R.id.webview)
    MyWebview webview;
    /**
     * 用户状态
     * 0：尚未加载
     * 1：报名成功
     * 2：可报名
     * 3：进入考试
     * 4：考试中，等待结果
     * 5、6：查看结果
     */
    private String usertype = "0";
    /**
     * Contest id sent as the "id" extra to the exam and result screens; it stays "0" until a load
     * with status "1" replaces it.
     */
    private String mokaoid = "0";
    /**
     * Default title, replaced by the loaded contest title and sent as the "title" extra when
     * entering the exam.
     */
    private String mokaoTitle = "模考大赛";
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every id bound below, because each binding is required and fails
        // when one is missing.
        setContentView(R.layout.activity_simulation_exam_contest);

    }

    @Override
    protected void initView() {
        tvTitle.setText("模考大赛");
        tvTitleRight.setText("查看往期");
        // Vertical list that holds at most one item, the recommended course built in initData.
        rvRc.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {

        new MokaoJson(new AsyCallBack<MokaoBean>() {

            @Override
            public void onSuccess(String toast, int type, MokaoBean mokaoBean) throws Exception {
                super.onSuccess(toast, type, mokaoBean);
                // Only status "1" fills the card; any other status shows the server's tips text
                // and leaves the card and usertype unchanged.
                if ("1".equals(mokaoBean.getStatus())) {
                    tvName.setText(mokaoBean.getTitle());
                    // 大赛id
                    mokaoid = mokaoBean.getMokaoid();
                    mokaoTitle = mokaoBean.getTitle();
                    // 大赛状态
                    if ("1".equals(usertype = mokaoBean.getUsertype())) {
                        // 已报名
                        setTestTime(mokaoBean);
                        clCard.setBackgroundResource(R.mipmap.ic_sec_bg_sucess);
                        btCard.setVisibility(View.VISIBLE);
                        // The button shows for state "1" but onViewClicked has no case for "1", so
                        // it is display only.
                        btCard.setText("报名成功");
                    } else if ("2".equals(usertype = mokaoBean.getUsertype())) {
                        // For state "2" the contest type decides: "3" shows the exam times with a
                        // sign-up button, while "1" (ended) and "2" (running) hide the button, so
                        // sign-up can only be reached while the type is "3".
                        if ("3".equals(mokaoBean.getType())) {
                            // 大赛未开始
                            setTestTime(mokaoBean);
                            btCard.setVisibility(View.VISIBLE);
                            btCard.setText("报名");
                        } else if ("1".equals(mokaoBean.getType())) {
                            // 大赛已结束
                            tvContent.setText("大赛结束");
                            // Large bold text shows a status word instead of the exam times;
                            // setTestTime resets the size and weight when times are shown again.
                            tvContent.setTextSize(32);
                            tvContent.setSelected(true);
                            tvContent.setTypeface(null, Typeface.BOLD);
                            clCard.setBackgroundResource(R.mipmap.ic_sec_bg_check_result);
                            btCard.setVisibility(View.INVISIBLE);
                        } else if ("2".equals(mokaoBean.getType())) {
                            // 大赛进行中
                            tvContent.setText("进行中···");
                            tvContent.setTextSize(32);
                            tvContent.setSelected(true);
                            tvContent.setTypeface(null, Typeface.BOLD);
                            clCard.setBackgroundResource(R.mipmap.ic_sec_bg_testing);
                            btCard.setVisibility(View.INVISIBLE);
                        }
                    } else if ("3".equals(usertype = mokaoBean.getUsertype())) {
                        // 未开始考试
                        setTestTime(mokaoBean);
                        clCard.setBackgroundResource(R.mipmap.ic_sec_bg_join);
                        btCard.setVisibility(View.VISIBLE);
                        btCard.setText("进入考试");
                    } else if ("4".equals(usertype = mokaoBean.getUsertype())) {
                        // 考试中，阅卷中
                        tvContent.setText("考试中···");
                        tvContent.setTextSize(32);
                        tvContent.setSelected(true);
                        tvContent.setTypeface(null, Typeface.BOLD);
                        clCard.setBackgroundResource(R.mipmap.ic_sec_bg_testing);
                        btCard.setVisibility(View.VISIBLE);
                        // This button label has no click action, because onViewClicked handles no
                        // state "4".
                        btCard.setText("等待结果");
                    } else if ("5".equals(usertype = mokaoBean.getUsertype()) ||
                            "6".equals(usertype = mokaoBean.getUsertype())) {
                        // 可查看结果
                        if ("2".equals(mokaoBean.getType())) {
                            // 进行中
                            setTestTime(mokaoBean);
                            tvContent.setTextSize(14);
                            clCard.setBackgroundResource(R.mipmap.ic_sec_bg_join);
                            tvContent.setTypeface(null, Typeface.NORMAL);
                        } else {
                            tvContent.setText("大赛结束");
                            tvContent.setTextSize(32);
                            tvContent.setSelected(true);
                            tvContent.setTypeface(null, Typeface.BOLD);
                            clCard.setBackgroundResource(R.mipmap.ic_sec_bg_check_result);
                        }
                        btCard.setVisibility(View.VISIBLE);
                        btCard.setText("查看结果");
                    }
                    // The count is colored from index 2 to length−1, which skips the two-character
                    // prefix and the trailing character; for example baoming "35" gives "已有35名"
                    // (length 5), so indices 2–4 cover "35".
                    String str = "已有" + mokaoBean.getBaoming() + "名";
                    SpannableStringBuilder stringBuilder = new SpannableStringBuilder(str);
                    stringBuilder.setSpan(new ForegroundColorSpan(
                                    getResources().getColor(R.color.colorYellow)),
                            2, str.length() - 1/*只给人数着色*/,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvNum.setText(stringBuilder);

                    // The recommendation block is hidden when there is no course or its kcid is
                    // empty, so the click handler below always has a kcid.
                    if (mokaoBean.getKecheng() == null ||
                            TextUtils.isEmpty(mokaoBean.getKecheng().getKcid())) {
                        llRecommendCourse.setVisibility(View.GONE);
                    } else {
                        List<CourseListBean.KechengEntity> kcList = new ArrayList<>();
                        kcList.add(mokaoBean.getKecheng());
                        CourseAdapter courseAdapter = new CourseAdapter(SimulationExamContestActivity.this, kcList);
                        courseAdapter.setLoadType(-1);
                        courseAdapter.setItemClickListener(new OnItemClickListener() {

                            @Override
                            public void onItemClick(View view, int position, int viewType) {
                                // The list has one item, so the position is ignored and the
                                // course's kcid is sent as "id".
                                startVerifyActivity(CourseDetailActivity.class, new Intent()
                                        .putExtra("id", mokaoBean.getKecheng().getKcid())
                                );
                            }

                            @Override
                            public boolean onItemLongClick(View view, int position) {
                                return false;
                            }
                        });
                        rvRc.setAdapter(courseAdapter);
                        llRecommendCourse.setVisibility(View.VISIBLE);
                    }
                    // The shuoming value is loaded directly as a URL.
                    webview.loadUrl(mokaoBean.getShuoming());
                } else {
                    Toast.makeText(SimulationExamContestActivity.this, mokaoBean.getTips(), Toast.LENGTH_SHORT).show();
                }
            }
        }, MyApplication.UserPreferences.getUid(), MyApplication.UserPreferences.getMokuaiId()).execute(true);
    }

    /**
     * 设置时间
     *
     * @param mokaoBean 模考大赛bean
     */
    private void setTestTime(MokaoBean mokaoBean) {
        // Builds one line per non-empty exam part; for example xingce "A" with shenlun "B" gives
        // "行测：A\n申论：B", shenlun alone gives just "申论：B", and both empty leaves the text empty.
        StringBuilder time = new StringBuilder();
        if (!TextUtils.isEmpty(mokaoBean.getXingce())) {
            time.append("行测：" + mokaoBean.getXingce());
        }
        if (!TextUtils.isEmpty(mokaoBean.getShenlun())) {
            if (time.length() > 0) {
                time.append("\n");
            }
            time.append("申论：" + mokaoBean.getShenlun());
        }
        // Other branches may have set 32 bold on the same view, so size and weight are reset
        // before the times are shown.
        tvContent.setTextSize(14);
        tvContent.setTypeface(null, Typeface.NORMAL);
        tvContent.setText(time.toString());
    }

    private void goSignUp() {
        // Sends the sign-up request. Only a status "1" reply changes the card.
        new MokaoBaomingJson(new AsyCallBack<ResponseBean>() {
            @Override
            public void onSuccess(String toast, int type, ResponseBean responseBean) throws Exception {
                super.onSuccess(toast, type, responseBean);
                if ("1".equals(responseBean.getStatus())) {
                    // Setting the state to "1" makes later clicks on the card button do nothing.
                    // The exam times already shown by the type "3" branch stay in place.
                    usertype = "1";
                    clCard.setBackgroundResource(R.mipmap.ic_sec_bg_sucess);
                    btCard.setText("报名成功");
                } else {
                    Toast.makeText(SimulationExamContestActivity.this, responseBean.getTips(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                // Request failures show the callback's toast text and leave the state as it was.
                Toast.makeText(SimulationExamContestActivity.this, toast, Toast.LENGTH_SHORT).show();
            }
        }, MyApplication.UserPreferences.getMokuaiId(), MyApplication.UserPreferences.getUid()).execute(true);
    }


    @OnClick({R.id.tv_title_right, R.id.bt_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_right:
                startVerifyActivity(SimulationExamContestHistoryActivity.class);
                break;
            case R.id.bt_card:
                // The action depends only on the stored state. States "0", "1", "4" and any
                // unknown code do nothing on click.
                if ("2".equals(usertype)) {
                    goSignUp();
                } else if ("3".equals(usertype)) {
                    // 进入考试
                    startVerifyActivity(ExaminationActivity.class, new Intent()
                            .putExtra("id", mokaoid)
                            .putExtra("title", mokaoTitle)
                            .putExtra("examinationType", ExaminationActivity.TYPE_DASAI)
                    );
                } else if ("5".equals(usertype)) {
                    // State "5" opens results with type "1"; state "6" opens the same screen with
                    // type "2".
                    startVerifyActivity(SimulationExamResultActivity.class, new Intent()
                            .putExtra("id", mokaoid)
                            .putExtra("type", "1")
                    );
                } else if ("6".equals(usertype)) {
                    startVerifyActivity(SimulationExamResultActivity.class, new Intent()
                            .putExtra("id", mokaoid)
                            .putExtra("type", "2")
                    );
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The stored state is "0" until a fetch has returned status "1", so a reload happens only
        // after that.
        if (!"0".equals(usertype)) {
            initData();
        }
    }
}
