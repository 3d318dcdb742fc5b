/*
 * Callback pair for item taps, which carry an extra tag, and for long presses.
 */
package com.belrivel.hongtuedu;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View v, int position, int tag);

    boolean onItemLongClick(View v, int position);
}
