/*
 * Shows each MokuaiEntity image as a rounded, shadowed card in a carousel. getView builds one card
 * per entry, and transformPage reshapes the pages near the centre as they scroll. The pager keeps
 * two pages attached on each side, so the neighbouring cards are there to be scaled and
 * overlapped. isPlay returns false to the carousel base.
 */
package com.belrivel.hongtuedu.view;

import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belrivel.hongtuedu.bean.MokuaiBean;
import com.zcx.helper.pager.CarouselChild;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class BannerView extends CarouselChild<MokuaiBean.MokuaiEntity> {

    private static final float MIN_SCALE = 0.85f;
    private static final float SCALE_X = 0.93f;
    private static final float MIN_ALPHA = 0.5f;
    final int version = Build.VERSION.SDK_INT;

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // An offscreen limit of 2 keeps two pages on each side attached, so the transform can show
        // and shift neighbouring cards.
        if (getChildAt(0) instanceof ViewPager)
            ((ViewPager) getChildAt(0)).setOffscreenPageLimit(2);
    }

    @Override
    protected View getView(MokuaiBean.MokuaiEntity mokuai) {
        CardView cardView = new CardView(getContext());
        cardView.setPreventCornerOverlap(false);
        cardView.setUseCompatPadding(true);//阴影边界
        // A radius of 12 matches the RoundedCornersTransformation(12, 0) on the image, so the
        // picture's corners follow the card's corners.
        cardView.setRadius(12);
        ImageView iv = new ImageView(getContext());
        iv.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        cardView.addView(iv);

        Glide.with(getContext()).load(mokuai.getImg())
                .apply(new RequestOptions().transforms(new
                        RoundedCornersTransformation(12,0))).into(iv);

        return cardView;
    }

    @Override
    protected void transformPage(View page, float position) {

        int pageWidth = page.getWidth();

        if (Math.abs(position) <=1){
            // Scale the page down (X between MIN_SCALE and SCALE_X, Y between MIN_SCALE and 1)
            float scaleFactorX = Math.max(MIN_SCALE, (1 - Math.abs(position)) * (SCALE_X - MIN_SCALE) + MIN_SCALE);
            float scaleFactorY = Math.max(MIN_SCALE, (1 - Math.abs(position)) * (1 - MIN_SCALE) + MIN_SCALE);



            page.setScaleX(scaleFactorX);
            page.setScaleY(scaleFactorY);

            // This is the shrink gap plus a step for each page of distance. At |position| 0.5 it
            // is about 0.0215+0.035 = 0.0565 of the width, and the tripling below makes it about
            // 0.17 of the width.
            float translateX=pageWidth*(1f-scaleFactorX/SCALE_X)/2+pageWidth*(Math.abs(position)*(1 - SCALE_X));

            // Pages on the left move right and pages on the right move left, so the neighbours
            // slide in behind the centre card.
            if (position < 0) {
                page.setTranslationX(translateX*3);
            } else if(position > 0){
                page.setTranslationX(-translateX*3);
            }

            ((CardView) page).setCardElevation((1 - Math.abs(position)) * 16);
            float absPos=Math.abs(position);
            // Only a page within half a step of the centre is raised, so the nearest card draws
            // over its neighbours.
            if (absPos<=0.5){
                bringViewToFront(page);
            }
        }
    }

    private void bringViewToFront(View page) {

        ViewGroup parent= (ViewGroup) page.getParent();
        int index=parent.indexOfChild(page);
        // Returns early when the page already draws last, which avoids reordering the children on
        // every scroll frame.
        if (index==parent.getChildCount()-1){return;}
        page.bringToFront();

        // On KitKat and earlier, bringToFront needs an explicit new layout and redraw before the
        // new order shows.
        if (Build.VERSION.SDK_INT<=Build.VERSION_CODES.KITKAT){
            page.requestLayout();
            parent.invalidate();
        }
    }


    @Override
    protected boolean isPlay() {
        return false;
    }
}
