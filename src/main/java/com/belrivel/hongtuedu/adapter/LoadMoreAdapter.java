/*
 * Base for the list adapters here: subclasses supply item holders through the two abstract hooks,
 * and this class adds the footer and handles view types and counts. The host changes the footer
 * with setLoadType and then notifies, because a footer bind reads loadType at that moment. An
 * empty list shows nothing at all, footer included.
 */
package com.belrivel.hongtuedu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belrivel.hongtuedu.OnItemClickListener;
import com.belrivel.hongtuedu.R;

import java.util.List;

/**
 * Rows of the caller's list (kept by reference; view type 0) and a load-more footer after them (view type 1).
 * A footer tap reports (v, -1, 0) in the error and tap-to-load states.
 */
public abstract class LoadMoreAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected OnItemClickListener itemClickListener;
    protected Context context;
    protected List<T> list;
    /**
     * 加载状态  0:没有更多  1:加载中  2:加载出错  3:点击加载  -1:隐藏
     */
    private int loadType = 0;

    protected LoadMoreAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Called only for view type 0; the holder it returns must not be a FootViewHolder, because
     * binding tells rows from the footer by that class.
     */
    protected abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent);

    protected abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with 5 items position 5 is the footer; position 0 is never the footer, and
        // an empty list has count 0 anyway.
        return position != 0 && position == list.size() ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new FootViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foot, parent, false));
        }
        return onCreateItemViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches by holder class rather than by view type; row positions match list indexes
        // because the footer comes after the rows.
        if (!(holder instanceof FootViewHolder)) {
            onBindItemViewHolder(holder, position);
            return;
        }
        FootViewHolder viewHolder = (FootViewHolder) holder;
        // Any value outside 0 to 3, such as -1, leaves the text empty; the spinner shows only
        // while loading (1).
        viewHolder.tvFoot.setText(loadType == 1 ? context.getText(R.string.loading) :
                loadType == 0 ? context.getString(R.string.no_more_data) :
                        loadType == 3 ? context.getString(R.string.click_loading) :
                                loadType == 2 ? context.getString(R.string.Loading_data_error) : "");
        // GONE rather than INVISIBLE, so the text takes the full footer width in every state
        // except loading.
        viewHolder.pbFoot.setVisibility(loadType == 1 ? View.VISIBLE : View.GONE);
        // Without a listener (AddressAdapter) the footer keeps the swipe list's own click.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the error and tap-to-load states react.
                    if (loadType > 1)
                        itemClickListener.onItemClick(v, -1, 0);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // For example, 5 items give 6 with a footer or 5 when loadType is -1, and 0 items give 0
        // in every state.
        return list.size() == 0 ? 0 : loadType == -1 ? list.size() : list.size() + 1;
    }

    public int getLoadType() {
        return loadType;
    }

    /**
     * Does not notify; the host refreshes the list itself.
     */
    public void setLoadType(int loadType) {
        this.loadType = loadType;
    }

    /**
     * Also serves as the marker type that onBindViewHolder uses to recognise the footer.
     */
    static class FootViewHolder extends RecyclerView.ViewHolder {
        TextView tvFoot;
        ProgressBar pbFoot;

        FootViewHolder(View view) {
            super(view);
            tvFoot = view.findViewById(R.id.tv_foot);
            pbFoot = view.findViewById(R.id.pb_foot);
        }
    }
}
