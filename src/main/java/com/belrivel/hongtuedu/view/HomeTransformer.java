package com.belrivel.hongtuedu.view;

import android.os.Build;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;

import com.belrivel.hongtuedu.util.DensityUtil;

/**
 * Pages must be CardViews, because the cast below fails for any other view within one position.
 */
public class HomeTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.645f;
    private static final float SCALE_X = 0.725f;
    private static final float MIN_ALPHA = 0.5f;

    final int version = Build.VERSION.SDK_INT;

    /**
     * A PageTransformer is invoked whenever a visible/attached page is scrolled.
     * This offset is used to apply appropriate animation to the page.
     *
     * @param page     Apply the transformation to this page
     * @param position Position of page relative to the current front-and-center
     *                 position of the pager. 0 is front and center. 1 is one full
     *                 page position to the right, and -1 is one page position to the left.
     */
    @Override
    public void transformPage(View page, float position) {

        int pageWidth = page.getWidth();
        if (Math.abs(position) <= 1) {
            page.setAlpha(1f);

            // Scale the page down (between MIN_SCALE and SCALE_X)
            float scaleFactor = Math.max(MIN_SCALE, (1 - Math.abs(position)) * (SCALE_X - MIN_SCALE) + MIN_SCALE);
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);

            // 适配屏幕：   左移 pageWidth * 0.8225f + dip2px(context, ItemList_Item_MARGIN)
            page.setTranslationX((pageWidth * 0.8225f+DensityUtil.dip2px(page.getContext(),8)) * (-position));

            ((CardView) page).setCardElevation((1 - Math.abs(position)) * 16);
            if (Build.VERSION.SDK_INT>=21) {
                // Depth is 8 at the centre, 6 at one page and 4 at two, so nearer pages draw above
                // farther ones.
                page.setZ((2 - Math.abs(position)) * 2 + 4);
            }
        } else if (Math.abs(position) <= 2) {
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
            // 适配屏幕：左移 pageWidth * 0.8225f + dip2px(context, ItemList_Item_MARGIN)
            page.setTranslationX((pageWidth * 0.8225f+DensityUtil.dip2px(page.getContext(),8)) * (position>0?-1:1)+pageWidth * (position>0?-1:1)*(Math.abs(position)-1));
            // Fades from 1 to 0 between one and two positions away.
            page.setAlpha(2 - Math.abs(position));
            if (Build.VERSION.SDK_INT>=21){
                page.setZ((2 - Math.abs(position)) * 2 + 4);

            }
        }else {
            // Beyond two positions the page is hidden. Scale, offset and depth keep their last
            // values.
            page.setAlpha(0f);
        }
    }

}
