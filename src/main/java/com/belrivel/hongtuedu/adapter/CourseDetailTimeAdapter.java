/*
 * Lists a course's schedule slots and, for a bought course, shows actions for each slot: review
 * and download for type "2" slots, and join for type "1" slots. Binding asks the playback
 * downloader singleton which download icon to show. Through mObserved, this adapter registers at
 * most one download observer per course id, and those observers raise toasts and refresh the row
 * as the download progresses. Taps on the action views go to the fragment listener with an action
 * code and the slot's kcbiaoid. getPathByUrl builds a cache file path from a URL.
 */
package com.belrivel.hongtuedu.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.hongtuedu.MyApplication;
import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.bean.CourseDetailBean;
import com.belrivel.hongtuedu.fragment.ListFragment;
import com.talkfun.sdk.offline.PlaybackDownloader;
import com.talkfun.sdk.offline.http.DownLoadManager;
import com.talkfun.sdk.offline.mode.DownloadInfoMode;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * {@link RecyclerView.Adapter} that displays the schedule of a course and makes a call to the
 * specified {@link ListFragment.OnListFragmentInteractionListener}.
 */
public class CourseDetailTimeAdapter extends RecyclerView.Adapter<CourseDetailTimeAdapter.ViewHolder> {

    /**
     * Held by reference; the row count and each bind read it directly.
     */
    private final List<CourseDetailBean.KechengEntity.KcbiaoEntity> mValues;
    private final ListFragment.OnListFragmentInteractionListener mListener;
    /**
     * When false, every action view is hidden, whatever the slot type.
     */
    private final boolean mBuy;
    private final String mCourseType;
    /**
     * Course ids this adapter already observes: one observer each, however often their rows are
     * bound.
     */
    private final Set<String> mObserved = new HashSet<>();

    public CourseDetailTimeAdapter(List<CourseDetailBean.KechengEntity.KcbiaoEntity> items, ListFragment.OnListFragmentInteractionListener listener, boolean Buy, String CourseType) {
        mValues = items;
        mListener = listener;
        mBuy = Buy;
        mCourseType = CourseType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All slots share one layout, so viewType is not consulted.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_detail_time, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // position is final because the click listeners and the download observer below capture
        // it.
        final CourseDetailBean.KechengEntity.KcbiaoEntity entity = mValues.get(position);
        // Date and start-end times are joined with one space; a null part prints as "null" through
        // string concatenation.
        holder.tvId.setText(entity.getTime() + " " + entity.getSetime());
        holder.tvContent.setText(entity.getTitle());

        if (mBuy) {
            // TextUtils.equals is null-safe, so a slot with no type hides both icons.
            holder.ivDown.setVisibility(TextUtils.equals("2", entity.getType()) ? View.VISIBLE : View.GONE);
            holder.ivReview.setVisibility(TextUtils.equals("2", entity.getType()) ? View.VISIBLE : View.GONE);
            if (!TextUtils.isEmpty(entity.getType()) && "2".equals(entity.getType())) {
                // A course id the downloader already knows gets a status icon; otherwise the plain
                // download icon shows.
                if (PlaybackDownloader.getInstance().containsID(entity.getCourse_id())) {
                    DownloadInfoMode downLoadInfo = PlaybackDownloader.getInstance().getDownLoadInfo(entity.getCourse_id());
                    // State 5 is the only state treated as finished; every other state of a known
                    // id shows the in-list icon.
                    holder.ivDown.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(
                            downLoadInfo.state == 5? R.mipmap.ic_down_load_finish : R.mipmap.ic_added_list)); //显示已下载完成或已在下载列表的icon
                    // An observer is registered only while the download is not finished, once per
                    // id. States 3 and 4 show a toast. State 5 also rebinds the row, which then shows
                    // the finished icon in whichever holder has it.
                    if (downLoadInfo.state != 5 && mObserved.add(entity.getCourse_id())) {
                        PlaybackDownloader.getInstance().addDownLoadObserver(entity.getCourse_id(), new DownLoadManager.DownLoadObserver() {
                            @Override
                            public void onDownLoadInfoChange(DownloadInfoMode result) {

                                // Any other state falls through to default and does nothing.
                                switch (result.state) {
                                    case 3:
                                        Toast.makeText(holder.itemView.getContext(), "等待下载", Toast.LENGTH_SHORT).show();
                                        break;
                                    case 4:
                                        Toast.makeText(holder.itemView.getContext(), "下载失败", Toast.LENGTH_SHORT).show();
                                        break;
                                    case 5:
                                        notifyItemChanged(position);
                                        Toast.makeText(holder.itemView.getContext(), "下载完成", Toast.LENGTH_SHORT).show();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                    }
                } else {
                    holder.ivDown.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(
                            R.mipmap.ic_course_list_down));
                }
            }
            // Join shows only for type "1", so a slot shows either review and download or join,
            // never both.
            holder.btJoin.setVisibility(TextUtils.equals("1", entity.getType()) ? View.VISIBLE : View.GONE);
        } else {
            // Unbought courses hide all three actions; their click listeners are still set below,
            // but a GONE view receives no taps.
            holder.ivDown.setVisibility(View.GONE);
            holder.ivReview.setVisibility(View.GONE);
            holder.btJoin.setVisibility(View.GONE);
        }

        // Action codes passed to the listener are 1 download, 2 review and 3 join; each call
        // carries the bind-time position and the slot's kcbiaoid.
        holder.ivDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mListener) {
                    mListener.onListFragmentInteraction(position, 1, entity.getKcbiaoid(), holder.ivDown);
                }
            }
        });

        holder.ivReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mListener) {
                    mListener.onListFragmentInteraction(position, 2, entity.getKcbiaoid(), holder.ivReview);
                }
            }
        });

        holder.btJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mListener) {
                    mListener.onListFragmentInteraction(position, 3, entity.getKcbiaoid(), holder.ivDown);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Inner holder; ButterKnife.bind fills the five fields from the schedule row layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_id)
        TextView tvId;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_review)
        ImageView ivReview;
        @BindView(R.id.iv_down)
        ImageView ivDown;
        @BindView(R.id.bt_join)
        TextView btJoin;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * URLUtil.guessFileName derives a file name from the URL. No separator is inserted, so the
     * result is a full path only if the cache folder string already ends with one.
     */
    public String getPathByUrl(String url) {
        return MyApplication.instance.getVideoCacheFodler() + URLUtil.guessFileName(url, null, null);
    }
}
