/*
 * Callback for a row's confirm tap, passing the row's option group, position and item.
 */
package com.quaralix.yxkc.main.assist.traver.frag;

import android.widget.RadioGroup;

public interface TraverClickListener<T> {

    void onClick(RadioGroup v, int position, T data);
}
