/*
 * Binds the exam screen's views by id under a root view. Seven of them (refresh, answer sheet,
 * collect, scratch paper, submit, the right-hand title text and the voice button) send their taps
 * to one onViewClicked through debouncing listeners. Those seven views are kept in fields so
 * unbind() can detach their listeners after it has nulled the activity's fields. unbind() may run
 * once only.
 */
package com.belrivel.hongtuedu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.hongtuedu.R;

public class ExaminationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); the null value is how a repeated unbind() is
   * detected.
   */
  private ExaminationActivity target;

  /**
   * One stored view per click target; unbind() needs these because the target's matching fields
   * are cleared first.
   */
  private View llRefreshView;

  private View llAnswerSheetView;

  private View llColloctView;

  private View llScratchPaperView;

  private View llSubmitView;

  private View icVoiceView;

  private View tvRightView;

  @UiThread
  public ExaminationActivity_ViewBinding(ExaminationActivity target) {
    // Binding from the decor view means the ids may be anywhere in the window, not only inside the
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExaminationActivity_ViewBinding(final ExaminationActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The refresh block is both a field and a click target, so it is found first and then cast to
    // its declared type.
    view = Utils.findRequiredView(source, R.id.ll_refresh, "field 'llRefresh' and method 'onViewClicked'");
    target.llRefresh = Utils.castView(view, R.id.ll_refresh, "field 'llRefresh'", LinearLayoutCompat.class);
    llRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click target forwards to the same method, which must check p0's id to choose the
        // action.
        target.onViewClicked(p0);
      }
    });
    // The answer sheet, collect, scratch paper and submit blocks are bound the same way as
    // refresh; a missing id or a non-LinearLayout view throws.
    view = Utils.findRequiredView(source, R.id.ll_answer_sheet, "field 'llAnswerSheet' and method 'onViewClicked'");
    target.llAnswerSheet = Utils.castView(view, R.id.ll_answer_sheet, "field 'llAnswerSheet'", LinearLayout.class);
    llAnswerSheetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_colloct, "field 'llColloct' and method 'onViewClicked'");
    target.llColloct = Utils.castView(view, R.id.ll_colloct, "field 'llColloct'", LinearLayout.class);
    llColloctView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scratch_paper, "field 'llScratchPaper' and method 'onViewClicked'");
    target.llScratchPaper = Utils.castView(view, R.id.ll_scratch_paper, "field 'llScratchPaper'", LinearLayout.class);
    llScratchPaperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_submit, "field 'llSubmit' and method 'onViewClicked'");
    target.llSubmit = Utils.castView(view, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
    llSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The right-hand title text is clickable here, unlike the plain title bound above.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields with no listener: the essay label and the error text and image are only stored.
    target.tvShenlun = Utils.findRequiredViewAsType(source, R.id.tv_shenlun, "field 'tvShenlun'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'ivError'", ImageView.class);
    // The voice button is a FrameLayout, bound as the seventh click target.
    view = Utils.findRequiredView(source, R.id.ic_voice, "field 'icVoice' and method 'onViewClicked'");
    target.icVoice = Utils.castView(view, R.id.ic_voice, "field 'icVoice'", FrameLayout.class);
    icVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager and the collect star are stored last; the star's selected state is left to the
    // activity.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExaminationActivity target = this.target;
    // A second unbind() throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llRefresh = null;
    target.llAnswerSheet = null;
    target.llColloct = null;
    target.llScratchPaper = null;
    target.llSubmit = null;
    target.tvRight = null;
    target.tvShenlun = null;
    target.tvError = null;
    target.ivError = null;
    target.icVoice = null;
    target.viewPager = null;
    target.ivCollect = null;

    // Listeners are detached through the stored views, because the target's fields are already
    // null at this point.
    llRefreshView.setOnClickListener(null);
    llRefreshView = null;
    llAnswerSheetView.setOnClickListener(null);
    llAnswerSheetView = null;
    llColloctView.setOnClickListener(null);
    llColloctView = null;
    llScratchPaperView.setOnClickListener(null);
    llScratchPaperView = null;
    llSubmitView.setOnClickListener(null);
    llSubmitView = null;
    icVoiceView.setOnClickListener(null);
    icVoiceView = null;
    // The right-hand text's listener is removed last, after which all seven stored views are null.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
