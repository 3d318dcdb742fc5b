/*
 * Shows one grid cell per entry of a boolean array passed under ANSWERARRAY, five cells per row,
 * and returns a choice to the caller through setResult. Tapping a cell returns its index as
 * "position"; the apply button returns -1 under the same key. Both finish the screen with
 * RESULT_OK.
 */
package com.belrivel.hongtuedu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrivel.hongtuedu.OnItemClickListener;
import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.adapter.AnswerSheetAdapter;
import com.belrivel.hongtuedu.base.BaseActivity;

/**
 * 答题卡
 */
public class AnswerSheetActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.bt_apply)
    Button btApply;
    @BindView(R.id.iv_error)
    ImageView ivError;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_refresh)
    LinearLayoutCompat llRefresh;
    /**
     * One entry per question cell, taken unchanged from the intent extra.
     */
    private boolean answers[];
    /**
     * Callers must put the boolean array under this key for initData to find it.
     */
    public static final String ANSWERARRAY = "answerArray";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_sheet);
    }

    @Override
    protected void initView() {
        tvTitle.setText("答题卡");
        // Five columns, so question n appears in row n / 5 and column n % 5, counting from zero.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
    }

    @Override
    protected void initData() {
        answers = getIntent().getBooleanArrayExtra(ANSWERARRAY);
        AnswerSheetAdapter adapter = new AnswerSheetAdapter(this, answers);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, int id) {
                // The adapter's position is returned as the question index for the caller to jump
                // to.
                Intent intent = new Intent();
                intent.putExtra("position", position);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public boolean onItemLongClick(View v, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.bt_apply, R.id.ll_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_apply:
                Intent intent = new Intent();
                // -1 lets the caller tell the apply button apart from a cell tap, whose positions
                // are 0 or more.
                intent.putExtra("position", -1);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.ll_refresh:
                break;
        }
    }
}
