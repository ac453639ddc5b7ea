package com.quaralix.yxkc.thirdparty.amaplocation.route;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;

import java.util.List;

/**
 * AMap searches the screens share: reverse geocoding of a map point into a pickup POI, keyword
 * POI search, and drive-route planning. Results arrive on the listeners with AMap's result code
 * (1000 = success).
 */
public class AmapRouteSearch {

    /** AMap result code of a successful search. */
    public static final int CODE_SUCCESS = 1000;
    /** Radius in metres around the point that reverse geocoding looks in. */
    static final float REGEOCODE_RADIUS = 200f;
    /** Drive route mode 0: AMap's default (fastest) route. */
    static final int DRIVE_MODE_DEFAULT = 0;

    private AmapRouteSearch() {
    }

    /** Results of {@link #doGeoSearch} and {@link #doPoiSearch}, tagged with their start time. */
    public interface PoiSearchListener {
        void onPoiSearched(PoiResult result, int errorCode, long startTime);

        /**
         * The POI found at a point: the nearest POI AMap lists there, or, where it lists none, a
         * POI made of the point and its address. Null when the search failed.
         */
        void onPoiItemSearched(RegeocodeResult regeocodeResult, PoiItem poiItem, int errorCode, long startTime);
    }

    public interface DriveRouteSearchListener {
        /** drivePath is the first (recommended) path, or null when none was found. */
        void onDriveRouteSearched(DriveRouteResult result, DrivePath drivePath, int errorCode);
    }

    /** Reverse-geocodes the point into the POI a pickup would use. */
    public static void doGeoSearch(Context context, double latitude, double longitude, final long startTime,
                                   final PoiSearchListener listener) {
        final LatLonPoint point = new LatLonPoint(latitude, longitude);
        GeocodeSearch geocodeSearch = new GeocodeSearch(context);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                PoiItem item = null;
                if (rCode == CODE_SUCCESS && result != null && result.getRegeocodeAddress() != null) {
                    item = toPoiItem(point, result.getRegeocodeAddress());
                }
                if (listener != null) {
                    listener.onPoiItemSearched(result, item, rCode, startTime);
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
            }
        });
        geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(point, REGEOCODE_RADIUS, GeocodeSearch.AMAP));
    }

    /** Keyword (and/or category) POI search in a city, first page of {@code pageSize}. */
    public static void doPoiSearch(Context context, String keyWord, String ctgr, String city, int pageSize,
                                   final long startTime, final PoiSearchListener listener) {
        PoiSearch.Query query = new PoiSearch.Query(keyWord == null ? "" : keyWord, ctgr, city);
        query.setPageSize(pageSize);
        query.setPageNum(1);
        PoiSearch poiSearch = new PoiSearch(context, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode) {
                if (listener != null) {
                    listener.onPoiSearched(poiResult, rCode, startTime);
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int rCode) {
            }
        });
        poiSearch.searchPOIAsyn();
    }

    /** Plans a drive route from start to end, through the optional passed-by points. */
    public static void doRouteSearch(Context context, LatLonPoint start, LatLonPoint end,
                                     List<LatLonPoint> passedByPoints, final DriveRouteSearchListener listener) {
        RouteSearch routeSearch = new RouteSearch(context);
        routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
                DrivePath path = null;
                if (rCode == CODE_SUCCESS && result != null && result.getPaths() != null
                        && !result.getPaths().isEmpty()) {
                    path = result.getPaths().get(0);
                }
                if (listener != null) {
                    listener.onDriveRouteSearched(result, path, rCode);
                }
            }

            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int rCode) {
            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int rCode) {
            }

            @Override
            public void onRideRouteSearched(RideRouteResult rideRouteResult, int rCode) {
            }
        });
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(start, end);
        routeSearch.calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(
                fromAndTo, DRIVE_MODE_DEFAULT, passedByPoints, null, ""));
    }

    /**
     * The nearest POI of the address (AMap lists them nearest first), completed with the
     * address's region fields; or, without POIs, a POI made of the point and the address.
     */
    static PoiItem toPoiItem(LatLonPoint point, RegeocodeAddress address) {
        PoiItem item;
        List<PoiItem> pois = address.getPois();
        if (pois != null && !pois.isEmpty()) {
            item = pois.get(0);
        } else {
            String formatted = address.getFormatAddress();
            String title = shortAddress(formatted, address);
            item = new PoiItem("", point, title, formatted);
        }
        if (TextUtils.isEmpty(item.getAdCode())) {
            item.setAdCode(address.getAdCode());
        }
        if (TextUtils.isEmpty(item.getAdName())) {
            item.setAdName(address.getDistrict());
        }
        if (TextUtils.isEmpty(item.getCityCode())) {
            item.setCityCode(address.getCityCode());
        }
        if (TextUtils.isEmpty(item.getCityName())) {
            // For a municipality AMap leaves the city empty and names it as the province.
            item.setCityName(TextUtils.isEmpty(address.getCity()) ? address.getProvince() : address.getCity());
        }
        if (TextUtils.isEmpty(item.getProvinceName())) {
            item.setProvinceName(address.getProvince());
        }
        return item;
    }

    /** The formatted address without its leading province, city and district. */
    private static String shortAddress(String formatted, RegeocodeAddress address) {
        if (formatted == null) {
            return "";
        }
        String s = formatted;
        for (String prefix : new String[]{address.getProvince(), address.getCity(), address.getDistrict()}) {
            if (!TextUtils.isEmpty(prefix) && s.startsWith(prefix)) {
                s = s.substring(prefix.length());
            }
        }
        return s.isEmpty() ? formatted : s;
    }
}
