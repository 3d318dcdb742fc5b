/*
 * Shows the order confirmation for buying a book and submits the order. initView fills the book
 * row from the launching intent's extras. initData then asks the server for the confirmation data
 * and replaces those values with the server's values. A successful reply sets loaded, and a
 * default address, when one comes back, sets addressid. Both flags gate the two click actions. The
 * address picker's result can change or clear addressid, and a successful order-add opens a
 * PayFragment whose result callback routes to the order detail screen and closes this one.
 */
package com.belrivel.hongtuedu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belrivel.hongtuedu.MyApplication;
import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.base.BaseV4Activity;
import com.belrivel.hongtuedu.bean.OrderAddBean;
import com.belrivel.hongtuedu.bean.OrderQuerenBean;
import com.belrivel.hongtuedu.conn.OrderAddJson;
import com.belrivel.hongtuedu.conn.OrderQuerenJson;
import com.belrivel.hongtuedu.fragment.PayFragment;
import com.zcx.helper.http.AsyCallBack;

public class BookConfirmOrderActivity extends BaseV4Activity implements PayFragment.PayResultListener {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.imageView2)
    ImageView imageView2;
    @BindView(R.id.iv_book)
    ImageView ivBook;
    @BindView(R.id.tv_book_name)
    TextView tvBookName;
    @BindView(R.id.tv_rmb)
    TextView tvRmb;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.cl_address)
    ConstraintLayout clAddress;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.tv_reduce_price)
    TextView tvReducePrice;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.bt_buy)
    Button btBuy;
    @BindView(R.id.tv_chose_address)
    TextView tvChoseAddress;

    /**
     * Server id of the chosen delivery address. Null or empty means none is chosen, which shows
     * the "choose address" hint and blocks the buy button.
     */
    private String addressid;

    private PayFragment payFragment;

    /**
     * Set only when the confirmation query returns status "1". Until then, tapping the address
     * area retries the query instead of opening the picker.
     */
    private boolean loaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the pay sheet that a restart restored, if any
        payFragment = (PayFragment) getSupportFragmentManager().findFragmentByTag("pay");
        setContentView(R.layout.activity_book_confirm_order);
    }


    @Override
    protected void setListener() {

    }

    @Override
    protected void initView() {
        // The title text means "Confirm order".
        tvTitle.setText("确认订单");
        // These intent values fill the row before the server replies, and initData overwrites them
        // on success.
        tvBookName.setText(getIntent().getStringExtra("title"));
        tvPrice.setText(getIntent().getStringExtra("price"));
        // Plain string concatenation, so num "2" shows as "x2".
        tvNum.setText("x" + getIntent().getStringExtra("num"));
        Glide.with(context).load(getIntent().getStringExtra("img")).into(ivBook);
    }

    @Override
    protected void initData() {
        // The query takes the user id from preferences plus the book id and quantity extras, and
        // the same two extras are sent again by addOrder. The true argument to execute belongs to
        // the helper library's request call.
        new OrderQuerenJson(new AsyCallBack<OrderQuerenBean>() {
            @Override
            public void onSuccess(String toast, int type, OrderQuerenBean object) throws Exception {
                super.onSuccess(toast, type, object);
                // Any status other than "1" shows the server's tips text and leaves loaded false.
                if ("1".equals(object.getStatus())) {

                    // Only a non-null address with a non-empty id replaces the hint with the
                    // address views. Otherwise addressid stays unset and buying is refused.
                    if (object.getDizhi()!=null && !TextUtils.isEmpty(object.getDizhi().getId())) {
                        tvChoseAddress.setVisibility(View.GONE);
                        tvAddress.setVisibility(View.VISIBLE);
                        tvName.setVisibility(View.VISIBLE);
                        tvTel.setVisibility(View.VISIBLE);
                        imageView.setVisibility(View.VISIBLE);

                        addressid = object.getDizhi().getId();

                        tvAddress.setText(object.getDizhi().getDizhi());
                        tvName.setText(object.getDizhi().getName());
                        tvTel.setText(object.getDizhi().getPhone());
                    }

                    tvBookName.setText(object.getBook().getTitle());
                    tvPrice.setText(object.getBook().getDanprice());
                    tvNum.setText("x"+object.getBook().getBooknum());
                    Glide.with(context).load(object.getBook().getImg()).into(ivBook);

                    // Each amount shows as a Java double string, so a total of 30.0 with 5.0
                    // deducted and 25.0 to pay renders as "¥30.0", "-¥5.0" and "¥25.0".
                    tvAllPrice.setText("¥" + Double.toString(object.getBook().getZongprice()));
                    tvReducePrice.setText("-¥" + Double.toString(object.getBook().getJifen()));
                    tvPayPrice.setText("¥" + Double.toString(object.getBook().getPrice()));

                    loaded = true;
                } else {
                    Toast.makeText(BookConfirmOrderActivity.this, object.getTips(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(String error, int errorCode) throws Exception {
                super.onFail(error, errorCode);
                Toast.makeText(BookConfirmOrderActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        }, MyApplication.UserPreferences.getUid(), getIntent().getStringExtra("bookid"), getIntent().getStringExtra("num")).execute(true);
    }


    @OnClick({R.id.cl_address, R.id.bt_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_address: {
                // Before a successful load the address area acts as a retry of initData rather
                // than opening the picker.
                if (loaded) {
                    Intent addressIntent = new Intent(context, AddressListActivity.class);
                    // Opens the address list in select mode and passes the current id when there
                    // is one. The reply arrives in onActivityResult under request code 1.
                    addressIntent.putExtra("selectMode", true);
                    if (!TextUtils.isEmpty(addressid)) {
                        addressIntent.putExtra("address_id", addressid);
                    }
                    startActivityForResult(addressIntent, 1);
                } else {
                    initData();
                }
            }
            break;
            case R.id.bt_buy: {
                // Both a loaded confirmation and a chosen address are required. The toast text
                // means "address cannot be empty".
                if (loaded && !TextUtils.isEmpty(addressid)){
                    addOrder();
                }else {
                    Toast.makeText(BookConfirmOrderActivity.this, "地址不能为空", Toast.LENGTH_SHORT).show();
                }

            }
            break;
            default:
                break;
        }
    }

    /**
     * Submits the order with the user id, the chosen address id and the intent's book id and
     * quantity. On status "1" the reply's hao value is handed to a new PayFragment.
     */
    private void addOrder(){
        new OrderAddJson(new AsyCallBack<OrderAddBean>() {
            @Override
            public void onSuccess(String toast, int type, OrderAddBean object) throws Exception {
                super.onSuccess(toast, type, object);
                if ("1".equals(object.getStatus())) {
                    payFragment = PayFragment.newInstance(object.getHao(), "");
                    // The "pay" tag is what onCreate looks up, so a restored sheet is reattached
                    // to payFragment after a restart.
                    payFragment.show(getSupportFragmentManager(), "pay");
                } else {
                    Toast.makeText(BookConfirmOrderActivity.this, object.getTips(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(String error, int errorCode) throws Exception {
                super.onFail(error, errorCode);
                Toast.makeText(BookConfirmOrderActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        }, MyApplication.UserPreferences.getUid(), addressid, getIntent().getStringExtra("bookid"), getIntent().getStringExtra("num")).execute(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // An isDelete flag from the picker means the chosen address was removed, which
                // resets to the no-address state.
                if (!data.getBooleanExtra("isDelete", false)) {
                    tvAddress.setText(data.getStringExtra("dizhi"));
                    tvName.setText(data.getStringExtra("name"));
                    tvTel.setText(data.getStringExtra("phone"));
                    // This checks the previous addressid before it is overwritten below. An empty
                    // one means the address views are still hidden and must be revealed along with
                    // the new text.
                    if (TextUtils.isEmpty(addressid)){
                        tvChoseAddress.setVisibility(View.GONE);
                        tvAddress.setVisibility(View.VISIBLE);
                        tvName.setVisibility(View.VISIBLE);
                        tvTel.setVisibility(View.VISIBLE);
                        imageView.setVisibility(View.VISIBLE);
                    }
                    if (tvChoseAddress.getVisibility() == View.VISIBLE) {
                        tvChoseAddress.setVisibility(View.GONE);
                    }
                    addressid = data.getStringExtra("id");

                } else {
                    // Clearing the id here makes the buy button refuse until another address is
                    // picked.
                    addressid = "";
                    tvChoseAddress.setVisibility(View.VISIBLE);
                    // INVISIBLE rather than GONE keeps the hidden address views' space in the
                    // layout.
                    tvAddress.setVisibility(View.INVISIBLE);
                    tvName.setVisibility(View.INVISIBLE);
                    tvTel.setVisibility(View.INVISIBLE);
                    imageView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    public void onPayResultListener(int resultCode, String order_hao) {
        // Result codes 0 and -1 dismiss the sheet and open the order detail screen with the order
        // number. Every code, including these, then finishes this activity.
        if (resultCode == 0 || resultCode == -1) {
            payFragment.dismissAllowingStateLoss();
            startVerifyActivity(BookOrderDetailActivity.class,new Intent().putExtra("id",order_hao));
        }
        finish();
    }
}
