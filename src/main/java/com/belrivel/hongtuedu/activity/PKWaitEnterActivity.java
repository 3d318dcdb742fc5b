/*
 * Runs the waiting screen for a PK room until the match starts or the user leaves. It counts down
 * to an end time passed in the Intent and shows the minutes and seconds in four one-digit boxes.
 * On each one-second tick it polls the room with PkHomeJson unless a poll is still running, and
 * redraws a grid of the joined players, padded with placeholders up to the room size. The PK is
 * entered through PKStartJson, either when the player count equals the room size or when the
 * countdown ends. Back press confirms and then leaves through PkTuihomeJson; timeDownCount is
 * shared by every path and cancelled before each exit.
 */
package com.belrivel.hongtuedu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.belrivel.hongtuedu.MyApplication;
import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.adapter.PKWaitAdapter;
import com.belrivel.hongtuedu.base.BaseActivity;
import com.belrivel.hongtuedu.bean.LianxiBean;
import com.belrivel.hongtuedu.bean.PkHomeBean;
import com.belrivel.hongtuedu.bean.ResponseBean;
import com.belrivel.hongtuedu.conn.PKStartJson;
import com.belrivel.hongtuedu.conn.PkHomeJson;
import com.belrivel.hongtuedu.conn.PkTuihomeJson;
import com.belrivel.hongtuedu.view.MyAlertDialog;
import com.belrivel.hongtuedu.view.MyExamEndAlertDialog;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PKWaitEnterActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.tv_02)
    TextView tv02;
    @BindView(R.id.tv_03)
    TextView tv03;
    @BindView(R.id.tv_04)
    TextView tv04;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created in startCountDownTime and cancelled on every way out: room full, room closed, leave
     * confirmed, PK entered, dialog exits and onDestroy.
     */
    private CountDownTimer timeDownCount;
    /**
     * True from a poll's onStart until its onEnd; onTick skips polling while it is set, so slow
     * replies never stack up at one poll per second.
     */
    private boolean onload = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pkwait_enter);
    }

    @Override
    protected void initView() {
        tvTitle.setText("创建PK");
        //时间差
        long quitTime = Long.parseLong(getIntent().getStringExtra("time")) * 1000;
        long nowTime = System.currentTimeMillis();
        // The "time" extra is an end time in epoch seconds, so it is scaled by 1000 first; an end
        // time already past gives a non-positive value, and CountDownTimer then calls onFinish at
        // once, which enters the PK.
        long downTime = quitTime - nowTime;
        startCountDownTime(downTime);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        // The first poll passes true to execute; later polls from the timer pass false.
        checkRoom(true);
    }

    //查看房间
    private void checkRoom(boolean isOnload) {
        new PkHomeJson(new AsyCallBack<PkHomeBean>() {
            @Override
            public void onStart(int what) throws Exception {
                super.onStart(what);
                onload = true;
            }

            @Override
            public void onSuccess(String toast, int what, PkHomeBean info) throws Exception {
                super.onSuccess(toast, what, info);
                if ("1".equals(info.getStatus())) {
                    // Built from the getFxx entry, only when it has a non-empty uid, followed by
                    // every getCxx entry; getCxx must not be null, since isEmpty is called on it
                    // directly.
                    List<PkHomeBean.FxxEntity> frends = new ArrayList<>();
                    //真实人数
                    if (info.getFxx() != null && !TextUtils.isEmpty(info.getFxx().getUid()))
                        frends.add(info.getFxx());
                    if (!info.getCxx().isEmpty()) frends.addAll(info.getCxx());
                    // The room size arrives as a decimal string; a value that is not a number
                    // throws NumberFormatException inside the callback.
                    int num = Integer.parseInt(info.getPeople());

                    // Only an exact match counts as full: with a room of 4 and 1 joined, three
                    // placeholders named "用户名" are added, while more players than the size are
                    // neither padded nor entered.
                    if (frends.size() != num) {
                        //占位符显示
                        while (frends.size() < num) {
                            PkHomeBean.FxxEntity f = new PkHomeBean.FxxEntity();
                            f.setName("用户名");
                            frends.add(f);
                        }

                    } else {
                        //满人关闭,然后进入
                        timeDownCount.cancel();
                        // The timer is cancelled first so onFinish cannot call enterPK a second
                        // time, and no further polls run.
                        enterPK();
                    }

                    //等待房间显示
                    int span = 2;//横向显示几个

                    // Column count by room size: 2 to 4 players give 2 columns, 5 or 6 give 3, 7
                    // and up give 4, so a room of 6 shows two rows of three. The layout manager
                    // and adapter are replaced on every poll.
                    if (num <= 4) {
                        span = 2;
                    } else if (num <= 6) {
                        span = 3;
                    } else {
                        span = 4;
                    }
                    recyclerView.setLayoutManager(new GridLayoutManager(PKWaitEnterActivity.this, span));
                    PKWaitAdapter adapter = new PKWaitAdapter(PKWaitEnterActivity.this, frends);
                    recyclerView.setAdapter(adapter);

                    tvClassName.setText(info.getTitle());
                } else if ("3".equals(info.getStatus())) {
                    // Status "3" shows the server tips, stops the timer and closes the screen; any
                    // other status besides "1" only toasts the raw status string.
                    Toast.makeText(PKWaitEnterActivity.this, info.getTips(), Toast.LENGTH_SHORT).show();
                    timeDownCount.cancel();
                    finish();
                } else {
                    Toast.makeText(PKWaitEnterActivity.this, info.getStatus(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onEnd(String toast, int what) throws Exception {
                super.onEnd(toast, what);
                // Clearing the flag here, after success or failure, lets the next tick poll again.
                onload = false;
            }
        }, getIntent().getStringExtra("id"), MyApplication.UserPreferences.getMokuaiId())
                .execute(isOnload);
    }

    /**
     * Does not leave at once; it opens a confirmation dialog whose mode is 1 for the host
     * ("ishost" extra) and 2 otherwise, and only the affirm button calls quitRoom.
     */
    @Override
    public void onBackPressed() {
        //解散或者退出
        MyAlertDialog dialog = new MyAlertDialog(this, new MyAlertDialog.DialogListener() {
            @Override
            public void affirm() {
                quitRoom();
            }

            @Override
            public void cancel() {

            }
        }, getIntent().getBooleanExtra("ishost", false) ? 1 : 2);
        // Not cancelable, so the user must pick a button; cancel does nothing and stays in the
        // room.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    //离开房间
    private void quitRoom() {
        new PkTuihomeJson(new AsyCallBack<ResponseBean>() {
            @Override
            public void onSuccess(String toast, int what, ResponseBean info) throws Exception {
                super.onSuccess(toast, what, info);
                Toast.makeText(PKWaitEnterActivity.this, info.getTips(), Toast.LENGTH_SHORT).show();
                // Only status "1" stops the timer and runs the default back handling through
                // super, which skips this class's confirmation dialog; other statuses just show
                // the tips.
                if ("1".equals(info.getStatus())) {
                    timeDownCount.cancel();
                    PKWaitEnterActivity.super.onBackPressed();
                }
            }

            @Override
            public void onFail(String toast, int what) throws Exception {
                super.onFail(toast, what);
                Toast.makeText(PKWaitEnterActivity.this, toast, Toast.LENGTH_SHORT).show();
            }
        }, MyApplication.UserPreferences.getUid(), getIntent().getStringExtra("id"))
                .execute(true);
    }

    /**
     * 主倒计时器
     */
    private void startCountDownTime(long millis) {
        timeDownCount = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Minutes and seconds give four digits, one per box, below 100 minutes. For example,
                // 125,000 ms becomes "0205".
                char[] chars = getTimeFormat(millisUntilFinished).toCharArray();
                // Only a four-character string is shown; at 100 minutes or more the boxes keep
                // their previous digits.
                if (chars != null && chars.length == 4) {
                    tv01.setText(Character.toString(chars[0]));
                    tv02.setText(Character.toString(chars[1]));
                    tv03.setText(Character.toString(chars[2]));
                    tv04.setText(Character.toString(chars[3]));
                }

                // Polls at most once per tick and never while a poll is running.
                if (!onload) checkRoom(false);
            }

            @Override
            public void onFinish() {
                //倒计时结束,进入
                enterPK();
                // The last box is zeroed because the final tick can leave a nonzero seconds digit
                // on screen.
                tv04.setText("0");
            }
        };
        timeDownCount.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops ticks from polling or writing to views after the activity is gone.
        timeDownCount.cancel();
    }

    //进入PK
    private void enterPK() {
        new PKStartJson(new AsyCallBack<LianxiBean>() {
            @Override
            public void onSuccess(String toast, int what, LianxiBean info) throws Exception {
                super.onSuccess(toast, what, info);
                // Status "1" opens ExaminationActivity in PK mode with the same room id and closes
                // this screen; "2" shows the tips in a dialog that closes it on confirm; other
                // statuses change nothing.
                if ("1".equals(info.getStatus())) {

                    timeDownCount.cancel();
                    startVerifyActivity(ExaminationActivity.class, new Intent()
                            .putExtra("id", getIntent().getStringExtra("id"))
                            .putExtra("examinationType", ExaminationActivity.TYPE_PK));
                    finish();

                } else if ("2".equals(info.getStatus())) {
                    MyExamEndAlertDialog dialog = new MyExamEndAlertDialog(context, new MyExamEndAlertDialog.DialogListener() {
                        @Override
                        public void affirm() {
                            timeDownCount.cancel();
                            finish();
                        }
                    }, "温馨提示",info.getTips());
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            }

            @Override
            public void onFail(String toast, int what) throws Exception {
                super.onFail(toast, what);
                // An empty failure message is replaced by a fixed reason text, which is put into
                // the dialog message.
                final String t= TextUtils.isEmpty(toast)?"网络原因":toast;
                MyAlertDialog dialog = new MyAlertDialog(PKWaitEnterActivity.this, new MyAlertDialog.DialogListener() {
                    @Override
                    public void affirm() {
                        // Both buttons close any open CreatPKActivity and this screen; only affirm
                        // opens a fresh CreatPKActivity.
                        if (MyApplication.instance.hasActivity(CreatPKActivity.class))
                            MyApplication.instance.finishActivity(CreatPKActivity.class);
                        startVerifyActivity(CreatPKActivity.class);
                        timeDownCount.cancel();
                        finish();
                    }

                    @Override
                    public void cancel() {
                        if (MyApplication.instance.hasActivity(CreatPKActivity.class))
                            MyApplication.instance.finishActivity(CreatPKActivity.class);
                        timeDownCount.cancel();
                        finish();
                    }
                }, "温馨提示", "因"+t+"进入房间失败，请重新创建房间", "确定", "退出");
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        }, MyApplication.UserPreferences.getUid(), getIntent().getStringExtra("id"))
                .execute(true);
    }


    /**
     * Minutes are not capped: 6,000,000 ms gives 100 minutes and 0 seconds, "10000", five
     * characters, which onTick does not display.
     */
    private String getTimeFormat(long millis) {
        // The remaining time as whole minutes and the seconds left over, whatever the time zone.
        return String.format(Locale.CHINA, "%02d%02d", millis / 60000, millis / 1000 % 60);
    }
}
