/*
 * Builds the screen for setting up a PK room. The user picks a question category in a separate
 * activity, picks a participant count from a spinner, and can add a password before submitting.
 * The chosen category ids come back through onActivityResult and are held in oneid, twoid and
 * threeid. The spinner writes people, and the lock icon's selected state decides whether a
 * password is sent. On submit, creatRoom passes the user id, those ids, the count, the password
 * flag and text, and a module id to PkAddhomeJson, and opens the waiting room as host when the
 * reply's status is "1".
 */
package com.belrivel.hongtuedu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatSpinner;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrivel.hongtuedu.MyApplication;
import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.adapter.SimpleTextSpinnerAdapter;
import com.belrivel.hongtuedu.base.BaseActivity;
import com.belrivel.hongtuedu.bean.PkAddhomeBean;
import com.belrivel.hongtuedu.conn.PkAddhomeJson;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 创建PK
 */
public class CreatPKActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_topic_class)
    TextView tvTopicClass;
    @BindView(R.id.ll_chose_class)
    LinearLayout llChoseClass;
    @BindView(R.id.tv_topic_num)
    TextView tvTopicNum;
    @BindView(R.id.ll_chose_num)
    LinearLayout llChoseNum;
    @BindView(R.id.iv_check_pw)
    ImageView ivCheckPw;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;
    @BindView(R.id.bt_creat)
    Button btCreat;
    @BindView(R.id.sp)
    AppCompatSpinner sp;
    /**
     * Backs the spinner adapter and is also read by position for the count label, so its order
     * must match the counts computed in onItemSelected.
     */
    private List<String> mList = new ArrayList<>();
    /**
     * Empty until SelectClassActivity returns a result; the create button checks only oneid.
     */
    private String oneid = "", twoid = "", threeid = "";
    /**
     * Starts at 2, which matches the first spinner entry.
     */
    private int people = 2; //参与人数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creat_pk);

    }

    private void creatRoom() {
        // When the lock icon is selected, the password flag is "1" and the trimmed text is sent;
        // otherwise the flag is "2" with an empty password. The server's tips text is shown on
        // every successful reply, whatever its status.
        new PkAddhomeJson(new AsyCallBack<PkAddhomeBean>() {
            @Override
            public void onSuccess(String toast, int type, PkAddhomeBean t) throws Exception {
                super.onSuccess(toast, type, t);
                Toast.makeText(CreatPKActivity.this, t.getTips(), Toast.LENGTH_SHORT).show();
                // Only status "1" moves on, passing the host flag, the returned room id and the
                // start time to the waiting screen.
                if ("1".equals(t.getStatus())) {
                    startVerifyActivity(PKWaitEnterActivity.class, new Intent()
                            .putExtra("ishost", true).putExtra("id", t.homeid)
                            .putExtra("time", t.getStart_time()));
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                // On failure the callback's own message is shown and the user stays on this
                // screen.
                Toast.makeText(CreatPKActivity.this, toast, Toast.LENGTH_SHORT).show();
            }
        }, MyApplication.UserPreferences.getUid(), oneid, twoid, threeid,
                Integer.toString(people), ivCheckPw.isSelected() ? "1" : "2", ivCheckPw.isSelected() ? etPassword.getText().toString()
                .trim() : "", MyApplication.UserPreferences.getMokuaiId()
        ).execute(true);
    }

    @Override
    protected void initView() {
        tvTitle.setText("创建PK");
        // Four entries, each two people more than the one before; their positions map to counts in
        // onItemSelected.
        mList.addAll(Arrays.asList("2人", "4人", "6人", "8人"));
        sp.setAdapter(new SimpleTextSpinnerAdapter(mList));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setListener() {
        sp.setOnItemSelectedListener(this);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        tvTopicNum.setText(mList.get(position));
        // Maps position to count as (position + 1) * 2: position 0 gives 2, and position 3 gives
        // (3 + 1) << 1 = 8, matching the labels in mList.
        people = (position + 1) << 1;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @OnClick({R.id.ll_chose_class, R.id.ll_chose_num, R.id.iv_check_pw, R.id.bt_creat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_chose_class:
                // The current ids are sent along with the request, and request code 1 is the one
                // onActivityResult checks.
                Intent intent = new Intent(this, SelectClassActivity.class);
                intent.putExtra("oneid", oneid);
                intent.putExtra("twoid", twoid);
                intent.putExtra("threeid", threeid);
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_chose_num:
                // The row forwards its tap to the spinner so its dropdown opens.
                sp.performClick();
                break;
            case R.id.iv_check_pw:
                // The icon's selected state is the single flag creatRoom reads for the password;
                // the password row is shown only while it is set.
                ivCheckPw.setSelected(!ivCheckPw.isSelected());
                llPassword.setVisibility(ivCheckPw.isSelected() ? View.VISIBLE : View.GONE);
                break;
            case R.id.bt_creat:
                // Only the first-level id is required, so twoid and threeid may still be empty
                // when the room is created.
                if (TextUtils.isEmpty(oneid)) {
                    Toast.makeText(context, "请选择试题分类", Toast.LENGTH_SHORT).show();
                    return;
                }
                creatRoom();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With RESULT_OK, data and its "oneTitle" must be present, because new StringBuilder(null)
        // throws. All three ids replace the old ones, empty for levels not chosen. The second-level
        // title is shown only when it came back, and the third-level title only after it.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            oneid = data.getStringExtra("oneid");
            twoid = data.getStringExtra("twoid");
            threeid = data.getStringExtra("threeid");
            // Example: titles "A", "B", "C" give "A-B-C", while titles "A", "", "C" give just "A".
            StringBuilder builder = new StringBuilder(data.getStringExtra("oneTitle"));
            if (!TextUtils.isEmpty(data.getStringExtra("twoTitle"))) {
                builder.append("-" + data.getStringExtra("twoTitle"));
                if (!TextUtils.isEmpty(data.getStringExtra("threeTitle"))) {
                    builder.append("-" + data.getStringExtra("threeTitle"));
                }
            }
            tvTopicClass.setText(builder.toString());
        }
    }

}
