package com.quaralix.yxkc.main.order;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;


final class LocationChangedListener implements AMapLocationListener {
    private final MainOrderViewModel owner;

    private LocationChangedListener(MainOrderViewModel owner) {
        this.owner = owner;
    }

    public static AMapLocationListener lambdaFactory$(MainOrderViewModel owner) {
        return new LocationChangedListener(owner);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        owner.onLocationChanged(aMapLocation);
    }
}
