/*
 * Binds PK result entries onto item_avatar rows: a circle-cropped avatar loaded with Glide, the
 * name, and a score-and-rank line. The list is held as passed and its size is the item count; rows
 * have no click handling.
 */
package com.belrivel.hongtuedu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.bean.PKResultBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * PK participants: avatar, name, score and rank. Padding entries have no fields and show an empty
 * seat.
 */
public class PKResultAdapter extends RecyclerView.Adapter<PKResultAdapter.ViewHolder> {

    private Context context;
    private List<PKResultBean.XinxiEntity> list;

    public PKResultAdapter(Context context, List<PKResultBean.XinxiEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_avatar, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PKResultBean.XinxiEntity entity = list.get(position);
        // circleCrop is applied on each request, so every avatar is drawn as a circle whatever the
        // shape of its source image.
        Glide.with(context).load(entity.getImg()).apply(new RequestOptions().circleCrop()).into(holder.ivHead);
        holder.tvName.setText(entity.getName());
        // A null or empty fen gives a blank line, because TextUtils.isEmpty treats null as empty.
        // Otherwise fen "85" with mingci "2" reads "85分  第2名".
        holder.tvScore.setText(TextUtils.isEmpty(entity.getFen()) ? "" : entity.getFen() + "分  第" + entity.getMingci() + "名");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The three views are looked up once per inflated row and reused on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivHead;
        TextView tvName;
        TextView tvScore;

        ViewHolder(View view) {
            super(view);
            ivHead = view.findViewById(R.id.iv_head);
            tvName = view.findViewById(R.id.tv_name);
            tvScore = view.findViewById(R.id.tv_score);
        }
    }
}
