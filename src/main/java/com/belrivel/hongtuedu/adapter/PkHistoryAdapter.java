/*
 * Binds PK history records onto plain item_two_line rows, with no load-more footer. Each row shows
 * the title, the time with the player count, and the score with the rank. A tap opens
 * PkResultActivity for that record's history id.
 */
package com.belrivel.hongtuedu.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.activity.PkResultActivity;
import com.belrivel.hongtuedu.bean.MyPKListBean;

import java.util.List;

/**
 * The user's PK records: title, time, score and rank. A tap opens the record's result.
 */
public class PkHistoryAdapter extends RecyclerView.Adapter<PkHistoryAdapter.ViewHolder> {

    private Context context;
    private List<MyPKListBean.PklbEntity> list;

    public PkHistoryAdapter(Context context, List<MyPKListBean.PklbEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_two_line, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MyPKListBean.PklbEntity entity = list.get(position);
        holder.tvTitle.setText(entity.getTitle());
        // Time "10:30" with people "4" gives "10:30  4人PK"; fields are joined by string
        // concatenation, so a null field prints as "null".
        holder.tvContent.setText(entity.getTime() + "  " + entity.getPeople() + "人PK");
        // There is no empty check on this line, unlike in PKResultAdapter, so the score and rank
        // text is always built.
        holder.tvRight.setText(entity.getFen() + "分  第" + entity.getMingci() + "名");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // entity is final, so the listener uses the record bound at that moment; the extra
                // key is "id" and its value is getHistoryid.
                context.startActivity(new Intent(context, PkResultActivity.class).putExtra("id", entity.getHistoryid()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvContent;
        TextView tvRight;

        ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            tvContent = view.findViewById(R.id.tv_content);
            tvRight = view.findViewById(R.id.tv_right);
        }
    }
}
