/*
 * Shows a course list in a RecyclerView, with one extra footer row at the end whose text, spinner
 * and click behaviour follow a load state set from outside. Item count, view type and binding all
 * read the same list and loadType. getItemCount adds the footer slot, getItemViewType maps that
 * last position to type 1, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * fills either a course row or the footer. setLoadType does no refresh, so the footer only changes
 * once the adapter is notified and the row is rebound. Clicks on course rows and on the footer
 * both go through one OnItemClickListener.
 */
package com.belrivel.hongtuedu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belrivel.hongtuedu.OnItemClickListener;
import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.bean.CourseListBean;

import java.util.List;

public class CourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * item点击事件
     */
    private OnItemClickListener itemClickListener;

    /**
     * Used to load teacher pictures with Glide and to read the footer strings.
     */
    private Context context;
    /**
     * Held by reference, not copied, so changes the caller makes to the list appear after a
     * notify.
     */
    private List<CourseListBean.KechengEntity> list;
    /**
     * 加载状态  0:没有更多  1:加载中  2:加载出错  3:点击加载  -1:隐藏
     */
    private int loadType = 0;

    public CourseAdapter(Context context,  List<CourseListBean.KechengEntity> list) {
        this.context = context;
        this.list = list;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits one past the last course: with 5 courses, position 5 gives type 1. The
        // position != 0 check keeps an empty list from mapping position 0 to the footer.
        if (position != 0 && position == list.size()) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course, parent, false);
            return new CourseAdapter.ItemViewHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foot, parent, false);
            return new CourseAdapter.FootViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // The branch is chosen by holder class, which matches the view type created above.
        if (holder instanceof CourseAdapter.ItemViewHolder) {
            final CourseListBean.KechengEntity entity = list.get(position);
            final CourseAdapter.ItemViewHolder viewHolder = (CourseAdapter.ItemViewHolder) holder;

            viewHolder.tvName.setText(entity.getTitle());
            viewHolder.tvTime.setText("课时：" + entity.getKeshi());
            // Up to three teachers fill slots 1 to 3 in order, and any beyond the third are not
            // shown. Every slot left without a teacher is set GONE, because a recycled holder may
            // still show the previous row's teachers. Example: two teachers fill slots 1 and 2 and
            // hide slot 3.
            if (entity.getTeacher() != null && !entity.getTeacher().isEmpty()) {
                List<CourseListBean.KechengEntity.TeacherEntity> teacherEntities = entity.getTeacher();
                if (teacherEntities.size() > 0) {
                    viewHolder.tvName01.setVisibility(View.VISIBLE);
                    viewHolder.ivHead01.setVisibility(View.VISIBLE);
                    viewHolder.tvName01.setText(teacherEntities.get(0).getName());
                    Glide.with(context).load(teacherEntities.get(0).getImg()).apply(new RequestOptions().circleCrop()).into(viewHolder.ivHead01);
                    if (teacherEntities.size() > 1) {
                        viewHolder.tvName02.setVisibility(View.VISIBLE);
                        viewHolder.ivHead02.setVisibility(View.VISIBLE);
                        viewHolder.tvName02.setText(teacherEntities.get(1).getName());
                        Glide.with(context).load(teacherEntities.get(1).getImg()).apply(new RequestOptions().circleCrop()).into(viewHolder.ivHead02);
                        if (teacherEntities.size() > 2) {
                            viewHolder.tvName03.setVisibility(View.VISIBLE);
                            viewHolder.ivHead03.setVisibility(View.VISIBLE);
                            viewHolder.tvName03.setText(teacherEntities.get(2).getName());
                            Glide.with(context).load(teacherEntities.get(2).getImg()).apply(new RequestOptions().circleCrop()).into(viewHolder.ivHead03);
                        } else {
                            viewHolder.tvName03.setVisibility(View.GONE);
                            viewHolder.ivHead03.setVisibility(View.GONE);
                        }
                    } else {
                        viewHolder.tvName02.setVisibility(View.GONE);
                        viewHolder.ivHead02.setVisibility(View.GONE);
                        viewHolder.tvName03.setVisibility(View.GONE);
                        viewHolder.ivHead03.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.tvName01.setVisibility(View.GONE);
                    viewHolder.ivHead01.setVisibility(View.GONE);
                    viewHolder.tvName02.setVisibility(View.GONE);
                    viewHolder.ivHead02.setVisibility(View.GONE);
                    viewHolder.tvName03.setVisibility(View.GONE);
                    viewHolder.ivHead03.setVisibility(View.GONE);
                }
            } else {
                viewHolder.tvName01.setVisibility(View.GONE);
                viewHolder.ivHead01.setVisibility(View.GONE);
                viewHolder.tvName02.setVisibility(View.GONE);
                viewHolder.ivHead02.setVisibility(View.GONE);
                viewHolder.tvName03.setVisibility(View.GONE);
                viewHolder.ivHead03.setVisibility(View.GONE);
            }

            // TextUtils.isEmpty treats null and "" alike, so a missing price or end time leaves
            // the text blank instead of showing the bare prefix.
            viewHolder.tvPrice.setText(TextUtils.isEmpty(entity.getPrice()) ? "" : "¥ " + entity.getPrice());
            viewHolder.tvEndTime.setText(TextUtils.isEmpty(entity.getEndtime()) ? "" : "截止：" + entity.getEndtime());

            // The captured position is the one at bind time; the listener receives it with 0 as
            // the third argument.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null)
                        itemClickListener.onItemClick(v, position, 0);
                }
            });
        } else if (holder instanceof CourseAdapter.FootViewHolder) {
            CourseAdapter.FootViewHolder viewHolder = (CourseAdapter.FootViewHolder) holder;

            // Load states map to text as follows: 1 loading, 0 no more data, 3 click to load, 2
            // load error. Any other value, such as -1, leaves the text empty.
            viewHolder.tvFoot.setText(getLoadType() == 1 ? context.getText(R.string.loading) :
                    getLoadType() == 0 ? context.getString(R.string.no_more_data) :
                            getLoadType() == 3 ? context.getString(R.string.click_loading) :
                                    getLoadType() == 2 ? context.getString(R.string.Loading_data_error) : "");
            // The spinner shows only while loading (state 1).
            viewHolder.pbFoot.setVisibility(getLoadType() == 1 ? View.VISIBLE : View.GONE);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The footer passes position -1, which no course row can have, to the same
                    // listener.
                    if (itemClickListener != null) {
                        if (getLoadType() > 1)  //只有出错或点击加载状态下，点击才有反应
                            itemClickListener.onItemClick(v, -1, 0);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // An empty list gives 0 rows with no footer, state -1 hides the footer, and any other
        // state adds one. Example: 5 courses in state 1 give 6 rows.
        return list.size() == 0 ? 0 : loadType == -1 ? list.size() : list.size() + 1;
    }

    /**
     * 底部加载状态
     */
    public int getLoadType() {
        return loadType;
    }

    /**
     * Only stores the state; the footer text and spinner change on the footer's next bind.
     */
    public void setLoadType(int loadType) {
        this.loadType = loadType;
    }

    /**
     * Footer row holder; ButterKnife.bind fills tvFoot and pbFoot from the footer layout.
     */
    static class FootViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_foot)
        TextView tvFoot;
        @BindView(R.id.pb_foot)
        ProgressBar pbFoot;

        public FootViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Course row holder whose fields ButterKnife.bind fills from the course layout; the adapter
     * shows or hides the teacher slots for each row.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_time)
        ImageView ivTime;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_head_01)
        ImageView ivHead01;
        @BindView(R.id.iv_head_02)
        ImageView ivHead02;
        @BindView(R.id.iv_head_03)
        ImageView ivHead03;
        @BindView(R.id.tv_name_01)
        TextView tvName01;
        @BindView(R.id.tv_name_02)
        TextView tvName02;
        @BindView(R.id.tv_name_03)
        TextView tvName03;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_end_time)
        TextView tvEndTime;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
