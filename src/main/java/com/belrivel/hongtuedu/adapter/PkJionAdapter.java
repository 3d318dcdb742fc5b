package com.belrivel.hongtuedu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.bean.PklbBean;

import java.util.List;

/**
 * PK rooms with a load-more footer: title, creator, state, players / capacity and whether a password is needed.
 */
public class PkJionAdapter extends LoadMoreAdapter<PklbBean.HomeEntity> {

    public PkJionAdapter(Context context, List<PklbBean.HomeEntity> list) {
        super(context, list);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_two_line, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final PklbBean.HomeEntity entity = list.get(position);
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        viewHolder.tvTitle.setText(entity.getTitle());
        viewHolder.tvContent.setText(entity.getName() + "  " + ("1".equals(entity.getType()) ? "可加入" : "2".equals(entity.getType()) ? "已满员" : "进行中"));
        viewHolder.tvRight.setText(entity.getNum() + "/" + entity.getPeople() + ("2".equals(entity.getPasstype()) ? "" : " 需密码"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null)
                    itemClickListener.onItemClick(v, position, 0);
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
