/*
 * Copies locations broadcast by LocationService into LocationHolder and ignores any fix with a
 * non-zero error code.
 */
package com.quaralix.yxkc.thirdparty.amaplocation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;

public class LocationReceiver extends BroadcastReceiver {

    public static final String ACTION = LocationReceiver.class.getName();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(ACTION)) {
            // The "bundle" and "AMAPLOCATION" keys must match those used in
            // LocationService.broadcastLocation, or nothing is stored.
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null) {
                AMapLocation amap = bundle.getParcelable("AMAPLOCATION");
                if (amap != null && amap.getErrorCode() == 0) {
                    LocationHolder holder = LocationHolder.getInstance();
                    holder.setmLocation(amap);
                }
            }
        }
    }

}
