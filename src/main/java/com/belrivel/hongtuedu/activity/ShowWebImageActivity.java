/*
 * Lets the user write an answer on a drawing pen view, with one control that resets it. The pen
 * view's canvas code is set to 1 when the views are set up, and the clear control sets it to 0.
 */
package com.belrivel.hongtuedu.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutCompat;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.base.BaseActivity;
import com.shiming.pen.new_code.NewDrawPenView;

/**
 * 显示 答案图片----写答案
 */
public class ShowWebImageActivity extends BaseActivity {


    @BindView(R.id.ll_clear)
    LinearLayout llClear;
    @BindView(R.id.draw_pen_view)
    NewDrawPenView drawPenView;
    @BindView(R.id.ll_main)
    LinearLayoutCompat llMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_web_image);
    }

    @Override
    protected void initView() {
        drawPenView.setCanvasCode(1);
    }

    @OnClick(R.id.ll_clear)
    public void onViewClicked() {
        // Passes 0 to the pen view in place of the 1 set in initView.
        drawPenView.setCanvasCode(0);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }
}
