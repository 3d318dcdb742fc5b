/*
 * Shows shipment tracking steps in two-line rows from the caller's list, one row per step in list
 * order. Rows have no click handling.
 */
package com.belrivel.hongtuedu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.bean.ExpressBean;

import java.util.List;

/**
 * Shipment tracking steps: the courier's text and its time.
 */
public class ExpressAdapter extends RecyclerView.Adapter<ExpressAdapter.ViewHolder> {

    private Context context;
    private List<ExpressBean.DateEntity.DataEntity> list;

    public ExpressAdapter(Context context, List<ExpressBean.DateEntity.DataEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the generic two-line row layout, which also has a right-hand text view.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_two_line, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ExpressBean.DateEntity.DataEntity entity = list.get(position);
        // The step text goes on the first line and its time on the second; the tracking entity's
        // getContext is a data field, not an Android Context.
        holder.tvTitle.setText(entity.getContext());
        holder.tvContent.setText(entity.getTime());
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so the caller's changes appear after it notifies the
        // adapter.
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
