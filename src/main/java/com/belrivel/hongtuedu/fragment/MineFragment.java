/*
 * Shows the signed-in user's name, avatar and points from UserPreferences. It draws the cached
 * values first and replaces them after a CenterJson refresh each time the tab resumes or is
 * unhidden. Settings and downloads open for anyone, while every other entry sends a signed-out
 * user to LoginActivity. My courses is paged through MyKechengJson into courses, with page and
 * yeshu kept from the last reply, and the two books show as a child fragment in fl_list. A picked
 * image and an edited nickname both go through save, which posts them with CenterSaveimgJson and
 * writes the results back to the preferences.
 */
package com.belrivel.hongtuedu.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.belrivel.hongtuedu.MyApplication;
import com.belrivel.hongtuedu.MyPreferences;
import com.belrivel.hongtuedu.OnItemClickListener;
import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.activity.CourseDetailActivity;
import com.belrivel.hongtuedu.activity.DownloadListActivity;
import com.belrivel.hongtuedu.activity.LoginActivity;
import com.belrivel.hongtuedu.activity.MyHistoryActivity;
import com.belrivel.hongtuedu.activity.OrderListActivity;
import com.belrivel.hongtuedu.activity.SettingActivity;
import com.belrivel.hongtuedu.activity.SignInActivity;
import com.belrivel.hongtuedu.adapter.CourseAdapter;
import com.belrivel.hongtuedu.bean.CenterBean;
import com.belrivel.hongtuedu.bean.CenterSaveimgBean;
import com.belrivel.hongtuedu.bean.CourseListBean;
import com.belrivel.hongtuedu.conn.CenterJson;
import com.belrivel.hongtuedu.conn.CenterSaveimgJson;
import com.belrivel.hongtuedu.conn.MyKechengJson;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zcx.helper.http.AsyCallBack;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心 (third tab): the user's avatar and name (tap either to change) and points, and entries to the user's
 * screens. My courses and the wrong-question / favourite books open as a list over the entries.
 */
public class MineFragment extends Fragment implements View.OnClickListener, OnItemClickListener {

	/**
	 * Request code matched in onActivityResult to pick out the image picker's result.
	 */
	private static final int REQUEST_IMAGE = 1;

