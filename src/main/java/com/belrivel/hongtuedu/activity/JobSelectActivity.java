/*
 * Shows a pageable list of options of one kind, chosen by the "type" extra, and returns the picked
 * option to the caller. initView reads the "id" and "type" extras, sets the title from type and
 * creates the pager adapter. initData then asks BaokaoXuanJson for the options of that type and
 * the stored mokuai id, turns each returned entry into a collapsed MenuTree, and hands the list to
 * the first SelectListFragment. When the fragment reports a tapped position, onFragmentInteraction
 * reads that entry from treeList, and setDataAndFinish sends id, type and title back with
 * RESULT_OK.
 */
package com.belrivel.hongtuedu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrivel.hongtuedu.MyApplication;
import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.adapter.ViewPagerAdapter;
import com.belrivel.hongtuedu.base.BaseV4Activity;
import com.belrivel.hongtuedu.bean.BaokaoXuanBean;
import com.belrivel.hongtuedu.bean.MenuTree;
import com.belrivel.hongtuedu.bean.ZhentiBean;
import com.belrivel.hongtuedu.conn.BaokaoXuanJson;
import com.belrivel.hongtuedu.fragment.SelectListFragment;
import com.belrivel.hongtuedu.view.SelectViewpager;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面名称：任职资格筛选列表页
 */
public class JobSelectActivity extends BaseV4Activity implements SelectListFragment.OnFragmentInteractionListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.selectViewPager)
    SelectViewpager selectViewPager;
    @BindView(R.id.iv_error)
    ImageView ivError;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_refresh)
    LinearLayoutCompat llRefresh;
    /**
     * Created in initView and filled in initData, so initData must run after initView.
     */
    private ViewPagerAdapter pagerAdapter;
    /**
     * id starts as the caller's "id" extra, which initData passes to the fragment, and is
     * overwritten with the tapped entry's id; title is set only on a tap.
     */
    private String id, title;
    private String type;//1 考试类型 2 系统类型 3 招考单位 4 报考职位 5 学历 6 学位 7 政治面貌 8 工作经验 9 专业
    /**
     * Stays null until a successful, non-empty response arrives, and its order matches the
     * positions the fragment reports.
     */
    private List<MenuTree> treeList;//标签列表


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_class);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView() {
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        setTitleByPosition();
    }

    /**
     * Maps type "1" to "9" onto a title; any other value leaves the title text unchanged.
     */
    private void setTitleByPosition() {
        switch (type) {
            case "1":
                tvTitle.setText("选择考试类型");
                break;
            case "2":
                tvTitle.setText("选择系统类型");
                break;
            case "3":
                tvTitle.setText("选择招考单位");
                break;
            case "4":
                tvTitle.setText("选择报考职位");
                break;
            case "5":
                tvTitle.setText("选择学历");
                break;
            case "6":
                tvTitle.setText("选择学位");
                break;
            case "7":
                tvTitle.setText("选择政治面貌");
                break;
            case "8":
                tvTitle.setText("选择工作经验");
                break;
            case "9":
                tvTitle.setText("选择专业");
                break;
        }
    }

    @Override
    protected void initData() {
        new BaokaoXuanJson(new AsyCallBack<BaokaoXuanBean>() {

            @Override
            public void onStart(int t) throws Exception {
                super.onStart(t);
                // Hides the error panel each time a request starts, so a retry clears the previous
                // error.
                llRefresh.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String toast, int type, BaokaoXuanBean result) throws Exception {
                super.onSuccess(toast, type, result);
                // Only status "1" fills the list; an empty list on success leaves the pager
                // without an adapter and the error panel hidden.
                if ("1".equals(result.getStatus())) {
                    if (!result.getXuan().isEmpty()) {
                        // A fresh list is built for each response, so a retry does not append to
                        // old entries.
                        treeList = new ArrayList<>();
                        for (int i = 0; i < result.getXuan().size(); i++) {
                            ZhentiBean.ProyinceEntity entity = result.getXuan().get(i);
                            MenuTree tree = new MenuTree();
                            tree.setExpand(false);
                            tree.setTitle(entity.getTitle());
                            tree.setId(entity.getId());
                            treeList.add(tree);
                        }
                        //添加全部
                        pagerAdapter.addFragment(SelectListFragment.newInstance("8", ""), "全部");
                        selectViewPager.setAdapter(pagerAdapter);
                        selectViewPager.setOffscreenPageLimit(1);
                        ((SelectListFragment) pagerAdapter.getItem(0)).setDataTolist(treeList, id);
                    }
                } else {
                    // On a non-"1" status the panel shows the server's tips and stays tappable, so
                    // onViewClicked can retry.
                    llRefresh.setVisibility(View.VISIBLE);
                    tvError.setText(result.getTips());
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                llRefresh.setVisibility(View.VISIBLE);
                tvError.setText(toast);
            }
        }, type, MyApplication.UserPreferences.getMokuaiId()).execute(true);
    }


    @Override
    public void onFragmentInteraction(int position) {
        // position indexes treeList directly; for example, position 2 returns the third entry's id
        // and title.
        id = treeList.get(position).getId();
        title = treeList.get(position).getTitle();
        setDataAndFinish();
    }

    private void setDataAndFinish() {
        Intent intent = new Intent();
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        // RESULT_OK tells the starting activity that a choice was made, and the three extras carry
        // that choice.
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    public void onBackPressed() {
        // Steps the pager back one page before leaving, and resets the title from type, which is
        // the same for every page.
        if (selectViewPager.getCurrentItem() != 0) {
            selectViewPager.setCurrentItem(selectViewPager.getCurrentItem() - 1);
            setTitleByPosition();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.ll_refresh)
    public void onViewClicked() {
        initData();
    }
}
