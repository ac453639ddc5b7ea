/*
 * Relays location fixes to AirportOrderViewModel: the factory binds a view model, and every
 * AMapLocation update the location client delivers is passed unchanged to its onLocationChanged,
 * with no filtering here.
 */
package com.quaralix.yxkc.main.assist.hangkong;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

final class LocationChangedListener implements AMapLocationListener {
    private final AirportOrderViewModel presenter;

    private LocationChangedListener(AirportOrderViewModel presenter) {
        this.presenter = presenter;
    }

    public static AMapLocationListener lambdaFactory$(AirportOrderViewModel presenter) {
        return new LocationChangedListener(presenter);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        presenter.onLocationChanged(aMapLocation);
    }
}
