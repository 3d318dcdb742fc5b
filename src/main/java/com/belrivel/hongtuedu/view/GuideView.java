/*
 * Pages through local drawable resources as full-size guide images. Below them is a row of
 * indicators, centred and lifted by bottom padding. Indicator sizes and margins go through
 * ScaleScreenHelperFactory, so they scale with the screen. The on and off drawables can be
 * replaced through setIndicator. isPlay returns false to the carousel base.
 */
package com.belrivel.hongtuedu.view;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belrivel.hongtuedu.R;
import com.zcx.helper.pager.CarouselChild;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class GuideView extends CarouselChild<Integer> {

    private int indicatorOnId = R.drawable.shape_rectangle_solid_orange;
    private int indicatorOffId = R.drawable.shape_circle_white_padding;
    private Context context;

    public GuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected View getView(@DrawableRes Integer resId) {
        ImageView iv = new ImageView(getContext());
        iv.setScaleType(ImageView.ScaleType.FIT_XY);

        iv.setImageResource(resId);
        return iv;
    }

    @Override
    protected View indicatorLayout(LinearLayout ll) {
        // Converts 80 scaled units to pixels for the bottom padding, which keeps the indicator row
        // above the bottom edge.
        int y=ScaleScreenHelperFactory.getInstance().getWidthHeight(80);
        ll.setGravity(Gravity.CENTER);
        ll.setPadding(0,0,0,y);
        return ll;
    }

    @Override
    protected View indicator(View indicator) {
        // Each indicator is sized to 20×20 scaled units, then given a 12-unit margin on all four
        // sides.
        View i1= ScaleScreenHelperFactory.getInstance().loadViewWidthHeight(indicator, 20, 20);
        return ScaleScreenHelperFactory.getInstance().loadViewMargin(i1, 12, 12, 12, 12);
    }

    @Override
    protected int indicatorOff() {
        return indicatorOffId;
    }

    @Override
    protected int indicatorOn() {
        return indicatorOnId;
    }

    /**
     * The first argument is the selected drawable and the second the unselected one. They are
     * stored in that order into the fields that indicatorOn and indicatorOff return.
     */
    public void setIndicator(@DrawableRes int indicatorOn, @DrawableRes int indicatorOff) {
        this.indicatorOffId = indicatorOff;
        this.indicatorOnId = indicatorOn;
    }

    @Override
    protected boolean isPlay() {
        return false;
    }

}
