/*
 * Adapts AMap location updates to MainPresenter.onCurrentLocationChanged, passing each
 * AMapLocation unchanged.
 */
package com.quaralix.yxkc.main;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

final class LocationUpdateListener implements AMapLocationListener {
    private final MainPresenter presenter;

    private LocationUpdateListener(MainPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * LocationChangedListener takes the same callback type and routes it to
     * onMapLoadLocationChanged instead, so the code that registers a listener chooses the handler.
     */
    public static AMapLocationListener create(MainPresenter presenter) {
        return new LocationUpdateListener(presenter);
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        this.presenter.onCurrentLocationChanged(location);
    }
}
