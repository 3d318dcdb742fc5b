package com.belrivel.hongtuedu.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.activity.WebActivity;
import com.belrivel.hongtuedu.bean.MianShiBean;

import java.util.List;

/**
 * Interview questions with a load-more footer. The host only handles the footer, so a row opens its page here.
 */
public class InterViewExamAdapter extends LoadMoreAdapter<MianShiBean.InterviewEntity> {

    public InterViewExamAdapter(Context context, List<MianShiBean.InterviewEntity> list) {
        super(context, list);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_two_line, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MianShiBean.InterviewEntity entity = list.get(position);
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        viewHolder.tvTitle.setText(entity.getTitle());
        viewHolder.tvContent.setText(entity.getTime());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, WebActivity.class)
                        .putExtra("url", entity.getUrl()).putExtra("title", entity.getTitle()));
            }
        });
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvContent;
        TextView tvRight;

        ItemViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            tvContent = view.findViewById(R.id.tv_content);
            tvRight = view.findViewById(R.id.tv_right);
        }
    }
}
