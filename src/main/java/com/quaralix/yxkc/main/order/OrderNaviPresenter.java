/*
 * Runs the passenger's order screen on an AMap map: it turns order status into page modes, tracks
 * the user and the driver, and drives route planning and turn-by-turn navigation. init reads the
 * order from the view and sets the first mode, and initMap must run before any camera, marker or
 * screenshot work because it sets the aMap field. Status codes arrive through onStatusChanged,
 * which starts or stops continuous location, a 10-second driver poll and route calculation. Every
 * action that needs a permission is split in two: a request carries a code, and
 * onPermissionGranted or onPermissionDenied later branches on that code. unBind tears down
 * navigation, location clients, markers and the poll.
 */
package com.quaralix.yxkc.main.order;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapException;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.AlphaAnimation;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.blankj.utilcode.util.EmptyUtils;
import com.zalnonix.utils.SnackbarUtils;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.binding.ActivityOrderBinding;
import com.quaralix.yxkc.main.MainActivity;
import com.quaralix.yxkc.main.bean.DriverLocBean;
import com.quaralix.yxkc.main.bean.OrderBean;
import com.quaralix.yxkc.main.bean.OrderParams;
import com.quaralix.yxkc.main.bean.OrderPayBean;
import com.quaralix.yxkc.api.ApiService;
import com.quaralix.yxkc.app.StoragePaths;
import com.quaralix.yxkc.contact.TextFormatUtils;
import com.quaralix.yxkc.thirdparty.amaplocation.LocationHolder;
import com.quaralix.yxkc.thirdparty.amaplocation.route.AMapHelper;
import com.quaralix.yxkc.thirdparty.speech.TtsController;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.mvvm.BaseSubscriber;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.zalnonix.ui.view.BaseView;
import com.zalnonix.utils.DimensUtils;
import com.zalnonix.utils.LogUtils2;
import com.zalnonix.utils.ResourceUtils;
import com.zalnonix.utils.encrypt.EncryptUtils;
import com.zalnonix.utils.image.ImageUtils;
import com.zalnonix.utils.share.ShareUtils;
import com.zalnonix.utils.permission.PermissionUtils;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the data-binding view model for the order layout and also as the navigation SDK
 * listener, so route and guidance callbacks arrive on this object once initNavi registers it.
 */
