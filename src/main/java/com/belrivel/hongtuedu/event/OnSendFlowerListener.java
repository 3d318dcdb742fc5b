/*
 * Single no-argument callback for the flower-sending action.
 */
package com.belrivel.hongtuedu.event;

public interface OnSendFlowerListener {

    //送花
    void onSendFlower();
}
