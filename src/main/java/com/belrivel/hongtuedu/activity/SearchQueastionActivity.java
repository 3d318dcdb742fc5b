/*
 * Shows a question search screen with a search field, search and cancel buttons and a
 * SelectViewpager, all bound by ButterKnife; the click handler switches on the tapped view's id.
 */
package com.belrivel.hongtuedu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.base.BaseActivity;
import com.belrivel.hongtuedu.view.SelectViewpager;

public class SearchQueastionActivity extends BaseActivity {


    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.viewPager)
    SelectViewpager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_queastion);
        // Binding must follow setContentView, since the views are looked up in the layout that was
        // just set.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // Focus is dropped only when the field holds it, so the search field does not start out
        // focused.
        if (etSearch.hasFocus()){
            etSearch.clearFocus();
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_search, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                break;
            case R.id.tv_cancel:
                break;
        }
    }
}
