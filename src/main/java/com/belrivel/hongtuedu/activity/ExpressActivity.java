/*
 * Shows shipment tracking for a parcel: the carrier name, the tracking number, an item image and a
 * list of tracking events. The "code" extra is sent in a KuaidiJson request. initView and onStart
 * raise the refresh panel without icon or text as a loading state; success removes it and fills
 * the views, while failure adds the error icon and message. Tapping the panel sends the request
 * again.
 */
package com.belrivel.hongtuedu.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.adapter.ExpressAdapter;
import com.belrivel.hongtuedu.base.BaseActivity;
import com.belrivel.hongtuedu.bean.ExpressBean;
import com.belrivel.hongtuedu.conn.KuaidiJson;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

public class ExpressActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_title_single)
    RelativeLayout llTitleSingle;
    @BindView(R.id.iv_book)
    ImageView ivBook;
    @BindView(R.id.tv_express_name)
    TextView tvExpressName;
    @BindView(R.id.tv_express_num)
    TextView tvExpressNum;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_error)
    ImageView ivError;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_refresh)
    LinearLayoutCompat llRefresh;
    List<ExpressBean.DateEntity.DataEntity> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_express);
    }

    @Override
    protected void initView() {
        tvTitle.setText("物流查询");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The panel is visible but its icon and text are hidden, so it acts as a blank placeholder
        // until the first response arrives.
        llRefresh.setVisibility(View.VISIBLE);
        ivError.setVisibility(View.GONE);
        tvError.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        new KuaidiJson(new AsyCallBack<ExpressBean>() {
            @Override
            public void onStart(int t) throws Exception {
                super.onStart(t);
                llRefresh.setVisibility(View.VISIBLE);
                ivError.setVisibility(View.GONE);
                tvError.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String toast, int what, ExpressBean info) throws Exception {
                super.onSuccess(toast, what, info);
                // Any status other than "1" leaves the placeholder panel in place and fills in
                // nothing.
                if ("1".equals(info.getStatus())) {
                    llRefresh.setVisibility(View.GONE);
                    // The carrier label starts with a prefix from a string resource, followed by
                    // the returned name.
                    tvExpressName.setText(getResources().getText(R.string.express_name) + info.getName());
                    tvExpressNum.setText("快递单号：" + info.getPostid());
                    Glide.with(context).load(info.getImg()).into(ivBook);
                    // The event list is set only when both the date object and its data are
                    // present; otherwise the list stays empty.
                    if (info.getDate() != null && info.getDate().getData() != null) {
                        recyclerView.setAdapter(new ExpressAdapter(context, info.getDate().getData()));
                    }
                }
            }

            @Override
            public void onFail(String toast, int what) throws Exception {
                super.onFail(toast, what);
                // On failure the panel shows the error icon and the message from the request, and
                // a tap retries through onViewClicked.
                llRefresh.setVisibility(View.VISIBLE);
                ivError.setVisibility(View.VISIBLE);
                tvError.setVisibility(View.VISIBLE);
                tvError.setText(toast);
            }
        }, getIntent().getStringExtra("code")).execute(true);
    }

    @Override
    protected void setListener() {

    }


    @OnClick(R.id.ll_refresh)
    public void onViewClicked() {
        initData();
    }
}
