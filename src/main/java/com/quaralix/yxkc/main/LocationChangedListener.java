/*
 * Adapts AMap location updates to MainPresenter.onMapLoadLocationChanged, passing each
 * AMapLocation unchanged.
 */
package com.quaralix.yxkc.main;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

final class LocationChangedListener implements AMapLocationListener {
    private final MainPresenter presenter;

    private LocationChangedListener(MainPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * LocationUpdateListener takes the same callback type and routes it to
     * onCurrentLocationChanged instead, so the code that registers a listener chooses the handler.
     */
    public static AMapLocationListener create(MainPresenter presenter) {
        return new LocationChangedListener(presenter);
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        this.presenter.onMapLoadLocationChanged(location);
    }
}
