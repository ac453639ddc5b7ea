/*
 * Static helpers around the AMap SDK for the map screen: they place and move the user marker,
 * animate or fit the camera, start and stop location clients, convert between the map and search
 * coordinate types, and compute and format distances. Nothing is kept in fields. Callers own every
 * marker, client and list and pass it back in, so a client returned by a start method is the one
 * to hand to the matching stop method. Several methods treat a latitude or longitude of exactly 0
 * as unknown: the full animateCamera skips it and getLastLatLng returns null for it.
 */
package com.quaralix.yxkc.thirdparty.amaplocation.route;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.amap.api.services.core.LatLonPoint;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.app.ClientApp;
import com.zalnonix.utils.preference.DriverPreference;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class AMapHelper {


    /**
     * Returns the marker to keep. On the first call (marker null) a new centred user icon is added
     * with its info window turned off, and later calls reuse that same marker, so each caller has
     * one marker.
     */
    public static Marker addUserMarker(Context context, AMap aMap, Marker marker, LatLng latLng) {
        if (marker == null) {
            marker = createMarker(context, aMap, R.drawable.marker_user, latLng);
            marker.setInfoWindowEnable(false);
        } else {
            LatLng old = marker.getPosition();//如果移动了则进行更新
            // The position is rewritten only when latitude or longitude differs from the
            // current one.
            if (latLng.latitude != old.latitude || latLng.longitude != old.longitude) {
                marker.setPosition(latLng);
            }
        }
        return marker;
    }

    /**
     * Decodes the drawable into a bitmap icon and adds it to the map; anchor (0.5, 0.5) puts the
     * centre of the icon, not its bottom edge, on the coordinate.
     */
    private static Marker createMarker(Context ctx, AMap aMap, int res, LatLng latLng) {
        MarkerOptions options = new MarkerOptions();
        options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(ctx.getResources(), res)));
        options.anchor(0.5f, 0.5f);
        options.position(latLng);
        return aMap.addMarker(options);
    }


    /**
     * Both converters pass null through as null, unlike pointToLatLng and LatLngToPoint below,
     * which turn null into (0, 0).
     */
    public static LatLng convert2LatLng(LatLonPoint point) {
        return point == null ? null : new LatLng(point.getLatitude(), point.getLongitude());
    }

    public static LatLonPoint convert2LatLonPoint(LatLng latLng) {
        return latLng == null ? null : new LatLonPoint(latLng.latitude, latLng.longitude);
    }

    /**
     * The shorter overloads fill in zoom 17 and a 1000 ms duration and end in the five-argument
     * version, which does the real checks.
     */
    public static void animateCamera(AMap aMap, LatLng latLng) {
        if (aMap != null && latLng != null) animateCamera(aMap, latLng, 17, 1000, null);
    }

    public static void animateCamera(AMap aMap, LatLng latLng, float zoom) {
        if (aMap != null && latLng != null) animateCamera(aMap, latLng, zoom, 1000, null);
    }

    public static void animateCamera(AMap aMap, LatLng latLng, float zoom, long duration) {
        if (aMap != null && latLng != null) animateCamera(aMap, latLng, zoom, duration, null);
    }

    public static void animateCamera(AMap aMap, LatLng latLng, float zoom, long duration, AMap.CancelableCallback callback) {
        // A latitude or longitude of exactly 0 is read as no fix, so the camera stays put; for
        // example, pointToLatLng(null) yields (0, 0), which is ignored here.
        if (aMap != null && latLng != null && latLng.latitude != 0 && latLng.longitude != 0) {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, zoom);
            aMap.animateCamera(cameraUpdate, duration, callback);
        }
    }

    /**
     * Pans to the point while keeping the current zoom level.
     */
    public static void animateCameraWithOutZoom(AMap aMap, LatLng latLng) {
        if (aMap != null && latLng != null) {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(latLng);
            aMap.animateCamera(cameraUpdate);
        }
    }
    public static void animateCamera(AMap aMap){
        if(aMap!=null)
            animateCamera(aMap,17);
    }

    /**
     * Re-centres on the current camera target, so only the zoom changes.
     */
    public static void animateCamera(AMap aMap, float zoom) {
        if (aMap != null) {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(aMap.getCameraPosition().target, zoom);
            aMap.animateCamera(cameraUpdate);
        }
    }

    public static void animateCameraWithOutZoom(AMap aMap) {
        if (aMap != null) {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(aMap.getCameraPosition().target);
            aMap.animateCamera(cameraUpdate);
        }
    }

    /**
     * Shows the user marker and its info window, then jumps the camera without animation so the
     * points and their mirrors fit with 50 px padding; userMarker must be non-null whenever the
     * list is non-empty.
     */
    public static void zoomToSpanWithCenter(AMap aMap, Marker userMarker, LatLng center, List<LatLng> latLngList) {
        if (latLngList != null && latLngList.size() > 0 && aMap != null) {
            userMarker.setVisible(true);
            userMarker.showInfoWindow();
            LatLngBounds latLngBounds = computeMirroredBounds(center, latLngList);
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 50));
        }
    }

    /**
     * Each point p is added along with its reflection 2·center − p, so center becomes the midpoint
     * of the box; for example, center (30, 120) and p (30.1, 120.2) also add (29.9, 119.8).
     */
    private static LatLngBounds computeMirroredBounds(LatLng center, List<LatLng> latLngList) {
        LatLngBounds.Builder b = LatLngBounds.builder();
        if (center != null) for (int i = 0; i < latLngList.size(); i++) {
            LatLng p = latLngList.get(i);
            LatLng sym = new LatLng(2 * center.latitude - p.latitude, 2 * center.longitude - p.longitude);
            b.include(p);
            b.include(sym);
        }
        return b.build();
    }


    /**
     * Reuses the given client or creates one, then replaces its option and listener with a
     * one-shot, address-resolving request that skips the cached fix. Returns null only when no
     * client can be created, otherwise the client to keep for stopSingleLocation.
     */
    public static AMapLocationClient startSingleLocation(AMapLocationClient client,
                                         AMapLocationListener listener){
        if (client == null) client = newClient();
        if (client == null) return null;
        AMapLocationClientOption option=new AMapLocationClientOption();
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        option.setLocationCacheEnable(false);
        client.setLocationOption(option);
        client.setLocationListener(listener);
        client.startLocation();
        return client;
    }

    /**
     * A client on the application context, or null when AMap refuses one (privacy consent not
     * given).
     */
    private static AMapLocationClient newClient() {
        try {
            return new AMapLocationClient(ClientApp.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void stopSingleLocation(AMapLocationClient client) {
        if (client != null) client.stopLocation();
    }

    /**
     * Same flow as startSingleLocation, but it repeats every delayTime milliseconds until
     * stopContinueLocation and leaves the cache setting at its default.
     */
    public static AMapLocationClient startContinueLocation(AMapLocationClient client, long delayTime,
                                         AMapLocationListener listener) {
        if (client == null) client = newClient();
        if (client == null) return null;
        // 初始化定位参数
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setInterval(delayTime);
        option.setNeedAddress(true);
        client.setLocationOption(option);
        client.setLocationListener(listener);
        client.startLocation();
        return client;
    }

    public static void stopContinueLocation(AMapLocationClient client) {
        if (client != null) client.stopLocation();
    }

    /**
     * Null becomes (0, 0) rather than null, which the camera helpers then skip as an unknown
     * position.
     */
    public static LatLng pointToLatLng(LatLonPoint point) {
        point = point == null ? new LatLonPoint(0, 0) : point;
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    public static LatLonPoint LatLngToPoint(LatLng latLng) {
        latLng = latLng == null ? new LatLng(0, 0) : latLng;
        return new LatLonPoint(latLng.latitude, latLng.longitude);
    }

    /**
     * 清除所有小车的marker
     */
    public static void clearCarMarkers(List<SmoothMoveMarker> smoothMarkerList) {
        if (smoothMarkerList != null) {
            for (int i = 0; i < smoothMarkerList.size(); i++) {
                // Each smooth-move marker's underlying map marker is removed before the list is
                // cleared, so none stays drawn on the map.
                smoothMarkerList.get(i).getMarker().remove();
            }
            smoothMarkerList.clear();
        }
    }

    /**
     * Delegates to AMapUtils, which gives the straight-line distance in metres.
     */
    public static float  calculateLineDistance(LatLng start, LatLng end) {
        return AMapUtils.calculateLineDistance(start,end);
    }



    /**
     * 计算两点所在经纬度的直线距离（米）
     */
    public static double calculateRealDistance(LatLng latLng1,LatLng latLng2) {
        double DEF_PI180= 0.017453292519943295; // PI/180.0

        // Converts degrees to radians, then applies the spherical law of cosines: R is the cosine
        // of the central angle between the two points.
        double lon1 = latLng1.longitude * DEF_PI180;
        double lon2 = latLng2.longitude * DEF_PI180;
        double lat1 = latLng1.latitude * DEF_PI180;
        double lat2 = latLng2.latitude * DEF_PI180;
        double a = Math.sin(lat1) * Math.sin(lat2);
        double b = Math.cos(lat1) * Math.cos(lat2);
        double c = Math.cos(lon2 - lon1);
        double R = c * b + a;
        // Rounding can push R slightly above 1 for identical or very close points, where Math.acos
        // would return NaN; once clamped, identical points give 0.
        if (R > 1) {
            R = 1;
        }
        // 地球半径 6371 公里，换算为米
        double Distance = Math.acos(R) * 6371.0 * 1000.0;
        return Distance;
    }


    /**
     * 距离转换
     */
    public static String getFriendlyLength(int distance) {
        // Integer division truncates. 12345 gives "12公里" and 2340 gives "2.3公里". 340 is cut to a
        // multiple of 50, "300米", and 57 to a multiple of 10, "50米". Boundary values fall to the
        // lower branch, so 10000 shows "10.0公里" and 1000 shows "1000米".
        if (distance > 10000)  return distance / 1000 + "公里";
        else if (distance > 1000) return  new DecimalFormat("##0.0").format((float) distance / 1000) + "公里";
        else if (distance > 100) return (distance / 50 * 50) + "米";
        else {
            int dis = distance / 10 * 10;
            // Values from 0 to 9 would print 0米, so they show as the smallest step, 10米.
            if (dis == 0) dis = 10;
            return dis + "米";
        }
    }

    /**
     * 距离转换
     */
    public static double getKiloLength(double distance) {
        // Locale.US fixes the decimal separator to '.', so Double.parseDouble can read the text
        // back under any device locale. The result has one decimal with DecimalFormat's default
        // half-even rounding, so 1250 metres gives 1.2.
        return Double.parseDouble(new DecimalFormat("#####0.0", DecimalFormatSymbols.getInstance(Locale.US)).format(distance/1000));
    }


    public static void saveLastLatLng(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Stored as floats, so the coordinates keep only about seven significant digits.
            DriverPreference.getClientPreference()
                    .put("lastLat",(float) aMapLocation.getLatitude())
                    .put("lastLng",(float) aMapLocation.getLongitude());
        }
    }

    public static LatLng getLastLatLng() {
        double lastLat = DriverPreference.getClientPreference().getFloat("lastLat",0);
        double lastLon = DriverPreference.getClientPreference().getFloat("lastLng",0);
        // A stored 0 in either field yields null, and 0 is also the default before anything has
        // been saved.
        if(lastLat!=0&&lastLon!=0)return new LatLng(lastLat,lastLon);
        else return null;
    }
}
