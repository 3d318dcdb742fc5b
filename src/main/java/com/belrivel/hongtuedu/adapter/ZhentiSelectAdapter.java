/*
 * Shows the title of each province or year entity in item_text rows and passes taps to an optional
 * OnItemClickListener with the position. No selection state is kept here; the host decides what a
 * tap means.
 */
package com.belrivel.hongtuedu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrivel.hongtuedu.OnItemClickListener;
import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.bean.ZhentiBean;

import java.util.List;

/**
 * Province or year choices of the past-paper filter sheet; a tap reports (v, position, 0).
 */
public class ZhentiSelectAdapter extends RecyclerView.Adapter<ZhentiSelectAdapter.ViewHolder> {

    /**
     * Stays null until setOnItemClickListener is called; taps made before then, or after null is
     * passed, are dropped.
     */
    private OnItemClickListener itemClickListener;
    private Context context;
    private List<ZhentiBean.ProyinceEntity> list;

    public ZhentiSelectAdapter(Context context, List<ZhentiBean.ProyinceEntity> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * May be called before or after the adapter is attached, because each tap reads the field when
     * it happens.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // position comes from the bind, so the listener gets the index the row had when it was
        // last bound.
        holder.tvTitle.setText(list.get(position).getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null)
                    itemClickListener.onItemClick(v, position, 0);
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
