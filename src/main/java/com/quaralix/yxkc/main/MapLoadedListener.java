/*
 * Tells MainPresenter that the map has loaded by calling handleMapLoaded with the AMap captured at
 * creation.
 */
package com.quaralix.yxkc.main;

import com.amap.api.maps.AMap;

final class MapLoadedListener implements AMap.OnMapLoadedListener {
    private final MainPresenter presenter;
    private final AMap map;

    private MapLoadedListener(MainPresenter presenter, AMap map) {
        this.presenter = presenter;
        this.map = map;
    }

    public static AMap.OnMapLoadedListener create(MainPresenter presenter, AMap map) {
        return new MapLoadedListener(presenter, map);
    }

    @Override
    public void onMapLoaded() {
        // OnMapLoadedListener passes no arguments, so the map is stored in order to hand it to the
        // presenter.
        this.presenter.handleMapLoaded(this.map);
    }
}
