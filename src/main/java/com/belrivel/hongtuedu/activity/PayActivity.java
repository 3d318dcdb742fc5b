/*
 * Shows the payment screen by setting activity_pay as its layout; it defines no further behavior.
 */
package com.belrivel.hongtuedu.activity;

import android.app.Activity;
import android.os.Bundle;

import com.belrivel.hongtuedu.R;

/**
 * 支付页面
 */

public class PayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
    }


}
