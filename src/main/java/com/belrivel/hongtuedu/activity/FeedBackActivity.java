/*
 * Lets the user leave a message. initData loads the feedback types into the spinner, and the
 * title-bar right button checks the types, the message and the contact before sentFeedBack posts
 * them with the user's uid. The type list is the state shared by loading and submitting, and if
 * the load failed or came back empty it is retried when the user presses submit. A reply with
 * status "1" closes the screen; any other reply only shows a toast and keeps the input.
 */
package com.belrivel.hongtuedu.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatSpinner;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrivel.hongtuedu.MyApplication;
import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.adapter.MessageSpinnerAdapter;
import com.belrivel.hongtuedu.base.BaseActivity;
import com.belrivel.hongtuedu.bean.FeedbackMessageBean;
import com.belrivel.hongtuedu.bean.ResponseBean;
import com.belrivel.hongtuedu.conn.CenterMessageAddJson;
import com.belrivel.hongtuedu.conn.CenterMessageJson;
import com.zcx.helper.http.AsyCallBack;

import java.util.List;

/**
 * 给我留言
 */
public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.sp)
    AppCompatSpinner sp;
    @BindView(R.id.et_feedback)
    EditText etFeedback;
    @BindView(R.id.et_contact)
    EditText etContact;
    /**
     * Feedback types from the last status "1" reply, and null until then. The same list backs the
     * spinner adapter, so a non-empty list means the spinner has an item to select.
     */
    private List<FeedbackMessageBean.LxEntity> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
    }

    @Override
    protected void initView() {
        tvTitle.setText("给我留言");
        tvTitleRight.setText("提交");
    }

    @Override
    protected void initData() {
        // Only a status "1" reply fills list and the adapter; any other status leaves list
        // unchanged, so the next submit loads the types again.
        new CenterMessageJson(new AsyCallBack<FeedbackMessageBean>() {
            @Override
            public void onSuccess(String toast, int what, FeedbackMessageBean response) throws Exception {
                super.onSuccess(toast, what, response);
                if ("1".equals(response.getStatus())) {
                    list = response.getLx();
                    sp.setAdapter(new MessageSpinnerAdapter(list));
                }
            }
        }).execute(true);
    }


    @OnClick({R.id.tv_title_right})
    public void onViewClicked() {
        // Pressing submit with no types shows a warning and reloads them, and the user must press
        // again once they arrive.
        if (list == null || list.isEmpty()) {
            Toast.makeText(context, "请选择反馈类型", Toast.LENGTH_SHORT).show();
            initData();
            return;
        }
        if (TextUtils.isEmpty(etFeedback.getText().toString())) {
            // The toast uses the field's own hint as its text, so changing the hint in the layout
            // also changes this prompt.
            Toast.makeText(context, etFeedback.getHint(), Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etContact.getText().toString())) {
            Toast.makeText(context, etContact.getHint(), Toast.LENGTH_SHORT).show();
            return;
        }
        sentFeedBack();
    }

    /**
     * 提交
     */
    private void sentFeedBack() {
        // The selected spinner item is cast to LxEntity, and the check on list in onViewClicked
        // makes sure an item exists before this runs.
        new CenterMessageAddJson(new AsyCallBack<ResponseBean>() {
            @Override
            public void onSuccess(String toast, int what, ResponseBean response) throws Exception {
                super.onSuccess(toast, what, response);
                Toast.makeText(FeedBackActivity.this, response.getTips(), Toast.LENGTH_SHORT).show();
                // The tips are shown whatever the status, and only status "1" closes the screen,
                // so a rejected message can be edited and sent again.
                if ("1".equals(response.getStatus())) {
                    finish();
                }
            }

            @Override
            public void onFail(String toast, int what) throws Exception {
                super.onFail(toast, what);
                Toast.makeText(FeedBackActivity.this, toast, Toast.LENGTH_SHORT).show();
            }
        }, MyApplication.UserPreferences.getUid(), ((FeedbackMessageBean.LxEntity)(sp.getSelectedItem())).getLxid(), etFeedback.getText().toString(), etContact.getText().toString()).execute(true);
    }


    @Override
    protected void setListener() {

    }
}
