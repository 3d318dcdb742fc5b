/*
 * Gives a ViewPager a centre-focused look. Pages within one step of the centre are scaled down as
 * they move away, and they slide toward the middle to close the gap that scaling leaves. They are
 * also raised so the centre page sits highest. Pages further than one step away are left
 * untouched.
 */
package com.belrivel.hongtuedu.view;

import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

public class HomeBannerTrans implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float SCALE_X = 0.93f;
    private static final float MIN_ALPHA = 0.5f;

    final int version = Build.VERSION.SDK_INT;


    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();

        if (Math.abs(position) <=1){
            //缩放效果：
            // Scale the page down (X between MIN_SCALE and SCALE_X, Y between MIN_SCALE and 1)
            float scaleFactorX = Math.max(MIN_SCALE, (1 - Math.abs(position)) * (SCALE_X - MIN_SCALE) + MIN_SCALE);
            // For example, at |position| 1 X and Y are both 0.85. At the centre X is 0.93 and Y is
            // 1.
            float scaleFactorY = Math.max(MIN_SCALE, (1 - Math.abs(position)) * (1 - MIN_SCALE) + MIN_SCALE);
            view.setScaleX(scaleFactorX);
            view.setScaleY(scaleFactorY);

            //移动效果：
            float translateX=pageWidth*(1f-scaleFactorX)/2;
            if (position < 0) {
                view.setTranslationX(translateX);
            } else if(position > 0){
                view.setTranslationX(-translateX);
            }

            //阴影效果：
            if (version<21) {
                ViewCompat.setElevation(view, (1 - Math.abs(position)) * 2);
            }else {
                view.setZ( (1 - Math.abs(position))*2);
            }

        }
    }
}
