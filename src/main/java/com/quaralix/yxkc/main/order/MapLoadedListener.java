package com.quaralix.yxkc.main.order;

import com.amap.api.maps.AMap;


final class MapLoadedListener implements AMap.OnMapLoadedListener {
    private final MainOrderViewModel owner;

    private MapLoadedListener(MainOrderViewModel owner) {
        this.owner = owner;
    }

    public static AMap.OnMapLoadedListener lambdaFactory$(MainOrderViewModel owner) {
        return new MapLoadedListener(owner);
    }

    @Override
    public void onMapLoaded() {
        owner.centerOnUser();
    }
}
