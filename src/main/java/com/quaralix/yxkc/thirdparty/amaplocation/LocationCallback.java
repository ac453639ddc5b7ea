/*
 * Hooks for location service start-up and for each successful or failed fix, plus an isUseful
 * check.
 */
package com.quaralix.yxkc.thirdparty.amaplocation;

import android.content.Context;

public interface LocationCallback {
    void onLocateSuccess(Context c, boolean isScreenOn, boolean hasSim);

    void onLocateFail(Context c, int errorCode, boolean isScreenOn, boolean hasWifi);

    boolean isUseful(Context c);

    void initOnServiceStarted(Context c);
}
