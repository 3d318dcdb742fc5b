/*
 * Base for LoadMoreAdapter subclasses whose rows use item_two_line. Subclasses supply the title
 * and content strings and may supply the right text; the base inflates and binds the row and
 * routes its tap to onRowClick. list, context and itemClickListener are inherited from
 * LoadMoreAdapter.
 */
package com.belrivel.hongtuedu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrivel.hongtuedu.R;

import java.util.List;

/**
 * Load-more rows on item_two_line: a title, a line under it and a text on the right.
 * A row tap reports (v, position, 0) unless the adapter handles it itself.
 */
public abstract class TwoLineAdapter<T> extends LoadMoreAdapter<T> {

    protected TwoLineAdapter(Context context, List<T> list) {
        super(context, list);
    }

    protected abstract String title(T entity);

    protected abstract String content(T entity);

    /** The text on the right; none by default. */
    protected String right(T entity) {
        return null;
    }

    /**
     * Subclasses override this to handle the tap themselves, as NewsAdapter does; by default, with
     * no listener set, the tap is ignored.
     */
    protected void onRowClick(View v, int position) {
        if (itemClickListener != null)
            itemClickListener.onItemClick(v, position, 0);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_two_line, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        T entity = list.get(position);
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        viewHolder.tvTitle.setText(title(entity));
        viewHolder.tvContent.setText(content(entity));
        // right() may return null; TextView shows null as empty text, which also clears text left
        // over from a recycled row.
        viewHolder.tvRight.setText(right(entity));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is fixed when the row is bound, and each bind replaces the row's click
                // listener.
                onRowClick(v, position);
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
