/*
 * Maps interview questions onto TwoLineAdapter rows (title and time) and opens each question's
 * page itself when its row is tapped.
 */
package com.belrivel.hongtuedu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.belrivel.hongtuedu.activity.WebActivity;
import com.belrivel.hongtuedu.bean.MianShiBean;

import java.util.List;

/**
 * Interview questions with a load-more footer. The host only handles the footer, so a row opens its page here.
 */
public class InterViewExamAdapter extends TwoLineAdapter<MianShiBean.InterviewEntity> {

    public InterViewExamAdapter(Context context, List<MianShiBean.InterviewEntity> list) {
        super(context, list);
    }

    @Override
    protected String title(MianShiBean.InterviewEntity entity) {
        return entity.getTitle();
    }

    @Override
    protected String content(MianShiBean.InterviewEntity entity) {
        return entity.getTime();
    }

    @Override
    protected void onRowClick(View v, int position) {
        // The position indexes the shared list directly, so it must be a row position and never
        // the footer's.
        MianShiBean.InterviewEntity entity = list.get(position);
        context.startActivity(new Intent(context, WebActivity.class)
                .putExtra("url", entity.getUrl()).putExtra("title", entity.getTitle()));
    }
}
