/*
 * AMap location listener bound to one OrderNaviPresenter through the static factory; each location
 * callback passes the received AMapLocation unchanged to the presenter's onLocationChanged method.
 */
package com.quaralix.yxkc.main.order;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;


final class LocationChangedListener implements AMapLocationListener {
    private final OrderNaviPresenter owner;

    private LocationChangedListener(OrderNaviPresenter owner) {
        this.owner = owner;
    }

    public static AMapLocationListener lambdaFactory$(OrderNaviPresenter owner) {
        return new LocationChangedListener(owner);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        owner.onLocationChanged(aMapLocation);
    }
}
