package com.zalnonix.ui.dialog.listener;

/**
 * A picked value as text.
 */
public interface OnPickListener {

    void onPick(String value);
}
