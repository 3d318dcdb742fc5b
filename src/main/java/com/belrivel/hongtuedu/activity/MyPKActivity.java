/*
 * Shows PK rooms in one RecyclerView that switches between a paged lobby and a history list. The
 * intent extra "idHistory" picks the starting mode, and the lobby and history buttons swap the
 * header, divider and adapter before reloading. Lobby pages arrive through getRoomListByPage,
 * which fills roomList and sets the adapter's footer state. The adapter reports a footer tap as
 * position -1, which requests the next page. A room tap can open a password dialog and then join
 * through enterRoom. A downward drag on either header re-expands the app bar.
 */
package com.belrivel.hongtuedu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrivel.hongtuedu.MyApplication;
import com.belrivel.hongtuedu.OnItemClickListener;
import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.adapter.PkHistoryAdapter;
import com.belrivel.hongtuedu.adapter.PkJionAdapter;
import com.belrivel.hongtuedu.base.BaseActivity;
import com.belrivel.hongtuedu.bean.MyPKListBean;
import com.belrivel.hongtuedu.bean.PkAddhomeBean;
import com.belrivel.hongtuedu.bean.PklbBean;
import com.belrivel.hongtuedu.conn.PkJiahomeJson;
import com.belrivel.hongtuedu.conn.PkMyLbJson;
import com.belrivel.hongtuedu.conn.PklbJson;
import com.belrivel.hongtuedu.view.MyAlertDialog;
import com.belrivel.hongtuedu.view.MyDecoration;
import com.belrivel.hongtuedu.view.MyEditpwDialog;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives row taps from PkJionAdapter through OnItemClickListener. Long clicks are passed on and
 * not consumed.
 */
