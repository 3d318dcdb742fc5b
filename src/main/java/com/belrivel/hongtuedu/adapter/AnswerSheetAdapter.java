/*
 * Draws a numbered cell for each entry of the caller's boolean array, coloured by that entry and
 * the mode, and passes taps to an optional listener. Mode 2 never shows the neutral grey: every
 * false entry turns red.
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

/**
 * Answer sheet cells numbered from 1. Default mode: true = answered. Mode 2: true = correct,
 * false = wrong.
 */
public class AnswerSheetAdapter extends RecyclerView.Adapter<AnswerSheetAdapter.ViewHolder> {

    private OnItemClickListener itemClickListener;
    private Context context;
    private boolean[] answers;
    /**
     * Only the value 2 changes the colouring; any other value, including the default 0, behaves
     * the same.
     */
    private int mode;

    public AnswerSheetAdapter(Context context, boolean[] answers) {
        this(context, answers, 0);
    }

    public AnswerSheetAdapter(Context context, boolean[] answers, int mode) {
        this.context = context;
        this.answers = answers;
        this.mode = mode;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvTitle.setText(String.valueOf(position + 1));
        holder.tvTitle.setGravity(Gravity.CENTER);
        // For example, answers[4] false shows grey in mode 0 but red in mode 2, and answers[4]
        // true shows blue in both modes.
        int color = answers[position] ? R.color.colorBlue : mode == 2 ? R.color.colorRed : R.color.colorGrayLight;
        holder.tvTitle.setBackgroundColor(context.getResources().getColor(color));
        // White text sits on the blue or red backgrounds, and dark grey text sits on the light
        // grey one.
        holder.tvTitle.setTextColor(context.getResources().getColor(answers[position] || mode == 2 ? android.R.color.white : R.color.colorGrayDark));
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
        // The array is held by reference, so changes the caller makes show up once it notifies the
        // adapter.
        return answers.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
        }
    }
}
