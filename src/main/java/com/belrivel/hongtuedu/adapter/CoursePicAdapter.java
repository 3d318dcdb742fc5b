/*
 * Shows course images in a list, loaded with Glide, and on a tap checks the stored user id at that
 * moment to choose between the course detail and the login screen. The face string given to the
 * constructor is passed unchanged to every detail screen opened from this adapter.
 */
package com.belrivel.hongtuedu.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belrivel.hongtuedu.MyApplication;
import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.activity.CourseDetailActivity;
import com.belrivel.hongtuedu.activity.LoginActivity;
import com.belrivel.hongtuedu.bean.IndexBean;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Horizontal course pictures. A tap opens the course detail (extras "id" and "face"), or the login
 * screen when nobody is logged in.
 */
public class CoursePicAdapter extends RecyclerView.Adapter<CoursePicAdapter.ViewHolder> {

    private Context context;
    private List<IndexBean.KechengEntity> list;
    /**
     * Shared by all rows; only forwarded as the "face" extra.
     */
    private String face;

    public CoursePicAdapter(Context context, List<IndexBean.KechengEntity> list, String face) {
        this.context = context;
        this.list = list;
        this.face = face;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pic, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final IndexBean.KechengEntity entity = list.get(position);
        Glide.with(context).load(entity.getImg()).into(holder.ivImg);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at tap time, not bind time, so logging in later takes effect without
                // rebinding; an empty or missing uid counts as logged out.
                if (!TextUtils.isEmpty(MyApplication.UserPreferences.getUid())) {
                    context.startActivity(new Intent(context, CourseDetailActivity.class)
                            .putExtra("id", entity.getKechengid()).putExtra("face", face));
                } else {
                    // Nothing is remembered about the tapped course, so after logging in the user
                    // taps it again.
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;

        ViewHolder(View view) {
            super(view);
            ivImg = view.findViewById(R.id.iv_img);
        }
    }
}
