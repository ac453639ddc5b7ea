/*
 * AMap location listener created by the static factory around one OrderNaviPresenter; every
 * location update it receives is handed unchanged to the presenter's updateLocation method.
 */
package com.quaralix.yxkc.main.order;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;


final class LocationUpdateListener implements AMapLocationListener {
    private final OrderNaviPresenter owner;

    private LocationUpdateListener(OrderNaviPresenter owner) {
        this.owner = owner;
    }

    public static AMapLocationListener lambdaFactory$(OrderNaviPresenter owner) {
        return new LocationUpdateListener(owner);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        owner.updateLocation(aMapLocation);
    }
}
