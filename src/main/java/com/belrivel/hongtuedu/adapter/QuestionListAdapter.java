package com.belrivel.hongtuedu.adapter;

import android.content.Context;

import com.belrivel.hongtuedu.bean.CuotiListBean;

import java.util.List;

/**
 * Wrong or favourite questions with a load-more footer; a row reports (v, position, 0).
 */
public class QuestionListAdapter extends TwoLineAdapter<CuotiListBean.TiEntity> {

    public QuestionListAdapter(Context context, List<CuotiListBean.TiEntity> list) {
        super(context, list);
    }

    @Override
    protected String title(CuotiListBean.TiEntity entity) {
        return entity.getTitle();
    }

    @Override
    protected String content(CuotiListBean.TiEntity entity) {
        return entity.getTime();
    }
}
