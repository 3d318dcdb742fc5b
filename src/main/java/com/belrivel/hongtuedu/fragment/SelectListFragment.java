package com.belrivel.hongtuedu.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.belrivel.hongtuedu.bean.MenuTree;

import java.util.ArrayList;
import java.util.List;

/**
 * One level of a category picker: the titles of the list last given to setDataTolist, the selected
 * id checked; a tap reports the index in that list to the host.
 */
public class SelectListFragment extends Fragment {

	private OnFragmentInteractionListener mListener;
	private List<MenuTree> list = new ArrayList<>();
	private String selectedId;
	private ListView listView;

	public static SelectListFragment newInstance(String param1, String param2) {
		return new SelectListFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		listView = new ListView(getContext());
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		listView.setOnItemClickListener((parent, view, position, id) -> mListener.onFragmentInteraction(position));
		show();
		return listView;
	}

	/** May come before the view exists; the list is then shown when it is created. */
	public void setDataTolist(List<MenuTree> list, String selectedId) {
		this.list = list;
		this.selectedId = selectedId;
		if (listView != null) show();
	}

	private void show() {
		List<String> titles = new ArrayList<>();
		for (MenuTree tree : list) titles.add(tree.getTitle());
		listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, titles));
		for (int i = 0; i < list.size(); i++) {
			if (TextUtils.equals(list.get(i).getId(), selectedId)) listView.setItemChecked(i, true);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		listView = null;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (context instanceof OnFragmentInteractionListener) {
			mListener = (OnFragmentInteractionListener) context;
		} else {
			throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mListener = null;
	}

	public interface OnFragmentInteractionListener {
		void onFragmentInteraction(int position);
	}
}
