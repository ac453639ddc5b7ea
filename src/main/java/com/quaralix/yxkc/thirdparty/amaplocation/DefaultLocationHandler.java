package com.quaralix.yxkc.thirdparty.amaplocation;

import android.content.Context;

import com.zalnonix.utils.LogUtils2;

/**
 * The location service's default reaction to fixes: it counts failed fixes in a row, and when
 * network location keeps failing with the screen off and no WiFi (the system lets the network
 * sleep), it wakes the screen so the next fix can reach the network.
 */
public class DefaultLocationHandler implements LocationCallback {

    /** AMap error code 4: the network request for the fix failed. */
    static final int ERROR_NETWORK = 4;
    /** Failed fixes in a row after which the screen is woken. */
    static final int WAKE_AFTER_FAILURES = 3;

    private int failures;
    private boolean locatedWithScreenOff;

    @Override
    public void initOnServiceStarted(Context c) {
        failures = 0;
    }

    @Override
    public void onLocateSuccess(Context c, boolean isScreenOn, boolean hasSim) {
        failures = 0;
        if (!isScreenOn) {
            locatedWithScreenOff = true;
        }
    }

    @Override
    public void onLocateFail(Context c, int errorCode, boolean isScreenOn, boolean hasWifi) {
        failures++;
        if (errorCode == ERROR_NETWORK && !isScreenOn && !hasWifi && failures >= WAKE_AFTER_FAILURES
                && !isUseful(c)) {
            LogUtils2.i("location failing with the screen off, waking the screen");
            ScreenHelper.getInstance().wakeUpScreen(c);
            failures = 0;
        }
    }

    /**
     * True once a fix has succeeded while the screen was off: the device then locates in the
     * background by itself and needs no waking.
     */
    @Override
    public boolean isUseful(Context c) {
        return locatedWithScreenOff;
    }
}
