/*
 * A ScaleViewPager subclass that zooms the page at the centre and shrinks its neighbours. Min
 * scale, max scale and cover width come from XML attributes or setters and are mirrored into local
 * fields. The inner transformer reads those fields on every frame. Padding with clipping turned
 * off keeps the neighbours visible. The transformer caches the padding offset and the item width
 * from the first call it makes after they become non-zero.
 */
package com.belrivel.hongtuedu.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import com.jinqiu.view.scaleviewpager.R;
import com.jinqiu.view.scaleviewpager.ScaleViewPager;

import java.util.ArrayList;

public class HomeScaleViewPager extends ScaleViewPager {
    private static final String TAG = "ScaleViewPager";
    private ArrayList<Integer> childCenterX = new ArrayList<>();
    private SparseArray<Integer> childIndex = new SparseArray<>();

    /**
     * 主要有3个属性：
     * 1.显示的内容的最大缩放比例
     * 2.显示的内容的最小缩放比例
     * 3.显示的内容左右的覆盖部分
     */
    private float mScaleMax = 1;
    /**
     * These defaults apply when the view is built in code. Otherwise they are only fallbacks for
     * the styled attributes.
     */
    private float mScaleMin = 0.914f;
    private float mCoverWidth = 40;

    public HomeScaleViewPager(Context context) {
        super(context);
        init(context, null);
    }

    public HomeScaleViewPager(final Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(final Context context, AttributeSet attrs) {

        if (attrs != null) {
            // Reads the attributes from the library's ScaleViewPager styleable. The TypedArray is
            // recycled once all three values have been read.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScaleViewPager);
            mScaleMax = typedArray.getFloat(R.styleable.ScaleViewPager_maxScale, 1);
            mScaleMin = typedArray.getFloat(R.styleable.ScaleViewPager_minScale, 0.914f);
            mCoverWidth = typedArray.getDimension(R.styleable.ScaleViewPager_coverWidth, 40);
            typedArray.recycle();
        }
        SPageTransformer mTransformer = new SPageTransformer();
        // true reverses the drawing order, and this transformer replaces the one the superclass
        // would set.
        this.setPageTransformer(true, mTransformer);
        // With clipping to padding off, the pages in the padded margins still draw, so the
        // neighbours can show beside the centre page.
        this.setClipToPadding(false);
        this.setOverScrollMode(OVER_SCROLL_NEVER);
    }


    @Override
    public void setMinScale(float minScale) {
        super.setMinScale(minScale);
        mScaleMin = minScale;
    }

    @Override
    public void setMaxScale(float maxScale) {
        super.setMaxScale(maxScale);
        mScaleMax = maxScale;
    }

    @Override
    public void setCoverWidth(float coverWidth) {
        super.setCoverWidth(coverWidth);
        mCoverWidth = coverWidth;
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        return super.getChildDrawingOrder(childCount, drawingPosition);
    }

    class SPageTransformer implements ViewPager.PageTransformer {
        private float reduceX = 0;
        private float itemWidth = 0;
        private float offsetPosition = 0;

        @Override
        public void  transformPage(View view, float position) {
            // The left padding, as a fraction of the content width. For example, a width of 1080
            // with 90 padding on each side gives 90/900 = 0.1. This value is recomputed while it
            // remains 0, for example before measuring or with no left padding.
            if (offsetPosition == 0) {
                float pl = HomeScaleViewPager.this.getPaddingLeft();
                float pr = HomeScaleViewPager.this.getPaddingRight();
                offsetPosition = pl / (HomeScaleViewPager.this.getMeasuredWidth() - pl - pr);
            }
            //减去左内边距带来的偏移量
            float relativePosition = position - offsetPosition;
            // Cached from the first page that has a width. With a width of 900, a max of 1 and a
            // min of 0.914, reduceX is 900*0.086/2 = 38.7.
            if (itemWidth == 0) {
                itemWidth = view.getWidth();
                reduceX = itemWidth * (2 - mScaleMax - mScaleMin) / 2;
            }

            // Pages one step or more to the left stay at the minimum scale. They are pushed right
            // by reduceX plus the cover width to overlap the centre page.
            if (relativePosition <= -1f) {  //当前page左边的page
                view.setTranslationX(reduceX + mCoverWidth);
                view.setScaleX(mScaleMin);
                view.setScaleY(mScaleMin);
            } else if (relativePosition <= 1f) {
                // 0.086 at the centre, giving a scale of 1, falling to 0 at ±1, giving a scale of
                // 0.914.
                float imgScale = (mScaleMax - mScaleMin) * Math.abs(1 - Math.abs(relativePosition));
                // The cover shift grows across the outer half of the step. At -0.75 the
                // translation is 0.75*reduceX + 0.5*cover.
                if (relativePosition <= -0.5) {
                    view.setTranslationX(-reduceX * relativePosition + mCoverWidth * Math.abs(Math.abs(relativePosition) - 0.5f) / 0.5f);
                } else if (relativePosition <= 0) {   //当前page位于正中间
                    view.setTranslationX(-reduceX * relativePosition);
                } else if (relativePosition >= 0.5) {   //当前page右边的page
                    view.setTranslationX(-reduceX * relativePosition - mCoverWidth * Math.abs(Math.abs(relativePosition) - 0.5f) / 0.5f);
                } else {
                    view.setTranslationX(-reduceX * relativePosition);
                }
                view.setScaleX(mScaleMin + imgScale);
                view.setScaleY(mScaleMin + imgScale);
            } else {   //当前page右边的page
                view.setScaleX(mScaleMin);
                view.setScaleY(mScaleMin);
                view.setTranslationX( - reduceX - mCoverWidth);
            }
            //alpha效果
            if (Math.abs(position) > 1.5) {
                view.setAlpha(0f);
            } else {
                view.setAlpha(1f);
            }
        }
    }

}
