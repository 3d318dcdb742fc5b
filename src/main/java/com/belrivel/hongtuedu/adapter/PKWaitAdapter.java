/*
 * Binds waiting-room seat entries onto item_avatar rows, each with a circle-cropped avatar and the
 * name. The adapter holds the caller's list without copying it and reports its size as the count.
 * Rows have no click handling.
 */
package com.belrivel.hongtuedu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.bean.PkHomeBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * Seats of a PK waiting room: avatar and name. Free seats are placeholders named "用户名".
 */
public class PKWaitAdapter extends RecyclerView.Adapter<PKWaitAdapter.ViewHolder> {

    private Context context;
    private List<PkHomeBean.FxxEntity> list;

    public PKWaitAdapter(Context context, List<PkHomeBean.FxxEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_avatar, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PkHomeBean.FxxEntity entity = list.get(position);
        // Glide cancels any earlier request on this recycled ImageView before starting the new
        // one, so an older seat's avatar cannot land in this row.
        Glide.with(context).load(entity.getImg()).apply(new RequestOptions().circleCrop()).into(holder.ivHead);
        holder.tvName.setText(entity.getName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Only the avatar and name views are looked up, once per inflated row; each bind reuses them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivHead;
        TextView tvName;

        ViewHolder(View view) {
            super(view);
            ivHead = view.findViewById(R.id.iv_head);
            tvName = view.findViewById(R.id.tv_name);
        }
    }
}
