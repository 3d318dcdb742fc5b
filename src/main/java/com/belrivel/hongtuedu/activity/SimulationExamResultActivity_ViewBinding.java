/*
 * Connects SimulationExamResultActivity's annotated fields to views in its layout and routes
 * clicks on ll_refresh to onViewClicked. The constructor looks up each view by id and assigns it
 * straight into the activity's fields, so the activity must have set its content view before
 * binding. unbind reverses this by clearing every field and the click listener, and a second call
 * throws.
 */
package com.belrivel.hongtuedu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.view.MyChartView;

public class SimulationExamResultActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private SimulationExamResultActivity target;

  /**
   * The ll_refresh view, kept so that unbind can remove the click listener it was given.
   */
  private View view7f090117;

  @UiThread
  public SimulationExamResultActivity_ViewBinding(SimulationExamResultActivity target) {
    // Without an explicit source, views are looked up from the activity window's decor view, which
    // covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimulationExamResultActivity_ViewBinding(final SimulationExamResultActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so a layout change surfaces at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvExamName = Utils.findRequiredViewAsType(source, R.id.tv_exam_name, "field 'tvExamName'", TextView.class);
    target.tvExamTime = Utils.findRequiredViewAsType(source, R.id.tv_exam_time, "field 'tvExamTime'", TextView.class);
    target.tvExamScore = Utils.findRequiredViewAsType(source, R.id.tv_exam_score, "field 'tvExamScore'", TextView.class);
    target.tvScoreBig = Utils.findRequiredViewAsType(source, R.id.tv_score_big, "field 'tvScoreBig'", TextView.class);
    target.tvFen = Utils.findRequiredViewAsType(source, R.id.tv_fen, "field 'tvFen'", TextView.class);
    target.tvScoreMax = Utils.findRequiredViewAsType(source, R.id.tv_score_max, "field 'tvScoreMax'", TextView.class);
    target.tvScoreAverage = Utils.findRequiredViewAsType(source, R.id.tv_score_average, "field 'tvScoreAverage'", TextView.class);
    target.tvScoreBeat = Utils.findRequiredViewAsType(source, R.id.tv_score_beat, "field 'tvScoreBeat'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llStatistics = Utils.findRequiredViewAsType(source, R.id.ll_statistics, "field 'llStatistics'", LinearLayout.class);
    target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'ivError'", ImageView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    // ll_refresh is fetched once and used for both the field and the click binding. The
    // description names both uses, so a missing view reports each of them.
    view = Utils.findRequiredView(source, R.id.ll_refresh, "field 'llRefresh' and method 'onViewClicked'");
    target.llRefresh = Utils.castView(view, R.id.ll_refresh, "field 'llRefresh'", LinearLayoutCompat.class);
    view7f090117 = view;
    // DebouncingOnClickListener drops clicks that arrive right after another one, so rapid taps
    // call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llTitleSingle = Utils.findRequiredViewAsType(source, R.id.ll_title_single, "field 'llTitleSingle'", RelativeLayout.class);
    target.chartView = Utils.findRequiredViewAsType(source, R.id.chartView, "field 'chartView'", MyChartView.class);
    target.llChart = Utils.findRequiredViewAsType(source, R.id.ll_chart, "field 'llChart'", LinearLayoutCompat.class);
    target.tvChartScore = Utils.findRequiredViewAsType(source, R.id.tv_chart_score, "field 'tvChartScore'", TextView.class);
    target.llChartScore = Utils.findRequiredViewAsType(source, R.id.ll_chart_score, "field 'llChartScore'", LinearLayoutCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimulationExamResultActivity target = this.target;
    // Checking and then clearing target first makes unbind one-shot. A second call throws instead
    // of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views once the bindings are released.
    target.tvTitle = null;
    target.tvExamName = null;
    target.tvExamTime = null;
    target.tvExamScore = null;
    target.tvScoreBig = null;
    target.tvFen = null;
    target.tvScoreMax = null;
    target.tvScoreAverage = null;
    target.tvScoreBeat = null;
    target.recyclerView = null;
    target.llStatistics = null;
    target.ivError = null;
    target.tvError = null;
    target.llRefresh = null;
    target.llTitleSingle = null;
    target.chartView = null;
    target.llChart = null;
    target.tvChartScore = null;
    target.llChartScore = null;

    // Detaching the listener drops the inner class's reference to target, which would otherwise
    // keep the activity reachable from the view.
    view7f090117.setOnClickListener(null);
    view7f090117 = null;
  }
}
