/*
 * Feeds a ViewPager with one ImageView per page, each loaded by Glide, and wraps page positions
 * onto the banner list. Views are added to the container when a page is created and removed when
 * it is destroyed.
 */
package com.belrivel.hongtuedu.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belrivel.hongtuedu.OnItemClickListener;
import com.belrivel.hongtuedu.bean.IndexBean;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Banner images in an endless pager: page p shows banner p % size, and a click reports that real
 * index. The host starts in the middle (size * 200), so the count is size * 400.
 */
public class BannerViewPagerAdapter extends PagerAdapter {

    private OnItemClickListener itemClickListener;
    private Context context;
    private List<IndexBean.BannerEntity> list;

    public BannerViewPagerAdapter(Context context, List<IndexBean.BannerEntity> list) {
        this.context = context;
        this.list = list;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
        // For example, 3 banners give 1200 pages; with an empty list the count is 0, so no page is
        // ever requested.
        return list.size() * 400;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // For example, with 3 banners page 601 maps to banner 601 % 3 = 1, and the listener
        // receives 1 rather than 601.
        final int index = position % list.size();
        ImageView iv = new ImageView(context);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(list.get(index).getImg()).into(iv);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null)
                    itemClickListener.onItemClick(v, index, 0);
            }
        });
        container.addView(iv);
        return iv;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object returned by instantiateItem is the view itself, which is why it can be
        // removed directly and why isViewFromObject compares by identity.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
