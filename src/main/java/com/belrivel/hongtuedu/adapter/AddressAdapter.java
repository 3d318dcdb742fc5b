package com.belrivel.hongtuedu.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.bean.AddressListbean;

import java.util.List;

/**
 * Delivery addresses with a load-more footer (view type 1). Row taps are handled by the host's
 * SwipeMenuRecyclerView. In select mode each row has a "选择" control that marks the address and
 * returns it to the caller as extras "id", "dizhi", "name" and "phone".
 */
public class AddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private boolean selectMode;
    private List<AddressListbean.DizhiEntity> list;
    /**
     * 加载状态  0:没有更多  1:加载中  2:加载出错  3:点击加载  -1:隐藏
     */
    private int loadType = 0;

    public AddressAdapter(Context context, boolean selectMode, List<AddressListbean.DizhiEntity> list) {
        this.context = context;
        this.selectMode = selectMode;
        this.list = list;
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
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            final AddressListbean.DizhiEntity entity = list.get(position);
            final String address = entity.getSheng() + entity.getShi() + entity.getXian() + entity.getDizhi();
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            viewHolder.tvName.setText(entity.getName());
            viewHolder.tvPhone.setText(entity.getPhone());
            viewHolder.tvAddress.setText(address);
            viewHolder.tvDefault.setVisibility("1".equals(entity.getMoren()) ? View.VISIBLE : View.INVISIBLE);
            viewHolder.tvSelect.setVisibility(selectMode ? View.VISIBLE : View.GONE);
            viewHolder.tvSelect.setText(entity.isSelect() ? "✓ 已选" : "选择");
            viewHolder.tvSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (AddressListbean.DizhiEntity e : list) {
                        e.setSelect(e == entity);
                    }
                    Activity activity = (Activity) context;
                    activity.setResult(Activity.RESULT_OK, new Intent()
                            .putExtra("id", entity.getDzid())
                            .putExtra("dizhi", address)
                            .putExtra("name", entity.getName())
                            .putExtra("phone", entity.getPhone()));
                    activity.finish();
                }
            });
        } else {
            FootViewHolder viewHolder = (FootViewHolder) holder;
            viewHolder.tvFoot.setText(loadType == 1 ? context.getText(R.string.loading) :
                    loadType == 0 ? context.getString(R.string.no_more_data) :
                            loadType == 3 ? context.getString(R.string.click_loading) :
                                    loadType == 2 ? context.getString(R.string.Loading_data_error) : "");
            viewHolder.pbFoot.setVisibility(loadType == 1 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size() == 0 ? 0 : loadType == -1 ? list.size() : list.size() + 1;
    }

    public int getLoadType() {
        return loadType;
    }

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
