/*
 * Confirms a course order and hands it to payment. initData calls KcOrderQuerenJson with the user
 * id and the id and face intent extras. It then fills in the default delivery address and the
 * price lines and marks the data as loaded. The buy button requires loaded data and an address id;
 * it then either creates the order through KcOrderAddJson and opens PayFragment with the returned
 * order number, or shows an existing pay sheet again. The address row opens AddressListActivity in
 * select mode, and the pay sheet's callback either closes the sheet or reopens
 * CourseDetailActivity.
 */
package com.belrivel.hongtuedu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrivel.hongtuedu.MyApplication;
import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.base.BaseV4Activity;
import com.belrivel.hongtuedu.bean.KcOrderQuerenBean;
import com.belrivel.hongtuedu.bean.OrderAddBean;
import com.belrivel.hongtuedu.conn.KcOrderAddJson;
import com.belrivel.hongtuedu.conn.KcOrderQuerenJson;
import com.belrivel.hongtuedu.fragment.PayFragment;
import com.zcx.helper.http.AsyCallBack;

public class CourseConfirmAvtivity extends BaseV4Activity implements PayFragment.PayResultListener {


    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.tv_reduce_price)
    TextView tvReducePrice;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.ll_refresh)
    LinearLayoutCompat llRefresh;
    @BindView(R.id.bt_buy)
    Button btBuy;
    @BindView(R.id.iv_book)
    ImageView ivBook;
    @BindView(R.id.tv_book_name)
    TextView tvBookName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.ll_book)
    LinearLayoutCompat llBook;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.cl_address)
    ConstraintLayout clAddress;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_title_single)
    RelativeLayout llTitleSingle;
    @BindView(R.id.imageView2)
    ImageView imageView2;
    @BindView(R.id.iv_error)
    ImageView ivError;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.tv_rmb)
    TextView tvRmb;
    @BindView(R.id.tv_chose_address)
    TextView tvChoseAddress;
    /**
     * Id of the chosen delivery address. It is null before a default address arrives and an empty
     * string after the chosen address is reported deleted; both states block buying.
     */
    private String addressid;
    /**
     * Kept after the first successful order creation, so later buy clicks show the same sheet
     * again instead of creating another order.
     */
    private PayFragment payFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the pay sheet that a restart restored, if any
        payFragment = (PayFragment) getSupportFragmentManager().findFragmentByTag("pay");
        setContentView(R.layout.activity_book_confirm_order);
    }
    /**
     * Set only when the summary request returns status "1". Until then buying is refused, and
     * tapping the address row retries the request.
     */
    private boolean loaded = false;
    @Override
    protected void initView() {
        tvTitle.setText("确认订单");
        // The book row of the shared layout stays hidden on this screen.
        llBook.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        new KcOrderQuerenJson(new AsyCallBack<KcOrderQuerenBean>() {
            @Override
            public void onSuccess(String toast, int type, KcOrderQuerenBean kcOrderQuerenBean) throws Exception {
                super.onSuccess(toast, type, kcOrderQuerenBean);
                if ("1".equals(kcOrderQuerenBean.getStatus())) {
                    // The address views are shown only for a default address with a non-empty id.
                    // Otherwise their visibility is left unchanged and addressid stays unset.
                    if(kcOrderQuerenBean.getDizhi()!=null){
                        if(!TextUtils.isEmpty(kcOrderQuerenBean.getDizhi().getId())){
                            tvChoseAddress.setVisibility(View.GONE);
                            tvAddress.setVisibility(View.VISIBLE);
                            tvName.setVisibility(View.VISIBLE);
                            tvTel.setVisibility(View.VISIBLE);
                            imageView.setVisibility(View.VISIBLE);
                            addressid = kcOrderQuerenBean.getDizhi().getId();
                            tvAddress.setText(kcOrderQuerenBean.getDizhi().getDizhi());
                            tvName.setText(kcOrderQuerenBean.getDizhi().getName());
                            tvTel.setText(kcOrderQuerenBean.getDizhi().getPhone());
                        }
                    }
                    // The price arrives as text, the points as an int and the total as a double.
                    // For example, getJifen 5 shows -¥5 and getZong 12.0 shows ¥12.0.
                    tvAllPrice.setText("¥"+kcOrderQuerenBean.getPrice());
                    tvReducePrice.setText("-¥"+Integer.toString(kcOrderQuerenBean.getJifen()));
                    tvPayPrice.setText("¥"+Double.toString(kcOrderQuerenBean.getZong()));
                    loaded = true;
                } else {
                    Toast.makeText(context, kcOrderQuerenBean.getTips(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFail(String error, int errorCode) throws Exception {
                super.onFail(error, errorCode);
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            }
        }, MyApplication.UserPreferences.getUid(),getIntent().getStringExtra("id"),getIntent().getStringExtra("face")).execute(true);
    }

    @Override
    protected void setListener() {


    }

    @OnClick({R.id.bt_buy, R.id.cl_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_buy://确认订单
                // Refuses to buy before the summary loads or while no address is chosen. Both
                // cases show the same address message.
                if (!loaded || TextUtils.isEmpty(addressid)) {
                    Toast.makeText(this, "地址不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // An existing pay sheet, including one restored in onCreate, is shown again
                    // rather than placing a second order.
                    if (payFragment == null) {
                        addOrder();
                    } else {
                        payFragment.show(getSupportFragmentManager(), "pay");
                    }
                }
                break;
            case R.id.cl_address://选择地址
                // Before the summary loads, tapping the address row requests it again instead of
                // opening the list.
                if(loaded){
                    Intent intent = new Intent(context, AddressListActivity.class);
                    intent.putExtra("selectMode", true);
                    if (!TextUtils.isEmpty(addressid)) {
                        intent.putExtra("address_id", addressid);
                    }
                    // Request code 1 is the value onActivityResult checks before applying the
                    // selection.
                    startActivityForResult(intent, 1);
                }else {
                    initData();
                }
                break;
        }
    }

    private void addOrder() {
        // Creates the order from the user id, the face and id extras and addressid. Face comes
        // before id here, the reverse of the summary request's argument order.
        new KcOrderAddJson(new AsyCallBack<OrderAddBean>() {
            @Override
            public void onStart(int taskId) throws Exception {
                super.onStart(taskId);

            }

            @Override
            public void onSuccess(String toast, int type, OrderAddBean orderAddBean) throws Exception {
                super.onSuccess(toast, type, orderAddBean);
                if ("1".equals(orderAddBean.getStatus())) {
                    // The returned order number (getHao) goes to the new sheet. The "pay" tag is
                    // the one onCreate looks up after a restart.
                    payFragment = PayFragment.newInstance(orderAddBean.getHao(), "pay");
                    payFragment.show(getSupportFragmentManager(), "pay");
                } else {
                    Toast.makeText(context, orderAddBean.getTips(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFail(String error, int errorCode, Object taskId) throws Exception {
                super.onFail(error, errorCode, taskId);
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onEnd(String str, int type, Object taskId) throws Exception {
                super.onEnd(str, type, taskId);

            }
        }, MyApplication.UserPreferences.getUid(),getIntent().getStringExtra("face"),getIntent().getStringExtra("id"),addressid).execute(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result from the address list counts; a cancelled pick keeps the current
        // address.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (!data.getBooleanExtra("isDelete", false)) {
                tvAddress.setText(data.getStringExtra("dizhi"));
                tvName.setText(data.getStringExtra("name"));
                tvTel.setText(data.getStringExtra("phone"));
                // An empty addressid means no address was being shown, so the address views are
                // revealed before addressid is replaced.
                if (TextUtils.isEmpty(addressid)) {
                    tvChoseAddress.setVisibility(View.GONE);
                    tvAddress.setVisibility(View.VISIBLE);
                    tvName.setVisibility(View.VISIBLE);
                    tvTel.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.VISIBLE);
                }
                // Hides the prompt whatever the previous addressid was.
                if (tvChoseAddress.getVisibility() == View.VISIBLE) {
                    tvChoseAddress.setVisibility(View.GONE);
                }
                addressid = data.getStringExtra("id");
            } else {
                // The list reported the chosen address as deleted, so the selection is cleared and
                // the prompt returns. INVISIBLE keeps the address views' space in the layout.
                addressid = "";
                tvChoseAddress.setVisibility(View.VISIBLE);
                tvAddress.setVisibility(View.INVISIBLE);
                tvName.setVisibility(View.INVISIBLE);
                tvTel.setVisibility(View.INVISIBLE);
                imageView.setVisibility(View.INVISIBLE);
            }

        }

    }

    @Override
    public void onPayResultListener(int code, String errMsg) {
        // Codes -1 and 0 only dismiss the sheet, leaving this screen and the created order for
        // another try; any other code leaves this screen. Dismissing with allowed state loss also
        // works after the activity's state has been saved.
        if (code == -1 || code == 0) {
            payFragment.dismissAllowingStateLoss();//隐藏支付界面
        } else {
            // Any open CourseDetailActivity is closed and started again from the same face and id
            // extras, and then this screen finishes.
            MyApplication.instance.finishActivity(CourseDetailActivity.class);
            Intent intent = new Intent(CourseConfirmAvtivity.this, CourseDetailActivity.class);
            intent.putExtra("face", getIntent().getStringExtra("face"));
            intent.putExtra("id", getIntent().getStringExtra("id"));
            startActivity(intent);
            finish();
        }
    }
}
