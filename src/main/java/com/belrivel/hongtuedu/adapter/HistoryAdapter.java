/*
 * Maps answer history entries onto the rows of TwoLineAdapter: the title, then the time, and a
 * right-hand label that depends on the entry's type. Which action a row tap starts is left to the
 * host.
 */
package com.belrivel.hongtuedu.adapter;

import android.content.Context;

import com.belrivel.hongtuedu.bean.HistoryBean;

import java.util.List;

/**
 * Answer history with a load-more footer. Type "1" is an unfinished paper the host resumes.
 */
public class HistoryAdapter extends TwoLineAdapter<HistoryBean.ResultEntity> {

    public HistoryAdapter(Context context, List<HistoryBean.ResultEntity> list) {
        super(context, list);
    }

    @Override
    protected String title(HistoryBean.ResultEntity entity) {
        return entity.getTitle();
    }

    @Override
    protected String content(HistoryBean.ResultEntity entity) {
        return entity.getTime();
    }

    @Override
    protected String right(HistoryBean.ResultEntity entity) {
        // Only the exact string "1" shows "继续答题"; any other type, including null, shows "查看结果".
        return "1".equals(entity.getType()) ? "继续答题" : "查看结果";
    }
}
