/*
 * Shows the DummyContent items given to newInstance in a vertical RecyclerView with a thin
 * divider, and hands item clicks to the hosting activity. newInstance stores the column count and
 * the list in the arguments Bundle, and onCreate reads the count back. initData, run from
 * onCreateView, reads the list and builds the adapter with the host listener obtained in onAttach.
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

import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.adapter.MyDownloadListItemRecyclerViewAdapter;
import com.belrivel.hongtuedu.fragment.dummy.DummyContent;
import com.belrivel.hongtuedu.util.DensityUtil;
import com.belrivel.hongtuedu.view.MyDecoration;

import java.util.ArrayList;

/**
 * 下载列表的 列表项
 */
public class DownloadListItemFragment extends Fragment {

    private static final String ARG_COLUMN_COUNT = "column-count";
    private static final String ARG_LIST_ITEM ="list_item";
    private int mColumnCount = 1;
    private OnListFragmentInteractionListener mListener;
    private RecyclerView recyclerView;
    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public DownloadListItemFragment() {
    }

    @SuppressWarnings("unused")
    public static DownloadListItemFragment newInstance(int columnCount, ArrayList<DummyContent> data) {
        DownloadListItemFragment fragment = new DownloadListItemFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        // The list travels as a Serializable under ARG_LIST_ITEM, and initData casts it back to
        // ArrayList<DummyContent>.
        args.putSerializable(ARG_LIST_ITEM,data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mColumnCount = getArguments().getInt(ARG_COLUMN_COUNT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_downloadlistitem_list, container, false);
        // Set the adapter
        if (view instanceof RecyclerView) {
            Context context = view.getContext();
            recyclerView = (RecyclerView) view;
            initData();
        }
        return view;
    }
    private void initData(){
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The divider thickness is 0.5dp converted to pixels for the device density.
        recyclerView.addItemDecoration(new MyDecoration(getContext(), LinearLayoutManager.VERTICAL, R.color.colorGrayFrame,  DensityUtil.dip2px(getContext(),0.5f)));
        // mListener is already set here, because onAttach runs before onCreateView, so the adapter
        // gets the host activity as its click target.
        recyclerView.setAdapter(new MyDownloadListItemRecyclerViewAdapter((ArrayList<DummyContent>) getArguments().getSerializable(ARG_LIST_ITEM), mListener));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Hosts that do not implement OnListFragmentInteractionListener make attachment throw.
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

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnListFragmentInteractionListener {
        void onListFragmentInteraction(int position,DummyContent item);
    }
}
