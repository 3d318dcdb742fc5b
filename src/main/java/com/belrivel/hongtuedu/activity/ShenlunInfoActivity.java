/*
 * Shows a list of essay materials, passed in the launching intent, as one web-view page per item,
 * with a tab strip above the pager. The title and the visibility of the bottom button come from
 * intent extras. initData reads the serializable list and builds one fragment per entry. The
 * button only closes the screen.
 */
package com.belrivel.hongtuedu.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.adapter.ViewPagerAdapter;
import com.belrivel.hongtuedu.base.BaseV4Activity;
import com.belrivel.hongtuedu.bean.LianxiBean;
import com.belrivel.hongtuedu.fragment.MyWebviewFragment;

import java.util.List;

/**
 * 申论内容
 */
public class ShenlunInfoActivity extends BaseV4Activity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.bt_buy)
    Button btBuy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shenlun_info);
    }

    @Override
    protected void initView() {
        tvTitle.setText(getIntent().getStringExtra("title"));
        // Callers may pass a View visibility constant under "visible"; without it the button is
        // shown.
        btBuy.setVisibility(getIntent().getIntExtra("visible", View.VISIBLE));
        // A TextView must be selected for marquee ellipsizing to scroll a long title.
        tvTitle.setSelected(true);

    }

    private List<LianxiBean.ZiliaoEntity> list;

    @Override
    protected void initData() {
        // The extras must hold a serializable list under "list"; the entries become pages in list
        // order.
        list = (List<LianxiBean.ZiliaoEntity>) getIntent().getExtras().getSerializable("list");
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        for (LianxiBean.ZiliaoEntity entity : list) {
            // Each page is built from the entry's knowsid, and the entry's num is handed to the
            // adapter with it.
            adapter.addFragment(MyWebviewFragment.newInstance(entity.getKnowsid(), ""), entity.getNum());
        }
        viewPager.setAdapter(adapter);
        tab.setupWithViewPager(viewPager);
        // Up to five tabs fill the width evenly; more tabs switch to a scrolling strip. So 3
        // entries give three equal tabs, and 8 give a scrollable row.
        if (list.size() <= 5) {
            tab.setTabMode(TabLayout.MODE_FIXED);
            tab.setTabGravity(TabLayout.GRAVITY_FILL);
        } else {
            tab.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
    }

    @Override
    protected void setListener() {

    }


    @OnClick(R.id.bt_buy)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_buy:
                finish();
                break;
        }
    }
}
