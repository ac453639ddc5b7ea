// Stand-in for AMap's geocoded address (its SDK only asks AMap's servers): one matching place.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

public class GeocodeAddress {
    private final PoiItem place;

    GeocodeAddress(PoiItem place) {
        this.place = place;
    }

    /**
     * This stub answers with the stored place's snippet, not an address from AMap's servers as the
     * SDK does.
     */
    public String getFormatAddress() {
        return place.getSnippet();
    }

    public String getProvince() {
        return place.getProvinceName();
    }

    public String getCity() {
        return place.getCityName();
    }

    public String getDistrict() {
        return place.getAdName();
    }

    public String getAdcode() {
        return place.getAdCode();
    }

    public LatLonPoint getLatLonPoint() {
        return place.getLatLonPoint();
    }
}
