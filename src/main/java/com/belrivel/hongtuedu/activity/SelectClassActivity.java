/*
 * Lets the user pick a category path up to three levels deep and hands the chosen ids and titles
 * back to the caller as an OK result. initView reads the ids of an earlier pick from the intent.
 * initData fetches the category data for the current module, turns it into a MenuTree hierarchy
 * and adds three SelectListFragment pages, filling only the first. Each pick arrives through
 * onFragmentInteraction, which records it for the current page and then either fills and shows the
 * next page or finishes. Back steps to the previous page, and the retry view reloads the data.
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
import com.belrivel.hongtuedu.bean.MenuTree;
import com.belrivel.hongtuedu.bean.ShitiflBean;
import com.belrivel.hongtuedu.conn.ShitiflJson;
import com.belrivel.hongtuedu.fragment.SelectListFragment;
import com.belrivel.hongtuedu.view.SelectViewpager;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

public class SelectClassActivity extends BaseV4Activity implements SelectListFragment.OnFragmentInteractionListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.selectViewPager)
    SelectViewpager selectViewPager;

    /**
     * Holds the three list pages; initData's success callback adds them, so the adapter must exist
     * before the response arrives.
     */
    private ViewPagerAdapter pagerAdapter;
    /**
     * Root of the category tree; it is null until the first successful load, and the later pages
     * rely on it.
     */
    private List<MenuTree> treeList;
    /**
     * Ids of the chosen entry per level, seeded from the intent; "" marks a level that was cleared
     * because a higher level changed.
     */
    private String oneid;
    private String twoid;
    private String threeid;
    private String oneTitle;
    private String twoTitle;
    private String threeTitle;
    /**
     * Positions picked on pages 0 and 1, used to walk back down treeList for titles and children.
     */
    private int onePoi;
    private int twoPoi;
    private int threePoi;
    @BindView(R.id.iv_error)
    ImageView ivError;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_refresh)
    LinearLayoutCompat llRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_class);
    }

    @Override
    protected void initView() {
        setTitleByPosition();
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        // getStringExtra gives null when the caller passed no id; a null oneid never equals a
        // picked id, so the first pick clears twoid and threeid.
        oneid = getIntent().getStringExtra("oneid");
        twoid = getIntent().getStringExtra("twoid");
        threeid = getIntent().getStringExtra("threeid");
    }

    /**
     * Page 0 gets fixed text, page 1 the picked first-level title and page 2 the picked
     * second-level title. The last two read treeList through onePoi and twoPoi, so they need the
     * data loaded and those picks made.
     */
    private void setTitleByPosition() {
        switch (selectViewPager.getCurrentItem()) {
            case 0:
                tvTitle.setText("选择题目分类");
                break;
            case 1:
                tvTitle.setText(treeList.get(onePoi).getTitle());
                break;
            case 2:
                tvTitle.setText(treeList.get(onePoi).getChild().get(twoPoi).getTitle());
                break;
        }
    }


    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        new ShitiflJson(new AsyCallBack<ShitiflBean>() {
            @Override
            public void onStart(int t) throws Exception {
                super.onStart(t);
                // Hides the retry view when a request starts, including a retry.
                llRefresh.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String toast, int method, ShitiflBean shitiflBean) throws Exception {
                super.onSuccess(toast, method, shitiflBean);
                // Status "1" means the list arrived; any other status shows the server's tips in
                // the retry view.
                if ("1".equals(shitiflBean.getStatus())) {
                    //添加一级分类
                    if (!shitiflBean.getYiji().isEmpty()) {
                        //把获取的数据转化为 一级分类
                        treeList = new ArrayList<>();
                        for (int i = 0; i < shitiflBean.getYiji().size(); i++) {
                            ShitiflBean.YijiEntity yiji = shitiflBean.getYiji().get(i);
                            MenuTree menuTree = new MenuTree();
                            menuTree.setExpand(false);
                            menuTree.setTitle(yiji.getTitle());
                            menuTree.setId(yiji.getId());
                            // Child lists are set only when the data has sub-entries;
                            // onFragmentInteraction checks for a null or empty child to decide
                            // that an entry is the last level.
                            if (!yiji.getErji().isEmpty()) {
                                List<MenuTree> menuTreeList = new ArrayList<>();
                                //把获取的数据转化为 二级分类
                                for (int j = 0; j < yiji.getErji().size(); j++) {
                                    ShitiflBean.YijiEntity.ErjiEntity erji = yiji.getErji().get(j);
                                    MenuTree menuTree2 = new MenuTree();
                                    menuTree2.setExpand(false);
                                    menuTree2.setTitle(erji.getTitle());
                                    menuTree2.setId(erji.getId());
                                    if (!erji.getSanji().isEmpty()) {
                                        List<MenuTree> menuTreeList2 = new ArrayList<>();
                                        //把获取的数据转化为 三级分类
                                        for (int m = 0; m < erji.getSanji().size(); m++) {
                                            ShitiflBean.YijiEntity.ErjiEntity.SanjiEntity sanji = erji.getSanji().get(m);
                                            MenuTree menuTree3 = new MenuTree();
                                            menuTree3.setParent(menuTree2);
                                            menuTree3.setExpand(false);
                                            menuTree3.setTitle(sanji.getTitle());
                                            menuTree3.setId(sanji.getId());
                                            menuTreeList2.add(menuTree3);
                                        }
                                        menuTree2.setChild(menuTreeList2);
                                    }
                                    menuTreeList.add(menuTree2);
                                }
                                menuTree.setChild(menuTreeList);
                            }
                            treeList.add(menuTree);
                        }
                        // One page per level; only page 0 gets data now, and each later page is
                        // filled when a pick is made on the page before it.
                        pagerAdapter.addFragment(SelectListFragment.newInstance("8", ""), "全部");
                        pagerAdapter.addFragment(SelectListFragment.newInstance("1", "待付款"), "待付款");
                        pagerAdapter.addFragment(SelectListFragment.newInstance("2", "待发货"), "待发货");
                        selectViewPager.setAdapter(pagerAdapter);
                        // A limit of 2 retains both neighbours of any page, so none of the three
                        // pages is destroyed while moving between them.
                        selectViewPager.setOffscreenPageLimit(2);
                        SelectListFragment fragment1 = (SelectListFragment) pagerAdapter.getItem(0);
                        // Passes the first-level entries together with the oneid read from the
                        // intent.
                        fragment1.setDataTolist(treeList,oneid);
                    }
                } else {
                    llRefresh.setVisibility(View.VISIBLE);
                    tvError.setText(shitiflBean.getTips());
                }
            }

            @Override
            public void onFail(String toast, int method) throws Exception {
                super.onFail(toast, method);
                llRefresh.setVisibility(View.VISIBLE);
                tvError.setText(toast);
            }
        }, MyApplication.UserPreferences.getMokuaiId()).execute(true);
    }

    @Override
    public void onFragmentInteraction(int position) {
        // Picking a different first-level entry clears the lower ids and the second-level title, so
        // stale second- and third-level choices are not returned.
        if (selectViewPager.getCurrentItem() == 0) {
            if (!treeList.get(position).getId().equals(oneid)) {
                twoid = "";
                threeid = "";
                twoTitle = null;
            }
            // Example: picking position 2 on page 0 stores its id and title and sets onePoi to 2.
            // If that entry has children, page 1 gets them with the current twoid ("" when the
            // first level changed), and the pager moves to page 1.
            oneid = treeList.get(position).getId();
            oneTitle = treeList.get(position).getTitle();
            onePoi = position;
            if (treeList.get(position).getChild() != null && !treeList.get(position).getChild().isEmpty()) {
                SelectListFragment fragment = (SelectListFragment) pagerAdapter.getItem(selectViewPager.getCurrentItem() + 1);
                fragment.setDataTolist(treeList.get(position).getChild(),twoid);
                selectViewPager.setCurrentItem(selectViewPager.getCurrentItem() + 1);
                setTitleByPosition();
            } else {
                // An entry with no children ends the selection at this level.
                setDataAndFinish();
            }
        } else if (selectViewPager.getCurrentItem() == 1) {
            // On page 1, a change of second-level id clears only threeid; oneid and its title
            // stay.
            if (!treeList.get(onePoi).getChild().get(position).getId().equals(twoid)) {
                threeid = "";
            }
            twoid = treeList.get(onePoi).getChild().get(position).getId();
            twoTitle = treeList.get(onePoi).getChild().get(position).getTitle();
            twoPoi = position;
            if (treeList.get(onePoi).getChild().get(position).getChild() != null && !treeList.get(onePoi).getChild().get(position).getChild().isEmpty()) {
                SelectListFragment fragment = (SelectListFragment) pagerAdapter.getItem(selectViewPager.getCurrentItem() + 1);
                fragment.setDataTolist(treeList.get(onePoi).getChild().get(position).getChild(),threeid);
                selectViewPager.setCurrentItem(selectViewPager.getCurrentItem() + 1);
                setTitleByPosition();
            } else {
                setDataAndFinish();
            }
        } else {
            // Page 2 is the last level, so any pick here finishes.
            threeid = treeList.get(onePoi).getChild().get(twoPoi).getChild().get(position).getId();
            threeTitle = treeList.get(onePoi).getChild().get(twoPoi).getChild().get(position).getTitle();
            threePoi = position;
            setDataAndFinish();
        }
    }

    private void setDataAndFinish() {
        // Every id and title goes back, including levels not picked now. Those keep their intent
        // value, "" after clearing, or null for titles never set.
        Intent intent = new Intent();
        intent.putExtra("oneid", oneid);
        intent.putExtra("twoid", twoid);
        intent.putExtra("threeid", threeid);
        intent.putExtra("oneTitle", oneTitle);
        intent.putExtra("twoTitle", twoTitle);
        intent.putExtra("threeTitle", threeTitle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back moves one page up and retitles it; only on page 0 does it close the activity,
        // without setting a result, so the caller gets RESULT_CANCELED.
        if (selectViewPager.getCurrentItem() != 0) {
            selectViewPager.setCurrentItem(selectViewPager.getCurrentItem() - 1);
            setTitleByPosition();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.ll_refresh)
    public void onViewClicked() {
        // Retry reloads the categories through the same request.
        initData();
    }
}
