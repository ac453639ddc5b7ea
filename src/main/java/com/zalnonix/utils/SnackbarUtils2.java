package com.zalnonix.utils;

import android.support.design.widget.Snackbar;
import android.view.View;

/**
 * Description: 提示条
 */
public class SnackbarUtils2 {

    /**
     * A long-duration Snackbar on the given view; the caller shows it.
     */
    public static Snackbar LongSnackbar(View view, String message) {
        return Snackbar.make(view, message, Snackbar.LENGTH_LONG);
    }
}
