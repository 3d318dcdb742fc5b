/*
 * Shows one book order, fetched by the intent's "id" extra, and lets the user act on it according
 * to its status code. initData requests the order and fills the address, book, price and payment
 * views, or shows the error block with the server's tips. getTypeString turns the status code into
 * a label and sets up the two bottom buttons in the same call, with the code stored in statusType.
 * onViewClicked reads statusType to pick an action: a confirmed status change through
 * ChangeOrderStatus, the logistics screen, or the PayFragment sheet, whose success result reloads
 * the order.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.base.BaseV4Activity;
import com.belrivel.hongtuedu.bean.CenterOrderxqBean;
import com.belrivel.hongtuedu.bean.OrderSaveBean;
import com.belrivel.hongtuedu.conn.CenterOrderxqJson;
import com.belrivel.hongtuedu.conn.OrderSaveJson;
import com.belrivel.hongtuedu.fragment.PayFragment;
import com.belrivel.hongtuedu.view.MyAlertDialog;
import com.zcx.helper.http.AsyCallBack;

public class BookOrderDetailActivity extends BaseV4Activity implements PayFragment.PayResultListener{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_title_single)
    RelativeLayout llTitleSingle;
    @BindView(R.id.iv_error)
    ImageView ivError;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_refresh)
    LinearLayoutCompat llRefresh;
    @BindView(R.id.ll_main)
    LinearLayoutCompat llMain;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.cl_address)
    ConstraintLayout clAddress;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.iv_book)
    ImageView ivBook;
    @BindView(R.id.tv_book_name)
    TextView tvBookName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.bt_left)
    Button btLeft;
    @BindView(R.id.bt_right)
    Button btRight;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_ordernum)
    TextView tvOrdernum;
    @BindView(R.id.tv_reduce_price)
    TextView tvReducePrice;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    /**
     * Last status code from the server, null until a load succeeds; while it is null, the left
     * button opens the logistics screen and the right button does nothing.
     */
    private String statusType;
    /**
     * Pay sheet kept between showings: either restored by tag in onCreate or created on the first
     * payment tap.
     */
    private PayFragment payFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the pay sheet that a restart restored, if any
        payFragment = (PayFragment) getSupportFragmentManager().findFragmentByTag("pay");
        setContentView(R.layout.activity_book_order_detail);
    }

    @Override
    protected void initView() {
        tvTitle.setText("订单详情");
        // Starts in the loading state, with the refresh area shown and the error icon and text
        // hidden, until initData's callbacks change it.
        llRefresh.setVisibility(View.VISIBLE);
        ivError.setVisibility(View.INVISIBLE);
        tvError.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initData() {
        // Also runs again on a tap on the refresh area and after a successful payment; each pass
        // overwrites the views rather than adding to them.
        new CenterOrderxqJson(new AsyCallBack<CenterOrderxqBean>() {
            @Override
            public void onStart(int taskId) throws Exception {
                super.onStart(taskId);
                llRefresh.setVisibility(View.VISIBLE);
                ivError.setVisibility(View.INVISIBLE);
                tvError.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onSuccess(String toastMsg, int taskId, CenterOrderxqBean bean) throws Exception {
                super.onSuccess(toastMsg, taskId, bean);
                // Only status "1" counts as a loaded order; any other status keeps the refresh
                // area up and shows the server's tips in place of the order.
                if ("1".equals(bean.getStatus())){
                    tvName.setText("收货人："+bean.getName());
                    tvTel.setText(bean.getPhone());
                    tvAddress.setText(bean.getDizhi());

                    tvBookName.setText(bean.getTitle());
                    tvPrice.setText("¥"+bean.getDanprice());
                    Glide.with(context).load(bean.getImg()).into(ivBook);
                    tvAllPrice.setText(bean.getZong());
                    tvReducePrice.setText(bean.getJifen());
                    tvPayPrice.setText(bean.getPrice());
                    tvNum.setText("x"+bean.getNum());
                    tvOrderTime.setText("下单时间："+bean.getTime());
                    tvPayWay.setText(bean.getPay());
                    tvOrdernum.setText("订单号："+bean.getHao());
                    // The assignment inside the call stores the code as the buttons are set up, so
                    // the click handler and the visible buttons agree; for type "3" the label
                    // reads 待收货, with 查看物流 on the left and 确认收货 on the right.
                    tvStatus.setText(getTypeString(statusType = bean.getType()));
                    if (TextUtils.isEmpty(bean.getPay())){
                        llPay.setVisibility(View.GONE);
                    }else {
                        llPay.setVisibility(View.VISIBLE);
                    }

                    llRefresh.setVisibility(View.GONE);
                    ivError.setVisibility(View.INVISIBLE);
                    tvError.setVisibility(View.INVISIBLE);
                }else {
                    llRefresh.setVisibility(View.VISIBLE);
                    ivError.setVisibility(View.VISIBLE);
                    tvError.setVisibility(View.VISIBLE);
                    tvError.setText(bean.getTips());
                }
            }

            // A failed request shows its message in the error block and leaves the refresh area
            // visible, so tapping it retries.
            @Override
            public void onFail(String toastMsg, int taskId) throws Exception {
                super.onFail(toastMsg, taskId);
                llRefresh.setVisibility(View.VISIBLE);
                ivError.setVisibility(View.VISIBLE);
                tvError.setVisibility(View.VISIBLE);
                tvError.setText(toastMsg);
            }
        }, getIntent().getStringExtra("id")).execute(true);
    }

    /**
     * Maps a status code to its label and, as a side effect, sets the text, colour and visibility
     * of btLeft and btRight. A null type throws NullPointerException from the string switch, and
     * an unknown code returns an empty label and leaves the buttons as they were.
     */
    private String getTypeString(String type){
        switch (type){
            // Code "0" closes this screen, though it still returns the awaiting-payment label.
            case "0":
                finish();
                return "待付款";
            case "1":
                btLeft.setText("取消订单");
                btLeft.setBackgroundColor(getResources().getColor(R.color.colorOrderGrayLighter));
                btRight.setText("付款");
                btRight.setBackgroundColor(getResources().getColor(R.color.colorBlueDark));
                return "待付款";
            case "2":
                btLeft.setVisibility(View.GONE);
                btRight.setBackgroundColor(getResources().getColor(R.color.colorBlueDark));
                btRight.setText("申请退款");
                return "待发货";
            case "3":
                btLeft.setVisibility(View.VISIBLE);
                btLeft.setBackgroundColor(getResources().getColor(R.color.colorBlueDark));
                btLeft.setText("查看物流");
                btRight.setVisibility(View.VISIBLE);
                btRight.setBackgroundColor(getResources().getColor(R.color.colorOrderGrayLighter));
                btRight.setText("确认收货");
                return "待收货";
            // Codes "4" to "6" offer no action, so both buttons are hidden.
            case "4":
                btLeft.setVisibility(View.GONE);
                btRight.setVisibility(View.GONE);
                return "退款中";
            case "5":
                btLeft.setVisibility(View.GONE);
                btRight.setVisibility(View.GONE);
                return "已退款";
            case "6":
                btLeft.setVisibility(View.GONE);
                btRight.setVisibility(View.GONE);
                return "退款失败";
            case "7":
                btLeft.setVisibility(View.VISIBLE);
                btLeft.setBackgroundColor(getResources().getColor(R.color.colorBlueDark));
                btLeft.setText("查看物流");
                btRight.setVisibility(View.VISIBLE);
                btRight.setBackgroundColor(getResources().getColor(R.color.colorOrderGrayLighter));
                btRight.setText("删除订单");
                return "已完成";
                default:
                    return "";
        }
    }

    @Override
    protected void setListener() {

    }

    /**
     * What each button does depends on statusType, matching how getTypeString labelled it.
     */
    @OnClick({R.id.bt_left, R.id.bt_right, R.id.ll_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_left:
                // Only status "1" cancels from the left button; every other status, including "3"
                // and "7", opens ExpressActivity with the order id passed as "code".
                if ("1".equals(statusType)){
                    // 待付款-取消订单
                    ChangeOrderStatus("1");
                }else {
                    // 查看物流
                    startVerifyActivity(ExpressActivity.class,new Intent().putExtra("code",getIntent().getStringExtra("id")));
                }
                break;
            case R.id.bt_right:
                // The action code sent to the server is not the status code: status "2" sends "2",
                // "3" sends "3", and "7" sends "4", while cancelling from the left button sends
                // "1". Statuses without a matching branch do nothing.
                if ("1".equals(statusType)){
                    // 待付款-付款
                    showPaywayDialog();
                }else if ("2".equals(statusType)){
                    // 待发货-申请退款
                    ChangeOrderStatus("2");
                }else if ("3".equals(statusType)){
                    // 待收货-确认收货
                    ChangeOrderStatus("3");
                }else if ("7".equals(statusType)){
                    // 已完成-删除订单
                    ChangeOrderStatus("4");
                }
                break;
            case R.id.ll_refresh:
                initData();
                break;
        }
    }

    /**
     * Asks for confirmation, then posts the action code for this order. The dialog variant is the
     * type plus 3, so "1" gives 4 and "4" gives 7; every caller here passes "1" to "4", so
     * parseInt always gets a number.
     */
    private void ChangeOrderStatus(String type) {
        MyAlertDialog myAlertDialog = new MyAlertDialog(this, new MyAlertDialog.DialogListener() {
            @Override
            public void affirm() {
                //确认
                new OrderSaveJson(new AsyCallBack<OrderSaveBean>(){
                    @Override
                    public void onSuccess(String toastMsg, int taskId, OrderSaveBean bean) throws Exception {
                        super.onSuccess(toastMsg, taskId, bean);
                        Toast.makeText(BookOrderDetailActivity.this,bean.getTips(),Toast.LENGTH_SHORT).show();
                        // On success, the returned status code replaces statusType and relabels
                        // the buttons without reloading the whole order; the tips toast shows in
                        // either case.
                        if ("1".equals(bean.getStatus())){
                            tvStatus.setText(getTypeString(statusType = bean.getType()));

                        }
                    }

                    @Override
                    public void onFail(String toastMsg, int taskId) throws Exception {
                        super.onFail(toastMsg, taskId);
                        Toast.makeText(BookOrderDetailActivity.this,toastMsg,Toast.LENGTH_SHORT).show();
                    }
                },getIntent().getStringExtra("id"),type).execute(true);
            }
            @Override
            public void cancel() {
                //取消
            }
        },Integer.parseInt(type)+3);
        // Back presses and outside touches are turned off, so the dialog closes only through
        // affirm or cancel.
        myAlertDialog.setCancelable(false);
        myAlertDialog.setCanceledOnTouchOutside(false);
        myAlertDialog.show();
    }

    private void showPaywayDialog() {
        // Reused when present, so a sheet restored in onCreate is not duplicated; a new sheet gets
        // the order id and an empty second argument.
        if (payFragment == null) {
            payFragment = PayFragment.newInstance(getIntent().getStringExtra("id"), "");
        }
        // Uses the same "pay" tag that onCreate looks up after a restart.
        payFragment.show(getSupportFragmentManager(), "pay");
    }

    @Override
    public void onPayResultListener(int code, String outTradeNo) {
        // dismissAllowingStateLoss lets the sheet close even if the activity has already saved its
        // state.
        payFragment.dismissAllowingStateLoss();
        // Only code 1 reloads the order, so the new status and buttons appear; any other code just
        // closes the sheet.
        if (code == 1){
            initData();
        }
    }
}
