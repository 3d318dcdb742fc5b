/*
 * Entry screen of the question bank, whose layout and content depend on the module id stored in
 * UserPreferences. initView shows or hides the menu, the practice tree and the image entries for
 * each module. initData, run only for modules "1" to "3", loads a three-level category list from
 * ShitiflJson and shows it as a MenuTree hierarchy through TreeAdapter. All taps go through
 * onViewClicked, which sends users without a uid to LoginActivity for the past-papers, PK and
 * mock-exam entries, while the mock-exam entry first checks with MokaoJson before opening the
 * contest screen.
 */
package com.belrivel.hongtuedu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrivel.hongtuedu.MyApplication;
import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.adapter.TreeAdapter;
import com.belrivel.hongtuedu.base.BaseActivity;
import com.belrivel.hongtuedu.bean.MenuTree;
import com.belrivel.hongtuedu.bean.MokaoBean;
import com.belrivel.hongtuedu.bean.ShitiflBean;
import com.belrivel.hongtuedu.conn.MokaoJson;
import com.belrivel.hongtuedu.conn.ShitiflJson;
import com.belrivel.hongtuedu.view.MyDecoration;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 题库
 */
public class QuestionBankActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_01)
    LinearLayout ll01;
    @BindView(R.id.ll_02)
    LinearLayout ll02;
    @BindView(R.id.ll_03)
    LinearLayout ll03;
    @BindView(R.id.ll_04)
    LinearLayout ll04;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_menu)
    LinearLayout llMenu;
    @BindView(R.id.ll_teacher)
    ImageView llTeacher;
    @BindView(R.id.ll_medical_treatment)
    ImageView llMedicalTreatment;
    @BindView(R.id.ll_financial)
    ImageView llFinancial;
    @BindView(R.id.tv_lianxi_title)
    TextView tvLianxiTitle;
    @BindView(R.id.ll_recyclerView)
    LinearLayoutCompat llRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_bank);
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void initView() {
        tvTitle.setText("题库");
        // Modules "1" and "2" show the full menu and the practice list. Module "3" drops the menu
        // but adds the teacher image. Module "4" hides the practice list and shows only the
        // financial and medical images. Any other id changes nothing here, so the layout's own
        // visibility applies.
        if ("1".equals(MyApplication.UserPreferences.getMokuaiId()) || "2".equals(MyApplication.UserPreferences.getMokuaiId())) {
            llMenu.setVisibility(View.VISIBLE);
            tvLianxiTitle.setVisibility(View.VISIBLE);
            llRecyclerView.setVisibility(View.VISIBLE);
        } else if ("3".equals(MyApplication.UserPreferences.getMokuaiId())) {
            llMenu.setVisibility(View.GONE);
            llTeacher.setVisibility(View.VISIBLE);
            tvLianxiTitle.setVisibility(View.VISIBLE);
            llRecyclerView.setVisibility(View.VISIBLE);
        } else if ("4".equals(MyApplication.UserPreferences.getMokuaiId())) {
            llMenu.setVisibility(View.GONE);
            llTeacher.setVisibility(View.GONE);
            tvLianxiTitle.setVisibility(View.GONE);
            llRecyclerView.setVisibility(View.GONE);
            llFinancial.setVisibility(View.VISIBLE);
            llMedicalTreatment.setVisibility(View.VISIBLE);
        }


    }

    @Override
    protected void initData() {
        // Module "4" hides the practice list in initView, so no category request is made for it or
        // for any unknown id.
        if ("1".equals(MyApplication.UserPreferences.getMokuaiId()) || "2".equals(MyApplication.UserPreferences.getMokuaiId()) || "3".equals(MyApplication.UserPreferences.getMokuaiId())) {
            new ShitiflJson(new AsyCallBack<ShitiflBean>() {
                @Override
                public void onSuccess(String toast, int type, ShitiflBean result) throws Exception {
                    super.onSuccess(toast, type, result);
                    // A status other than "1", or an empty top level, shows nothing and gives no
                    // message; only a failed request shows a toast.
                    if ("1".equals(result.getStatus()) && !result.getYiji().isEmpty()) {
                        // Builds the tree level by level: each yiji item becomes a root, its erji
                        // items become children pointing back to it, and their sanji items become
                        // grandchildren pointing to the child, all starting collapsed. One root
                        // with two children, the first holding three grandchildren, gives trees of
                        // size 1 with 2 children and 3 grandchildren under the first.
                        List<MenuTree> trees = new ArrayList<>();
                        for (int i = 0; i < result.getYiji().size(); i++) {
                            ShitiflBean.YijiEntity yiji = result.getYiji().get(i);
                            MenuTree tree = new MenuTree();
                            tree.setExpand(false);
                            tree.setTitle(yiji.getTitle());
                            tree.setId(yiji.getId());
                            // Child lists are set only when a level has items, so a leaf keeps
                            // whatever child value MenuTree starts with.
                            if (!yiji.getErji().isEmpty()) {
                                List<MenuTree> childTree = new ArrayList<>();
                                for (int j = 0; j < yiji.getErji().size(); j++) {
                                    ShitiflBean.YijiEntity.ErjiEntity erji = yiji.getErji().get(j);
                                    MenuTree child = new MenuTree();
                                    child.setExpand(false);
                                    child.setParent(tree);
                                    child.setTitle(erji.getTitle());
                                    child.setId(erji.getId());
                                    if (!erji.getSanji().isEmpty()) {
                                        List<MenuTree> grandsonTree = new ArrayList<>();
                                        for (int m = 0; m < erji.getSanji().size(); m++) {
                                            ShitiflBean.YijiEntity.ErjiEntity.SanjiEntity sanji = erji.getSanji().get(m);
                                            MenuTree grandson = new MenuTree();
                                            grandson.setParent(child);
                                            grandson.setExpand(false);
                                            grandson.setTitle(sanji.getTitle());
                                            grandson.setId(sanji.getId());
                                            grandsonTree.add(grandson);
                                        }
                                        child.setChild(grandsonTree);
                                    }
                                    childTree.add(child);
                                }
                                tree.setChild(childTree);
                            }

                            trees.add(tree);
                        }
                        // Layout manager, divider and adapter are set only after the whole tree is
                        // built, so the list never shows a partial hierarchy.
                        recyclerView.setLayoutManager(new LinearLayoutManager(QuestionBankActivity.this));
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        recyclerView.addItemDecoration(new MyDecoration(context, LinearLayoutManager.VERTICAL, R.color.colorGrayFrame, 1));
                        recyclerView.setAdapter(new TreeAdapter(QuestionBankActivity.this, trees));
                    }
                }

                @Override
                public void onFail(String fail, int type) throws Exception {
                    super.onFail(fail, type);
                    Toast.makeText(QuestionBankActivity.this, fail, Toast.LENGTH_SHORT).show();
                }
            }, MyApplication.UserPreferences.getMokuaiId()).execute(true);
        }

    }

    @OnClick({R.id.ll_01, R.id.ll_02, R.id.ll_03, R.id.ll_04, R.id.ll_teacher, R.id.ll_medical_treatment, R.id.ll_financial})
    public void onViewClicked(View view) {
        // Every clickable entry shares this handler, and the entries are told apart by view id.
        switch (view.getId()) {
            case R.id.ll_01:
                // Past papers, PK and mock exam need a logged-in user, and an empty uid sends the
                // user to LoginActivity instead. The contest list behind ll_02 and the three image
                // entries make no such check.
                if (!TextUtils.isEmpty(MyApplication.UserPreferences.getUid())) {
                    startVerifyActivity(PastExamPaperActivity.class);
                } else {
                    startVerifyActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_02:
                startVerifyActivity(SimulationExamContestListActivity.class);
                break;
            case R.id.ll_03:
                if (!TextUtils.isEmpty(MyApplication.UserPreferences.getUid())) {
                    startVerifyActivity(MyPKActivity.class);
                } else {
                    startVerifyActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_04:
                if (!TextUtils.isEmpty(MyApplication.UserPreferences.getUid())) {
                    checkMokao();
                } else {
                    startVerifyActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_teacher:
                startVerifyActivity(PastExamPaperActivity.class);
                break;
            case R.id.ll_medical_treatment:
                // The same past-papers screen serves all three image entries: the "type" extra is
                // "1" for medical, "2" for financial, and absent for teacher.
                startVerifyActivity(PastExamPaperActivity.class, new Intent().putExtra("type", "1"));
                break;
            case R.id.ll_financial:
                startVerifyActivity(PastExamPaperActivity.class, new Intent().putExtra("type", "2"));
                break;
        }
    }

    /**
     * 检查模考，成功则进入模考页面
     */
    private void checkMokao() {
        // Sends both the uid and the module id. Only a status of "1" opens
        // SimulationExamContestActivity, and it does so with startActivity directly, unlike the
        // other entries; any other status toasts the server tips.
        new MokaoJson(new AsyCallBack<MokaoBean>() {
            @Override
            public void onSuccess(String toast, int type, MokaoBean result) throws Exception {
                super.onSuccess(toast, type, result);
                if ("1".equals(result.getStatus())) {
                    startActivity(new Intent(QuestionBankActivity.this, SimulationExamContestActivity.class));
                } else {
                    Toast.makeText(QuestionBankActivity.this, result.getTips(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(String fail, int type) throws Exception {
                super.onFail(fail, type);
                Toast.makeText(QuestionBankActivity.this, fail, Toast.LENGTH_SHORT).show();
            }
        }, MyApplication.UserPreferences.getUid(), MyApplication.UserPreferences.getMokuaiId()).execute(true);
    }
}