public class OrderNaviPresenter extends BaseViewModel<ActivityOrderBinding, OrderActivityView>
        implements AMapNaviListener {
    //地图
    private AMap aMap;
    //导航
    private AMapNavi aMapNavi;
    //单次定位
    private AMapLocationClient singleLocationClient;
    //连续定位
    private AMapLocationClient continueLocationClient;
    //用户位置
    private Marker userMarker;
    //定位结果
    private AMapLocation userLocation;

    //司机位置标记
    private SmoothMoveMarker driverMarker;

    /**
     * These commands are public fields because init passes this object to the binding with
     * setViewModel, so the layout reaches them from there; each one only forwards to a method of
     * this class.
     */
    public ReplyCommand command = new ReplyCommand<>(() -> toggleSharePanel());
    public ReplyCommand command2 = new ReplyCommand<>(() -> hideSharePanel());
    public ReplyCommand callCommand = new ReplyCommand<>(() -> callPhone());
    public ReplyCommand shareCommand = new ReplyCommand<>(() -> requestStorage());
    public ReplyCommand alarmCommand = new ReplyCommand<>(() -> showAlarmDialog());
    public ReplyCommand cancelCommand = new ReplyCommand<>(() -> showCancelDialog());
    public ReplyCommand locateCommand = new ReplyCommand<>(() -> locateOnce());

    //单次定位点 监听
    private AMapLocationListener singleLocationListener = location -> onSingleLocationChanged(location);
    //连续定位 监听
    private AMapLocationListener continueLocationListener = location -> onContinueLocationChanged(location);

    /**
     * Comes from the view in init and is later replaced only when it is still null (see
     * updateOrder); after that, only its status and payment fields are changed in place.
     */
    private OrderBean orderBean;

    public OrderNaviPresenter(ActivityOrderBinding binding, OrderActivityView view) {
        super(binding, view);
    }


    /**
     * Starts navigation before the binding is set, so a failure snackbar can appear early. The
     * order is read from the view and its head portrait is fetched straight away, so the view must
     * supply a non-null order at this point. updateModeByStatus then sets the first page mode.
     */
    @Override
    protected void init() {
        //初始化导航
        initNavi();
        //绑定
        getmBinding().setViewModel(this);
        orderBean = getmView().getOrderBean();
        //加载头像
        ImageUtils.showImageViewToCircle(getmView().getmActivity(), orderBean.getHeadPortrait(), R.drawable.ic_header_def,
                getmBinding().ivHeader);
        //绑定数据
        getmBinding().setBean(orderBean);
        updateModeByStatus(orderBean);
    }

    /**
     * Gets the navigation instance; if the SDK throws, onInitNaviFailure shows a retry snackbar
     * whose action calls this method again. The listener and GPS are set up only on success.
     */
    private void initNavi() {
        //初始化导航，传入context
        try {
            aMapNavi = AMapNavi.getInstance(getmView().getmActivity());
        } catch (AMapException e) {
            onInitNaviFailure();
            return;
        }
        //添加导航监听
        aMapNavi.addAMapNaviListener(this);
        // GPS is started as soon as the listener is attached, so position data is already flowing
        // before calculateRoute or startNavi need it.
        aMapNavi.startGPS();
    }

    /**
     * The null check covers the case where initNavi failed and aMapNavi was never assigned.
     * Navigation is stopped before the listener is removed, then the instance is destroyed.
     */
    private void releaseNavi() {
        if (aMapNavi == null)
            return;
        aMapNavi.stopNavi();
        aMapNavi.removeAMapNaviListener(this);
        aMapNavi.destroy();
    }

    //显示|隐藏 控件
    final void toggleSharePanel() {
        // Flips the share and control panel between visible and gone; hideSharePanel below only
        // ever hides it.
        if (getmBinding().rlTwo.getVisibility() == View.VISIBLE) {
            getmBinding().rlTwo.setVisibility(View.GONE);
        } else {
            getmBinding().rlTwo.setVisibility(View.VISIBLE);
        }
    }

    final void hideSharePanel() {
        if (getmBinding().rlTwo.getVisibility() == View.VISIBLE) {
            getmBinding().rlTwo.setVisibility(View.GONE);
        }
    }

    /**
     * Goes through the permission flow; the call itself happens in onPermissionGranted under
     * request code 1118.
     */
    final void callPhone() {
        requestCallPermission();
    }

    /**
     * The share flow needs storage access; shareTrip runs only after code 1114 is granted.
     */
    final void requestStorage() {
        requestStoragePermission();
    }

    /**
     * Builds and shares an image of the trip. It hides the panel, recenters the camera on the
     * cached location at zoom 15 over 100, shows a text overlay, asks the SDK for a map
     * screenshot, draws the visible views over it, compresses the result to a file and hands it to
     * the share sheet. The progress indicator is hidden on both the success and the error path.
     */
    private void shareTrip() {
        getmView().showProgress(true, 0);
        //隐藏控制按钮
        getmBinding().rlTwo.setVisibility(View.GONE);
        //aMap 回正
        AMapHelper.animateCamera(aMap, LocationHolder.getInstance().curLatLng(), 15f, 100L);
        // If the share text is empty, the fixed title below is used instead, so the overlay is
        // never blank in the image.
        String orderInfo = TextFormatUtils.getOrderShareDetail(orderBean, LocationHolder.getInstance().getmLocation(), true);
        if (TextUtils.isEmpty(orderInfo))
            orderInfo = "行程分享";
        getmBinding().tvActionThree.setText(orderInfo);
        getmBinding().tvActionThree.setVisibility(View.VISIBLE);
        // The map is taken from the SDK's screenshot callback rather than from a view cache. Only
        // the single-argument overload does any work; the overload with a status int is left
        // empty.
        aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
            @Override
            public void onMapScreenShot(Bitmap bitmap) {
                // The pipeline is wrapped in an Observable so that an exception thrown while
                // composing reaches the error action below instead of crashing the callback.
                Observable.just(bitmap)
                        .map(new Func1<Bitmap, Bitmap>() {
                            @Override
                            public Bitmap call(Bitmap bitmap) {
                                // Composing runs on the main thread, because it reads the views
                                // and builds their drawing caches.
                                Bitmap screenshot = composeScreenshot(bitmap,
                                        getmBinding().rlOne,
                                        getmBinding().mapView,
                                        getmBinding().cvOrderDes, getmBinding().tvActionThree);
                                return screenshot;
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Bitmap>() {
                            @Override
                            public void call(Bitmap screenshot) {
                                // The overlay text is hidden again only after composing, because
                                // it has to be visible at the moment it is drawn into the image.
                                getmView().showProgress(false, 0);
                                getmBinding().tvActionThree.setVisibility(View.GONE);
                                // Tiny writes the compressed image to the fixed path
                                // StoragePaths.orderShareImage, so each share overwrites the file
                                // from the previous one.
                                Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                                //指定文件存储位置
                                options.outfile = StoragePaths.orderShareImage;
                                Tiny.getInstance()
                                        .source(screenshot)
                                        //选择将图片以File形式返回
                                        .asFile()
                                        .withOptions(options)
                                        .compress(new FileCallback() {
                                            @Override
                                            public void callback(boolean isSuccess, String outfile, Throwable t) {
                                                // A failed compression or an empty output path ends
                                                // the flow with a tip and shares nothing.
                                                if (!isSuccess || TextUtils.isEmpty(outfile)) {
                                                    getmView().showTip("分享失败");
                                                    return;
                                                }
                                                ShareUtils.shareSingleImage(getmView().getmActivity(),
                                                        outfile,
                                                        ResourceUtils.getString(getmView().getmActivity(), R.string.app_name) + "，行程分享！");
                                            }
                                        });
                            }
                        }, new Action1<Throwable>() {
                            // Any error while composing also hides the progress and the overlay,
                            // so the screen does not stay covered.
                            @Override
                            public void call(Throwable throwable) {
                                getmView().showProgress(false, 0);
                                getmBinding().tvActionThree.setVisibility(View.GONE);
                                getmView().showTip("分享失败");
                            }
                        });

            }

            @Override
            public void onMapScreenShot(Bitmap bitmap, int i) {

            }
        });
    }

    /**
     * Builds one bitmap the size of container. The map screenshot is drawn first, at naviView's
     * offset, and each extra view is drawn over it in argument order. getLeft and getTop are
     * relative to a view's own parent, so every view passed here must be a direct child of
     * container for positions to line up. For example, a naviView at left 0 and top 120 puts the
     * map at (0, 120).
     */
    private Bitmap composeScreenshot(Bitmap mapScreenshot, ViewGroup container, AMapNaviView naviView, View... others) {
        // ARGB_8888 keeps full color and alpha; a container that is not laid out yet, with width
        // or height 0, makes createBitmap throw, and that error reaches the error action in
        // shareTrip.
        Bitmap screenshot = Bitmap.createBitmap(container.getWidth(), container.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screenshot);
        //绘制地图，由于是从naviView截图得来的，所以传入naviView相对于container的位置。
        canvas.drawBitmap(mapScreenshot, naviView.getLeft(), naviView.getTop(), null);
        //绘制其余的View，绘制在各自相对于container的位置
        for (View view : others) {
            // The drawing cache has to be turned on before getDrawingCache will return the view's
            // pixels.
            view.setDrawingCacheEnabled(true);
            canvas.drawBitmap(view.getDrawingCache(), view.getLeft(), view.getTop(), null);
        }
        return screenshot;
    }


    //显示报警提示框
    final void showAlarmDialog() {
        // Asks for confirmation first; the alarm request is sent only from the positive button, so
        // cancelling or dismissing the dialog sends nothing.
        new AlertDialog.Builder(getmView().getmActivity())
                .setTitle("确认报警")
                .setMessage("您确定要进行紧急求助吗？")
                .setCancelable(true)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The false flag builds a different share text from the true flag used in
                        // shareTrip; this text is what the alarm request sends.
                        String location = TextFormatUtils.getOrderShareDetail(orderBean, LocationHolder.getInstance().getmLocation(), false);
                        add(ApiService.ApiServiceProvider.getInstance().alarm(location), new BaseSubscriber<HttpResponse, BaseView>(getmView()) {
                            @Override
                            protected void onSuccess(HttpResponse response) {
                                // On success the server's message is shown in a second dialog;
                                // failures are left to BaseSubscriber's own handling.
                                new AlertDialog.Builder(OrderNaviPresenter.this.getmView().getmActivity())
                                        .setTitle("报警成功")
                                        .setMessage(response.getMsg())
                                        .setCancelable(true)
                                        .setPositiveButton("确定", null)
                                        .create().show();
                            }
                        },true);
                    }
                }).create().show();
    }

    /**
     * A missing order only shows a tip. The dialog cannot be dismissed by tapping outside or
     * pressing back, so the user has to choose one of the two buttons.
     */
    final void showCancelDialog() {
        if (orderBean == null) {
            getmView().showTip("未获取到订单信息，请退出重试");
        } else {
            new AlertDialog.Builder(getmView().getmActivity())
                    .setTitle("确认取消订单？")
                    .setCancelable(false)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelOrder(orderBean.getOrderId());
                        }
                    }).create().show();
        }
    }

    //取消订单
    private void cancelOrder(int orderId) {
        // tvHint is disabled while the cancel request is pending so that repeated taps cannot send
        // it twice. Each exit path below (success, onError and showTip2) turns it back on.
        getmBinding().tvHint.setClickable(false);
        add(ApiService.ApiServiceProvider.getInstance().cancelOrder(orderId), new BaseSubscriber<HttpResponse, BaseView>(getmView()) {
            @Override
            protected void onSuccess(HttpResponse hr) {
                OrderNaviPresenter.this.getmBinding().tvHint.setClickable(true);
                // Mode 3 is the same mode that updateModeByStatus gives for status 6.
                OrderNaviPresenter.this.getmView().setMode(3);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                OrderNaviPresenter.this.getmBinding().tvHint.setClickable(true);
            }


            // showTip2 is overridden so that tvHint is also re-enabled when the base subscriber
            // reports a message-style failure.
            @Override
            protected void showTip2(String msg) {
                super.showTip2(msg);
                OrderNaviPresenter.this.getmBinding().tvHint.setClickable(true);
            }
        });
    }

    //定位一次
    final void locateOnce() {
        // The single location fix is started from onPermissionGranted under request code 1119.
        requestLocationPermission();
    }

    //订单接收，订单的更新
    void updateOrder(OrderBean orderBean) {
        // Called when an order update arrives. A null update is ignored, an update for another
        // order id is only logged, and an update for the current order copies only the status. A
        // changed status re-runs updateModeByStatus, while an equal status does nothing.
        if (orderBean == null)
            return;
        if (this.orderBean != null) {
            if (this.orderBean.getOrderId() != orderBean.getOrderId()) {
                LogUtils2.i("不是同一订单：mOrderBean.getOrderId()：" +
                        this.orderBean.getOrderId() + "orderBean.getOrderId():" + orderBean.getOrderId());
            } else {
                //同一订单，更新状态值
                if (this.orderBean.getStatus() != orderBean.getStatus()) {
                    // Only the status field is copied; the other fields of the incoming bean are
                    // dropped, and the binding keeps showing the bean it already holds.
                    this.orderBean.setStatus(orderBean.getStatus());
                    //状态改变更新状态后，进行状态更新处理
                    updateModeByStatus(this.orderBean);
                }
            }
        } else {
            //第一次进来，赋值
            this.orderBean = orderBean;
            // First arrival: this is the one place, besides init, where the bean bound to the
            // layout is replaced.
            getmBinding().setBean(orderBean);
            updateModeByStatus(orderBean);
        }
    }

    //订单支付成功
    void onOrderPaid(OrderPayBean bean) {
        // Ignores a null payment and a payment for a different order id, so a stray payment event
        // cannot close this screen.
        if (bean == null)
            return;
        if (orderBean == null || bean.getId() != orderBean.getOrderId()) {
            return;
        }
        // Mode 7 matches what updateModeByStatus gives for status 4, which the order is set to
        // just below, so the page and the bean agree.
        getmView().setMode(7);
        //清理订单参数
        clearOrderParams();
        // The order is marked paid and given the payment details before it is handed to
        // MainActivity.start.
        orderBean.setStatus(4);
        orderBean.setPayChannel(bean.getPayChannel());
        orderBean.setRealPay(bean.getRealPay());
        //返回主页，并刷新数据
        MainActivity.start(getmView().getmActivity(), orderBean);
    }

    //清理 订单参数
    private void clearOrderParams() {
        // Resets the destination held in the shared OrderParams singleton; coordinates go to 0 and
        // names and city codes go to null.
        OrderParams.getInstance().setEndCityCode(null);
        OrderParams.getInstance().setDestinationName(null);
        OrderParams.getInstance().setDestination(null);
        OrderParams.getInstance().setEndLatitude(0d);
        OrderParams.getInstance().setEndLongitude(0d);
    }

    //根据状态更新，页面
    private void updateModeByStatus(OrderBean orderBean) {
        // Maps order status to page mode: 1→2, 2→4, 3→6, 4→7, 5→8, 6→3, 7→5. Any other status,
        // such as 0, leaves the current mode as it is. For example, a status update from 1 to 2
        // through updateOrder switches the page from mode 2 to mode 4.
        if (orderBean == null)
            return;
        LogUtils2.i(orderBean.toString());
        switch (orderBean.getStatus()) {
            case 1:
                getmView().setMode(2);
                break;
            case 2:
                getmView().setMode(4);
                break;
            case 3:
                getmView().setMode(6);
                break;
            case 4:
                getmView().setMode(7);
                break;
            case 5:
                getmView().setMode(8);
                break;
            case 6:
                getmView().setMode(3);
                break;
            case 7:
                getmView().setMode(5);
                break;
        }
    }

    //状态改变 处理中心
    void onStatusChanged(@IntRange(from = 0, to = 9) int code) {
        // Handles codes 3 to 7 only. The @IntRange annotation allows 0 to 9, but any other code
        // falls through without effect.
        switch (code) {
            // Cancellation stops both location clients at once, so no more fixes move the marker.
            // The jump home waits 1 second, which gives the spoken notice time to start.
            case 3: {//订单取消
                clearOrderParams();
                getmBinding().tvOrderStatus.setText("订单取消");
                TtsController.getInstance().startSpeaking("您的订单已取消");
                //停止位置更新
                AMapHelper.stopSingleLocation(singleLocationClient);
                AMapHelper.stopContinueLocation(continueLocationClient);
                //延迟跳转到主页
                add(Observable.just(1).delay(1, TimeUnit.SECONDS), integer -> onOrderEnded(integer));
                break;
            }
            // Asking for the continuous-location permission leads to code 1120 in
            // onPermissionGranted, which starts updates every 10000. The driver poll starts here
            // too, whether or not that permission is granted.
            case 4: {
                getmBinding().tvOrderStatus.setText("等待接驾");
                //开启连续定位并获取司机位置
                requestContinueLocationPermission();
                startDriverPolling();
                break;
            }
            case 5: {
                getmBinding().tvOrderStatus.setText("正在等待");
                break;
            }
            // The trip is underway, so user and driver tracking stop and the marker goes; the
            // route is then planned from the cached location to the trip's destination.
            case 6: {
                getmBinding().tvOrderStatus.setText("前往目的地");
                //停止位置更新
                AMapHelper.stopSingleLocation(singleLocationClient);
                AMapHelper.stopContinueLocation(continueLocationClient);
                removeUserMarker();
                stopDriverTracking();
                //开始路线规划
                calculateRoute();
                break;
            }
            // Arrival stops the same tracking as code 6 but plans no new route.
            case 7: {
                getmBinding().tvOrderStatus.setText("到达目的地");
                //停止位置更新
                AMapHelper.stopSingleLocation(singleLocationClient);
                AMapHelper.stopContinueLocation(continueLocationClient);
                removeUserMarker();
                stopDriverTracking();
                break;
            }
        }
    }

    /**
     * Sets the order's status to 6 before leaving, which updateModeByStatus maps to mode 3.
     * MainActivity is started with null, so no order is passed back.
     */
    void onOrderEnded(Object o) {
        if (orderBean != null) {
            orderBean.setStatus(6);
        }
        //返回主页
        MainActivity.start(getmView().getmActivity(), null);
    }

    /**
     * 初始化地图和导航界面参数
     */
    void initMap(Bundle savedInstanceState) {
        // The map view's onCreate has to receive the saved state before getMap is called; aMap is
        // assigned only here.
        if (getmBinding().mapView != null) {
            getmBinding().mapView.onCreate(savedInstanceState);
            aMap = getmBinding().mapView.getMap();
        }
        // These options set up the navigation view. Automatic zoom, route drawing and car locking
        // stay on. The camera, compass, route list, real cross, lane and traffic-bar displays stay
        // off, along with the layout.
        AMapNaviViewOptions view = new AMapNaviViewOptions();
        //是否自动改变缩放等级
        view.setAutoChangeZoom(true);
        //是否自动绘制路线
        view.setAutoDrawRoute(true);
        //是否自动锁车
        view.setAutoLockCar(true);
        //锁车延迟时间
        view.setLockMapDelayed(30000L);
        // The lock delay just above is 30000, that is 30 seconds.
        view.setCameraInfoUpdateEnabled(false);
        //设置是否显示指南针
        view.setCompassEnabled(false);
        view.setLayoutVisible(false);
        //设置导航界面夜间模式
        view.setNaviNight(false);
        view.setRouteListButtonShow(false);
        //设置导航时是否一直屏幕高亮
        view.setScreenAlwaysBright(true);
        view.setRealCrossDisplayShow(false);
        //设置导航界面车道信息是否显示
        view.setLaneInfoShow(false);
        view.setTrafficLine(true);
        view.setTrafficBarEnabled(false);
        view.setFourCornersBitmap(null);
        //设置车标
        view.setCarBitmap(BitmapFactory.decodeResource(getmView().getmActivity().getResources(), R.drawable.car_kuaiche));
        //设置起点图标
        view.setStartPointBitmap(BitmapFactory.decodeResource(getmView().getmActivity().getResources(), R.drawable.ic_route_start));
        //设置终点图标
        view.setEndPointBitmap(BitmapFactory.decodeResource(getmView().getmActivity().getResources(), R.drawable.ic_route_end));
        // The car, start and end icons are decoded from resources and set along with the other
        // options, so they apply to routes drawn later.
        getmBinding().mapView.setViewOptions(view);

        // Centering waits for the map-loaded callback so the first camera move happens on a map
        // that has finished loading.
        aMap.setOnMapLoadedListener(() -> centerOnUser());
    }

    //回到用户定位点
    final void centerOnUser() {
        // Jumps at once to the last cached location at zoom 16, then asks for location permission;
        // once granted, a fresh single fix moves the camera again.
        AMapHelper.animateCamera(aMap, LocationHolder.getInstance().curLatLng(), 16f);
        //请求定位
        requestLocationPermission();
    }


    //用户位置处理
    private void updateUserMarker(AMapLocation location) {
        // The marker and camera follow the user only in modes 2 and 4; in other modes location
        // fixes still update LocationHolder but draw nothing.
        if (getmView().getMode() == 2 ||
                getmView().getMode() == 4) {
            // A latitude or longitude of exactly 0 is taken as no fix and skipped.
            if (location != null && location.getLatitude() != 0
                    && location.getLongitude() != 0) {
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                //aMap 回正
                AMapHelper.animateCameraWithOutZoom(aMap, latLng);
                // The returned marker is stored back because createOrMoveMarker may create a new
                // one, for example after removeUserMarker has removed the old one.
                userMarker = createOrMoveMarker(userMarker, R.drawable.marker_user, latLng);
                // A reused marker may have been hidden, so it is made visible again on each valid
                // fix.
                if (userMarker != null && !userMarker.isVisible()) {
                    userMarker.setVisible(true);
                }
            }
        }
    }

    /**
     * The marker is removed from the map but the field keeps the object; createOrMoveMarker later
     * notices isRemoved and builds a new one.
     */
    private void removeUserMarker() {
        if (userMarker != null) {
            userMarker.remove();
        }
    }

    /**
     * Returns the marker to keep using. A null or removed marker is replaced by a new one with the
     * given icon. The anchor of 0.5, 0.5 centers the icon on the point, and the info window is
     * turned off so taps show no popup.
     */
    private Marker createOrMoveMarker(Marker marker, int res, LatLng latLng) {
        if (marker == null || marker.isRemoved()) {
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(getmView().getmActivity().getResources(), res));
            marker = aMap.addMarker(new MarkerOptions().icon(descriptor).anchor(0.5f, 0.5f).position(latLng));
            marker.setInfoWindowEnable(false);
        }

        // The position is set only when a coordinate differs, so repeated identical fixes do not
        // redraw the marker.
        LatLng old = marker.getPosition();
        if (latLng.latitude != old.latitude || latLng.longitude != old.longitude) {
            marker.setPosition(latLng);
        }

        return marker;
    }


    /**
     * Holds the current driver-poll timer so stopDriverTracking can cancel it.
     */
    private Subscription driverPollSubscription;

    //司机位置信息获取，每10秒一次
    private void startDriverPolling() {
        // Any earlier poll and driver marker are cleared first, so status 4 arriving twice never
        // leaves two timers running.
        stopDriverTracking();
        // interval(0, 10, SECONDS) fires at once and then every 10 seconds. Ticks are moved to the
        // main thread because fetchDriverLocation reads the view's mode and draws on the map.
        driverPollSubscription = Observable.interval(0, 10, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        fetchDriverLocation(aLong);
                    }
                });
        // Also registered through addSubscription on the base view model, alongside the field kept
        // for stopDriverTracking.
        addSubscription(driverPollSubscription);
    }

    /**
     * Runs on every poll tick. The driver location is requested only when an order exists and the
     * page is in mode 2 or 4; otherwise the tick does nothing.
     */
    void fetchDriverLocation(Long aLong) {
        if (orderBean == null)
            return;
        //只在模式2、4时获取司机位置
        if (getmView().getMode() == 2 ||
                getmView().getMode() == 4) {
            // The request uses the order's driver id, and the reply reaches updateDriverMarker
            // only when it carries data.
            add(ApiService.ApiServiceProvider.getInstance().getDriverLocation(orderBean.getDriverId()),
                    new BaseSubscriber<HttpResponse<DriverLocBean>, BaseView>() {
                        @Override
                        protected void onSuccess(HttpResponse<DriverLocBean> hr) {
                            // The mode is checked again because it can change while the request is
                            // pending; a late reply after the page has left modes 2 and 4 then
                            // draws no car.
                            if (OrderNaviPresenter.this.getmView().getMode() == 2 ||
                                    OrderNaviPresenter.this.getmView().getMode() == 4) {
                                if (hr != null && hr.getData() != null) {
                                    updateDriverMarker(hr.getData());
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Cancels the poll only if it is still active, then removes and destroys the smooth-move
     * marker and nulls it, so the next fix creates a fresh one with the fade-in.
     */
    private void stopDriverTracking() {
        if (driverPollSubscription != null && !driverPollSubscription.isUnsubscribed()) {
            driverPollSubscription.unsubscribe();
        }
        if (driverMarker != null) {
            driverMarker.removeMarker();
            driverMarker.destroy();
            driverMarker = null;
        }
    }

    /**
     * A driver fix with a latitude or longitude of exactly 0 is treated as missing and ignored.
     */
    private void updateDriverMarker(DriverLocBean bean) {
        if (bean == null || bean.getLatitude() == 0 || bean.getLongitude() == 0) {
            return;
        }

        // The first fix creates the marker with its rotation and a fade-in from alpha 0 to 1 over
        // 1500 milliseconds. Later fixes only extend the path from where the marker stands.
        if (driverMarker == null) {
            driverMarker = new SmoothMoveMarker(aMap);
            driverMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.drawable.car_kuaiche));
            List<LatLng> latLngs = new ArrayList<>();
            latLngs.add(new LatLng(bean.getLatitude(), bean.getLongitude()));
            latLngs.add(latLngs.get(0)); // setPoints takes a path of two points at least
            driverMarker.setPoints(latLngs);
            driverMarker.setRotate((float) bean.getOrientation());
            driverMarker.getMarker().setInfoWindowEnable(false);
            //淡入效果
            Animation animation = new AlphaAnimation(0f, 1f);
            animation.setDuration(1500);
            driverMarker.getMarker().setAnimation(animation);
            driverMarker.getMarker().startAnimation();
        } else {
            List<LatLng> latLngs = new ArrayList<>();
            latLngs.add(new LatLng(bean.getLatitude(), bean.getLongitude()));
            moveDriverMarker(driverMarker, latLngs);
        }
    }

    //司机路线  移动
    private void moveDriverMarker(SmoothMoveMarker marker, List<LatLng> points) {
        // The marker's current position is put in front of the new fix, so the path has two points
        // and the car glides from where it stands to the new spot. For example, a car at (30.0,
        // 120.0) with a fix at (30.01, 120.0) gets that two-point path.
        if (marker != null && !EmptyUtils.isEmpty(points)) {
            //在第一个轨迹坐标前加上原坐标
            if (marker.getMarker() != null)
                points.add(0, marker.getMarker().getPosition());
            marker.setPoints(points);
            // A duration of 10 is the same number as the 10-second poll period in
            // startDriverPolling, so each move to a new fix is given that long to run.
            marker.setTotalDuration(10);
            marker.startSmoothMove();
        }
    }

    //规划 路径
    private void calculateRoute() {
        // Without a navigation instance, planning is skipped and the init-failure snackbar with
        // its retry is shown instead.
        if (aMapNavi == null) {
            onInitNaviFailure();
            return;
        }

        // A missing order or a destination coordinate of 0 means there is nothing to route to, so
        // the SDK is put into aimless mode instead.
        if (orderBean == null || orderBean.getTrip().getEndLatitude() == 0 ||
                orderBean.getTrip().getEndLongitude() == 0) {
            //未获取到目的地
            aMapNavi.startAimlessMode(3);
        } else {
            List<NaviLatLng> startList = new ArrayList<>();
            List<NaviLatLng> endList = new ArrayList<>();
            //策略转换
            int strategyFlag = aMapNavi.strategyConvert(true, false, false, true, false);
            // The destination always comes from the order's trip; OrderParams is not read here.
            endList.add(new NaviLatLng(orderBean.getTrip().getEndLatitude(), orderBean.getTrip().getEndLongitude()));
            LatLng latLng = LocationHolder.getInstance().curLatLng();
            // Without a cached location the start list is left out and the overload without a
            // start point is used; otherwise the cached location is the single start point.
            if (latLng == null) {
                aMapNavi.calculateDriveRoute(endList, null, strategyFlag);
            } else {
                startList.add(new NaviLatLng(LocationHolder.getInstance().curLatLng().latitude,
                        LocationHolder.getInstance().curLatLng().longitude));
                aMapNavi.calculateDriveRoute(startList, endList, null, strategyFlag);
            }
        }
    }


    /**
     * ================================================================================================
     * 权限
     * ================================================================================================
     */

    //请求定位权限，授权后单次定位
    private void requestLocationPermission() {
        // Request code 1119 is what onPermissionGranted uses to start a single location fix.
        PermissionUtils.requestPermissions(getmView().getmActivity(),
                DimensUtils.getString(R.string.permission_request_location),
                android.R.string.ok,
                R.string.cancel,
                1119,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
    }

    //连续定位时，会请求定位权限
    private void requestContinueLocationPermission() {
        // Asks for the same permission as the single request, but with code 1120, so
        // onPermissionGranted starts continuous location instead of a single fix.
        PermissionUtils.requestPermissions(getmView().getmActivity(),
                DimensUtils.getString(R.string.permission_request_location),
                android.R.string.ok,
                R.string.cancel,
                1120,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
    }

    //拨打电话 模块 请求拨打电话权限
    private void requestCallPermission() {
        // Request code 1118 leads to the phone call in onPermissionGranted.
        PermissionUtils.requestPermissions(
                getmView().getmActivity(),
                DimensUtils.getString(R.string.permission_request_call_phone),
                android.R.string.ok,
                R.string.cancel,
                1118,
                new String[]{Manifest.permission.CALL_PHONE});
    }

    /**
     * Write and read storage are requested together under code 1114; when granted, shareTrip runs.
     */
    private void requestStoragePermission() {
        PermissionUtils.requestPermissions(getmView().getmActivity(),
                DimensUtils.getString(R.string.permission_request_storage_write),
                android.R.string.ok,
                R.string.cancel,
                1114,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
    }


    /**
     * The activity forwards its permission results here, and PermissionUtils gets the activity
     * along with them.
     */
    void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, getmView().getmActivity());
    }


    //用户允许 权限
    void onPermissionGranted(int requestCode, List<String> permissions) {
        // Each branch handles one request code from the request methods above; any other code is
        // ignored.
        if (requestCode == 1119) {//位置权限 单次定位
            // The start helpers take the existing client and return the one to keep, so the field
            // is reassigned each time.
            singleLocationClient = AMapHelper.startSingleLocation(singleLocationClient, singleLocationListener);
        } else if (requestCode == 1120) {//位置权限 连续定位
            // 10 * 1000 gives an interval of 10000 for continuous updates.
            continueLocationClient = AMapHelper.startContinueLocation(continueLocationClient, 10 * 1000,
                    continueLocationListener);
        } else if (requestCode == 1114) {//保存图片权限
            shareTrip();
        } else if (requestCode == 1118) {//拨打电话 权限
            getmView().showTip("已获取拨打电话的权限");
            // The stored phone is decrypted before use; an order with no phone, or one that
            // decrypts to empty, shows a tip and places no call.
            if (orderBean != null && !TextUtils.isEmpty(EncryptUtils.decryptHttp(orderBean.getPhone()))) {
                Intent telIntent = new Intent(Intent.ACTION_CALL); //直接拨打电话
                telIntent.setData(Uri.parse("tel:" + EncryptUtils.decryptHttp(orderBean.getPhone())));//加载电话号码
                // ACTION_CALL dials without user confirmation and needs CALL_PHONE at the time it
                // starts, so the grant is checked again; if it is missing, the request is sent
                // again instead of starting the call.
                if (ActivityCompat.checkSelfPermission(getmView().getmActivity(), Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    requestCallPermission();
                } else {
                    getmView().getmActivity().startActivity(telIntent);
                }
            } else {
                getmView().showTip("未获取到电话信息");
            }
        }
    }

    //单次定位结果
    final void onSingleLocationChanged(AMapLocation location) {
        // An error code of 0 counts as a good fix; any other code shows a tip with the code and
        // message, and a null result does nothing.
        LogUtils2.i("onLocationChanged: " + location);
        if (location != null && location.getErrorCode() == 0) {
            // Each good fix is written to the shared LocationHolder, which shareTrip, centerOnUser
            // and calculateRoute read.
            LocationHolder.getInstance().setmLocation(location);
            this.userLocation = location;
            AMapHelper.animateCamera(aMap, new LatLng(location.getLatitude(), location.getLongitude()), 16f);
            updateUserMarker(location);
        } else if (location != null) {
            getmView().showTip("定位失败," + location.getErrorCode() + ": " + location.getErrorInfo());
        }
    }

    //连续定位结果
    private void onContinueLocationChanged(AMapLocation location) {
        // Same as the single handler but with no zoom change and no tip on failure, so bad fixes
        // from the repeating client are dropped silently.
        if (location != null && location.getErrorCode() == 0) {
            LocationHolder.getInstance().setmLocation(location);
            this.userLocation = location;
            updateUserMarker(location);
        }
    }

    //用户拒绝 权限
    void onPermissionDenied(int requestCode, List<String> perms) {
        // Each denial branch hands the denied permissions to a dialog that offers the settings
        // screen. The callback depends on the code: for either location code it finishes the
        // activity, and for storage or phone it only shows a tip.
        if (requestCode == 1119) {//位置权限 单次定位
            PermissionUtils.checkDeniedPermissionsNeverAskAgain(getmView().getmActivity(),
                    DimensUtils.getString(R.string.permission_request_location),
                    R.string.setting, android.R.string.cancel,
                    (dialog, which) -> exitOnConfirm(dialog, which), perms);

        } else if (requestCode == 1120) {//位置权限 连续定位
            PermissionUtils.checkDeniedPermissionsNeverAskAgain(getmView().getmActivity(),
                    DimensUtils.getString(R.string.permission_request_location),
                    R.string.setting, android.R.string.cancel,
                    (dialog, which) -> exitOnCancel(dialog, which), perms);
        } else if (requestCode == 1114) {//保存图片权限
            PermissionUtils.checkDeniedPermissionsNeverAskAgain(getmView().getmActivity(),
                    DimensUtils.getString(R.string.permission_request_storage_write),
                    R.string.setting, android.R.string.cancel,
                    (dialog, which) -> onStorageDenied(dialog, which), perms);

        } else if (requestCode == 1118) {//拨打电话权限 拒绝
            PermissionUtils.checkDeniedPermissionsNeverAskAgain(getmView().getmActivity(),
                    DimensUtils.getString(R.string.permission_request_call_phone),
                    R.string.setting, android.R.string.cancel,
                    (dialog, which) -> onCallDenied(dialog, which), perms);
        }
    }

    //单次定位权限被拒绝，退出页面
    final void exitOnConfirm(DialogInterface dialog, int which) {
        // The location codes finish the whole screen, since this page depends on a location.
        getmView().getmActivity().finish();
    }

    //连续定位权限被拒绝，退出页面
    final void exitOnCancel(DialogInterface dialog, int which) {
        // Same as exitOnConfirm: the continuous-location case also finishes the screen.
        getmView().getmActivity().finish();
    }

    //用户拒绝存储权限
    void onStorageDenied(DialogInterface dialog, int which) {
        // The share flow is dropped with only a tip; the page stays open.
        getmView().showTip("您拒绝了读写文件的权限");
    }

    //用户拒绝 拨打电话权限
    void onCallDenied(DialogInterface dialog, int which) {
        // The call is not placed, and the user is told the phone permission was refused.
        getmView().showTip("您拒绝了拨打电话的权限");
    }


    /**
     * @see BaseViewModel#unBind()
     */
    @Override
    public void unBind() {
        // The base unbind runs first. Then navigation, both location clients, the user marker and
        // the driver poll are all stopped. The listener fields are nulled so the location
        // callbacks no longer point back at this object.
        super.unBind();
        //取消导航
        releaseNavi();
        //停止单点定位
        AMapHelper.stopSingleLocation(singleLocationClient);
        //停止连续定位
        AMapHelper.stopContinueLocation(continueLocationClient);
        singleLocationListener = null;
        continueLocationListener = null;
        //离开页面，隐藏 用户的位置标志
        removeUserMarker();
        stopDriverTracking();
    }

    /**
     * Called by the SDK and also directly by initNavi and calculateRoute. The retry action in the
     * snackbar runs initNavi again.
     */
    @Override
    public void onInitNaviFailure() {
        LogUtils2.i("onInitNaviFailure");
        SnackbarUtils.with(getmBinding().rlTwo).setMessage("初始化导航失败")
                .setMessageColor(Color.WHITE).setDuration(-2).setAction("重试",
                ResourceUtils.getColor(getmView().getmActivity(), R.color.colorAccent),
                v -> retryNavi(v)).show();
    }

    /**
     * Dismisses the failure snackbar before retrying, so a second failure shows a fresh one.
     */
    void retryNavi(View cl) {
        SnackbarUtils.dismiss();
        initNavi();
    }


    @Override
    public void onInitNaviSuccess() {
        LogUtils2.i("onInitNaviSuccess");
    }

    @Override
    public void onStartNavi(int i) {
        LogUtils2.i("onStartNavi");

    }

    @Override
    public void onTrafficStatusUpdate() {
        LogUtils2.i("onTrafficStatusUpdate");
    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {
    }

    @Override
    public void onGetNavigationText(int i, String s) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onEndEmulatorNavi() {
        LogUtils2.i("onEndEmulatorNavi");
    }

    @Override
    public void onArriveDestination() {
        LogUtils2.i("onArriveDestination");
    }

    /**
     * Shows a snackbar whose retry action runs calculateRoute again, with the same start and
     * destination rules.
     */
    @Override
    public void onCalculateRouteFailure(int errorCode) {
        LogUtils2.i("onCalculateRouteFailure" + errorCode);
        SnackbarUtils.with(getmBinding().rlTwo).setMessage("路径规划失败")
                .setMessageColor(Color.WHITE).setDuration(-2).setAction("重试",
                ResourceUtils.getColor(getmView().getmActivity(), R.color.colorAccent),
                v -> retryRouteCalc(v)).show();
    }

    /**
     * Dismisses the snackbar first so the retry does not stack snackbars.
     */
    void retryRouteCalc(View cl) {
        SnackbarUtils.dismiss();
        calculateRoute();
    }

    @Override
    public void onReCalculateRouteForYaw() {
        LogUtils2.i("onReCalculateRouteForYaw");
    }

    @Override
    public void onReCalculateRouteForTrafficJam() {
        LogUtils2.i("onReCalculateRouteForTrafficJam");
    }

    @Override
    public void onArrivedWayPoint(int i) {
        LogUtils2.i("onArrivedWayPoint" + i);
    }

    @Override
    public void onGpsOpenStatus(boolean b) {
        LogUtils2.i("onGpsOpenStatus" + b);
    }

    /**
     * Turns remaining distance and time into a status line. The distance is divided by 1000f and
     * the time by 60, so 12500 and 1500 give "距终点12.5km,25分钟到达".
     */
    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
        String message = "距终点" + String.valueOf(naviInfo.getPathRetainDistance() / 1000f) + "km," +
                String.valueOf(naviInfo.getPathRetainTime() / 60) + "分钟到达";
        getmBinding().tvOrderDisTime.setText(message);
    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {
        LogUtils2.i("onServiceAreaUpdate");
    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {
        LogUtils2.i("showCross" + aMapNaviCross.getBitmap());
    }

    @Override
    public void hideCross() {
        LogUtils2.i("hideCross");
    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideModeCross() {

    }

    /**
     * Logs only the lane types of the first element of the array.
     */
    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {
        LogUtils2.i("showLaneInfo" + String.valueOf(aMapLaneInfos[0].getLaneTypeIdArray()));
    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

    }

    @Override
    public void hideLaneInfo() {
        LogUtils2.i("hideLaneInfo");
    }

    /**
     * Navigation starts 1 second after the route is ready, through a delayed one-shot observed on
     * the main thread. The other route-result callbacks below are empty, so this int-array
     * overload is the only one that starts guidance.
     */
    @Override
    public void onCalculateRouteSuccess(int[] ints) {
        //延迟1秒后开始导航
        addSubscription(Observable.just(0).delay(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> startNaviAfterRoute(integer)));
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    /**
     * Logs only the first element of the facility array; the single-item overload below logs its
     * speed limit and distance.
     */
    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {
        LogUtils2.i("OnUpdateTrafficFacility" + aMapNaviTrafficFacilityInfos[0]);
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {
        LogUtils2.i("OnUpdateTrafficFacility" + aMapNaviTrafficFacilityInfo.getLimitSpeed());
        LogUtils2.i("OnUpdateTrafficFacility" + aMapNaviTrafficFacilityInfo.getDistance());
    }

    @Override
    public void onPlayRing(int i) {
        LogUtils2.i("onPlayRing" + i);
    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {
    }

    @Override
    public void onGpsSignalWeak(boolean b) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    //开始导航
    void startNaviAfterRoute(Integer aLong) {
        // Runs after the delay scheduled in onCalculateRouteSuccess and starts guidance with type
        // argument 1; the Integer parameter is not read.
        aMapNavi.startNavi(1);
    }

}
