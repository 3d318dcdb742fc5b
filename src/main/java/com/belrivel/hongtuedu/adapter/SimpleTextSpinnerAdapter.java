/*
 * Shows each string of the given list in the platform's simple_list_item_1 row; item ids are the
 * positions.
 */
package com.belrivel.hongtuedu.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Spinner rows showing one string each; getItem returns that string.
 */
public class SimpleTextSpinnerAdapter extends BaseAdapter {

    private final List<String> list;

    public SimpleTextSpinnerAdapter(List<String> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public String getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is reused as it is and only its text1 is reset. BaseAdapter's
        // default getDropDownView calls getView, so the open dropdown uses these same rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(list.get(position));
        return convertView;
    }
}
