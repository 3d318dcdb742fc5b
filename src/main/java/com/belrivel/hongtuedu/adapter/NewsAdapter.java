/*
 * Feeds news entities to TwoLineAdapter, with the title above the time and no right text. It
 * replaces the base row tap, which would notify the listener, with opening WebActivity.
 */
package com.belrivel.hongtuedu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.belrivel.hongtuedu.activity.WebActivity;
import com.belrivel.hongtuedu.bean.NewsListBean;

import java.util.List;

/**
 * News with a load-more footer. The host only handles the footer, so a row opens the article here.
 */
public class NewsAdapter extends TwoLineAdapter<NewsListBean.NewsEntity> {

    public NewsAdapter(Context context, List<NewsListBean.NewsEntity> list) {
        super(context, list);
    }

    @Override
    protected String title(NewsListBean.NewsEntity entity) {
        return entity.getTitle();
    }

    @Override
    protected String content(NewsListBean.NewsEntity entity) {
        return entity.getTime();
    }

    @Override
    protected void onRowClick(View v, int position) {
        // position is the value captured when the row was bound; the entity's url and title go to
        // WebActivity as the "url" and "title" extras.
        NewsListBean.NewsEntity entity = list.get(position);
        context.startActivity(new Intent(context, WebActivity.class)
                .putExtra("url", entity.getUrl()).putExtra("title", entity.getTitle()));
    }
}
