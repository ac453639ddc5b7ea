// Stand-in for AMap's reverse-geocoded address (its SDK only asks AMap's servers): taken from the
// nearest place of the stand-in's table, with the places around it.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.List;

public class RegeocodeAddress {
    private final PoiItem nearest;
    private final List<PoiItem> pois;

    RegeocodeAddress(PoiItem nearest, List<PoiItem> pois) {
        this.nearest = nearest;
        this.pois = pois;
    }

    public String getFormatAddress() {
        return nearest.getSnippet();
    }

    public String getProvince() {
        return nearest.getProvinceName();
    }

    public String getCity() {
        return nearest.getCityName();
    }

    public String getCityCode() {
        return nearest.getCityCode();
    }

    public String getDistrict() {
        return nearest.getAdName();
    }

    public String getAdCode() {
        return nearest.getAdCode();
    }

    /** The places around, nearest first, each with its distance in metres. */
    public List<PoiItem> getPois() {
        return pois;
    }
}
