/*
 * Shows banner images in an automatically playing carousel. Each image is loaded with rounded
 * corners into a plain ImageView. transformPage scales neighbouring pages down, slides them toward
 * the middle and lifts the centre page with Z or elevation. Keeping two pages attached on each
 * side leaves the neighbours visible during this.
 */
package com.belrivel.hongtuedu.view;

import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belrivel.hongtuedu.bean.IndexBean;
import com.zcx.helper.pager.CarouselChild;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HomeBannerView extends CarouselChild<IndexBean.BannerEntity> {

    private static final float MIN_SCALE = 0.85f;
    private static final float SCALE_X = 0.93f;
    private static final float MIN_ALPHA = 0.5f;
    final int version = Build.VERSION.SDK_INT;

    public HomeBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Two offscreen pages on each side stay attached, so the transform can work on the
        // neighbours beside the current banner.
        if (getChildAt(0) instanceof ViewPager)
            ((ViewPager) getChildAt(0)).setOffscreenPageLimit(2);

    }

    @Override
    protected View getView(IndexBean.BannerEntity bannerEntity) {
        ImageView iv = new ImageView(getContext());
        iv.setScaleType(ImageView.ScaleType.FIT_XY);

        Glide.with(getContext()).load(bannerEntity.getImg())
                .apply(new RequestOptions().transforms(new
                        RoundedCornersTransformation(12,0))).into(iv);

        return iv;
    }

    @Override
    protected void transformPage(View page, float position) {

        int pageWidth = page.getWidth();

        if (Math.abs(position) <=1){
            //缩放效果：
            // Scale the page down (X between MIN_SCALE and SCALE_X, Y between MIN_SCALE and 1)
            float scaleFactorX = Math.max(MIN_SCALE, (1 - Math.abs(position)) * (SCALE_X - MIN_SCALE) + MIN_SCALE);
            // Scale runs from 0.93 (X) and 1 (Y) at the centre to 0.85 at one step away.
            float scaleFactorY = Math.max(MIN_SCALE, (1 - Math.abs(position)) * (1 - MIN_SCALE) + MIN_SCALE);
            page.setScaleX(scaleFactorX);
            page.setScaleY(scaleFactorY);

            //移动效果：
            float translateX=pageWidth*(1f-scaleFactorX/SCALE_X)/2+pageWidth*(Math.abs(position)*(1 - SCALE_X));
            if (position < 0) {
                page.setTranslationX(translateX);
            } else if(position > 0){
                page.setTranslationX(-translateX);
            }

            //阴影效果：
            if (version<21) {
                ViewCompat.setElevation(page, (1 - Math.abs(position)) * 2);
            }else {
                page.setZ( (1 - Math.abs(position))*2);
            }

        }
    }

    @Override
    protected boolean isPlay() {
        // Returns true, unlike the other carousels here.
        return true;
    }

}
