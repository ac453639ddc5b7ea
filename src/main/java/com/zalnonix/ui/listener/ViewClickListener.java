package com.zalnonix.ui.listener;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that drops a click coming less than MIN_CLICK_DELAY ms after the last one it
 * passed on, so a double tap does not act twice.
 */
public abstract class ViewClickListener implements View.OnClickListener {

    public static final long MIN_CLICK_DELAY = 500;

    private long lastClickTime = -MIN_CLICK_DELAY;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_CLICK_DELAY) {
            lastClickTime = now;
            onViewClick(v);
        }
    }

    protected abstract void onViewClick(View v);
}
