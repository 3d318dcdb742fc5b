package com.belrivel.hongtuedu.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belrivel.hongtuedu.OnItemClickListener;
import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.activity.WebActivity;
import com.belrivel.hongtuedu.bean.MianShiBean;

import java.util.List;

/**
 * Interview questions with a load-more footer. The host only handles the footer, so a row opens its page here.
 */
public class InterViewExamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnItemClickListener itemClickListener;
    private Context context;
    private List<MianShiBean.InterviewEntity> list;
    /**
     * 加载状态  0:没有更多  1:加载中  2:加载出错  3:点击加载  -1:隐藏
     */
    private int loadType = 0;

    public InterViewExamAdapter(Context context, List<MianShiBean.InterviewEntity> list) {
        this.context = context;
        this.list = list;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return position != 0 && position == list.size() ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new FootViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foot, parent, false));
        }
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_two_line, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            final MianShiBean.InterviewEntity entity = list.get(position);
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            viewHolder.tvTitle.setText(entity.getTitle());
            viewHolder.tvContent.setText(entity.getTime());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, WebActivity.class)
                            .putExtra("url", entity.getUrl()).putExtra("title", entity.getTitle()));
                }
            });
        } else {
            FootViewHolder viewHolder = (FootViewHolder) holder;
            viewHolder.tvFoot.setText(loadType == 1 ? context.getText(R.string.loading) :
                    loadType == 0 ? context.getString(R.string.no_more_data) :
                            loadType == 3 ? context.getString(R.string.click_loading) :
                                    loadType == 2 ? context.getString(R.string.Loading_data_error) : "");
            viewHolder.pbFoot.setVisibility(loadType == 1 ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the error and tap-to-load states react.
                    if (itemClickListener != null && loadType > 1)
                        itemClickListener.onItemClick(v, -1, 0);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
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

    static class FootViewHolder extends RecyclerView.ViewHolder {
        TextView tvFoot;
        ProgressBar pbFoot;

        FootViewHolder(View view) {
            super(view);
            tvFoot = view.findViewById(R.id.tv_foot);
            pbFoot = view.findViewById(R.id.pb_foot);
        }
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
