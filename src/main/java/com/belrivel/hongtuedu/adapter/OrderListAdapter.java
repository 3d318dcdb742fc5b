/*
 * Binds order entities onto item_order rows inside LoadMoreAdapter's load-more list. Each bind
 * fills in the order number, title, unit price times quantity, total and image, then derives the
 * state label and both buttons from the order's type string. Button taps go to the shared
 * itemClickListener with a sign for the side. A row tap opens BookOrderDetailActivity with the
 * order number as "id".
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
import com.belrivel.hongtuedu.activity.BookOrderDetailActivity;
import com.belrivel.hongtuedu.bean.OrderListBean;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Orders with a load-more footer. The left button reports (v, position, -1), the right one (v, position, 1);
 * a row tap opens the order detail.
 */
public class OrderListAdapter extends LoadMoreAdapter<OrderListBean.OrderEntity> {

    public OrderListAdapter(Context context, List<OrderListBean.OrderEntity> list) {
        super(context, list);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final OrderListBean.OrderEntity entity = list.get(position);
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        viewHolder.tvHao.setText("订单号：" + entity.getHao());
        viewHolder.tvTitle.setText(entity.getTitle());
        // For danprice 12.5 and num 2 this shows "¥12.5 x 2"; the total comes from the entity's
        // own price field and is not computed here.
        viewHolder.tvContent.setText("¥" + entity.getDanprice() + " x " + entity.getNum());
        viewHolder.tvPrice.setText("合计：¥" + entity.getPrice());
        // Glide ties the request to context and loads into the reused ImageView, replacing the
        // image left by the row that used it before.
        Glide.with(context).load(entity.getImg()).into(viewHolder.ivImg);
        // Labels as on the order detail screen. The host multiplies the type by -1 (left) or 1 (right).
        String type = entity.getType();
        String[] states = {"待付款", "待付款", "待发货", "待收货", "退款中", "已退款", "退款失败", "已完成"};
        // The regex admits exactly one digit from 0 to 7, which guards the array index; "8", "10",
        // "" and "-1" all give an empty label. type must be non-null because matches is called on
        // it.
        viewHolder.tvState.setText(type.matches("[0-7]") ? states[Integer.parseInt(type)] : "");
        // Type "1" gives a left "取消订单" on the lighter grey and a right "付款" on dark blue. Type "2"
        // hides the left button and shows only "申请退款". Types "0" and "4" to "6" hide both buttons.
        setButton(viewHolder.btLeft, "1".equals(type) ? "取消订单" : "3".equals(type) || "7".equals(type) ? "查看物流" : null,
                "1".equals(type) ? R.color.colorOrderGrayLighter : R.color.colorBlueDark);
        setButton(viewHolder.btRight, "1".equals(type) ? "付款" : "2".equals(type) ? "申请退款" : "3".equals(type) ? "确认收货" : "7".equals(type) ? "删除订单" : null,
                "3".equals(type) || "7".equals(type) ? R.color.colorOrderGrayLighter : R.color.colorBlueDark);
        viewHolder.btLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null)
                    itemClickListener.onItemClick(v, position, -1);
            }
        });
        viewHolder.btRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null)
                    itemClickListener.onItemClick(v, position, 1);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "id" extra is the order number from getHao.
                context.startActivity(new Intent(context, BookOrderDetailActivity.class).putExtra("id", entity.getHao()));
            }
        });
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvHao;
        TextView tvState;
        ImageView ivImg;
        TextView tvTitle;
        TextView tvContent;
        TextView tvPrice;
        TextView btLeft;
        TextView btRight;

        ItemViewHolder(View view) {
            super(view);
            tvHao = view.findViewById(R.id.tv_hao);
            tvState = view.findViewById(R.id.tv_state);
            ivImg = view.findViewById(R.id.iv_img);
            tvTitle = view.findViewById(R.id.tv_title);
            tvContent = view.findViewById(R.id.tv_content);
            tvPrice = view.findViewById(R.id.tv_price);
            btLeft = view.findViewById(R.id.bt_left);
            btRight = view.findViewById(R.id.bt_right);
        }
    }

    /**
     * Shows a button with its label and colour, or hides it when the label is null.
     */
    private void setButton(TextView button, String text, int color) {
        // Visibility is set on every bind because holders are reused; otherwise a button hidden
        // for one order could stay hidden on another row.
        button.setVisibility(text == null ? View.GONE : View.VISIBLE);
        button.setText(text);
        button.setBackgroundColor(context.getResources().getColor(color));
    }
}