	private ImageView ivHead;
	private TextView tvName, tvFen, tvTitle;
	private View llMenu, llList, flList;
	private RecyclerView recyclerView;
	private CourseAdapter courseAdapter;
	private List<CourseListBean.KechengEntity> courses = new ArrayList<>();
	/**
	 * The page number and yeshu from the last successful course reply; the next page requested is
	 * page + 1.
	 */
	private int page, yeshu;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_mine, container, false);
		ivHead = view.findViewById(R.id.iv_head);
		tvName = view.findViewById(R.id.tv_name);
		tvFen = view.findViewById(R.id.tv_fen);
		tvTitle = view.findViewById(R.id.tv_title);
		llMenu = view.findViewById(R.id.ll_menu);
		llList = view.findViewById(R.id.ll_list);
		flList = view.findViewById(R.id.fl_list);
		recyclerView = view.findViewById(R.id.recyclerView);
		// Each id here gets this fragment as its click listener. An id with no branch of its own
		// in onClick falls to the final else and opens the favourites book, so a new entry needs
		// both an id here and a branch there.
		int[] ids = {R.id.ll_head, R.id.tv_name, R.id.tv_back, R.id.tv_mine_course, R.id.tv_mine_order, R.id.tv_mine_history, R.id.tv_mine_cuoti,
				R.id.tv_mine_collect, R.id.tv_mine_download, R.id.tv_mine_sign, R.id.tv_mine_setting};
		for (int id : ids) view.findViewById(id).setOnClickListener(this);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		courseAdapter = new CourseAdapter(getContext(), courses);
		// Load type set before any course page is requested; getCourses and onItemClick change it
		// later.
		courseAdapter.setLoadType(-1);
		courseAdapter.setItemClickListener(this);
		recyclerView.setAdapter(courseAdapter);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		showUser();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// A fragment switched with hide and show gets no onResume, so the user is redrawn here
		// when the tab shows again.
		if (!hidden) showUser();
	}

	private void showUser() {
		// When signed out, the list is closed too, so a book or course list from the previous user
		// is not left open.
		if (TextUtils.isEmpty(MyApplication.UserPreferences.getUid())) {
			tvName.setText("点击登录");
			tvFen.setText("");
			ivHead.setImageResource(R.mipmap.ic_launcher);
			closeList();
			return;
		}
		// Cached values are drawn at once and redrawn after the refresh; a failed request or a
		// status other than "1" leaves the cached ones on screen.
		showPreferences();
		new CenterJson(new AsyCallBack<CenterBean>() {
			@Override
			public void onSuccess(String message, int what, CenterBean bean) throws Exception {
				super.onSuccess(message, what, bean);
				if ("1".equals(bean.getStatus())) {
					MyPreferences p = MyApplication.UserPreferences;
					p.setName(bean.getName());
					p.setImg(bean.getImg());
					p.setFen(bean.getFen());
					p.setTel(bean.getTel());
					// Preferences are written before the redraw because showPreferences reads only
					// from them.
					showPreferences();
				}
			}
		}, MyApplication.UserPreferences.getUid()).execute(false);
	}

	private void showPreferences() {
		tvName.setText(MyApplication.UserPreferences.getName());
		tvFen.setText("积分：" + MyApplication.UserPreferences.getFen());
		Glide.with(this).load(MyApplication.UserPreferences.getImg())
				.apply(new RequestOptions().circleCrop().placeholder(R.mipmap.ic_launcher)).into(ivHead);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// The first three branches run before the sign-in check, so back, settings and downloads
		// work while signed out.
		if (id == R.id.tv_back) {
			closeList();
		} else if (id == R.id.tv_mine_setting) {
			startActivity(new Intent(getContext(), SettingActivity.class));
		} else if (id == R.id.tv_mine_download) {
			startActivity(new Intent(getContext(), DownloadListActivity.class));
		} else if (TextUtils.isEmpty(MyApplication.UserPreferences.getUid())) {
			startActivity(new Intent(getContext(), LoginActivity.class));
		} else if (id == R.id.ll_head) {
			startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_IMAGE);
		} else if (id == R.id.tv_name) {
			final EditText et = new EditText(getContext());
			et.setText(MyApplication.UserPreferences.getName());
			// The nickname is trimmed and saved with a null image, so the avatar is kept.
			new AlertDialog.Builder(getContext()).setTitle("修改昵称").setView(et)
					.setPositiveButton("确定", (d, w) -> save(null, et.getText().toString().trim()))
					.setNegativeButton("取消", null).show();
		} else if (id == R.id.tv_mine_order) {
			startActivity(new Intent(getContext(), OrderListActivity.class));
		} else if (id == R.id.tv_mine_history) {
			startActivity(new Intent(getContext(), MyHistoryActivity.class));
		} else if (id == R.id.tv_mine_sign) {
			startActivity(new Intent(getContext(), SignInActivity.class));
		} else if (id == R.id.tv_mine_course) {
			openList("我的课程", null);
			// The list is cleared only when the page 1 reply arrives, so old courses stay visible
			// until then.
			getCourses(1);
		} else {
			// the host (MainActivity) is the books' listener through OnFragmentInteractionListener
			openList(id == R.id.tv_mine_cuoti ? "错题本" : "我的收藏",
					CuotiListFragment.newInstance(MyApplication.UserPreferences.getMokuaiId(), id == R.id.tv_mine_cuoti ? 1 : 0));
		}
	}

	/** Shows the list over the entries: the given book, or my courses when it is null. */
	private void openList(String title, Fragment book) {
		tvTitle.setText(title);
		llMenu.setVisibility(View.GONE);
		llList.setVisibility(View.VISIBLE);
		// Exactly one of the two containers is visible: the RecyclerView for courses, or fl_list
		// for a book.
		flList.setVisibility(book == null ? View.GONE : View.VISIBLE);
		recyclerView.setVisibility(book == null ? View.VISIBLE : View.GONE);
		// replace keeps a single book in fl_list when the user switches from one book to the
		// other.
		if (book != null) getChildFragmentManager().beginTransaction().replace(R.id.fl_list, book).commit();
	}

	private void closeList() {
		llList.setVisibility(View.GONE);
		llMenu.setVisibility(View.VISIBLE);
		Fragment book = getChildFragmentManager().findFragmentById(R.id.fl_list);
		// Removing the book means reopening it builds a new fragment; the course list keeps its
		// items until the next page 1 load.
		if (book != null) getChildFragmentManager().beginTransaction().remove(book).commit();
	}

	private void getCourses(final int curPage) {
		new MyKechengJson(new AsyCallBack<CourseListBean>() {
			@Override
			public void onSuccess(String message, int what, CourseListBean bean) throws Exception {
				super.onSuccess(message, what, bean);
				if ("1".equals(bean.getStatus())) {
					// Only the first page clears the list; later pages append to what is already
					// shown.
					if (curPage == 1) courses.clear();
					page = bean.getPage();
					yeshu = bean.getYeshu();
					courses.addAll(bean.getKecheng());
					// For example, page 2 of yeshu 3 gives load type 3, and page 3 of yeshu 3
					// gives 0.
					courseAdapter.setLoadType(page < yeshu ? 3 : 0);
					// An empty list after a successful reply is reported with a toast.
					if (courses.isEmpty()) Toast.makeText(getContext(), "暂无课程", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(getContext(), bean.getTips(), Toast.LENGTH_SHORT).show();
				}
				// Runs on both branches, so the adapter reflects whichever load type was last set.
				courseAdapter.notifyDataSetChanged();
			}

			@Override
			public void onFail(String message, int what) throws Exception {
				super.onFail(message, what);
				Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
				// A failed first page only shows the toast; a failed later page also sets load
				// type 2.
				if (curPage > 1) {
					courseAdapter.setLoadType(2);
					courseAdapter.notifyDataSetChanged();
				}
			}
		}, MyApplication.UserPreferences.getUid(), Integer.toString(curPage), "2").execute(curPage == 1);
	}

	@Override
	public void onItemClick(View v, int position, int tag) {
		// Position -1 sets load type 1, redraws, then requests the page after the last one loaded.
		if (position == -1) {
			courseAdapter.setLoadType(1);
			courseAdapter.notifyDataSetChanged();
			getCourses(page + 1);
		} else {
			// Any other position indexes courses directly.
			startActivity(new Intent(getContext(), CourseDetailActivity.class).putExtra("id", courses.get(position).getKcid()).putExtra("face", "2"));
		}
	}

	@Override
	public boolean onItemLongClick(View v, int position) {
		return false;
	}

	/** A new avatar: cropped to 200 x 200, sent as Base64 JPEG with the user's name. */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Other request codes and a cancelled pick are ignored.
		if (requestCode != REQUEST_IMAGE || resultCode != Activity.RESULT_OK) return;
		String img;
		// try-with-resources closes the input stream on both the normal and the failing path.
		try (InputStream in = getContext().getContentResolver().openInputStream(data.getData())) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			// extractThumbnail scales and centre-crops to 200 x 200 pixels before JPEG compression
			// at quality 80. A picture that cannot be decoded fails somewhere in this chain and
			// ends in the catch below.
			ThumbnailUtils.extractThumbnail(BitmapFactory.decodeStream(in), 200, 200).compress(Bitmap.CompressFormat.JPEG, 80, out);
			// NO_WRAP keeps the Base64 string on one line.
			img = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
		} catch (Exception e) {
			Toast.makeText(getContext(), "图片读取失败", Toast.LENGTH_SHORT).show();
			return;
		}
		// The current name is sent unchanged along with the new image.
		save(img, MyApplication.UserPreferences.getName());
	}

	/** Uploads the avatar (img null keeps it) and the nickname. */
	private void save(final String img, final String name) {
		new CenterSaveimgJson(new AsyCallBack<CenterSaveimgBean>() {
			@Override
			public void onSuccess(String message, int what, CenterSaveimgBean bean) throws Exception {
				super.onSuccess(message, what, bean);
				// The server's tips are shown whatever the status.
				Toast.makeText(getContext(), bean.getTips(), Toast.LENGTH_SHORT).show();
				if ("1".equals(bean.getStatus())) {
					// The stored avatar URL comes from the reply, and only when an image was sent;
					// the name is stored as sent.
					if (img != null) MyApplication.UserPreferences.setImg(bean.getImg());
					MyApplication.UserPreferences.setName(name);
					showPreferences();
				}
			}

			@Override
			public void onFail(String message, int what) throws Exception {
				super.onFail(message, what);
				Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
			}
		}, MyApplication.UserPreferences.getUid(), img, name).execute(true);
	}

	/** Extends the books' listener, so the host of this tab can also host CuotiListFragment. */
	public interface OnFragmentInteractionListener extends CuotiListFragment.OnFragmentInteractionListener {
	}
}
