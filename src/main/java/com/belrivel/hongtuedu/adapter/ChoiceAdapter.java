/*
 * Lists a question's options as lettered rows and colours each row from the caller's state array,
 * which is read afresh on every bind. The caller changes that array and notifies the adapter to
 * repaint. Taps go to an optional listener along with the numeric question type.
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

import java.util.List;

/**
 * Options of a choice question, labelled A, B, C… The caller's answerArray (kept by reference)
 * marks each option: 1 chosen (or correct in review), -1 wrongly chosen, 0 neither. A tap reports
 * (view, position, question type).
 */
public class ChoiceAdapter extends RecyclerView.Adapter<ChoiceAdapter.ViewHolder> {

    private OnItemClickListener itemClickListener;
    private Context context;
    private int type;
    private List<String> options;
    private int[] answerArray;
    private String[] letters;

    public ChoiceAdapter(Context context, String questchoice, List<String> options, int[] answerArray) {
        this.context = context;
        // The question type string must be a decimal integer, or the constructor throws
        // NumberFormatException.
        this.type = Integer.parseInt(questchoice);
        this.options = options;
        this.answerArray = answerArray;
        // Labels come from the letter array resource by position, so there must be at least as
        // many letters as options.
        this.letters = context.getResources().getStringArray(R.array.letter);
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
        // For example, position 1 with option "Paris" shows as "B.  Paris" when the second letter
        // entry is "B".
        holder.tvTitle.setText(letters[position] + ".  " + options.get(position));
        // A null array shows every option as neutral; otherwise the array must be at least as long
        // as the option list.
        int state = answerArray == null ? 0 : answerArray[position];
        // State 1 gives a blue background and -1 a red one; every other value gives a fully
        // transparent background.
        holder.tvTitle.setBackgroundColor(state == 1 ? context.getResources().getColor(R.color.colorBlue)
                : state == -1 ? context.getResources().getColor(R.color.colorRed) : 0x00000000);
        // Dark grey text on the transparent background for state 0, opaque white on the coloured
        // ones.
        holder.tvTitle.setTextColor(state == 0 ? 0xFF333333 : 0xFFFFFFFF);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null)
                    itemClickListener.onItemClick(v, position, type);
            }
        });
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
        }
    }
}
