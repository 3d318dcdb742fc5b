/*
 * Maps job posts onto TwoLineAdapter rows, with the post title on top, the danwei value below and
 * the xueli value on the right.
 */
package com.belrivel.hongtuedu.adapter;

import android.content.Context;

import com.belrivel.hongtuedu.bean.BaokaoBean;

import java.util.List;

/**
 * Job posts with a load-more footer: post, employer and required degree.
 */
public class JobListAdapter extends TwoLineAdapter<BaokaoBean.ZhiweiEntity> {

    public JobListAdapter(Context context, List<BaokaoBean.ZhiweiEntity> list) {
        super(context, list);
    }

    @Override
    protected String title(BaokaoBean.ZhiweiEntity entity) {
        return entity.getTitle();
    }

    @Override
    protected String content(BaokaoBean.ZhiweiEntity entity) {
        return entity.getDanwei();
    }

    @Override
    protected String right(BaokaoBean.ZhiweiEntity entity) {
        return entity.getXueli();
    }
}
