/*
 * Process-wide singleton that holds the last location stored by LocationReceiver, plus a
 * needUpdateLocation flag that only its getter and setter touch.
 */
package com.quaralix.yxkc.thirdparty.amaplocation;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;

public class LocationHolder {
    private static LocationHolder instance;

    private boolean needUpdateLocation;
    private AMapLocation location;

    private LocationHolder() {
    }

    public static LocationHolder getInstance() {
        if (instance == null) {
            synchronized (LocationHolder.class) {
                if (instance == null) {
                    instance = new LocationHolder();
                }
            }
        }
        return instance;
    }

    public boolean isNeedUpdateLocation() {
        return needUpdateLocation;
    }

    public void setNeedUpdateLocation(boolean needUpdateLocation) {
        this.needUpdateLocation = needUpdateLocation;
    }

    /**
     * Stores a placeholder AMapLocation when none is set, so after this call city(), adcode() and
     * curLatLng() read the placeholder instead of returning "" or null.
     */
    public AMapLocation getmLocation() {
        if (location == null) {
            location = new AMapLocation("lbs");
        }
        return location;
    }

    public void setmLocation(AMapLocation mLocation) {
        this.location = mLocation;
    }

    public String city() {
        return location == null ? "" : location.getCity();
    }

    public String adcode() {
        return location == null ? "" : location.getAdCode();
    }

    /**
     * Returns null only while no location is stored.
     */
    public LatLng curLatLng() {
        return location != null ? new LatLng(location.getLatitude(), location.getLongitude()) : null;
    }
}
