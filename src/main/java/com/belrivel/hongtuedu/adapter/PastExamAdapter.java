/*
 * Adapts paper entities to TwoLineAdapter: the title on the first line, the time under it and the
 * nian value on the right. The base row tap is kept.
 */
package com.belrivel.hongtuedu.adapter;

import android.content.Context;

import com.belrivel.hongtuedu.bean.ZhentiBean;

import java.util.List;

/**
 * Past or mock papers with a load-more footer; a row reports (v, position, 0).
 */
public class PastExamAdapter extends TwoLineAdapter<ZhentiBean.ResultEntity> {

    public PastExamAdapter(Context context, List<ZhentiBean.ResultEntity> list) {
        super(context, list);
    }

    @Override
    protected String title(ZhentiBean.ResultEntity entity) {
        return entity.getTitle();
    }

    @Override
    protected String content(ZhentiBean.ResultEntity entity) {
        return entity.getTime();
    }

    @Override
    protected String right(ZhentiBean.ResultEntity entity) {
        // Overrides the base right(), which returns null and leaves the right text empty.
        return entity.getNian();
    }
}
