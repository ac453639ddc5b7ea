// Stand-in for AMap's location SDK (its address part needs AMap's servers): the listener of AMapLocationClient.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
