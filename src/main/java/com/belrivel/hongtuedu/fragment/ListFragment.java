/*
 * Shows one RecyclerView in a fragment, either as a course timetable (CourseDetailTimeAdapter) or
 * as a teacher list (CourseDetailTeacherAdapter), chosen by an int list type. newInstance packs
 * the purchase flag, course type, list type and data into the argument Bundle, and onCreate reads
 * them back into fields. onCreateView then prepares the download SDK, binds the views and builds
 * the adapter from those fields. reFresh later overwrites the same fields and swaps in a new
 * timetable adapter. The host activity must implement OnListFragmentInteractionListener, whose
 * reference is passed to each adapter this fragment builds.
 */
package com.belrivel.hongtuedu.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belrivel.hongtuedu.MyApplication;
import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.adapter.CourseDetailTeacherAdapter;
import com.belrivel.hongtuedu.adapter.CourseDetailTimeAdapter;
import com.belrivel.hongtuedu.bean.CourseDetailBean;
import com.belrivel.hongtuedu.download.TasksManagerModel;
import com.belrivel.hongtuedu.util.DensityUtil;
import com.belrivel.hongtuedu.view.MyDecoration;
import com.talkfun.sdk.offline.PlaybackDownloader;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程列表fragment
 * 可通过类型创建课程表列表或教师列表
 */
public class ListFragment extends Fragment {

    /**
     * Values for the listType argument; initView builds an adapter only for LIST_TYPE_COURSELIST
     * and LIST_TYPE_TEACHERLIST.
     */
    public static final int  LIST_TYPE_COURSELIST =1;

    public static final int  LIST_TYPE_COURSELIST_multiple =2;

    public static final int  LIST_TYPE_TEACHERLIST =3;

    /**
     * Bundle keys; ARG_COLUMN_COUNT holds the boolean purchase flag, not a count.
     */
    private static final String ARG_COLUMN_COUNT = "column-count";
    private static final String ARG_LIST_TYPE = "list-type";
    private static final String ARG_LIST_ITEM = "list-item";
    private static final String ARG_COURSE_ITEM = "course-item";

    /**
     * Set in onAttach and cleared in onDetach; each adapter receives the reference current when it
     * is built.
     */
    private OnListFragmentInteractionListener mListener;

    private List<TasksManagerModel> tasks;//下载数据集
    private boolean buy = false;//是否购买了课程
    private int listType = LIST_TYPE_COURSELIST;//课程列表类型
    private String courseType = "1";//课程类型
    private PlaybackDownloader playbackDownloader;//云课堂SDk 下载管理类
    /**
     * Timetable rows only; the teacher adapter reads its data straight from the arguments instead
     * of this field.
     */
    private List<CourseDetailBean.KechengEntity.KcbiaoEntity> list;

    @BindView(R.id.list)
    RecyclerView recyclerView;
    @BindView(R.id.top)
    ImageView top;
    Unbinder unbinder;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public ListFragment() {
    }

    @SuppressWarnings("unused")
    public static ListFragment newInstance(boolean buy,String type, int listType, ArrayList<?> data) {
        ListFragment fragment = new ListFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_COLUMN_COUNT, buy);
        args.putInt(ARG_LIST_TYPE, listType);
        args.putSerializable(ARG_LIST_ITEM, data);
        args.putString(ARG_COURSE_ITEM, type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 刷新列表数据，运用于选课切换
     * @param buy
     * @param courseType
     * @param listType
     * @param data
     */
       public void reFresh(boolean buy,String courseType, int listType, List<CourseDetailBean.KechengEntity.KcbiaoEntity> data){
           // The fields are updated even when no view exists yet, so the next initView uses them.
           // The adapter is replaced only when the list already shows one, and always with a
           // timetable adapter whatever listType is.
           this.buy = buy;
           this.listType = listType;
           this.courseType = courseType;
           this.list = data;
           if (recyclerView!=null&&recyclerView.getAdapter()!=null){
               recyclerView.setAdapter(new CourseDetailTimeAdapter(this.list, mListener,this.buy,this.courseType));
           }
       }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            buy = getArguments().getBoolean(ARG_COLUMN_COUNT);
            listType = getArguments().getInt(ARG_LIST_TYPE);
            courseType = getArguments().getString(ARG_COURSE_ITEM);
            // Unchecked cast: the Bundle holds whatever ArrayList newInstance was given.
            list = (List<CourseDetailBean.KechengEntity.KcbiaoEntity>) getArguments().getSerializable(ARG_LIST_ITEM);

        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_list, container, false);

        // initData touches no views, so it can run before ButterKnife fills the bound fields;
        // initView must run after binding because it uses recyclerView and top.
        initData();

        unbinder = ButterKnife.bind(this, view);

        initView();

        return view;
    }

    /**
     * 初始化下载器
     */
    private void initData() {
        switch (listType){
            case LIST_TYPE_COURSELIST:
                // The playback downloader is prepared only for a purchased course timetable. It is
                // a shared instance, initialised with the application once and limited to one
                // download thread.
                if(buy){
                    playbackDownloader = PlaybackDownloader.getInstance();
                    if(!playbackDownloader.isInited()) playbackDownloader.init(MyApplication.instance);
                    playbackDownloader.setDownLoadThreadSize(1);
                }
                break;
        }
    }

    /**
     * 根据类型初始化视图，不同的视图对应不同addItemDecoration  和  setAdapter
     */
    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        switch (listType){
            case LIST_TYPE_COURSELIST:
                // Both list types get the same gray divider. The timetable also shows the
                // back-to-top button and has 6dp top and 60dp bottom padding, while the teacher
                // list keeps only the 6dp top padding.
                recyclerView.addItemDecoration(new MyDecoration(getActivity(), LinearLayoutManager.VERTICAL,R.color.colorGrayFrame, 1, false));
                recyclerView.setAdapter(new CourseDetailTimeAdapter(list, mListener,this.buy,this.courseType));
                top.setVisibility(View.VISIBLE);
                recyclerView.setPadding(0,DensityUtil.dip2px(getActivity(),6f),0,DensityUtil.dip2px(getActivity(),60f));

                break;
            case LIST_TYPE_TEACHERLIST:
                recyclerView.addItemDecoration(new MyDecoration(getActivity(), LinearLayoutManager.VERTICAL,R.color.colorGrayFrame, 1, false));
                recyclerView.setAdapter(new CourseDetailTeacherAdapter((ArrayList) getArguments().getSerializable(ARG_LIST_ITEM),mListener));
                recyclerView.setPadding(0,DensityUtil.dip2px(getActivity(),6f),0,0);
                break;

        }

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws at attach time when the host does not implement the listener, so the adapters
        // never receive a listener of another type.
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; reFresh's null check on recyclerView covers calls made
        // after this.
        unbinder.unbind();
    }

    @OnClick(R.id.top)
    public void onViewClicked() {
        // Scrolls to the top only when the adapter has at least one row.
        if (recyclerView.getAdapter()!=null&&recyclerView.getAdapter().getItemCount()!=0)
        recyclerView.scrollToPosition(0);
    }

    /**
     * 列表点击事件
     */
    public interface OnListFragmentInteractionListener {

        /**
         * @param line                  列表点击点的所在列
         * @param click                 点击id
         * @param courseId              点击课程id
         * @param down                  点击时拾取下拉动画的图片view的坐标
         */
        void onListFragmentInteraction(int line, int click,String courseId,ImageView down);
    }
}
