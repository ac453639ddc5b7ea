/*
 * Sticky service that runs continuous AMap location updates and forwards each fix. Every start
 * command reapplies NotiService's notification mechanism, initializes the LocationCallback and
 * restarts the location client. Each result passes through handleLocation, which broadcasts
 * changed positions to LocationReceiver and reports success or failure, together with screen and
 * network state, to the callback. onDestroy reverses this setup and destroys the client.
 */
package com.quaralix.yxkc.thirdparty.amaplocation;

import android.content.Intent;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.zalnonix.utils.LogUtils2;

public class LocationService extends NotiService {

    private AMapLocationClient locationClient;
    private AMapLocationClientOption clientOption;
    private LocationCallback locationHelper = new DefaultLocationHandler();

    @Override
    public int onStartCommand(Intent intent, int i, int i1) {
        super.onStartCommand(intent, i, i1);
        applyNotiKeepMech();
        locationHelper.initOnServiceStarted(getApplicationContext());
        LogUtils2.i("LocationService");
        startLocation();
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onStartCommand again and restarts location updates.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unApplyNotiKeepMech();
        stopLocation();
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }

    void startLocation() {
        // Stopping first means a repeated start command restarts the existing client with fresh
        // options rather than leaving it running; the client itself is created only once.
        stopLocation();
        if (locationClient == null) {
            try {
                locationClient = new AMapLocationClient(getApplicationContext());
            } catch (Exception e) {
                // Thrown when the AMap privacy consent has not been given.
                LogUtils2.i("e:" + e.getMessage());
                return;
            }
        }

        clientOption = new AMapLocationClientOption();
        clientOption.setOnceLocation(false);
        clientOption.setLocationCacheEnable(false);
        clientOption.setSensorEnable(true);
        // Fixes are requested continuously rather than once, every 10000 ms (10 seconds), with
        // address data and in high-accuracy mode.
        clientOption.setInterval(10000);
        clientOption.setNeedAddress(true);
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        locationClient.setLocationOption(clientOption);
        locationClient.setLocationListener(locationListener);
        locationClient.startLocation();
    }

    void stopLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    AMapLocationListener locationListener = location -> handleLocation(location);

    AMapLocation lastLocation;

    /**
     * Any exception from the callback or the helpers is caught and logged, so it does not escape
     * into the AMap listener.
     */
    final void handleLocation(AMapLocation location) {
        try {
            if (location.getErrorCode() == 0) {
                // Broadcast only when the position actually moved
                if (isLocationChanged(location)) {
                    broadcastLocation(location);
                }
                // The success callback runs on every fix, whether the position moved or not; its
                // third argument is the result of NetworkHelper's isMobileAva.
                locationHelper.onLocateSuccess(getApplicationContext(),
                        ScreenHelper.getInstance().isScreenOn(getApplicationContext()),
                        NetworkHelper.getInstance().isMobileAva(getApplicationContext()));
            } else {
                LogUtils2.i(Utils.getLocationStr(location));
                locationHelper.onLocateFail(getApplicationContext(),
                        location.getErrorCode(),
                        ScreenHelper.getInstance().isScreenOn(getApplicationContext()),
                        NetworkHelper.getInstance().isWifiCon(getApplicationContext()));
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils2.i("e:" + e.getMessage());
        }
    }

    private void broadcastLocation(AMapLocation location) {
        Intent i = new Intent(LocationReceiver.ACTION);
        // Setting the package limits the broadcast to this app's own receivers.
        i.setPackage(getPackageName());
        Bundle bundle = new Bundle();
        bundle.putParcelable("AMAPLOCATION", location);
        i.putExtra("bundle", bundle);
        sendBroadcast(i);
    }

    /**
     * Compares exactly against the last broadcast fix. The first fix always counts. With a last
     * fix of (30.0, 120.0), a new (30.0, 120.0) returns false, while (30.00001, 120.0) returns
     * true and becomes the new reference. A null location returns false.
     */
    private boolean isLocationChanged(AMapLocation location) {
        if (location != null) {
            if (lastLocation == null) {
                lastLocation = location;
                return true;
            }
            if (lastLocation.getLatitude() != location.getLatitude()
                    || lastLocation.getLongitude() != location.getLongitude()) {
                lastLocation = location;
                return true;
            }
        }
        return false;
    }
}
