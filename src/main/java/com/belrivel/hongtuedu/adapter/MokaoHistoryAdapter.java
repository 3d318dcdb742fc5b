/*
 * Maps past mock contest entries onto TwoLineAdapter rows, with the title on top, the time below
 * and the score on the right.
 */
package com.belrivel.hongtuedu.adapter;

import android.content.Context;

import com.belrivel.hongtuedu.bean.MokaoHistoryBean;

import java.util.List;

/**
 * Past mock contests with a load-more footer: title, time and score.
 */
public class MokaoHistoryAdapter extends TwoLineAdapter<MokaoHistoryBean.HistoryEntity> {

    public MokaoHistoryAdapter(Context context, List<MokaoHistoryBean.HistoryEntity> list) {
        super(context, list);
    }

    @Override
    protected String title(MokaoHistoryBean.HistoryEntity entity) {
        return entity.getTitle();
    }

    @Override
    protected String content(MokaoHistoryBean.HistoryEntity entity) {
        return entity.getTime();
    }

    @Override
    protected String right(MokaoHistoryBean.HistoryEntity entity) {
        // The score is shown as the string the entity holds, with no formatting or unit added.
        return entity.getFen();
    }
}
