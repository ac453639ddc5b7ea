package com.quaralix.yxkc.main.order;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;


final class LocationUpdateListener implements AMapLocationListener {
    private final MainOrderViewModel owner;

    private LocationUpdateListener(MainOrderViewModel owner) {
        this.owner = owner;
    }

    public static AMapLocationListener lambdaFactory$(MainOrderViewModel owner) {
        return new LocationUpdateListener(owner);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        owner.updateLocation(aMapLocation);
    }
}
