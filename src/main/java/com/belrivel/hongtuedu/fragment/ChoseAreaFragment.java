/*
 * Bottom sheet that lets the user drill down through an area tree of up to three levels shown in a
 * four-column grid. Each tap marks the item as selected, records its id and title as the current
 * choice, and shows its title in one of three labels. When the item has children, the grid is
 * swapped for a new adapter over those children one level deeper. fPosition and sPosition remember
 * the indices tapped at levels 0 and 1 so deeper taps can walk back down from the root list. Reset
 * returns to the top grid. OK hands the deepest chosen id and title to the host, which must
 * implement OnFragmentInteractionListener.
 */
package com.belrivel.hongtuedu.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belrivel.hongtuedu.OnItemClickListener;
import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.adapter.AreaAdapter;
import com.belrivel.hongtuedu.bean.ZhentiBean;
import com.zcx.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom sheet for choosing an area in up to three levels.
 * Activities that contain this fragment must implement the
 * {@link ChoseAreaFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 */
public class ChoseAreaFragment extends BottomSheetDialogFragment implements OnItemClickListener {

    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_p)
    TextView tvP;
    @BindView(R.id.tv_c)
    TextView tvC;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_d)
    TextView tvD;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    /**
     * Replaced in onCreate by the list from the arguments. The select flags of these same entity
     * objects are changed in place as the user taps.
     */
    private List<ZhentiBean.ProyinceEntity> list = new ArrayList<>();
    private AreaAdapter areaAdapter;
    /**
     * The id and title of the most recently tapped item at any level. An empty id means nothing is
     * chosen and blocks OK.
     */
    private String id = "";
    private String title = "";
    /**
     * Index of the tapped top-level item, and below it sPosition, the index within that item's
     * children. -1 means nothing is chosen at that level.
     */
    private int fPosition = -1;
    private int sPosition = -1;


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_LIST_ITEM = "arg_list_item";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    public ChoseAreaFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param list   List.
     * @return A new instance of fragment ChoseAreaFragment.
     */
    public static ChoseAreaFragment newInstance(String param1, ArrayList<ZhentiBean.ProyinceEntity> list) {
        // The list travels in the arguments Bundle as a Serializable, so onCreate gets it back
        // even after the fragment is recreated.
        ChoseAreaFragment fragment = new ChoseAreaFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putSerializable(ARG_LIST_ITEM, list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            // Unchecked cast back to the list type. Without arguments, list stays the empty
            // ArrayList set at declaration.
            list = (ArrayList<ZhentiBean.ProyinceEntity>) getArguments().getSerializable(ARG_LIST_ITEM);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_chose_area, container, false);
        // Binding has to happen before InitView, which reads the bound TextViews.
        unbinder = ButterKnife.bind(this, view);
        InitView();
        InitData();
        return view;
    }

    /**
     * Hides all three path labels and clears the select flag on the first selected top-level
     * entity. Nested levels are left as they are.
     */
    private void InitView() {
        tvP.setVisibility(View.GONE);
        tvD.setVisibility(View.GONE);
        tvC.setVisibility(View.GONE);

        for (ZhentiBean.ProyinceEntity entity : list) {
            if (entity.isSelect()) {
                entity.setSelect(false);
                break;
            }
        }

        // Four items per row for every level, since later adapters reuse this layout manager.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));

    }

    private void InitData() {
        // Level 0 marks the root grid. onItemClick builds each child adapter with level + 1.
        areaAdapter = new AreaAdapter(getContext(), list, 0);
        areaAdapter.setItemClickListener(this);
        recyclerView.setAdapter(areaAdapter);

    }

    public void onButtonPressed(Uri uri) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws if the host context does not implement the listener, so this sheet can only be
        // shown from one that does.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so a confirm after detach skips the callback, since tv_ok checks for null.
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views and removes their click listeners. It needs the unbinder set in
        // onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onItemClick(View view, int position, int level) {
        // Example: tapping index 3 at level 0 sets fPosition to 3 and, if that item has children,
        // shows them. Tapping index 1 there sets sPosition to 1. A level 2 tap at index 0 then
        // sets id to list[3].child[1].child[0]'s id.
        switch (level) {
            case 0:
                tvP.setVisibility(View.VISIBLE);
                tvP.setText(list.get(position).getTitle());
                id = list.get(position).getId();
                title = list.get(position).getTitle();

                fPosition = position;
                // Finds the first selected sibling, unselects and redraws it unless it is the
                // tapped item, then stops. This keeps at most one selected item per level.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isSelect()) {
                        if (i != position) {
                            list.get(i).setSelect(false);
                            areaAdapter.notifyItemChanged(i);
                        }
                        break;
                    }
                }
                list.get(position).setSelect(true);
                areaAdapter.notifyItemChanged(position);

                // Descends only when children exist. A leaf leaves the grid in place so the user
                // can tap another item at the same level.
                if (list.get(position).getChild() != null && !list.get(position).getChild().isEmpty()) {
                    areaAdapter = new AreaAdapter(getContext(), list.get(position).getChild(), level + 1);
                    areaAdapter.setItemClickListener(this);
                    recyclerView.setAdapter(areaAdapter);
                }
                break;
            case 1:
                tvC.setVisibility(View.VISIBLE);
                // Relies on fPosition set by the level 0 tap that opened this grid.
                tvC.setText(list.get(fPosition).getChild().get(position).getTitle());
                id = list.get(fPosition).getChild().get(position).getId();
                title = list.get(fPosition).getChild().get(position).getTitle();
                sPosition = position;
                for (int i = 0; i < list.get(fPosition).getChild().size(); i++) {
                    if (list.get(fPosition).getChild().get(i).isSelect()) {
                        if (i != position) {
                            list.get(fPosition).getChild().get(i).setSelect(false);
                            areaAdapter.notifyItemChanged(i);
                        }
                        break;
                    }
                }
                list.get(fPosition).getChild().get(position).setSelect(true);
                // areaAdapter is the adapter for this level here, so these positions index the
                // same child list.
                areaAdapter.notifyItemChanged(position);

                if (list.get(fPosition).getChild().get(position).getChild() != null && !list.get(fPosition).getChild().get(position).getChild().isEmpty()) {
                    areaAdapter = new AreaAdapter(getContext(), list.get(fPosition).getChild().get(position).getChild(), level + 1);
                    areaAdapter.setItemClickListener(this);
                    recyclerView.setAdapter(areaAdapter);
                }
                break;
            // Deepest level, with no further descent. Both fPosition and sPosition must already be
            // set.
            case 2:
                tvD.setVisibility(View.VISIBLE);
                tvD.setText(list.get(fPosition).getChild().get(sPosition).getChild().get(position).getTitle());
                id = list.get(fPosition).getChild().get(sPosition).getChild().get(position).getId();
                title = list.get(fPosition).getChild().get(sPosition).getChild().get(position).getTitle();
                for (int i = 0; i < list.get(fPosition).getChild().get(sPosition).getChild().size(); i++) {
                    if (list.get(fPosition).getChild().get(sPosition).getChild().get(i).isSelect()) {
                        if (i != position) {
                            list.get(fPosition).getChild().get(sPosition).getChild().get(i).setSelect(false);
                            areaAdapter.notifyItemChanged(i);
                        }
                        break;
                    }
                }
                list.get(fPosition).getChild().get(sPosition).getChild().get(position).setSelect(true);
                areaAdapter.notifyItemChanged(position);
                break;
        }
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        // Returning false leaves long clicks unhandled.
        return false;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     * <p>
     * See the Android Training lesson <a href=
     * "http://developer.android.com/training/basics/fragments/communicating.html"
     * >Communicating with Other Fragments</a> for more information.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Receives the id and title of the deepest item tapped before OK.
         */
        void onFragmentInteraction(String id, String title);
    }

    @OnClick({R.id.tv_reset, R.id.tv_ok, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reset:
                // Does nothing unless a top-level item was chosen. Otherwise it clears the path
                // state and labels and rebuilds the level 0 grid.
                if (fPosition != -1) {
                    list.get(fPosition).setSelect(false);
                    fPosition = -1;
                    tvP.setVisibility(View.GONE);
                    tvD.setVisibility(View.GONE);
                    tvC.setVisibility(View.GONE);
                    sPosition = -1;
                    id = "";
                    title = "";
                    areaAdapter = new AreaAdapter(getContext(), list, 0);
                    areaAdapter.setItemClickListener(this);
                    recyclerView.setAdapter(areaAdapter);
                }
                break;
            case R.id.tv_ok:
                // Confirms only with a chosen id. Otherwise it shows a toast and the sheet stays
                // open.
                if (!TextUtils.isEmpty(id)) {
                    if (mListener != null) {
                        mListener.onFragmentInteraction(id, title);
                    }

                    dismiss();
                } else {
                    UtilToast.show("请选择后再确定");
                }
                break;
            case R.id.tv_cancel:
                // Closes without notifying the host.
                dismiss();
                break;
        }
    }
}
