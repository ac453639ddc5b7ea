// Stand-in for AMap's reverse-geocoding query (its SDK only asks AMap's servers): a point; the
// radius and coordinate type do not change the answer (the nearest place of the table).
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    private final LatLonPoint point;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
    }

    public LatLonPoint getPoint() {
        return point;
    }
}
