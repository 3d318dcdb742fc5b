/*
 * Shows the user's orders in a swipeable tab per status and turns requests from the order-list
 * fragments into actions. An action is a confirmation dialog that posts a status change, an
 * express screen, or the pay sheet. After a confirmed change succeeds, after a payment succeeds,
 * and on every onResume, refresh reloads the current tab and its neighbours. payFragment is shared
 * by onCreate, showPayDialog and onPayResultListener.
 */
package com.belrivel.hongtuedu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.adapter.ViewPagerAdapter;
import com.belrivel.hongtuedu.base.BaseV4Activity;
import com.belrivel.hongtuedu.bean.OrderSaveBean;
import com.belrivel.hongtuedu.conn.OrderSaveJson;
import com.belrivel.hongtuedu.fragment.OrderListFragment;
import com.belrivel.hongtuedu.fragment.PayFragment;
import com.belrivel.hongtuedu.view.MyAlertDialog;
import com.zcx.helper.http.AsyCallBack;

public class OrderListActivity extends BaseV4Activity implements OrderListFragment.OnFragmentInteractionListener, PayFragment.PayResultListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private PayFragment payFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the pay sheet that a restart restored, if any
        payFragment = (PayFragment) getSupportFragmentManager().findFragmentByTag("pay");
        setContentView(R.layout.activity_order_list);
    }

    @Override
    protected void initView() {
        tvTitle.setText("我的订单");
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // The first argument is the status filter passed to each fragment, and the last one is the
        // tab label.
        adapter.addFragment(OrderListFragment.newInstance("8", ""), "全部");
        adapter.addFragment(OrderListFragment.newInstance("1", "待付款"), "待付款");
        adapter.addFragment(OrderListFragment.newInstance("2", "待发货"), "待发货");
        adapter.addFragment(OrderListFragment.newInstance("3", "待收货"), "待收货");
        adapter.addFragment(OrderListFragment.newInstance("4", "退款"), "申请退款");
        adapter.addFragment(OrderListFragment.newInstance("7", "已完成"), "已完成");
        viewPager.setAdapter(adapter);
        // Keeps one page alive on each side, which matches the neighbours that refresh reloads.
        viewPager.setOffscreenPageLimit(1);
        tab.setupWithViewPager(viewPager);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {
    }


    @Override
    public void onFragmentInteraction(int type, String code) {
        // Types -1, 2, 3 and 7 post the statuses "1", "2", "3" and "4". Types -2, -3 and -7 open
        // ExpressActivity with the order code, and type 1 opens the pay sheet. Any other type is
        // ignored.
        switch (type) {
            case -1:
                ChangeOrderStatus("1", code);
                break;
            case -2:
            case -3:
                startVerifyActivity(ExpressActivity.class, new Intent().putExtra("code", code));
                break;
            case 1:
                //弹窗付款方式
                showPayDialog(code);
                break;

            case 2:
                ChangeOrderStatus("2", code);
                break;
            case 3:
                ChangeOrderStatus("3", code);
                break;
            case 7:
                ChangeOrderStatus("4", code);
                break;
            case -7:
                //物流
                startVerifyActivity(ExpressActivity.class, new Intent().putExtra("code", code));
                break;

        }
    }


    private void showPayDialog(String code) {
        payFragment = PayFragment.newInstance(code, "");
        // The "pay" tag is the one onCreate uses to find the sheet again after a restart.
        payFragment.show(getSupportFragmentManager(), "pay");
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    private void refresh() {
        // The guards let this run safely before the pager has an adapter or pages. For example,
        // item 0 of 6 reloads 0 and 1, item 5 reloads 5 and 4, and item 2 reloads 2, 1 and 3.
        if (null != viewPager && null != viewPager.getAdapter() && viewPager.getAdapter().getCount() != 0) {
            refreshList(viewPager.getCurrentItem());
            if (viewPager.getCurrentItem() >= 1) {
                refreshList(viewPager.getCurrentItem() - 1);
            }
            if (viewPager.getCurrentItem() < (viewPager.getAdapter().getCount() - 1)) {
                refreshList(viewPager.getCurrentItem() + 1);
            }
        }
    }

    private void refreshList(int currentItem) {
        // Fragments are found by the tag the adapter reports. A page that is not currently held by
        // the fragment manager returns null and is skipped.
        Fragment fragmentByTag = getSupportFragmentManager().findFragmentByTag(((ViewPagerAdapter) viewPager.getAdapter()).getItemTag(currentItem));
        if (null == fragmentByTag) return;
        if (fragmentByTag instanceof OrderListFragment) {
            ((OrderListFragment) fragmentByTag).initData();
        }
    }

    @Override
    public void onPayResultListener(int result, String pay_type) {
        // Only a result of 1 reloads the lists.
        if (result == 1) {
            refresh();
        }
        // Dismisses for every result, not only success. It requires that showPayDialog or onCreate
        // has set payFragment, and it still works after state has been saved.
        payFragment.dismissAllowingStateLoss();
    }

    /**
     * 订单改变状态
     *
     * @param status
     * @param code
     */
    private void ChangeOrderStatus(String status, String code) {
        // affirm posts the order code and the new status. Tips are shown as a toast on any reply,
        // but the lists are reloaded only when the reply status is "1". cancel takes no action.
        MyAlertDialog myAlertDialog = new MyAlertDialog(this, new MyAlertDialog.DialogListener() {
            @Override
            public void affirm() {
                new OrderSaveJson(new AsyCallBack<OrderSaveBean>() {
                    @Override
                    public void onSuccess(String s, int ApiType, OrderSaveBean response) throws Exception {
                        super.onSuccess(s, ApiType, response);
                        Toast.makeText(OrderListActivity.this, response.getTips(), Toast.LENGTH_SHORT).show();
                        if ("1".equals(response.getStatus())) {
                            refresh();
                        }
                    }


                    @Override
                    public void onFail(String t, int errno) throws Exception {
                        super.onFail(t, errno);
                        Toast.makeText(OrderListActivity.this, t, Toast.LENGTH_SHORT).show();
                    }
                }, code, status).execute(true);
            }

            @Override
            public void cancel() {

            }
        }, Integer.parseInt(status) + 3);
        myAlertDialog.setCancelable(false);//点击返回键是否能关闭
        myAlertDialog.setCanceledOnTouchOutside(false);//点击区域外是否能关闭弹窗
        myAlertDialog.show();
    }
}
