/*
 * Shows delivery addresses as rows, while LoadMoreAdapter adds the footer and picks view types, so
 * this class only inflates and fills address rows. Each row's address line joins the sheng, shi,
 * xian and dizhi fields in that order, and the same joined text is what a selection returns. The
 * select control exists only when the adapter was built in select mode, and tapping it ends the
 * hosting screen.
 */
package com.belrivel.hongtuedu.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.bean.AddressListbean;

import java.util.List;

/**
 * Delivery addresses with a load-more footer (view type 1). Row taps are handled by the host's
 * SwipeMenuRecyclerView. In select mode each row has a "选择" control that marks the address and
 * returns it to the caller as extras "id", "dizhi", "name" and "phone".
 */
public class AddressAdapter extends LoadMoreAdapter<AddressListbean.DizhiEntity> {

    /**
     * Fixed at construction; when false the select control is removed from the row layout entirely
     * (GONE), not just hidden.
     */
    private boolean selectMode;

    public AddressAdapter(Context context, boolean selectMode, List<AddressListbean.DizhiEntity> list) {
        super(context, list);
        this.selectMode = selectMode;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        final AddressListbean.DizhiEntity entity = list.get(position);
        // Plain concatenation with no separators, so for example "A" + "B" + "C" + "12 Road" shows
        // as "ABC12 Road"; a null part would appear as the text "null".
        final String address = entity.getSheng() + entity.getShi() + entity.getXian() + entity.getDizhi();
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        viewHolder.tvName.setText(entity.getName());
        viewHolder.tvPhone.setText(entity.getPhone());
        viewHolder.tvAddress.setText(address);
        // Only the exact string "1" shows the default badge; INVISIBLE keeps its space, so rows
        // line up whether or not they are the default.
        viewHolder.tvDefault.setVisibility("1".equals(entity.getMoren()) ? View.VISIBLE : View.INVISIBLE);
        viewHolder.tvSelect.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        viewHolder.tvSelect.setText(entity.isSelect() ? "✓ 已选" : "选择");
        viewHolder.tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares by reference, so exactly the tapped entity is marked and every other
                // one is cleared, even entries with the same content.
                for (AddressListbean.DizhiEntity e : list) {
                    e.setSelect(e == entity);
                }
                // The context handed to the constructor must be the Activity that expects the
                // result, otherwise this cast throws.
                Activity activity = (Activity) context;
                activity.setResult(Activity.RESULT_OK, new Intent()
                        .putExtra("id", entity.getDzid())
                        .putExtra("dizhi", address)
                        .putExtra("name", entity.getName())
                        .putExtra("phone", entity.getPhone()));
                // Closing right away delivers the result to the screen that started this one for a
                // result; the row's new tick is never seen.
                activity.finish();
            }
        });
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvPhone;
        TextView tvAddress;
        TextView tvDefault;
        TextView tvSelect;

        ItemViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvPhone = view.findViewById(R.id.tv_phone);
            tvAddress = view.findViewById(R.id.tv_address);
            tvDefault = view.findViewById(R.id.tv_default);
            tvSelect = view.findViewById(R.id.tv_select);
        }
    }
}
