/*
 * A MapView subclass that draws four kinds of overlay on one AMap instance: the user's own marker,
 * a marker fixed at the screen centre, start and end markers with name labels taken from
 * OrderParams, and moving markers for nearby cars. The mode field ties these together: setMode
 * shows or hides overlay groups and moves the camera, while setNearbyCars and the camera-finish
 * callback only act in mode 0. Marker and Text fields are created lazily and then reused through
 * the ensure helpers, which show, move or recreate them. onFirstLocation must run before
 * user-position updates have any effect, and setParent must be called before finished camera moves
 * are reported.
 */
package com.quaralix.yxkc.main.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.support.annotation.IntRange;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Text;
import com.amap.api.maps.model.TextOptions;
import com.amap.api.maps.model.animation.AlphaAnimation;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.blankj.utilcode.util.EmptyUtils;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.sensor.LocationSensorManager;
import com.quaralix.yxkc.main.b.NearbyCarInfoWindowAdapter;
import com.quaralix.yxkc.main.bean.NearbyCarBean;
import com.quaralix.yxkc.main.bean.OrderParams;
import com.quaralix.yxkc.thirdparty.amaplocation.LocationHolder;
import com.quaralix.yxkc.thirdparty.amaplocation.route.AMapHelper;
import com.zalnonix.utils.LogUtils2;
import com.zalnonix.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Every constructor calls initMap after the MapView is built, so the adapter and camera listener
 * are in place before a mode is set or cars arrive.
 */
public class MapWidget extends MapView {
    // 当前地图模式
    private int mode = 0;

    /**
     * Set by setParent; while it is null, finished camera moves in mode 0 are ignored, including
     * the centre marker jump animation.
     */
    private CameraChangeListener listener;
    /**
     * Installed as the map's info window adapter and also handed each nearby car list in
     * setNearbyCars.
     */
    private NearbyCarInfoWindowAdapter infoWindowAdapter;

    public MapWidget(Context context) {
        super(context);
        initMap();
    }

