/*
 * Supplies feedback type entities to a spinner with BaseAdapter, using the platform's single-line
 * layout for each row. The selected entity comes back from getItem.
 */
package com.belrivel.hongtuedu.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrivel.hongtuedu.bean.FeedbackMessageBean;

import java.util.List;

/**
 * Feedback types for a spinner; getItem returns the type itself and rows show its title.
 */
public class MessageSpinnerAdapter extends BaseAdapter {

    private final List<FeedbackMessageBean.LxEntity> list;

    public MessageSpinnerAdapter(List<FeedbackMessageBean.LxEntity> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public FeedbackMessageBean.LxEntity getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // There are no stable ids; the id is just the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused and only their text is replaced; the same row view serves both
        // the closed spinner and its drop-down.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(list.get(position).getTitle());
        return convertView;
    }
}