public class MyPKActivity extends BaseActivity implements OnItemClickListener{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.bt_pk_lobby)
    Button btPkLobby;
    @BindView(R.id.bt_pk_history)
    Button btPkHistory;
    @BindView(R.id.rv_pk)
    RecyclerView rvPk;
    @BindView(R.id.ll_lobby_top)
    LinearLayout llLobbyTop;
    @BindView(R.id.ll_history_top)
    LinearLayout llHistoryTop;
    @BindView(R.id.cv)
    CardView cv;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.ll_main)
    LinearLayoutCompat llMain;


    /**
     * Both dividers are built once in initView and swapped on each mode change, so rvPk carries
     * only one of them at a time.
     */
    private MyDecoration lobbyDecoration;
    private MyDecoration historyDecoration;
    private boolean onLoading = false;
    /**
     * Set from the server's reply rather than from the page that was asked for, so a footer tap
     * requests the server's page + 1.
     */
    private int page = 0;//当前页
    /**
     * Compared with page after each lobby reply to decide whether the footer may load more.
     */
    private int yeshu = 0;//总页数
    /**
     * Stays null when the screen opens in history mode until the lobby button builds it.
     * getRoomListByPage dereferences it, so that method may only run once this adapter exists.
     */
    private PkJionAdapter jionAdapter;
    /**
     * Backing lists for the two adapters. The code clears and refills them in place and then only
     * notifies the adapters.
     */
    private List<PklbBean.HomeEntity> roomList = new ArrayList<>();
    private List<MyPKListBean.PklbEntity> historylist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_pk);
    }

    @Override
    protected void initView() {
        // In history mode below, the lobby header is hidden, the history header is shown and
        // jionAdapter is left null.
        tvTitle.setText("PK");
        tvTitleRight.setText("创建PK");

        lobbyDecoration = new MyDecoration(this, LinearLayout.VERTICAL, R.color.colorGrayFrame, 1);
        historyDecoration = new MyDecoration(this, LinearLayout.VERTICAL, R.color.colorGray, 1, ScaleScreenHelperFactory.getInstance().getWidthHeight(16), true);

        rvPk.setLayoutManager(new LinearLayoutManager(this));
        if (!getIntent().getBooleanExtra("idHistory", false)){
            rvPk.addItemDecoration(lobbyDecoration);
            jionAdapter = new PkJionAdapter(this, roomList);
            rvPk.setAdapter(jionAdapter);
            jionAdapter.setItemClickListener(this);
        } else {
            llLobbyTop.setVisibility(View.GONE);
            llHistoryTop.setVisibility(View.VISIBLE);
            rvPk.setLayoutManager(new LinearLayoutManager(this));
            rvPk.addItemDecoration(historyDecoration);
            rvPk.setAdapter(new PkHistoryAdapter(this, historylist));
        }
    }


    /**
     * Requests one lobby page: page 1 replaces roomList and later pages append to it. Both mode
     * buttons are disabled from onStart to onEnd, so a mode switch cannot start while a page is
     * loading. The execute flag is true only for page 1. The parameter hides the page field, which
     * is why the field is written through MyPKActivity.this.
     */
    private void getRoomListByPage(final int page) {
        PklbJson pklbJson = new PklbJson(new AsyCallBack<PklbBean>() {
            @Override
            public void onStart(int t) throws Exception {
                super.onStart(t);
                // Only later pages show footer state 1 while they load. A page 1 load leaves the
                // footer as it is.
                if (page != 1) {
                    jionAdapter.setLoadType(1);
                    jionAdapter.notifyDataSetChanged();
                }

                btPkHistory.setEnabled(false);
                btPkLobby.setEnabled(false);
            }

            @Override
            public void onSuccess(String toast, int t, PklbBean jsonBean) throws Exception {
                super.onSuccess(toast, t, jsonBean);
                if ("1".equals(jsonBean.getStatus())) {
                    // Only a page 1 reply clears the list first, so a refresh replaces the rooms
                    // while later pages are appended after them.
                    if (page == 1 && !roomList.isEmpty()){
                        roomList.clear();
                        jionAdapter.notifyDataSetChanged();
                    }
                    MyPKActivity.this.page = jsonBean.getPage();
                    yeshu = jsonBean.getYeshu();
                    roomList.addAll(jsonBean.getHome());
                    if (!roomList.isEmpty()){
                        // Example: a reply with page 2 and yeshu 3 sets footer type 3, so the next
                        // footer tap asks for page 3. A reply with page 3 of 3 sets type 0 and
                        // stops further loading.
                        if (MyPKActivity.this.page < yeshu) {
                            jionAdapter.setLoadType(3);//开启加载
                        } else {
                            jionAdapter.setLoadType(0);
                        }
                    } else {
                        // An empty list after the merge only shows a toast, and the footer type is
                        // left unchanged.
                        Toast.makeText(MyPKActivity.this, "暂无PK房间", Toast.LENGTH_SHORT).show();
                    }
                    jionAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(MyPKActivity.this, jsonBean.getTips(), Toast.LENGTH_SHORT).show();
                    // For a rejected later page, footer type 2 lets the user tap the footer to
                    // retry. A rejected page 1 only shows the tips.
                    if (page != 1) {
                        jionAdapter.setLoadType(2);//手动点击重新加载
                        jionAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFail(String toast, int errCode) throws Exception {
                super.onFail(toast, errCode);
                Toast.makeText(MyPKActivity.this, toast, Toast.LENGTH_SHORT).show();
                // A failed request is handled the same way: later pages switch to the tap-to-retry
                // footer and page 1 only shows the toast.
                if (page != 1) {
                    jionAdapter.setLoadType(2);//手动点击重新加载
                    jionAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onEnd(String toast, int t) throws Exception {
                super.onEnd(toast, t);
                // Turns back on the buttons that onStart turned off.
                btPkHistory.setEnabled(true);
                btPkLobby.setEnabled(true);
            }
        }, MyApplication.UserPreferences.getUid(),String.valueOf(page),MyApplication.UserPreferences.getMokuaiId());
        pklbJson.execute(page == 1);
    }
    /**
     * Loads the whole history in one request. PkMyLbJson takes no page number, so page only sets
     * the execute flag, and each successful reply replaces historylist. The reply reaches the list
     * through rvPk.getAdapter(), so the history adapter must be the attached one when the reply
     * arrives.
     */
    private void getHistoryListByPage(final int page) {
        PkMyLbJson myLbJson = new PkMyLbJson(new AsyCallBack<MyPKListBean>() {
            @Override
            public void onStart(int t) throws Exception {
                super.onStart(t);

                btPkHistory.setEnabled(false);
                btPkLobby.setEnabled(false);
            }

            @Override
            public void onSuccess(String toast, int t, MyPKListBean jsonBean) throws Exception {
                super.onSuccess(toast, t, jsonBean);
                if ("1".equals(jsonBean.getStatus())) {
                    // The old rows are cleared and the adapter notified before the new rows are
                    // added, so an empty reply leaves an empty list rather than stale rows.
                    if (!historylist.isEmpty()) {
                        historylist.clear();
                        rvPk.getAdapter().notifyDataSetChanged();
                    }
                    historylist.addAll(jsonBean.getPklb());
                    if (!historylist.isEmpty()) {
                        rvPk.getAdapter().notifyDataSetChanged();
                    } else {
                        Toast.makeText(MyPKActivity.this, "暂无PK历史", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(MyPKActivity.this, jsonBean.getTips(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(String toast, int errCode) throws Exception {
                super.onFail(toast, errCode);
                Toast.makeText(MyPKActivity.this, toast, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onEnd(String toast, int t) throws Exception {
                super.onEnd(toast, t);
                btPkHistory.setEnabled(true);
                btPkLobby.setEnabled(true);
            }
        }, MyApplication.UserPreferences.getUid(), MyApplication.UserPreferences.getMokuaiId());
        myLbJson.execute(page == 1);
    }

    /**
     * Builds one gesture detector and feeds it touches from both header rows. Only onScroll acts;
     * the other callbacks just print or return false.
     */
    @Override
    protected void setListener() {
        detector = new GestureDetector(context, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                System.out.println("onDown");
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {
                System.out.println("onShowPress");
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                System.out.println("onSingleTapUp");
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // A negative distanceY means the finger moved down. The app bar expands only when
                // the list is empty or its first item is fully visible, that is, when the list is
                // already at its top.
                if (distanceY < 0 && ((rvPk.getAdapter().getItemCount() == 0 || ((LinearLayoutManager) rvPk.getLayoutManager()).findFirstCompletelyVisibleItemPosition() == 0))) { // 下拉
                    appbar.setExpanded(true, true);
                }
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                System.out.println("onLongPress");
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });
        llLobbyTop.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return detector.onTouchEvent(event);
            }
        });
        // Long-clickable lets the header consume ACTION_DOWN even though the detector's onDown
        // returns false. The later move events then keep reaching the listener, so onScroll can
        // fire.
        llLobbyTop.setLongClickable(true);
        llHistoryTop.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return detector.onTouchEvent(event);
            }
        });
        llHistoryTop.setLongClickable(true);
    }

    @Override
    protected void initData() {
        if (!getIntent().getBooleanExtra("idHistory", false)) {
            getRoomListByPage(1);
        } else {
            getHistoryListByPage(1);
        }
    }

    @OnClick({R.id.bt_pk_lobby, R.id.bt_pk_history,R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_right:
                startVerifyActivity(CreatPKActivity.class);
                break;
            case R.id.bt_pk_lobby:
                // The views are rebuilt only when switching modes. Tapping the active mode's
                // button just reloads page 1.
                if(llLobbyTop.getVisibility()!=View.VISIBLE){
                    llLobbyTop.setVisibility(View.VISIBLE);
                    llHistoryTop.setVisibility(View.GONE);
                    rvPk.setLayoutManager(new LinearLayoutManager(this));
                    // The other divider is removed before this one is added, so the dividers never
                    // pile up across repeated switches.
                    rvPk.removeItemDecoration(historyDecoration);
                    rvPk.addItemDecoration(lobbyDecoration);
                    // Built here when the screen opened in history mode, which must happen before
                    // getRoomListByPage below uses it.
                    if (jionAdapter == null){
                        jionAdapter = new PkJionAdapter(this, roomList);
                        jionAdapter.setItemClickListener(this);
                    }
                    rvPk.setAdapter(jionAdapter);
                }
                getRoomListByPage(1);
                break;
            case R.id.bt_pk_history:
                if(llHistoryTop.getVisibility()!=View.VISIBLE){
                    llLobbyTop.setVisibility(View.GONE);
                    llHistoryTop.setVisibility(View.VISIBLE);
                    rvPk.setLayoutManager(new LinearLayoutManager(this));
                    rvPk.removeItemDecoration(lobbyDecoration);
                    rvPk.addItemDecoration(historyDecoration);
                    // A new history adapter is made on each switch, still over the same
                    // historylist.
                    rvPk.setAdapter(new PkHistoryAdapter(this, historylist));
                }
                getHistoryListByPage(1);
                break;
        }
    }

    /**
     * Position -1 is the footer and loads the next page; positions at or beyond roomList.size()
     * are ignored. Type "1" rooms can be joined: passtype "2" joins with an empty password and any
     * other passtype asks for one first. Types "2" and "3" show the room-full and PK-in-progress
     * alerts, and any other type does nothing.
     */
    @Override
    public void onItemClick(View view, int position, int id) {
        if (position == -1) {
            getRoomListByPage(page + 1);
        } else if (position < roomList.size()) {
            switch (roomList.get(position).getType()) {
                case "1": {
                    if ("2".equals(roomList.get(position).getPasstype())) enterRoom(roomList.get(position).getHomeid(), "");
                    else {
                        MyEditpwDialog dialog = new MyEditpwDialog(this, new MyEditpwDialog.DialogListener() {
                            @Override
                            public void affirm(String etValue) {
                                enterRoom(roomList.get(position).getHomeid(), etValue);
                            }
                        });
                        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                        // Back presses and taps outside do not close the password dialog.
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    }
                    break;
                }
                case "2": {
                    showAlertDialog("房间已满员，试试其他\n的PK吧！");
                    break;
                }
                case "3": {
                    showAlertDialog("PK进行中，试试其他\n的PK吧！");
                    break;
                }
            }
        }
    }

    /**
     * Joins room homeid with the given password. On status "1" it shows the tips and opens
     * PKWaitEnterActivity as a non-host, passing the room id and the start time from the reply. On
     * any other status it shows the tips in a blocking alert.
     */
    private void enterRoom(final String homeid, String password) {
        new PkJiahomeJson(new AsyCallBack<PkAddhomeBean>() {
            @Override
            public void onSuccess(String toast, int t, PkAddhomeBean jsonBean) throws Exception {
                super.onSuccess(toast, t, jsonBean);
                if ("1".equals(jsonBean.getStatus())) {
                    Toast.makeText(MyPKActivity.this, jsonBean.getTips(), Toast.LENGTH_SHORT).show();
                    startVerifyActivity(PKWaitEnterActivity.class, new Intent().putExtra("ishost", false).putExtra("id", homeid).putExtra("time", jsonBean.getStart_time()));
                } else showAlertDialog(jsonBean.getTips());
            }

            @Override
            public void onFail(String toast, int errCode) throws Exception {
                super.onFail(toast, errCode);
                Toast.makeText(MyPKActivity.this, toast, Toast.LENGTH_SHORT).show();
            }
        }, MyApplication.UserPreferences.getUid(), homeid, password).execute(true);
    }

    /**
     * Shows tips in an alert that back presses and taps outside do not dismiss.
     */
    private void showAlertDialog(String tips) {
        final MyAlertDialog dialog = new MyAlertDialog(this, null, "", tips);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Created in setListener and shared by the touch listeners of both header rows.
     */
    GestureDetector detector;
    /**
     * False on the first onResume, so the load already made in initData is not repeated. Later
     * resumes, such as returning from another screen, reload page 1.
     */
    boolean isRefresh = false;

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefresh){
            // The lobby header's visibility serves as the current-mode flag: if it is hidden, the
            // screen is in history mode.
            if(llLobbyTop.getVisibility()!=View.VISIBLE) getHistoryListByPage(1);
            else getRoomListByPage(1);
        }
        isRefresh = true;
    }

    @Override
    public boolean onItemLongClick(View v, int id) {
        return false;
    }
}
