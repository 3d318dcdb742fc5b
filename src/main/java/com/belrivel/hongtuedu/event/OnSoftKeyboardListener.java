/*
 * Two no-argument callbacks for the soft keyboard opening and closing.
 */
package com.belrivel.hongtuedu.event;

public interface OnSoftKeyboardListener {

    void onSoftKeyboardOpened();

    void onSoftKeyboardClosed();
}
