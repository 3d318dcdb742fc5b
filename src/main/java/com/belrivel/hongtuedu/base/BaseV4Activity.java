package com.belrivel.hongtuedu.base;

/**
 * Base of the screens that host support fragments; the same lifecycle as BaseActivity (an AppCompatActivity).
 */
public abstract class BaseV4Activity extends BaseActivity {
}
