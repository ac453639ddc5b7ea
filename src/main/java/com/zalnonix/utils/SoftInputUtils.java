package com.zalnonix.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Description: 软键盘
 */
public class SoftInputUtils {

    /**
     * Hides the keyboard shown for the given view (or the focused view when it is null).
     */
    public static void hideSoftInput(Activity activity, View view) {
        if (view == null) view = activity.getCurrentFocus();
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
