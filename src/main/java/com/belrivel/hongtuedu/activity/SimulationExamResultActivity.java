/*
 * Shows the result of a mock exam. It fetches the result for the current user and module, keyed by
 * the intent's "type" and "id" extras, and fills in the score, ranking, per-type statistics and a
 * score chart. The matching binding class injects the views. initView puts the screen into its
 * loading look, and initData sends the request. The request callback switches the same ll_refresh
 * panel, error icon and error text between the loading, content and error states. The statistics
 * list and the chart each appear only when the response carries data for them.
 */
package com.belrivel.hongtuedu.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrivel.hongtuedu.MyApplication;
import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.adapter.TypeScoreAdapter;
import com.belrivel.hongtuedu.base.BaseActivity;
import com.belrivel.hongtuedu.bean.MokaoJieguoBean;
import com.belrivel.hongtuedu.conn.MokaoJieguoJson;
import com.belrivel.hongtuedu.view.MyChartView;
import com.zcx.helper.http.AsyCallBack;

public class SimulationExamResultActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;//标题
    @BindView(R.id.tv_exam_name)
    TextView tvExamName;//名称
    @BindView(R.id.tv_exam_time)
    TextView tvExamTime;//时间
    @BindView(R.id.tv_exam_score)
    TextView tvExamScore;
    @BindView(R.id.tv_score_big)
    TextView tvScoreBig;//分数
    @BindView(R.id.tv_fen)
    TextView tvFen;
    @BindView(R.id.tv_score_max)
    TextView tvScoreMax;//最高分
    @BindView(R.id.tv_score_average)
    TextView tvScoreAverage;//平均分
    @BindView(R.id.tv_score_beat)
    TextView tvScoreBeat;//超过多少考生
    /**
     * Per-type score rows, filled by TypeScoreAdapter from the response list.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_statistics)
    LinearLayout llStatistics;
    @BindView(R.id.iv_error)
    ImageView ivError;
    @BindView(R.id.tv_error)
    TextView tvError;
    /**
     * Loading and error panel. It is visible while the request runs or after it fails, and hidden
     * once a status "1" response has been shown. The binding class wires its click to
     * onViewClicked.
     */
    @BindView(R.id.ll_refresh)
    LinearLayoutCompat llRefresh;
    @BindView(R.id.ll_title_single)
    RelativeLayout llTitleSingle;
    @BindView(R.id.chartView)
    MyChartView chartView;
    @BindView(R.id.ll_chart)
    LinearLayoutCompat llChart;
    @BindView(R.id.tv_chart_score)
    TextView tvChartScore;
    /**
     * Score label that is moved over the chart by translation to the point the chart reports.
     */
    @BindView(R.id.ll_chart_score)
    LinearLayoutCompat llChartScore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simulation_exam_result);
    }

    @Override
    protected void initView() {
        tvTitle.setText("模考结果");
        // Starts in the loading look with the panel shown and the error icon and text hidden, so
        // nothing reads as an error before the first response.
        llRefresh.setVisibility(View.VISIBLE);
        ivError.setVisibility(View.INVISIBLE);
        tvError.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        // The arguments after the callback are the user id, the module id, and the intent's "type"
        // and "id" extras, in that order.
        new MokaoJieguoJson(new AsyCallBack<MokaoJieguoBean>() {

            @Override
            public void onStart(int what) throws Exception {
                super.onStart(what);
                // Resets to the loading look at each request start, which clears any error left by
                // an earlier attempt.
                llRefresh.setVisibility(View.VISIBLE);
                ivError.setVisibility(View.INVISIBLE);
                tvError.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onSuccess(String t, int what, MokaoJieguoBean result) throws Exception {
                super.onSuccess(t, what, result);
                // Only status "1" counts as success. Any other status keeps the panel visible and
                // shows the response's tips in the error text.
                if ("1".equals(result.getStatus())) {
                    tvExamName.setText(result.getTitle());
                    // The label depends on the "type" extra. "1" gives 行测时间： followed by stime.
                    // Any other value gives 申论时间：, so type "2" with stime "90" reads 申论时间：90.
                    tvExamTime.setText((getIntent().getStringExtra("type") .equals("1")? "行测时间：":"申论时间：")+ result.getStime());
                    tvScoreBig.setText(result.getFen());
                    tvScoreBeat.setText(result.getExceed());
                    tvScoreMax.setText(result.getTopfen());
                    tvScoreAverage.setText(result.getAverage());
                    if (!result.getList().isEmpty()&&result.getList().size()>0) {
                        llStatistics.setVisibility(View.VISIBLE);
                        // This layout manager refuses vertical scrolling, so the list does not
                        // take vertical scroll gestures itself.
                        recyclerView.setLayoutManager(new LinearLayoutManager(SimulationExamResultActivity.this){
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        });
                        recyclerView.setAdapter(new TypeScoreAdapter(SimulationExamResultActivity.this, result.getList()));
                    } else {
                        llStatistics.setVisibility(View.GONE);
                    }
                    if (result.getDiagram() != null&&result.getDiagram().size()>0) {
                        llChart.setVisibility(View.VISIBLE);
                        // setData must run before getMyPoint, because the label's position is read
                        // from the chart only after the chart has the diagram and the user's
                        // score.
                        chartView.setData(result.getDiagram(),result.getFen());
                        if (chartView.getMyPoint()!=null){
                            tvChartScore.setText(result.getFen()+"分");
                            // The chart point's x and y become the label's translations. A point
                            // at (120, 40) shifts the label 120 right and 40 down from its
                            // laid-out place.
                            llChartScore.setTranslationX(chartView.getMyPoint().x);
                            llChartScore.setTranslationY(chartView.getMyPoint().y);
                            llChartScore.setVisibility(View.VISIBLE);
                        }
                    } else {
                        llChart.setVisibility(View.GONE);
                    }
                    // The panel is hidden only after all content has been filled in.
                    llRefresh.setVisibility(View.GONE);
                } else {
                    llRefresh.setVisibility(View.VISIBLE);
                    ivError.setVisibility(View.VISIBLE);
                    tvError.setVisibility(View.VISIBLE);
                    tvError.setText(result.getTips());
                }
            }

            @Override
            public void onEnd(String t, int what) throws Exception {
                super.onEnd(t, what);
            }

            @Override
            public void onFail(String t, int what) throws Exception {
                super.onFail(t, what);
                // On failure the panel shows the error icon and the failure text t.
                llRefresh.setVisibility(View.VISIBLE);
                ivError.setVisibility(View.VISIBLE);
                tvError.setVisibility(View.VISIBLE);
                tvError.setText(t);
            }
        }, MyApplication.UserPreferences.getUid(), MyApplication.UserPreferences.getMokuaiId(),
                 getIntent().getStringExtra("type"),getIntent().getStringExtra("id"))
                 .execute(true);
    }

    @OnClick({R.id.ll_refresh})
    public void onViewClicked() {

    }
}
