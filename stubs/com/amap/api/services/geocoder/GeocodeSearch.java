// Stand-in for AMap's geocoding service (its SDK only asks AMap's servers, which can't be had
// here): reverse geocoding answers with the nearest place of the stand-in's table
// (core.LocalPlaces), geocoding finds places by name; both answer on the main thread.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LocalPlaces;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /** Address of a point: the nearest known place, with the places of its city by distance. */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        final OnGeocodeSearchListener l = listener;
        if (l == null) return;
        if (query == null || query.getPoint() == null) {
            LocalPlaces.post(() -> l.onRegeocodeSearched(null, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER));
            return;
        }
        List<PoiItem> near = LocalPlaces.byDistance(query.getPoint());
        PoiItem nearest = near.get(0);
        List<PoiItem> pois = new ArrayList<>();
        for (PoiItem p : near) if (nearest.getCityCode().equals(p.getCityCode())) pois.add(p);
        RegeocodeResult result = new RegeocodeResult(query, new RegeocodeAddress(nearest, pois));
        LocalPlaces.post(() -> l.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS));
    }

    /** Points of a name: the known places whose name or address matches, within the city. */
    public void getFromLocationNameAsyn(GeocodeQuery query) {
        final OnGeocodeSearchListener l = listener;
        if (l == null) return;
        if (query == null || query.getLocationName() == null || query.getLocationName().trim().isEmpty()) {
            LocalPlaces.post(() -> l.onGeocodeSearched(null, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER));
            return;
        }
        List<GeocodeAddress> found = new ArrayList<>();
        for (PoiItem p : LocalPlaces.search(query.getLocationName(), null, query.getCity())) {
            found.add(new GeocodeAddress(p));
        }
        GeocodeResult result = new GeocodeResult(query, found);
        LocalPlaces.post(() -> l.onGeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS));
    }
}
