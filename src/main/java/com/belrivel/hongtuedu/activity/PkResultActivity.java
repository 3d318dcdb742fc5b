/*
 * Shows one PK match's result: initData asks PkResultJson for it with the stored user id and the
 * "id" intent extra, then fills in the time and title and builds a grid of participant entries
 * through PKResultAdapter. A failed request, or a status other than "1", shows the ll_refresh
 * panel with the message, and tapping that panel calls initData again. onStart hides the panel
 * before each request, so every retry starts with it hidden. The view fields are filled by
 * PkResultActivity_ViewBinding.
 */
package com.belrivel.hongtuedu.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrivel.hongtuedu.MyApplication;
import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.adapter.PKResultAdapter;
import com.belrivel.hongtuedu.base.BaseActivity;
import com.belrivel.hongtuedu.bean.PKResultBean;
import com.belrivel.hongtuedu.conn.PkResultJson;
import com.zcx.helper.http.AsyCallBack;

/**
 * @描述 战绩详情页
 */
public class PkResultActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_error)
    ImageView ivError;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_refresh)
    LinearLayoutCompat llRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pk_result);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("战绩详情");
    }

    @Override
    protected void initData() {
        new PkResultJson(new AsyCallBack<PKResultBean>() {
            @Override
            public void onStart(int t) throws Exception {
                super.onStart(t);
                llRefresh.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String toast, int type, PKResultBean result) throws Exception {
                super.onSuccess(toast, type, result);
                if ("1".equals(result.getStatus())) {
                    tvTime.setText("PK时间：" + result.getStarttime());
                    tvClassName.setText(result.getTitle());
                    // An empty participant list leaves the grid untouched and the error panel
                    // hidden, so the screen shows only the time and title.
                    if (!result.getXinxi().isEmpty()) {
                        // people is the expected seat count. Padding with blank XinxiEntity items
                        // gives the grid one cell per seat: 3 entries with people 5 gain 2 blanks,
                        // and a list already at or above people is left as it is.
                        int people = Integer.parseInt(result.getPeople());
                        // pad the list with empty entries up to the number of participants
                        while (result.getXinxi().size() < people) {
                            PKResultBean.XinxiEntity entity = new PKResultBean.XinxiEntity();
                            result.getXinxi().add(entity);
                        }
                        // Columns grow with the seat count: 2 for up to 4 people, 3 for 5 or 6,
                        // and 4 for 7 or more, so 6 people fill a grid 3 wide and 2 high.
                        recyclerView.setLayoutManager(new GridLayoutManager(PkResultActivity.this, people <= 4 ? 2 : people <= 6 ? 3 : 4));
                        recyclerView.setAdapter(new PKResultAdapter(PkResultActivity.this, result.getXinxi()));
                    }
                } else {
                    // A reply the server marks as unsuccessful is shown in the same panel as a
                    // network failure, using its tips text, so the user can tap to retry.
                    llRefresh.setVisibility(View.VISIBLE);
                    tvError.setText(result.getTips());
                }
            }

            @Override
            public void onFail(String fail, int type) throws Exception {
                super.onFail(fail, type);
                llRefresh.setVisibility(View.VISIBLE);
                tvError.setText(fail);
            }

            @Override
            public void onEnd(String result, int type) throws Exception {
                super.onEnd(result, type);
            }
        }, MyApplication.UserPreferences.getUid(), getIntent().getStringExtra("id")).execute(true);
    }

    @OnClick(R.id.ll_refresh)
    public void onViewClicked() {
        initData();
    }
}
