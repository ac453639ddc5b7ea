package com.zalnonix.ui.picker;

/**
 * The picker was closed with its cancel button.
 */
public interface OnCancelListener {

    void onCancel();
}
