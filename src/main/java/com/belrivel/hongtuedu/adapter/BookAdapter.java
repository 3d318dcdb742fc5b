/*
 * Shows books as grid cells filled from the caller's list, loading each cover through Glide. A tap
 * starts BookDetailActivity and packs the tapped book's fields into the intent, so that screen
 * receives the values as they were when the row was bound.
 */
package com.belrivel.hongtuedu.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.activity.BookDetailActivity;
import com.belrivel.hongtuedu.bean.IndexBean;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Book grid cells (cover, title, price). A tap opens the book detail with the book's own fields.
 */
public class BookAdapter extends RecyclerView.Adapter<BookAdapter.ViewHolder> {

    private Context context;
    private List<IndexBean.BookEntity> list;

    public BookAdapter(Context context, List<IndexBean.BookEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final IndexBean.BookEntity entity = list.get(position);
        Glide.with(context).load(entity.getImg()).into(holder.ivImg);
        holder.tvTitle.setText(entity.getTitle());
        // The price is shown as the text it holds with a "¥ " prefix; no number formatting is done
        // here.
        holder.tvPrice.setText("¥ " + entity.getPrice());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras are keyed bookid, img, title, price, buynum, shareurl, nr and mulu,
                // and they are taken from the entity captured at bind time; the context must be
                // able to start activities.
                context.startActivity(new Intent(context, BookDetailActivity.class)
                        .putExtra("bookid", entity.getBookid())
                        .putExtra("img", entity.getImg())
                        .putExtra("title", entity.getTitle())
                        .putExtra("price", entity.getPrice())
                        .putExtra("buynum", entity.getBuynum())
                        .putExtra("shareurl", entity.getShareurl())
                        .putExtra("nr", entity.getNr())
                        .putExtra("mulu", entity.getMulu()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;
        TextView tvTitle;
        TextView tvPrice;

        ViewHolder(View view) {
            super(view);
            ivImg = view.findViewById(R.id.iv_img);
            tvTitle = view.findViewById(R.id.tv_title);
            tvPrice = view.findViewById(R.id.tv_price);
        }
    }
}
