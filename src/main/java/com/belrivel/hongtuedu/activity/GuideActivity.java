/*
 * Shows three guide images in a carousel. When the third image is selected, the carousel is
 * disabled and a message is posted two seconds later. Its handler marks the first run as done,
 * opens MainActivity and closes this screen, holding the activity only through a weak reference.
 */
package com.belrivel.hongtuedu.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import butterknife.BindView;

import com.belrivel.hongtuedu.MainActivity;
import com.belrivel.hongtuedu.MyApplication;
import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.base.BaseActivity;
import com.belrivel.hongtuedu.view.GuideView;
import com.zcx.helper.pager.Carousel;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

public class GuideActivity extends BaseActivity {

  @BindView(R.id.guide)
  GuideView guide;

  private final MyHandler mHandler = new MyHandler(this);
  private List<Integer> pics;
  private int curPoi;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_guide);
  }

  @Override
  protected void initView() {

    pics = Arrays.asList(
        R.mipmap.ic_guide_01, R.mipmap.ic_guide_02, R.mipmap.ic_guide_03
    );
    guide.setItemList(pics);
    guide.setOnCarouselItemListener(new Carousel.OnCarouselItemListener<Integer>() {
      @Override public void onCarouselItemSelected(int position, Integer item) throws Exception {
        super.onCarouselItemSelected(position, item);
        curPoi = position;
        // Position 2 is the last of the three pictures in pics, so adding or removing a picture
        // means changing this index.
        if (curPoi == 2) {
          // The carousel is disabled before the delay starts, and nothing here enables it again.
          guide.setEnabled(false);
          mHandler.sendEmptyMessageDelayed(0, 2000);
        }
      }
    });
  }

  @Override
  protected void initData() {



  }

  @Override
  protected void setListener() {



  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // a guide left before its end opens nothing
    mHandler.removeCallbacksAndMessages(null);
  }

  /**
   * Static and holding only a weak reference, so a pending message does not keep the activity
   * alive. If the activity has already been collected, the message does nothing.
   */
  private static class MyHandler extends Handler {
    private final WeakReference<GuideActivity> mActivity;

    public MyHandler(GuideActivity activity) {
      mActivity = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
      GuideActivity activity = mActivity.get();
      if (activity != null) {
        MyApplication.UserPreferences.saveIsFirst(false);
        activity.startVerifyActivity(MainActivity.class);
        activity.finish();
      }
    }
  }
}
