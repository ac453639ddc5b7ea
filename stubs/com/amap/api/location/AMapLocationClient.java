// Stand-in for AMap's location client (its address part needs AMap's servers): reports the host's
// fix from Android's LocationManager, with the address fields of the nearest place in the AMap
// search stand-in's places list. Like the served SDK, it refuses to start before the privacy
// notice is recorded as shown and agreed.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LocalPlaces;
import com.amap.api.services.core.PoiItem;

public class AMapLocationClient {

    private static boolean privacyShown;
    private static boolean privacyAgreed;

    private final Context context;
    private final LocationManager manager;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            report(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) throws Exception {
        if (!privacyShown || !privacyAgreed) throw new Exception("AMapLocationClient: privacy notice not agreed");
        this.context = context.getApplicationContext();
        this.manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** Reports the last known fix at once, then (unless once) each new fix. */
    public void startLocation() {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            AMapLocation failed = new AMapLocation(LocationManager.GPS_PROVIDER);
            failed.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
            failed.setErrorInfo("缺少定位权限");
            if (listener != null) listener.onLocationChanged(failed);
            return;
        }
        Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (last == null) last = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (last != null) report(last);
        if (!option.onceLocation || last == null) {
            // Updates come only from the GPS provider, whatever location mode the option was
            // given, unlike the SDK's client, which also uses its own network positioning.
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.interval, 0, updates, Looper.getMainLooper());
        }
    }

    public void stopLocation() {
        manager.removeUpdates(updates);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void report(Location fix) {
        if (option.onceLocation) stopLocation();
        AMapLocation location = new AMapLocation(fix);
        if (option.needAddress) {
            PoiItem nearest = LocalPlaces.byDistance(new LatLonPoint(fix.getLatitude(), fix.getLongitude())).get(0);
            // The country is always set to 中国 and the other address fields come from the nearest
            // of the fifteen table places however far away it lies, unlike the SDK's client, which
            // gives the address at the fix itself.
            location.setCountry("中国");
            location.setProvince(nearest.getProvinceName());
            location.setCity(nearest.getCityName());
            location.setCityCode(nearest.getCityCode());
            location.setDistrict(nearest.getAdName());
            location.setAdCode(nearest.getAdCode());
            location.setAddress(nearest.getSnippet());
            location.setPoiName(nearest.getTitle());
        }
        if (listener != null) listener.onLocationChanged(location);
    }
}
