/*
 * Binds per-type result rows onto item_two_line: the title, the question count as "题数：" plus num,
 * and fen followed by "分" on the right. Rows are for display only and have no click handling. The
 * list is kept as given and its size is the item count.
 */
package com.belrivel.hongtuedu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.bean.MokaoJieguoBean;

import java.util.List;

/**
 * Per question-type statistics of a result (AllResultBean and MokaoJieguoBean share the row type).
 */
public class TypeScoreAdapter extends RecyclerView.Adapter<TypeScoreAdapter.ViewHolder> {

    private Context context;
    private List<MokaoJieguoBean.ListEntity> list;

    public TypeScoreAdapter(Context context, List<MokaoJieguoBean.ListEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_two_line, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MokaoJieguoBean.ListEntity entity = list.get(position);
        holder.tvTitle.setText(entity.getTitle());
        // Values are joined as strings: num 20 and fen 18 show "题数：20" and "18分", and a null field
        // prints as "null".
        holder.tvContent.setText("题数：" + entity.getNum());
        holder.tvRight.setText(entity.getFen() + "分");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The three text views are looked up once per inflated row; binds reuse them.
     */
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