    public MapWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initMap();
    }

    public MapWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initMap();
    }

    private void initMap() {
        infoWindowAdapter = new NearbyCarInfoWindowAdapter(getContext());
        // The centre marker's info window, opened by showInfoWindow, is built by this adapter.
        getMap().setInfoWindowAdapter(infoWindowAdapter);
        UiSettings uiSettings = getMap().getUiSettings();
        // Only pan and pinch-zoom gestures remain, and the on-screen zoom buttons are hidden;
        // zoomIn and zoomOut give the same steps from code.
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setZoomControlsEnabled(false);

        // The field initialiser for cameraChangeListener has already run when initMap is called
        // from a constructor body, so a non-null listener is registered here.
        getMap().setOnCameraChangeListener(cameraChangeListener);
    }

    /**
     * 获取地图模式
     *
     * @return 返回地图模式
     */
    public int getMode() {
        return mode;
    }


    /**
     * 设置地图模式
     */
    public void setMode(@IntRange(from = 0, to = 9) int mode) {
        // The mode is stored before the switch, so values 4 to 9 are still reported by getMode but
        // change nothing else.
        this.mode = mode;
        LatLng startLatLng = null;
        LatLng endLatLng = null;
        AMapLocation location = null;
        switch (mode) {
            // Recreates the centre marker, hides the route overlays, and if a cached location
            // exists flies there at zoom 17, moving the user marker with it.
            case 0:
                addCenterMarker();
                hideStartEndMarkers();
                location = LocationHolder.getInstance().getmLocation();
                if (location != null) {
                    onLocationChange(new LatLng(location.getLatitude(), location.getLongitude()), 17);
                }
                break;
            case 1:
                // Route mode removes all car markers and hides the centre marker; a coordinate of
                // exactly 0.0 on either axis counts as unset, so that endpoint stays null and its
                // marker is left as it was.
                clearCarMarkers();
                hideCenterMarker();
                if (OrderParams.getInstance().getStartLatitude() != 0.0 && OrderParams.getInstance().getStartLongitude() != 0.0) {
                    startLatLng = new LatLng(OrderParams.getInstance().getStartLatitude(), OrderParams.getInstance().getStartLongitude());
                }
                if (OrderParams.getInstance().getEndLatitude() != 0.0 && OrderParams.getInstance().getEndLongitude() != 0.0) {
                    endLatLng = new LatLng(OrderParams.getInstance().getEndLatitude(), OrderParams.getInstance().getEndLongitude());
                }
                updateStartEndMarkers(startLatLng, endLatLng, OrderParams.getInstance().getReservationName(), OrderParams.getInstance().getDestinationName());
                break;
            case 2:
                // Pans to the cached location without a zoom argument; only the camera moves, not
                // the user marker.
                location = LocationHolder.getInstance().getmLocation();
                if (location != null) {
                    animateCamera(new LatLng(location.getLatitude(), location.getLongitude()));
                }
                break;
            case 3:
                // Only route markers and labels are hidden here; the centre marker and car markers
                // keep their current state.
                hideStartEndMarkers();
                break;
        }
    }

    //
    //
    //  地图交互监听
    //
    //

    private AMap.OnCameraChangeListener cameraChangeListener = new AMap.OnCameraChangeListener() {
        @Override
        public void onCameraChange(CameraPosition cameraPosition) {

        }

        @Override
        public void onCameraChangeFinish(CameraPosition cameraPosition) {
            // Both mode 0 and a registered listener are needed; the jump animation on the centre
            // marker is started before the listener receives the final camera position.
            if (getMode() == 0 && listener != null) {
                if (infoWindowAdapter != null) {
                    infoWindowAdapter.startJumpAnimation(getMap(), centerMarker);
                }
                listener.onCameraChange(cameraPosition);
            }
        }
    };


    /**
     * Receives the camera position after each finished move while the widget is in mode 0.
     */
    public interface CameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);
    }


    // ——————————————————————————定位图标绘制——————————————————————————————————————————————————————————————————

    private Marker userMarker;

    /**
     * 第一次定位，需要调用此方法，绘制用户图标
     *
     * @param location 高德地图定位信息
     */
    public void onFirstLocation(AMapLocation location) {
        // A null location does nothing, so no user marker or centre marker is created.
        if (location != null) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            // The camera moves first; the user-position update inside onLocationChange has no
            // marker yet on the first call, so the next line creates it at the same position.
            onLocationChange(latLng, 16);
            updateUserMarker(latLng);
            addCenterMarker();
        }
    }

    private void updateUserMarker(LatLng latLng) {
        // Reuses the existing user marker or creates one; the sensor manager is then handed this
        // marker each time the position is set here.
        userMarker = ensureMarker(userMarker, R.drawable.marker_user, latLng);
        LocationSensorManager.getInstance().registerSensorListener();
        LocationSensorManager.getInstance().setCurrentMarker(userMarker);
    }


    // ----------------------- 地图中心图标 ---------------------------------

    /**
     * 中心点图标
     */
    private Marker centerMarker;

    private void addCenterMarker() {
        // The helper removes any previous centre marker and returns a new one, so this field
        // always holds the latest one.
        centerMarker = addMarkerInScreenCenter(getMap(), centerMarker);
    }

    private void hideCenterMarker() {
        if (centerMarker != null) {
            centerMarker.setVisible(false);
        }
    }


    // ----------------------- 起始点图标 ---------------------------------

    private Marker startMarker;
    private Marker endMarker;

    private Text startText;
    private Text endText;

    /**
     * Either endpoint may be null and is then skipped; a label is created or updated only for a
     * non-empty name, so an empty name leaves any earlier label text unchanged.
     */
    private void updateStartEndMarkers(LatLng startLatLng, LatLng endLatLng, String startName, String endName) {
        if (startLatLng != null) {
            startMarker = ensureMarker(startMarker, R.drawable.marker_start, startLatLng);
            if (!TextUtils.isEmpty(startName)) {
                startText = ensureText(startText, startLatLng, startName);
            }
        }
        if (endLatLng != null) {
            endMarker = ensureMarker(endMarker, R.drawable.marker_end, endLatLng);
            if (!TextUtils.isEmpty(endName)) {
                endText = ensureText(endText, endLatLng, endName);
            }
        }
        relocStartEndMarker();
    }

    /**
     * 显示起始点、目的地布局范围
     */
    public void relocStartEndMarker() {
        if (startMarker != null && endMarker != null && startMarker.isVisible() && endMarker.isVisible()) {
            // The bounds cover exactly the two marker positions; the padding in the call below is
            // added around that box.
            LatLngBounds.Builder builder1 = LatLngBounds.builder();
            builder1.include(startMarker.getPosition());
            builder1.include(endMarker.getPosition());
            // This only fits the camera when both markers exist and are visible. Padding is left, right, top,
            // bottom, so the 400 px bottom margin keeps the route above whatever covers the lower
            // part of the screen.
            getMap().animateCamera(CameraUpdateFactory.newLatLngBoundsRect(builder1.build(), 100, 100, 100, 400));
        }
    }

    /**
     * 隐藏起始点、终点
     */
    private void hideStartEndMarkers() {
        // Overlays are hidden, not removed, so the ensure helpers can reuse and re-show them on
        // the next route update.
        if (startMarker != null) {
            startMarker.setVisible(false);
        }
        if (endMarker != null) {
            endMarker.setVisible(false);
        }
        if (startText != null) {
            startText.setVisible(false);
        }
        if (endText != null) {
            endText.setVisible(false);
        }
    }

    // -----------------------------地图移动、缩放、自定义Marker、Text----------------------------------------------


    /**
     * 放大
     */
    public void zoomIn() {
        // Each call animates the camera by one zoom level step; zoomOut below does the reverse.
        getMap().animateCamera(CameraUpdateFactory.zoomIn());
    }

    /**
     * 缩小
     */
    public void zoomOut() {
        getMap().animateCamera(CameraUpdateFactory.zoomOut());
    }

    /**
     * 移动地图，缩放比例不变
     */
    public void animateCamera(LatLng pos) {
        AMapHelper.animateCameraWithOutZoom(getMap(), pos);
    }


    /**
     * 移动地图，改变缩放比例
     */
    public void animateCamera(LatLng pos, float zoom) {
        AMapHelper.animateCamera(getMap(), pos, zoom);
    }

    /**
     * 位置变化时调用，不改变缩放比例，更新自己的位置
     */
    public void onLocationChange(LatLng currentPos) {
        // Camera first, then the user marker; before onFirstLocation the marker is null and only
        // the camera moves.
        animateCamera(currentPos);
        updateUserPosition(currentPos);
    }


    /**
     * 改变缩放比例调用，更新自己的位置
     */
    public void onLocationChange(LatLng currentPos, float zoom) {
        animateCamera(currentPos, zoom);
        updateUserPosition(currentPos);
    }

    /**
     * 当定位变化时，更新当前用户位置
     */
    private void updateUserPosition(LatLng latLng) {
        // A null position or a missing user marker is silently ignored.
        if (latLng != null && userMarker != null) {
            userMarker.setPosition(latLng);
        }
    }

    // ——————————————————————————绘制附近车辆——————————————————————————————————————————————————————————————————

    public void setParent(CameraChangeListener listener) {
        // Passing null turns off the camera-finish callback.
        this.listener = listener;
    }

    // 显示出来的Marker
    private List<SmoothMoveMarker> smoothMarkers = new ArrayList<>();

    public void setNearbyCars(int serviceType, List<NearbyCarBean> nearbyCars) {
        // Outside mode 0 the call returns before the adapter is updated too.
        if (getMode() != 0) {
            return;
        }
        if (infoWindowAdapter != null) {
            infoWindowAdapter.setNearbyCars(nearbyCars);
        }
        // A null or empty list removes every car marker; otherwise known cars are updated, new
        // ones added, and absent ones hidden.
        if (EmptyUtils.isEmpty(nearbyCars)) {
            clearCarMarkers();
        } else {
            updateCarMarkers(serviceType, nearbyCars);
            hideMissingCars(nearbyCars);
        }
    }

    /**
     * 更新车辆的Marker
     */
    private void updateCarMarkers(int serviceType, List<NearbyCarBean> nearbyCars) {
        // 遍历所有附近车辆
        for (NearbyCarBean nearbyCarBean : nearbyCars) {
            // Each car is compared with every shown marker, and every marker with a matching login
            // id is updated, not just the first.
            boolean has = false;
            // 遍历已经显示的车辆
            for (SmoothMoveMarker smoothMoveMarker : smoothMarkers) {
                Object obj = smoothMoveMarker.getMarker().getObject();
                if (obj != null) {
                    int LoginId = (int) obj;
                    if (nearbyCarBean.getLoginId() == LoginId) {
                        has = true;
                        // For service type 2 the trace is set without starting a smooth move and
                        // the rotation is forced to 0; other types animate along their trace.
                        if (serviceType != 2) {
                            moveMarkerAlongTrace(smoothMoveMarker, nearbyCarBean.getTraceLatLngList());
                        } else {
                            smoothMoveMarker.setPoints(nearbyCarBean.getTraceLatLngList());
                            smoothMoveMarker.getMarker().setRotateAngleNotUpdate(0f);
                            smoothMoveMarker.getMarker().setVisible(true);
                        }
                    }
                }
            }
            if (has) {
                LogUtils2.i("has");
            } else {
                // 添加新的Marker
                SmoothMoveMarker smoothMoveMarker = new SmoothMoveMarker(getMap());
                smoothMoveMarker.setDescriptor(getCarIcon(serviceType));
                if (serviceType != 2) {
                    moveMarkerAlongTrace(smoothMoveMarker, nearbyCarBean.getTraceLatLngList());
                } else {
                    smoothMoveMarker.setPoints(nearbyCarBean.getTraceLatLngList());
                    smoothMoveMarker.getMarker().setRotateAngleNotUpdate(0f);
                }
                smoothMoveMarker.getMarker().setObject(nearbyCarBean.getLoginId());
                smoothMoveMarker.getMarker().setInfoWindowEnable(false);
                // New car markers fade in from alpha 0 to 1 over 1500 ms.
                Animation animation = new AlphaAnimation(0, 1);
                animation.setDuration(1500);
                smoothMoveMarker.getMarker().setAnimation(animation);
                smoothMoveMarker.getMarker().startAnimation();
                smoothMarkers.add(smoothMoveMarker);
            }
        }
    }

    /**
     * 隐藏不需要再显示车辆
     */
    private void hideMissingCars(List<NearbyCarBean> nearbyCars) {
        // A marker whose login id is not in the new list is hidden rather than removed; a marker
        // without an object is compared as id 0.
        for (SmoothMoveMarker smoothMoveMarker : smoothMarkers) {
            Object obj = smoothMoveMarker.getMarker().getObject();
            int LoginId = 0;
            if (obj != null) {
                LoginId = (int) obj;
            }
            boolean shouldShow = false;
            for (NearbyCarBean nearbyCarBean : nearbyCars) {
                if (nearbyCarBean.getLoginId() == LoginId) {
                    shouldShow = true;
                }
            }
            if (!shouldShow) {
                LogUtils2.i("设置不可见" + smoothMoveMarker.getMarker().getObject());
                smoothMoveMarker.setVisible(false);
            }
        }
    }

    /**
     * 使Marker按轨迹移动
     */
    private void moveMarkerAlongTrace(SmoothMoveMarker smoothMoveMarker, List<LatLng> points) {
        // A null marker or an empty trace leaves the marker untouched.
        if (smoothMoveMarker != null) {
            if (!EmptyUtils.isEmpty(points)) {
                if (smoothMoveMarker.getMarker() != null) {
                    // Prepends the marker's current position to the given list, so a trace [B, C]
                    // for a car drawn at A becomes [A, B, C] and the move starts where the car is
                    // shown.
                    points.add(0, smoothMoveMarker.getMarker().getPosition());
                }
                smoothMoveMarker.setPoints(points);
                // Re-shows a marker that hideMissingCars hid once the car appears in a list again.
                if (!smoothMoveMarker.getMarker().isVisible()) {
                    smoothMoveMarker.getMarker().setVisible(true);
                }
                // The total duration is a fixed 10 whatever the trace length, so longer traces
                // play faster.
                smoothMoveMarker.setTotalDuration(10);
                smoothMoveMarker.startSmoothMove();
            }
        }
    }


    /**
     * 根据车辆类型获取图标
     */
    private BitmapDescriptor getCarIcon(int serviceType) {
        BitmapDescriptor bitmapDescriptor;
        // Types 4 and 5 and any unknown type share one icon; for example serviceType 9 falls to
        // the default.
        switch (serviceType) {
            case 1:
                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.car_zhuanche);
                break;
            case 2:
                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.car_daijia);
                break;
            case 3:
                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.car_taxi);
                break;
            case 4:
                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.car_kuaiche);
                break;
            case 5:
                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.car_kuaiche);
                break;
            case 6:
                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.car_zhuanxian);
                break;
            case 7:
                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.car_hkzhanxian);
                break;
            default:
                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.car_kuaiche);
                break;
        }
        return bitmapDescriptor;
    }


    /**
     * 清空车辆Marker图标
     */
    private void clearCarMarkers() {
        // Each marker is removed from the map and the list emptied, so cars sent afterwards are
        // added as new markers with the fade-in.
        if (!EmptyUtils.isEmpty(smoothMarkers)) {
            LogUtils2.i(smoothMarkers.size());
            for (SmoothMoveMarker smoothMoveMarker : smoothMarkers) {
                smoothMoveMarker.removeMarker();
            }
            LogUtils2.i(smoothMarkers.size());
            smoothMarkers.clear();
        }
    }


    /**
     * 创建文本，已有文本时直接更新内容、可见性和位置
     */
    private Text ensureText(Text text, LatLng pos, String desc) {
        // A null description becomes an empty string, so the text calls below never receive null.
        if (desc == null) {
            desc = "";
        }
        if (text == null) {
            // A new label gets a transparent background; the steps below then run for both new and
            // reused labels.
            text = getMap().addText(new TextOptions().position(pos).text(desc).backgroundColor(ResourceUtils.getColor(getContext(), R.color.color_transparent)));
        }
        text.setText(desc);
        if (!text.isVisible()) {
            text.setVisible(true);
        }
        LatLng textPosition = text.getPosition();
        // The position is set only when a coordinate differs under exact double comparison.
        if (pos.latitude != textPosition.latitude || pos.longitude != textPosition.longitude) {
            text.setPosition(pos);
        }
        return text;
    }

    private Marker ensureMarker(Marker marker, int iconResId, LatLng pos) {
        return ensureMarkerWithAnchor(marker, iconResId, 0, 0, pos);
    }

    /**
     * 创建或复用图标，并使其可见、位于指定位置
     */
    private Marker ensureMarkerWithAnchor(Marker marker, int iconResId, int xibarAnchor, int yibarAnchor, LatLng pos) {
        // A marker already removed from the map is recreated rather than reused; the icon is
        // decoded from its resource on each creation, anchored at its centre, with its info window
        // turned off.
        if (marker == null || marker.isRemoved()) {
            Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), iconResId);
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
            marker = getMap().addMarker(new MarkerOptions().icon(descriptor).anchor(0.5f, 0.5f).position(pos));
            marker.setInfoWindowEnable(false);
        }
        if (!marker.isVisible()) {
            marker.setVisible(true);
        }
        LatLng markerPosition = marker.getPosition();
        // The position is set only when a coordinate differs under exact double comparison, as in
        // ensureText.
        if (pos.latitude != markerPosition.latitude || pos.longitude != markerPosition.longitude) {
            marker.setPosition(pos);
        }
        return marker;
    }

    /**
     * 在屏幕中心添加一个Marker
     */
    public Marker addMarkerInScreenCenter(AMap mAmap, Marker mCenterMarker) {
        // The camera target is converted to screen pixels, giving the point where the new marker
        // is pinned.
        LatLng local = mAmap.getCameraPosition().target;
        Projection proj = mAmap.getProjection();
        Point locationPoint = proj.toScreenLocation(local);
        // The previous marker is removed from the map first, so repeated calls from
        // addCenterMarker leave a single centre marker.
        if (mCenterMarker != null)
            mCenterMarker.remove();
        mCenterMarker = mAmap
                .addMarker(new MarkerOptions()
                        .anchor(0.5f, 0.5f)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_center)));
        // Placed by screen pixels rather than by LatLng, so the marker is tied to that screen
        // point as the map pans.
        mCenterMarker.setPositionByPixels(locationPoint.x,
                locationPoint.y);
        // 设置Marker在最上面显示
        mCenterMarker.setZIndex(1);
        // The title is empty; the window's view comes from the adapter set in initMap.
        mCenterMarker.setTitle("");
        // 显示信息窗口
        mCenterMarker.showInfoWindow();
        return mCenterMarker;
    }

}
