/*
 * Loads the module list through MokuaiJson each time the view is created, keeps it in list and
 * shows each entry as a card page of the ScaleViewPager. It then scrolls to the entry whose id
 * matches the stored module id. The adapter and the click handler both index list by the pager's
 * current item, so list is replaced only in the success callback, followed at once by
 * notifyDataSetChanged. Views are bound in onCreateView and unbound in onDestroyView; the host
 * listener is set in onAttach and cleared in onDetach.
 */
package com.belrivel.hongtuedu.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belrivel.hongtuedu.MyApplication;
import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.bean.MokuaiBean;
import com.belrivel.hongtuedu.conn.MokuaiJson;
import com.bumptech.glide.Glide;
import com.jinqiu.view.scaleviewpager.ScaleViewPager;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * The module picker: the modules as cards; ll_main stores the shown one as the user's module and
 * tells the host, which then opens the module's tab.
 */
public class HomeFragment extends Fragment {

	@BindView(R.id.bannerview)
	ScaleViewPager bannerview;
	@BindView(R.id.ll_main)
	LinearLayoutCompat llMain;
	Unbinder unbinder;

	private OnFragmentInteractionListener mListener;
	/**
	 * Filled only from a successful reply. It is empty before that and after a failed first load,
	 * which is why the click handler checks it.
	 */
	private List<MokuaiBean.MokuaiEntity> list = new ArrayList<>();

	private PagerAdapter adapter = new PagerAdapter() {
		@Override
		public int getCount() {
			// An empty list gives zero pages, so the pager is blank until the reply arrives.
			return list.size();
		}

		@Override
		public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
			return view == object;
		}

		@NonNull
		@Override
		public Object instantiateItem(@NonNull ViewGroup container, int position) {
			CardView card = new CardView(container.getContext());
			// CardView takes the radius in pixels, so the corner size varies with screen density.
			card.setRadius(12);
			card.setUseCompatPadding(true);
			ImageView iv = new ImageView(container.getContext());
			iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// The image is added before the title, so the card, a FrameLayout, draws the title on
			// top. -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
			card.addView(iv, new FrameLayout.LayoutParams(-1, -1));
			TextView tv = new TextView(container.getContext());
			tv.setText(list.get(position).getTitle());
			tv.setTextSize(20);
			card.addView(tv, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
			// Binding Glide to the fragment ties the load to the fragment's lifecycle.
			Glide.with(HomeFragment.this).load(list.get(position).getImg()).into(iv);
			container.addView(card);
			return card;
		}

		@Override
		public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
			container.removeView((View) object);
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_home, container, false);
		unbinder = ButterKnife.bind(this, view);
		// The adapter is set before the request, so the later notifyDataSetChanged reaches a pager
		// that already has it.
		bannerview.setAdapter(adapter);
		initData();
		return view;
	}

	private void initData() {
		new MokuaiJson(new AsyCallBack<MokuaiBean>() {
			@Override
			public void onSuccess(String message, int what, MokuaiBean bean) throws Exception {
				super.onSuccess(message, what, bean);
				// Only status "1" replaces the list; any other status keeps the old entries and
				// shows the server's tips.
				if ("1".equals(bean.getStatus())) {
					list.clear();
					list.addAll(bean.getMokuai());
					adapter.notifyDataSetChanged();
					// the module chosen before is shown first
					for (int i = 0; i < list.size(); i++) {
						// Every match moves the pager, so with duplicate ids the last one wins.
						// For a stored id 5 and ids 3, 5, 7, the pager goes to index 1.
						if (list.get(i).getId().equals(MyApplication.UserPreferences.getMokuaiId()))
							bannerview.setCurrentItem(i);
					}
				} else {
					Toast.makeText(getContext(), bean.getTips(), Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFail(String message, int what) throws Exception {
				super.onFail(message, what);
				Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
			}
		}).execute(true);
	}

	@OnClick(R.id.ll_main)
	void onViewClicked() {
		// Without this guard, get(getCurrentItem()) would throw on an empty list, for example on a
		// tap before the reply arrives.
		if (list.isEmpty()) return;
		MokuaiBean.MokuaiEntity mokuai = list.get(bannerview.getCurrentItem());
		MyApplication.UserPreferences.setMokuaiId(mokuai.getId());
		MyApplication.UserPreferences.setMokuaiTitle(mokuai.getTitle());
		// Both preferences are written before the host is told, so the host can read the new
		// module right away.
		mListener.onFragmentInteraction();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (context instanceof OnFragmentInteractionListener) {
			mListener = (OnFragmentInteractionListener) context;
		} else {
			// The host must implement the listener, because onViewClicked calls it without a null
			// check.
			throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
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
		unbinder.unbind();
	}

	public interface OnFragmentInteractionListener {
		/** The user picked a module. */
		void onFragmentInteraction();
	}
}
