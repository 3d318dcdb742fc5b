/*
 * Binds a list of DummyContent items to item_two_line rows and passes each row tap, with its bound
 * position and item, to the fragment's interaction listener. The adapter keeps the list and
 * listener it was given and never edits the list, so whoever changes the list must call the
 * RecyclerView notify methods afterwards.
 */
package com.belrivel.hongtuedu.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.fragment.DownloadListItemFragment;
import com.belrivel.hongtuedu.fragment.dummy.DummyContent;

import java.util.List;

/**
 * Downloaded lessons: title, size and state ("1" downloading, "-1" finished, other paused). A tap
 * hands the item to the listener, which starts, pauses or plays it.
 */
public class MyDownloadListItemRecyclerViewAdapter extends RecyclerView.Adapter<MyDownloadListItemRecyclerViewAdapter.ViewHolder> {

    /**
     * This is the caller's own list object, and getItemCount reads its size on every call, so the
     * owner's edits show up after a notify call.
     */
    private final List<DummyContent> mValues;
    private final DownloadListItemFragment.OnListFragmentInteractionListener mListener;

    public MyDownloadListItemRecyclerViewAdapter(List<DummyContent> items, DownloadListItemFragment.OnListFragmentInteractionListener listener) {
        mValues = items;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so that it supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_two_line, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final DummyContent item = mValues.get(position);
        holder.tvTitle.setText(item.content);
        holder.tvContent.setText(item.details);
        // Both tests call equals on the constant, so a null type does not throw and falls through
        // to the paused label.
        holder.tvRight.setText("1".equals(item.type) ? "下载中" : "-1".equals(item.type) ? "已完成" : "已暂停");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener a tap does nothing.
                if (null != mListener) {
                    mListener.onListFragmentInteraction(position, item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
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
