/*
 * Reports whether the device is interactive and can force the screen on through a timed wake lock,
 * both through a single shared instance that keeps no state of its own.
 */
package com.quaralix.yxkc.thirdparty.amaplocation;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

/**
 * Screen state, and waking the screen briefly (needs WAKE_LOCK).
 */
public class ScreenHelper {

    private static final ScreenHelper INSTANCE = new ScreenHelper();
    /**
     * Ten seconds, the most the wake lock in wakeUpScreen is held.
     */
    private static final long WAKE_MILLIS = 10 * 1000L;

    private ScreenHelper() {
    }

    public static ScreenHelper getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("deprecation")
    public boolean isScreenOn(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (pm == null) {
            return false;
        }
        // isInteractive exists from API 20 (KITKAT_WATCH); older devices fall back to isScreenOn.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH ? pm.isInteractive() : pm.isScreenOn();
    }

    /** Turns the screen on for a few seconds. */
    @SuppressWarnings("deprecation")
    public void wakeUpScreen(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (pm == null) {
            return;
        }
        PowerManager.WakeLock wakeLock = pm.newWakeLock(
                PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE,
                "yxkc:wakeUpScreen");
        // The timeout releases the lock by itself after WAKE_MILLIS, so no release call is needed;
        // ON_AFTER_RELEASE keeps the screen lit briefly after that.
        wakeLock.acquire(WAKE_MILLIS);
    }
}
