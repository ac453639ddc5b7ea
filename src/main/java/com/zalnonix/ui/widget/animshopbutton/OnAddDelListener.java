package com.zalnonix.ui.widget.animshopbutton;

/**
 * Count changes of an AnimShopButton.
 */
public interface OnAddDelListener {

    void onAddSuccess(int count);

    void onAddFailed(int count, FailReason failReason);

    void onDelSuccess(int count);

    void onDelFaild(int count, FailReason failReason);

    enum FailReason {
        /** The count is already at its maximum. */
        COUNT_MAX,
        /** The count is already 0. */
        COUNT_MIN
    }
}
