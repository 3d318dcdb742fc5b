/*
 * Shows the user's sign-in status: initData requests it for the stored uid through CenterQianJson,
 * and when the status is "1" the callback fills in the points total, the streak count, seven day
 * labels with their point badges, and the rule text, and marks today as signed. If the request
 * fails, the refresh panel is shown with the error text, and tapping it runs initData again.
 * goSign posts a sign-in through CenterQiandaoJson and updates the same views locally. Its streak
 * count builds on the daynum value that the status request stored.
 */
package com.belrivel.hongtuedu.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrivel.hongtuedu.MyApplication;
import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.base.BaseActivity;
import com.belrivel.hongtuedu.bean.CenterQianBean;
import com.belrivel.hongtuedu.bean.CenterQiandaoBean;
import com.belrivel.hongtuedu.conn.CenterQianJson;
import com.belrivel.hongtuedu.conn.CenterQiandaoJson;
import com.zcx.helper.http.AsyCallBack;

import java.util.List;

/**
 * 签到
 */

public class SignInActivity extends BaseActivity {

    /**
     * Set true in the status request's onStart and back to false in its onEnd, so it spans one
     * status request from start to end.
     */
    private boolean onLoading = false;

    /**
     * Consecutive-day count parsed from the status response; goSign adds one to it so the streak
     * label can change without a new request.
     */
    private int daynum = 0;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.bt_sign)
    Button btSign;
    @BindView(R.id.tv_daynum)
    TextView tvDaynum;
    @BindView(R.id.tv_day_yestoday_top)
    TextView tvDayYestodayTop;
    @BindView(R.id.tv_day_yes)
    TextView tvDayYes;
    @BindView(R.id.tv_day_today_top)
    TextView tvDayTodayTop;
    @BindView(R.id.tv_day_today)
    TextView tvDayToday;
    @BindView(R.id.tv_day_1)
    TextView tvDay1;
    @BindView(R.id.tv_day_2)
    TextView tvDay2;
    @BindView(R.id.tv_day_3)
    TextView tvDay3;
    @BindView(R.id.tv_day_4)
    TextView tvDay4;
    @BindView(R.id.tv_day_5)
    TextView tvDay5;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_gift_title)
    TextView tvGiftTitle;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.iv_congra)
    ImageView ivCongra;
    @BindView(R.id.ll_main)
    LinearLayoutCompat llMain; //选择器
    @BindView(R.id.tv_day_1_top)
    TextView tvDay1Top;
    @BindView(R.id.tv_day_2_top)
    TextView tvDay2Top;
    @BindView(R.id.tv_day_3_top)
    TextView tvDay3Top;
    @BindView(R.id.tv_day_4_top)
    TextView tvDay4Top;
    @BindView(R.id.tv_day_5_top)
    TextView tvDay5Top;
    @BindView(R.id.iv_error)
    ImageView ivError;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_refresh)
    LinearLayoutCompat llRefresh;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
    }

    @Override
    protected void initView() {
        tvTitle.setText("签到");
        tvTitleRight.setText("积分明细");
    }

    @Override
    protected void initData() {

        // The callback's views are all bound ones, so this request must only be started once the
        // bindings exist.
        new CenterQianJson(new AsyCallBack<CenterQianBean>() {

            @Override
            public void onStart(int t) throws Exception {
                super.onStart(t);
                onLoading = true;

                // Hides the error panel as soon as a request starts, so a retry from that panel
                // doesn't leave the old error showing while loading.
                llRefresh.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String toast, int type, CenterQianBean bean) throws Exception {
                super.onSuccess(toast, type, bean);

                // Only status "1" changes the screen; any other status that reaches onSuccess
                // leaves every view as it was.
                if ("1".equals(bean.getStatus())) {
                    llMain.setSelected(true);

                    // The numeric check guards parseLong. For example, coin "1500" shows "999+" at
                    // size 18, "42" shows "42" at size 22, and an empty or non-numeric value is
                    // shown as is.
                    if (!TextUtils.isEmpty(bean.getCoin()) && BookDetailActivity.isNumeric(bean.getCoin())){
                        long coin = Long.parseLong(bean.getCoin());
                        if (coin>999){
                            System.out.println("999+");
                            tvIntegral.setText("999+");
                            tvIntegral.setTextSize(18);//设置字体的大小
                        }else {
                            tvIntegral.setTextSize(22);//设置字体的大小
                            tvIntegral.setText(Long.toString(coin));
                        }
                    }else{
                        tvIntegral.setText(bean.getCoin());
                    }


                    tvDaynum.setText("已连续签到" + bean.getDay() + "天");

                    // A day value that is not an integer makes parseInt throw here, after the
                    // streak text is set but before the day labels and badges are filled.
                    daynum = Integer.parseInt(bean.getDay());

                    List<String> times = bean.getTime();
                    // Exactly seven entries are required: index 0 is yesterday, 1 is today, and 2
                    // to 6 are the next five days. Any other size leaves the labels unchanged.
                    if (times != null && !bean.getTime().isEmpty() && bean.getTime().size() == 7) {
                        tvDayYes.setText(bean.getTime().get(0));
                        tvDayToday.setText(bean.getTime().get(1));
                        tvDay1.setText(bean.getTime().get(2));
                        tvDay2.setText(bean.getTime().get(3));
                        tvDay3.setText(bean.getTime().get(4));
                        tvDay4.setText(bean.getTime().get(5));
                        tvDay5.setText(bean.getTime().get(6));
                    }

                    // Every badge gets the same text, so jifen "5" shows "+5" on all seven days.
                    String jifen = "+" + bean.getJifen();
                    tvDayYestodayTop.setText(jifen);
                    tvDayTodayTop.setText(jifen);
                    tvDay1Top.setText(jifen);
                    tvDay2Top.setText(jifen);
                    tvDay3Top.setText(jifen);
                    tvDay4Top.setText(jifen);
                    tvDay5Top.setText(jifen);


                    textView2.setText(getRuleStriong(bean.getRule()));


                    btSign.setText("已签到");
                    // The congratulation image is shown only when type is "1"; tapping it hides it
                    // again.
                    ivCongra.setVisibility("1".equals(bean.getType()) ? View.VISIBLE : View.GONE);

                    // Today's badge is always grey here. Yesterday's badge gets blue text and a
                    // blue stroke only when yesterday is "2", and is grey otherwise.
                    tvDayTodayTop.setTextColor(getResources().getColor(R.color.colorGrayDark));
                    tvDayYestodayTop.setTextColor(getResources().getColor("2".equals(bean.getYesterday()) ?
                            R.color.colorBlue : R.color.colorGrayDark));
                    tvDayTodayTop.setBackgroundResource(R.drawable.shape_circle_gray);
                    tvDayYestodayTop.setBackgroundResource("2".equals(bean.getYesterday()) ?
                            R.drawable.shape_circle_stroke_blue : R.drawable.shape_circle_gray);

                }

            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                // The failure message is shown on the refresh panel, and a tap on that panel goes
                // back to initData through onViewClicked.
                llRefresh.setVisibility(View.VISIBLE);

                tvError.setText(toast);
            }

            @Override
            public void onEnd(String toast, int type) throws Exception {
                super.onEnd(toast, type);
                onLoading = false;

            }
        }, MyApplication.UserPreferences.getUid()).execute(true);
    }

    /**
     * Puts a newline after each entry, including the last, so ["a","b"] gives "a\nb\n" and an
     * empty list gives "". A null list throws in the for-each loop.
     */
    private String getRuleStriong(List<String> list) {
        StringBuilder sb = new StringBuilder();
        for (String s : list) {
            sb.append(s).append("\n");
        }
        return sb.toString();
    }


    @Override
    protected void setListener() {

    }

    /**
     * The click listeners for these four ids are attached by SignInActivity_ViewBinding, and every
     * one calls this method; the switch tells them apart by view id.
     */
    @OnClick({R.id.bt_sign, R.id.tv_title_right, R.id.iv_congra, R.id.ll_refresh})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_sign:
                break;
            case R.id.tv_title_right:
                startVerifyActivity(IntegralDetailActivity.class);
                break;
            case R.id.iv_congra:
                // The image comes back on the next status response with type "1" or after a
                // successful goSign.
                ivCongra.setVisibility(View.GONE);
                break;

            case R.id.ll_refresh:
                // A retry reruns the whole status request, which hides this panel again in
                // onStart.
                initData();
                break;
        }
    }

    /**
     * Posts today's sign-in for the stored uid. On status "1" it shows the returned points and
     * marks today as signed. Any other status, or a failed request, is reported in a short toast.
     */
    private void goSign() {
        new CenterQiandaoJson(new AsyCallBack<CenterQiandaoBean>() {
            @Override
            public void onSuccess(String toast, int type, CenterQiandaoBean bean) throws Exception {
                super.onSuccess(toast, type, bean);
                if ("1".equals(bean.getStatus())) {
                    // The returned jifen is shown raw, without the 999+ cap or the font size
                    // changes that initData applies.
                    tvIntegral.setText(bean.getJifen());

                    ivCongra.setVisibility(View.VISIBLE);
                    btSign.setSelected(true);
                    btSign.setText("已签到");

                    // Builds on the count that initData parsed, so a loaded day of "3" shows 4
                    // here. Before a successful status load it starts from 0.
                    daynum++;
                    tvDaynum.setText("已连续签到" + daynum + "天");

                    tvDayTodayTop.setBackgroundResource(R.drawable.shape_circle_gray);
                    tvDayTodayTop.setTextColor(getResources().getColor(R.color.colorGrayDark));

                } else {
                    // Shows the server's tips text when the sign-in status is not "1".
                    Toast.makeText(SignInActivity.this, bean.getTips(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                Toast.makeText(SignInActivity.this, toast, Toast.LENGTH_SHORT).show();
            }
        }, MyApplication.UserPreferences.getUid()).execute(true);

    }
}
