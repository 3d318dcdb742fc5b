/*
 * Lists the areas of one level as centred text cells and colours each cell by the entity's own
 * select flag, so highlighting is whatever state the caller has set on the entities. Taps go to an
 * optional listener, with the level this adapter was built with as the third argument, which lets
 * one listener serve adapters of several levels.
 */
package com.belrivel.hongtuedu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrivel.hongtuedu.OnItemClickListener;
import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.bean.ZhentiBean;

import java.util.List;

/**
 * Area cells of one level; the selected one is highlighted. A tap reports (view, position, level).
 */
public class AreaAdapter extends RecyclerView.Adapter<AreaAdapter.ViewHolder> {

    private OnItemClickListener itemClickListener;
    private Context context;
    private List<ZhentiBean.ProyinceEntity> list;
    /**
     * Not used for drawing, only passed back on tap.
     */
    private int level;

    public AreaAdapter(Context context, List<ZhentiBean.ProyinceEntity> list, int level) {
        this.context = context;
        this.list = list;
        this.level = level;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ZhentiBean.ProyinceEntity entity = list.get(position);
        holder.tvTitle.setText(entity.getTitle());
        holder.tvTitle.setGravity(Gravity.CENTER);
        // Selected cells are blue with white text, others light grey with dark grey text; nothing
        // here clears other flags, so several cells can be highlighted at once.
        holder.tvTitle.setBackgroundColor(context.getResources().getColor(entity.isSelect() ? R.color.colorBlue : R.color.colorGrayLight));
        holder.tvTitle.setTextColor(context.getResources().getColor(entity.isSelect() ? android.R.color.white : R.color.colorGrayDark));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null)
                    itemClickListener.onItemClick(v, position, level);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
        }
    }
}
