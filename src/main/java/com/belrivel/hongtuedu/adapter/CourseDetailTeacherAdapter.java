/*
 * Lists a course's teachers, one row each with name, description and round avatar, in the order of
 * the given list. Each bind reads the entity at its position and either loads or clears the avatar
 * image through Glide.
 */
package com.belrivel.hongtuedu.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.bean.CourseDetailBean;
import com.belrivel.hongtuedu.fragment.ListFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * {@link RecyclerView.Adapter} that displays the teachers of a course.
 */
public class CourseDetailTeacherAdapter extends RecyclerView.Adapter<CourseDetailTeacherAdapter.ViewHolder> {

    /**
     * Held by reference; getItemCount reads its size each time.
     */
    private final List<CourseDetailBean.KechengEntity.TeacherEntity> mValues;
    private final ListFragment.OnListFragmentInteractionListener mListener;

    public CourseDetailTeacherAdapter(List<CourseDetailBean.KechengEntity.TeacherEntity> items, ListFragment.OnListFragmentInteractionListener listener) {
        mValues = items;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_detail_teacher, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        CourseDetailBean.KechengEntity.TeacherEntity entity = mValues.get(position);
        holder.tvId.setText(entity.getName());
        holder.tvContent.setText(entity.getContent());
        // TextUtils.isEmpty covers both null and empty image strings, so either one takes the
        // clear path below.
        if (!TextUtils.isEmpty(entity.getImg())) {
            // Glide ties the request to the row's context and cancels any earlier request for the
            // same view when this one starts.
            Glide.with(holder.itemView.getContext()).load(entity.getImg()).apply(new RequestOptions().circleCrop()).into(holder.ivHead);
        } else {
            // A reused row drops the picture it showed, or one still loading, for another teacher.
            Glide.with(holder.itemView.getContext()).clear(holder.ivHead);
        }
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Inner holder; ButterKnife.bind fills the three fields from the row layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_id)
        TextView tvId;
        @BindView(R.id.tv_content)
        TextView tvContent;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
