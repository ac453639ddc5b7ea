/*
 * Map-loaded listener holding one OrderNaviPresenter from the static factory; when the AMap
 * reports it has loaded, it calls the presenter's centerOnUser.
 */
package com.quaralix.yxkc.main.order;

import com.amap.api.maps.AMap;


final class MapLoadedListener implements AMap.OnMapLoadedListener {
    private final OrderNaviPresenter owner;

    private MapLoadedListener(OrderNaviPresenter owner) {
        this.owner = owner;
    }

    public static AMap.OnMapLoadedListener lambdaFactory$(OrderNaviPresenter owner) {
        return new MapLoadedListener(owner);
    }

    @Override
    public void onMapLoaded() {
        owner.centerOnUser();
    }
}
