/*
 * RxJava Action1 that pairs a location captured at creation with each emitted value, cast to
 * Integer, and passes both to MainPresenter.onLocationResult.
 */
package com.quaralix.yxkc.main;

import com.amap.api.location.AMapLocation;

final class LocationIntegerCall implements rx.functions.Action1 {
    private final MainPresenter presenter;
    private final AMapLocation location;

    private LocationIntegerCall(MainPresenter presenter, AMapLocation location) {
        this.presenter = presenter;
        this.location = location;
    }

    public static rx.functions.Action1 create(MainPresenter presenter, AMapLocation location) {
        return new LocationIntegerCall(presenter, location);
    }

    @Override
    public void call(Object value) {
        // The location stays fixed for the life of the adapter, so every emission is reported
        // against the same AMapLocation.
        this.presenter.onLocationResult(this.location, (Integer)value);
    }
}
