/*
 * Runs the main ride-hailing map screen. It shows the user's position and nearby cars on an AMap
 * view, prices a trip once start and destination are chosen, creates and cancels orders, follows
 * the driver during pickup, and leads into payment and rating when a trip ends. Most work goes
 * through integer message codes: postMessage and its variants hand a code to a thread pool, which
 * sends it to mainHandler, whose switch runs the matching action. Several codes re-post themselves
 * to form polling loops, each gated by a boolean flag such as carsShowing or orderPickingUp that
 * other methods clear to end it. The shared orderInfo collects start, destination, type, price and
 * people count, and is rebuilt when an order ends. Order progress comes either from the server
 * check in checkMyOrderDriver or from OrderMessageReceiver broadcasts, and both feed the same
 * onOrder* methods, which swap the booking controls for the driver panel and back.
 */
package com.quaralix.yxkc;

import android.animation.LayoutTransition;
import android.annotation.TargetApi;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.RouteSearch;
import com.quaralix.yxkc.alipay.bean.PayInfo;
import com.quaralix.yxkc.bean.AMapLocationBean;
import com.quaralix.yxkc.bean.CarInfo;
import com.quaralix.yxkc.bean.Client;
import com.quaralix.yxkc.bean.MyDriverLocationInfo;
import com.quaralix.yxkc.bean.MyEvaluateInfo;
import com.quaralix.yxkc.bean.MyJoinActivityInfo;
import com.quaralix.yxkc.bean.MyNoticeInfo;
import com.quaralix.yxkc.bean.MyOrderAmount;
import com.quaralix.yxkc.bean.MyOrderDriver;
import com.quaralix.yxkc.bean.MyOrderInfo;
import com.quaralix.yxkc.bean.MyOrderType;
import com.quaralix.yxkc.common.CouponConfirmDialog;
import com.quaralix.yxkc.common.JoinActivityDialog;
import com.zalnonix.ui.dialog.LoadingDialog;
import com.quaralix.yxkc.common.OrderDialog;
import com.quaralix.yxkc.model.AMapLocationInfo;
import com.quaralix.yxkc.fragment.LeftMenuFragment;
import com.quaralix.yxkc.http.AccountInfoApi;
import com.quaralix.yxkc.http.ContextResponseHandler;
import com.quaralix.yxkc.http.HttpUtil;
import com.quaralix.yxkc.http.JsonResponseHandler;
import com.quaralix.yxkc.http.LocationParams;
import com.quaralix.yxkc.listener.DialogCallback;
import com.quaralix.yxkc.listener.LocationHolder;
import com.quaralix.yxkc.listener.LoginCallback;
import com.quaralix.yxkc.listener.MyDrawerLayoutListener;
import com.quaralix.yxkc.listener.RouteOverlay;
import com.quaralix.yxkc.menuActivity.MyDetailAmountActivity;
import com.quaralix.yxkc.menuActivity.MyNotificationActivity;
import com.quaralix.yxkc.menuActivity.MyWebViewActivity;
import com.quaralix.yxkc.menuActivity.coupon.choosecoupon.ChooseCouponBean;
import com.quaralix.yxkc.menuActivity.coupon.choosecoupon.NewChooseCouponActivity;
import com.quaralix.yxkc.menuActivity.evaluate.NewMyEvaluateActivity;
import com.quaralix.yxkc.receiver.NetReceiver;
import com.quaralix.yxkc.service.CoreService;
import com.quaralix.yxkc.traver.activity.ExecutionTraverActivity;
import com.quaralix.yxkc.traver.activity.TraverActivity;
import com.quaralix.yxkc.utils.DateTimePicker;
import com.quaralix.yxkc.utils.DistanceUtil;
import com.quaralix.yxkc.utils.ImageUtil;
import com.quaralix.yxkc.utils.MyApp;
import com.quaralix.yxkc.utils.Md5Util;
import com.quaralix.yxkc.utils.SnackbarUtil;
import com.quaralix.yxkc.view.BadgeView;
import com.quaralix.yxkc.view.RoundImageView;
import com.google.common.primitives.Ints;
import com.tinkerpatch.sdk.TinkerPatch;

import cz.msebera.android.httpclient.Header;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The activity implements the click, location, map-click, marker and location-source callbacks
 * itself, so aMap, the location client and every view listener report straight back into this
 * class. The dialog callbacks sure, payResult, toLogin and onError route coupon, payment and login
 * results into the same message queue. Many helpers it calls, such as isNull, notNull, speak, the
 * permission methods and the pay methods, come from BaseActivity.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, AMapLocationListener, AMap.OnMapClickListener, AMap.OnMarkerClickListener, LocationSource, CouponConfirmDialog.ConfirmCallback, LoginCallback, DialogCallback {
    /**
     * Car icons keyed by order-type code. addCarMarkers loads each one the first time its type is
     * shown and wraps it in the matching BitmapDescriptor field.
     */
    Bitmap daiJiaBitmap, taxiBitmap, zhuanCheBitmap, kuaiCheBitmap;
    LinearLayout orderInfoLayout, orderTopLayout;
    RoundImageView orderTopHead;
    TextView orderTopName, orderCancelText;
    ImageView orderTopArrow;
    LinearLayout orderInfoDetail;
    RoundImageView orderInfoHead;
    TextView orderInfoName, orderInfoPlateNo, orderInfoCarDesc;
    ImageView driverPhoneButton;
    /**
     * Member profile parsed from the member endpoint. It stays null until loadClientInfo or
     * updateAdCodeIfNeeded gets a parsable reply, and updateAdCodeIfNeeded fetches it again while
     * it is still null.
     */
    Client client;
    /**
     * Service types parsed from the bundled asset or the server. Once this is non-null,
     * loadServiceType returns at once, so the tabs are built at most once.
     */
    MyOrderType orderTypeInfo;
    ListView routeList;
    /**
     * Type currently chosen through the tabs. finishOrder copies it into the fresh orderInfo so
     * the user's choice survives the end of an order.
     */
    MyOrderType.OrderType selectedOrderType;
    TabLayout orderTypeTabs;
    CouponConfirmDialog payDialog;
    /**
     * Markers for nearby cars. Each one is tagged through setObject with the car id, so
     * addCarMarkers can skip cars already drawn and updateCarPositions can match replies to
     * markers.
     */
    List<Marker> carMarkers;
    BitmapDescriptor myLocationIcon;
    //广播接收者
    OrderMessageReceiver orderMessageReceiver;
    /**
     * The active order as reported for the driver side. It is set by the server check or by push
     * broadcasts, read by pickup polling, calling, cancelling and rating, and cleared in
     * onOrderPayed.
     */
    MyOrderDriver driverOrder;
    //司机移动图标
    SmoothMoveMarker driverMarker;
    //司机位置信息
    MyDriverLocationInfo driverLocation;
    /**
     * Waiting-for-driver dialog. It is created on demand in onOrderCreated and set to null again
     * when its own cancel callback fires.
     */
    OrderDialog orderDialog;
    //提示Dialog
    LoadingDialog loadingDialog;
    //是否下单
    boolean orderInProgress;
    //支付信息
    PayInfo payInfo;
    /**
     * Coupons returned for the order being paid. onActivityResult result 8 indexes into its list
     * with the position that the coupon chooser sends back.
     */
    ChooseCouponBean couponBean;
    //优惠卷的id，默认是0
    int couponId;
    /**
     * create_time of the newest notice already shown. A reply whose first notice carries the same
     * time hides the banner instead of showing it again.
     */
    private String lastNoticeTime;
    private LinearLayout noticeLayout;
    private TextView noticeText;
    private DrawerLayout drawerLayout;
    //路径查询
    private RouteSearch routeSearch;
    private RouteOverlay routeOverlay;
    private DrivePath drivePath;
    private List<CarInfo> carInfos;
    private GeocodeSearch geocodeSearch;
    private FragmentManager fragmentManager;
    //布局容器
    private RelativeLayout mainLayout;
    //中心图标的父布局容器
    private LinearLayout centerOfMapLayout;
    //高德地图
    private AMap aMap = null;
    /**
     * Address summary that is only replaced when a location result carries all six of country,
     * province, city, district, address and adcode, as checked in onLocationChanged.
     */
    public AMapLocationInfo addressInfo;
    /**
     * Last good location result. Its address, POI name and adcode are patched in place, so a later
     * result without address text keeps the earlier text.
     */
    AMapLocation currentLocation;
    LatLng currentLatLng;
    /**
     * POIs picked in the position chooser. startPoi is also refreshed from orderInfo each time a
     * drive path comes back.
     */
    PoiItem startPoi, destPoi;
    LinearLayout orderTypeContainer;
    RelativeLayout confirmLayout;
    /**
     * Views inside the per-type price panels. They stay null until the first matching setup method
     * inflates its panel.
     */
    TextView detailAmountText, pinCheText, buPinCheText, confirmButton;
    //添加的Layouts
    View kuaiCheView, zhuanCheView, daiJiaView, taxiView;
    RadioGroup zhuanCheRadio;
    TextView zhuanCheAmountText, daiJiaAmountText, taxiAmountText;
    /**
     * Builds request parameters and parses JSON replies for every endpoint here. mainHandler
     * creates it itself if a message arrives before initApi has run.
     */
    AccountInfoApi apiParser;
    ProgressDialog progressDialog;
    MainActivity self;
    /**
     * Stays true until the first successful location result, which starts the timed jobs and then
     * clears it. onStart only restarts location while it is still true.
     */
    private boolean firstLocation = true;

    /**
     * Request codes 14 and 15 reload the ads when the first entry of the result is a grant. Any
     * other request code, or an empty result array, is ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 14 || requestCode == 15) {
            if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadAd();
            }
        }
    }

    /**
     * The order of steps matters. The map must exist before initCameraListener and initRouteSearch
     * use aMap, and initViews must run before any queued message touches the views. Code 55
     * (service types) runs at once, while the delayed codes spread the other startup work out: the
     * active-order check after 2 s, the join-activity check after 8 s, notices after 10 s, unread
     * messages after 13 s and the update check after 30 s.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_main);

        TinkerPatch.with().fetchPatchUpdate(true);
        //入口获取上下文，与生命周期一致
        MainActivity.this.self = this;
        MainActivity.this.appContext = this;
        firstLocation = true;
        if (notNull(progressDialog))
            progressDialog.setCancelable(true);

        //初始化地图
        initMap(savedInstanceState);

        //初始化UI
        initActionBar();
        initApi();

        //注册广播接收器
        registerMessageReceiver();

        //监听网络状态
        netFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netReceiver, netFilter);

        //启动后台服务
        if (!BaseActivity.isServiceWorked(MyApp.getInstance(), "com.quaralix.yxkc.service.CoreService")) {
            Intent intent = new Intent(MyApp.getInstance(), CoreService.class);
            startService(intent);
        }
        //恢复JPush推送服务
        if (JPushInterface.isPushStopped(MyApp.getInstance()))
            JPushInterface.resumePush(MyApp.getInstance());

        //检查定位权限
        permissionLocation();
        //检查GPS是否打开
        checkOpenGps();

        // initViews comes before loadClientInfo and resetOrderInfo because the views it finds are
        // used by resetDestination, and the later message handlers assume they exist.
        initViews();
        loadClientInfo();
        resetOrderInfo();

        //加载订单类型
        MainActivity.this.postMessage(55);
        //地图移动监听
        initCameraListener();
        //路径查询监听
        initRouteSearch();
        //检查是否下单
        MainActivity.this.postMessageDelayed(47, 2000);
        //检查公告、消息、活动和更新
        MainActivity.this.postMessageDelayed(51, 10000);
        MainActivity.this.postMessageDelayed(59, 13000);
        MainActivity.this.postMessageDelayed(60, 8000);
        MainActivity.this.postMessageDelayed(43, 30000);

        speak("");
    }

    /**
     * Overrides the default with an empty body, so neither the activity's views nor the map add
     * anything to outState.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    /**
     * Returns silently once onDestroy has shut the executor down, so no new codes are queued after
     * teardown. The pool thread only forwards the code, and handleMessage itself runs on the
     * handler's looper.
     */
    private void postMessage(final int what) {
        if (executor.isShutdown()) return;
        executor.submit(new Runnable() {
            @Override
            public void run() {
                mainHandler.sendEmptyMessage(what);
            }
        });
    }

    /**
     * The handler starts counting the delay when the pool thread sends the message, so the real
     * wait is the given milliseconds plus a short hand-off. Example: case 41 calls
     * postMessageDelayed(41, 59000), so the location upload repeats about every 59 s.
     */
    private void postMessageDelayed(final int what, final long delaymillis) {
        if (executor.isShutdown()) return;
        executor.submit(new Runnable() {
            @Override
            public void run() {
                mainHandler.sendEmptyMessageDelayed(what, delaymillis);
            }
        });
    }

    /**
     * Carries a payload in msg.obj. Each handler case casts it back, so callers must pass the type
     * that case expects: a PayInfo for 56 and 57, a Bundle for 58 and an Integer for 61.
     */
    private void postMessageWithObject(final int what, final Object object) {
        if (executor.isShutdown()) return;
        executor.submit(new Runnable() {
            @Override
            public void run() {
                Message msg = mainHandler.obtainMessage();
                msg.what = what;
                msg.obj = object;
                mainHandler.sendMessage(msg);
            }
        });
    }

    //处理所有的请求
    ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Created with the no-argument Handler constructor during field initialisation, so it binds to
     * the looper of the thread that builds the activity, normally the main thread. That is why its
     * cases may touch views and the map directly.
     */
    public Handler mainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Guards against codes that arrive before initApi has created the parser, such as
            // delayed messages that outlive a recreation.
            if (apiParser == null) {
                apiParser = new AccountInfoApi(appContext);//初始化解析类
            }
            switch (msg.what) {
                // Uploads the latest location and re-arms itself, which forms a loop with a 59 s
                // period. onDestroy ends the loop by removing all pending messages.
                case 41://上传定位数据
                    locationTimerRunning = true;
                    uploadLocation(currentLocation, currentLatLng);
                    postMessageDelayed(41, 59 * 1000);//循环上传
                    break;
                case 42://adcode修改成合格的
                    updateAdCodeIfNeeded();
                    break;
                case 43://检查更新
                    permissionExternalStorage();
                    checkAppUpdate(false);
                    break;
                case 45://广告请求
                    permissionExternalStorage();
                    loadAd();
                    break;
                // Nearby-car loop. While carsShowing is true, it refreshes the markers and
                // schedules the next round from the previous reply, because showCar's request
                // finishes later: 30 s if that reply held at least one car, 15 s for an empty
                // list, and 10 s when nothing has been parsed yet (carInfos is null).
                case 46://显示附近的车
                    if (carsShowing) {
                        showCar(true);
                        // Checked again because showCar(true) can run into code paths that change
                        // carsShowing. Clearing the flag, as stopCarSearch does, ends the loop at
                        // the next tick.
                        if (carsShowing) {
                            if (carInfos != null) {
                                if (carInfos.size() >= 1)
                                    postMessageDelayed(46, 30 * 1000);
                                else
                                    postMessageDelayed(46, 15 * 1000);
                            } else
                                postMessageDelayed(46, 10 * 1000);
                        }
                    }
                    break;
                case 47://检查当前订单
                    checkMyOrderDriver();
                    break;
                // Recentres on the user and closes any progress dialog still shown, dropping the
                // reference so it is not dismissed twice.
                case 48://回到当前位置
                    centerToMyLocation(aMap, locationClient, orientationSensor, currentLocation);
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                    break;
                // Order-route loop, repeating every 15 s while driverPollingRunning is set and
                // driverOrder exists. onOrderpickUp starts it only for orders of type 1, and
                // finishOrder stops it.
                case 49:
                    if (driverPollingRunning && driverOrder != null) {
                        showOrderRoute(driverOrder);//显示订单路线
                        if (driverPollingRunning) postMessageDelayed(49, 15000);
                    }
                    break;
                // Driver-location loop, repeating every 15 s while orderPickingUp is set.
                // onOrderArrived and finishOrder clear the flag and remove the pending code.
                case 50:
                    if (orderPickingUp) {
                        pollDriverLocation();//显示司机位置
                        if (orderPickingUp) postMessageDelayed(50, 15000);
                    }
                    break;
                // Notice check that repeats every 550 s for as long as the activity lives.
                case 51://请求公告
                    checkNotice();
                    postMessageDelayed(51, 550000);
                    break;
                // Codes 52 and 53 both request a fresh price. The drive-path callback posts 52.
                case 52://请求预估价格
                    calculateAmount();
                    break;
                case 53:
                    calculateAmount();
                    break;
                case 54://创建订单
                    createOrder();
                    break;
                case 55://请求服务类型
                    loadServiceType();
                    break;
                // The payload is the PayInfo built by checkMyOrderDriver or by the trip-end
                // broadcast, and it starts the coupon and payment flow.
                case 56://订单结束
                    PayInfo orderEndPayInfo = (PayInfo) msg.obj;
                    onOrderArrived(true, orderEndPayInfo);
                    break;
                case 57://支付订单
                    PayInfo payOrderPayInfo = (PayInfo) msg.obj;
                    payOrder(payOrderPayInfo);
                    break;
                // The Bundle is filled by sure for dialog 13. Its keys hold the phone number, the
                // typed password and its MD5.
                case 58://登录
                    Bundle bundle = (Bundle) msg.obj;
                    String phoneNo = bundle.getString("phone");
                    String old_pwd = bundle.getString("pwd_edt");
                    String pwd = bundle.getString("pwd");
                    login(phoneNo, old_pwd, pwd);
                    break;
                case 59://检查是否有未读消息
                    checkMessage();
                    break;
                case 60://检查是否有加入到活动中
                    checkJoinActivity();
                    break;
                // The cancel confirmation always boxes an int here, and that int is 0 when no
                // order id is known.
                case 61://取消订单
                    int cancleOrderId = (int) msg.obj;
                    cancelOrder(cancleOrderId);
                    break;
                case 62://显示当前位置
                    updateMyPosition();
                    break;
            }
        }
    };
    /**
     * Network receiver registered in onCreate with netFilter. onDestroy unregisters it and sets
     * the field to null.
     */
    NetReceiver netReceiver = new NetReceiver();
    IntentFilter netFilter = new IntentFilter();

    //检查是否有未读公告
    private void checkNotice() {
        HttpUtil.get("http://www.ridehail.example/api/notice", new JsonResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.i("BAIDUMAPFORTEST", "onFailure:checkNotice： " + responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                notices = apiParser.getNoticesByJson(responseString, null);
                if (isNull(noticeLayout)) {
                    noticeLayout = (LinearLayout) findViewById(R.id.ly_notice);
                    noticeLayout.setVisibility(View.GONE);
                    if (isNull(noticeText)) {
                        noticeText = (TextView) findViewById(R.id.tv_notice);
                        noticeText.setHorizontallyScrolling(true);
                        noticeText.setOnClickListener(MainActivity.this);
                    }
                }
                // An empty or unparsable reply hides the banner but keeps lastNoticeTime, so a
                // notice that comes back later with the same time stays hidden.
                if (notices == null || notices.size() == 0) {
                    noticeLayout.setVisibility(View.GONE);
                    return;
                }
                String createTime = notices.get(0).getCreate_time();
                if (lastNoticeTime == null) lastNoticeTime = createTime;
                else if (lastNoticeTime.equalsIgnoreCase(notices.get(0).getCreate_time())) {
                    noticeLayout.setVisibility(View.GONE);
                    return;

                } else if (!lastNoticeTime.equalsIgnoreCase(createTime)) {
                    lastNoticeTime = createTime;
                }
                noticeLayout.setVisibility(View.VISIBLE);
                noticeText.setText(notices.get(0).getTitle() + ":" + notices.get(0).getContent());
            }
        });
    }

    //检查是否新消息
    private void checkMessage() {
        HttpUtil.get("http://www.ridehail.example/api/message", new JsonResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.i("BAIDUMAPFORTEST", "onFailure:checkMessage： " + responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                List<MyNoticeInfo> results = apiParser.getNoticesByJson(responseString, null);
                if (results == null || results.size() <= 0) return;
                for (MyNoticeInfo notice : results) {
                    if (notice.getRead_flag().equalsIgnoreCase("0")) {
                        //设置角章内容和显示方位
                        BadgeView badgeView = new BadgeView(appContext, msgButton);
                        badgeView.setWidthHeight(18);
                        badgeView.setBadgePosition(2);
                        badgeView.setBadgeMargin(0, 0);
                        msgButton.setTag(badgeView);
                        badgeView.show();
                        break;
                    }
                }
            }
        });
    }

    /**
     * Opens one JoinActivityDialog for each non-null activity in the reply, so several activities
     * produce stacked dialogs. Confirming a dialog with request code 310 and a true result posts
     * the award request for that activity's id and shows the server's message as a snackbar.
     */
    private void checkJoinActivity() {
        HttpUtil.get("http://www.ridehail.example/api/member/joinActivity", new JsonResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.i("BAIDUMAPFORTEST", "onFailure: myJoinActivityDialog" + responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                Log.i("BAIDUMAPFORTEST", "onSuccess:myJoinActivityDialog: " + responseString);
                List<MyJoinActivityInfo> joinActivityInfos = apiParser.getJoinActivityInfoByJson(responseString, MainActivity.this);
                if (joinActivityInfos == null || joinActivityInfos.size() <= 0) return;
                for (int i = 0; i < joinActivityInfos.size(); i++) {
                    final MyJoinActivityInfo activityInfo = joinActivityInfos.get(i);
                    if (activityInfo != null) {
                        JoinActivityDialog joinActivityDialog = new JoinActivityDialog(MainActivity.this, findViewById(R.id.rl_main));
                        joinActivityDialog.confirmJoinActivityInfo(activityInfo, 310, new JoinActivityDialog.JoinActivityListener() {
                            @Override
                            public void joinActivityConfirm(int requestCode, Object dialogSure) {
                                if (requestCode == 310 && (boolean) dialogSure && activityInfo != null) {//奖励获取
                                    HttpUtil.post("http://www.ridehail.example/api/member/award", apiParser.getJoinActivityParams(activityInfo.getId()), new JsonResponseHandler() {
                                        @Override
                                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                            super.onFailure(statusCode, headers, responseString, throwable);
                                        }

                                        @Override
                                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                            super.onSuccess(statusCode, headers, responseString);
                                            Log.i("BAIDUMAPFORTEST", "onSuccess: getJoinActivityParams:" + responseString);
                                            List<String> resultInfo = apiParser.resultByJson(responseString, null);
                                            if (resultInfo == null || resultInfo.size() == 0) return;
                                            // As elsewhere in this class, index 0 of the parsed
                                            // result holds the status and index 1 holds the text
                                            // shown to the user.
                                            SnackbarUtil.LongSnackbar(drawerLayout, resultInfo.get(1)).show();
                                        }
                                    });
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Restores order state from the server. Status 1 reopens the waiting dialog, 2 or 3 and 7
     * switch to the pickup view, and 4 builds a PayInfo and queues code 56 to start payment. Other
     * values, or a null parse, change nothing. It runs 2 s after start and 2 s after each
     * completed payment, so the screen follows any order that is still open.
     */
    private void checkMyOrderDriver() {
        HttpUtil.post("http://www.ridehail.example/api/member/getOrder", new JsonResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.i("BAIDUMAPFORTEST", "onFailure:getMyOrderDriverInfo： " + responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Log.i("BAIDUMAPFORTEST", "onSuccess:getMyOrderDriverInfo: " + responseString);
                driverOrder = apiParser.getMyOrderDriverInfo(responseString, MainActivity.this);
                if (driverOrder == null) return;
                int orderStatus = driverOrder.getOrderStatus();
                if (orderStatus == 1) {
                    onOrderCreated(true);
                } else if (orderStatus > 1 && orderStatus < 4) {
                    onOrderpickUp(true);
                } else if (orderStatus == 4) {
                    // PayInfo is built from the order id, pay channel and real pay amount. It is
                    // kept in the payInfo field because onActivityResult and modifyOrderStatus
                    // read it later.
                    payInfo = new PayInfo(driverOrder.getOrderId(), driverOrder.getPayChannel(), driverOrder.getRealPay());
                    if (payInfo != null) postMessageWithObject(56, payInfo);
                } else if (orderStatus == 7) {
                    onOrderpickUp(true);
                }
            }
        });
    }

    /**
     * Finds the action bar views. Only the head and message buttons get click handling, and
     * cityText is filled later from location and reverse-geocode results.
     */
    private void initActionBar() {
        actionBarLayout = (RelativeLayout) findViewById(R.id.relative_actionbar);
        headButton = (ImageButton) findViewById(R.id.head_actionbar);
        msgButton = (ImageButton) findViewById(R.id.msg_actionbar);
        cityText = (TextView) findViewById(R.id.city_actionbar);
        headButton.setOnClickListener(this);
        msgButton.setOnClickListener(this);
    }

    //初始化API对象
    private void initApi() {
        apiParser = new AccountInfoApi(appContext);
    }

    /**
     * RouteOverlay is both the route-search listener and the drawer of the result. Its
     * DrivePathListener hands back the chosen path, which fills the order's city code, duration in
     * whole minutes and distance, and then code 52 requests a price. Example: a path of 1250 s
     * becomes time "20", since the division keeps only whole minutes.
     */
    private void initRouteSearch() {
        routeSearch = new RouteSearch(appContext);
        routeOverlay = new RouteOverlay(aMap, appContext);
        routeSearch.setRouteSearchListener(routeOverlay);
        routeOverlay.getDrivePathListener(new RouteOverlay.DrivePathListener() {
            @Override
            public void getDrivePath(DrivePath path) {
                drivePath = path;
                // Falls back to an empty city code when the current location has no adcode.
                // calculateAmount tries the location again before it sends the request.
                String cityCode = currentLocation != null && currentLocation.getAdCode() != null && notEmpty(currentLocation.getAdCode()) ? currentLocation.getAdCode() : "";
                orderInfo.setCityCode(cityCode);
                if (drivePath != null) {
                    orderInfo.setTime((int) path.getDuration() / 60 + "");
                    orderInfo.setDistance(DistanceUtil.getKiloLength(path.getDistance()));
                    Log.i("BAIDUMAPFORTEST", "juli: " + DistanceUtil.getKiloLength(path.getDistance()));
                    startPoi = orderInfo.getmPositionPoiItem();
                    // The old price is cleared before a new one is requested, so the price detail
                    // view reports no price until calculateAmount answers.
                    orderInfo.setMyOrderAmount(null);
                    postMessage(52);
                }
                if (routeList != null) routeList.setEnabled(true);
            }
        });
    }

    //计算价格
    private void calculateAmount() {
        if (TextUtils.isEmpty(orderInfo.getCityCode()) && currentLocation != null && currentLocation.getAdCode() != null && notEmpty(currentLocation.getAdCode()))
            orderInfo.setCityCode(currentLocation.getAdCode());
        HttpUtil.post("http://www.ridehail.example/api/order/calamount", apiParser.getCalAmountParams(orderInfo), new ContextResponseHandler(self) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Log.i("BAIDUMAPFORTEST", "onSuccess:getOrderAmountByJson: " + responseString);
                List<MyOrderAmount> myOrderAmounts = apiParser.getOrderAmountByJson(responseString, MainActivity.this);
                if (myOrderAmounts == null) {
                    hideOrderTypeViews();
                    orderInfo.setMyOrderAmount(null);
                } else {
                    updateAmounts(myOrderAmounts);
                    postMessage(46);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String errorString, Throwable throwable) {
                SnackbarUtil.LongSnackbar(drawerLayout, "暂未获取到价格信息").show();
                hideOrderTypeViews();
            }
        });
    }

    //地图移动结束后刷新附近车辆和当前地址
    private void initCameraListener() {
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                //手机滑动层改变回调
                cameraTarget = cameraPosition.target;
                if (carsShowing) showCar(true);
                if (geocodeSearch == null) {
                    geocodeSearch = new GeocodeSearch(appContext);
                    geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                        @Override
                        public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                            // A result with no address or no POI list is dropped entirely, so the
                            // city and district labels also stay as they were.
                            if (regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null || regeocodeResult.getRegeocodeAddress().getPois() == null)
                                return;
                            List<PoiItem> poiList = regeocodeResult.getRegeocodeAddress().getPois();
                            // The pickup text follows the map centre only while autoLocateEnabled
                            // is true. Choosing a start or destination by hand turns it off, and
                            // updateMyPosition or the back key turns it on again.
                            if (myPositionText.isEnabled() && autoLocateEnabled) {
                                if (poiList != null && poiList.size() > 0) {
                                    orderInfo.setmPositionPoiItem(poiList.get(0));
                                    myPositionText.setText(poiList.get(0).getTitle());
                                }
                            }
                            // City and district are taken only when non-empty. The district goes
                            // into the action bar, and the city becomes the default sent to the
                            // position chooser.
                            String city = regeocodeResult.getRegeocodeAddress().getCity();
                            if (city != null && !city.equalsIgnoreCase("")) {
                                currentCity = city;
                            }
                            String district = regeocodeResult.getRegeocodeAddress().getDistrict();
                            if (district != null && !district.equalsIgnoreCase(""))
                                cityText.setText(district);
                        }

                        @Override
                        public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                        }
                    });
                }
                geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(cameraTarget.latitude, cameraTarget.longitude), 2000, GeocodeSearch.AMAP));
            }
        });
    }

    private void recycleBitmaps(Bitmap... bitmaps) {
        for (Bitmap bitmap : bitmaps) if (bitmap != null && bitmap.isRecycled()) bitmap.recycle();
    }

    //点击标记
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (driverMarker != null && driverMarker.equals(marker)) driverMarker.getMarker().showInfoWindow();
        return false;
    }

    @Override
    public void onMapClick(LatLng latLng) {//地图点击监听
        if (driverMarker != null && driverMarker.getMarker().isInfoWindowShown())
            driverMarker.getMarker().hideInfoWindow();
    }

    private LayoutTransition layoutTransition;

    /**
     * Adds the left menu fragment once with the tag menuFrag. The shared layoutTransition animates
     * visibility changes in the booking panels. resetDestination runs after the panel and
     * people-count views are found, because it hides them; myDestinationText is still null at that
     * point, so only the panels are hidden.
     */
    @TargetApi(16)
    private void initViews() {
        layoutTransition = new LayoutTransition();
        fragmentManager = getFragmentManager();
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerly);
        drawerListener = new MyDrawerLayoutListener(drawerLayout);
        drawerLayout.addDrawerListener(drawerListener);
        leftMenuFragment = new LeftMenuFragment();
        fragmentManager.beginTransaction().add(R.id.left_menu, leftMenuFragment, "menuFrag").addToBackStack(null).commit();

        mainLayout = (RelativeLayout) findViewById(R.id.rl_main);
        centerOfMapLayout = (LinearLayout) findViewById(R.id.ly_centerOfMap);
        locationMainLayout = (RelativeLayout) findViewById(R.id.rl_location_main);

        mainLayout.setLayoutTransition(new LayoutTransition());
        confirmLayout = (RelativeLayout) findViewById(R.id.rl_confirm);
        orderTypeContainer = (LinearLayout) findViewById(R.id.ly_orderType);
        confirmButton = (TextView) findViewById(R.id.tv_confirm);

        orderTypeContainer.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        confirmLayout.setLayoutTransition(layoutTransition);
        orderTypeContainer.setLayoutTransition(layoutTransition);

        //乘车人数
        peopleNumLayout = (LinearLayout) findViewById(R.id.ly_peopleNum);
        peopleNumLayout.setOnClickListener(this);
        addPeopleLayout = (LinearLayout) findViewById(R.id.ly_addpeople);
        subPeopleLayout = (LinearLayout) findViewById(R.id.ly_subpeople);
        addPeopleButton = (ImageButton) findViewById(R.id.btn_addpeople);
        subPeopleButton = (ImageButton) findViewById(R.id.btn_subpeople);
        peopleNumText = (TextView) findViewById(R.id.tv_peopleNum);
        // The counter starts at 1, and changePeopleNum reads this text back as the current count.
        peopleNumText.setText("1");

        //地图屏幕中心的控件
        resetDestination();
        textInCenterLayout = (LinearLayout) findViewById(R.id.textInCenter);
        textInCenterLayout.setLayoutTransition(layoutTransition);
        timeOfReachText = (TextView) findViewById(R.id.timeOfReach);
        centerView = findViewById(R.id.view_center);
        positionText = (TextView) findViewById(R.id.positon);
        routeLayout = (LinearLayout) findViewById(R.id.route);
        timeLayout = (LinearLayout) findViewById(R.id.lyOfTime);
        routeLayout.setLayoutTransition(layoutTransition);
        timeLayout.setLayoutTransition(layoutTransition);
        myPositionText = (TextView) findViewById(R.id.myPosition);
        myDestinationText = (TextView) findViewById(R.id.myDestination);
        timeToGoText = (TextView) findViewById(R.id.timeToGo);
        timeToGoText.setOnClickListener(this);
        myPositionText.setOnClickListener(this);
        myDestinationText.setOnClickListener(this);
        //设置时间
        showTimeButton = (ImageButton) findViewById(R.id.showTime);
        hideTimeButton = (ImageButton) findViewById(R.id.hideTime);
        showTimeButton.setOnClickListener(this);
        hideTimeButton.setOnClickListener(this);
        myLocationButton = (ImageButton) findViewById(R.id.myLocation);
        myLocationButton.setOnClickListener(this);//定位当前位置

        addPeopleLayout.setOnClickListener(this);
        subPeopleLayout.setOnClickListener(this);
        addPeopleButton.setOnClickListener(this);
        subPeopleButton.setOnClickListener(this);
    }

    //加载订单信息详情界面
    private void initOrderInfoViews() {
        if (orderInfoLayout == null) {
            orderInfoLayout = (LinearLayout) findViewById(R.id.ly_order_info);
            orderTopLayout = (LinearLayout) findViewById(R.id.ly_order_top);
            orderTopHead = (RoundImageView) findViewById(R.id.img_order_top_head);
            orderTopName = (TextView) findViewById(R.id.tv_driver_name);
            orderCancelText = (TextView) findViewById(R.id.tv_order_cancel);//取消订单
            orderTopArrow = (ImageView) findViewById(R.id.img_order_top_arr);
            orderInfoDetail = (LinearLayout) findViewById(R.id.rl_order_info);
            orderInfoHead = (RoundImageView) findViewById(R.id.img_order_info_head);
            orderInfoName = (TextView) findViewById(R.id.tv_order_info_name);
            orderInfoPlateNo = (TextView) findViewById(R.id.tv_order_info_plateNo);
            orderInfoCarDesc = (TextView) findViewById(R.id.tv_color_brand_model);
            driverPhoneButton = (ImageView) findViewById(R.id.img_driver_phone);
            if (layoutTransition == null) layoutTransition = new LayoutTransition();
            orderInfoLayout.setLayoutTransition(layoutTransition);
            orderTopLayout.setLayoutTransition(layoutTransition);
            setOrderInfoListeners();
        }
    }

    private void setOrderInfoListeners() {
        orderTopLayout.setOnClickListener(this);
        orderCancelText.setOnClickListener(this);
        driverPhoneButton.setOnClickListener(this);
    }

    /**
     * true collapses the panel to its top bar with an up arrow. false expands it, showing the
     * details, head and name with a down arrow. onClick flips orderInfoExpanded on each tap; the
     * field starts false, so the first tap collapses the panel.
     */
    @TargetApi(16)
    private void setOrderInfoVisible(boolean b) {
        if (b) {
            orderInfoDetail.setVisibility(View.GONE);
            orderTopHead.setVisibility(View.GONE);
            orderTopName.setVisibility(View.GONE);
            orderTopArrow.setBackgroundResource(R.mipmap.arr_up_gray);
        } else {
            orderInfoDetail.setVisibility(View.VISIBLE);
            orderTopHead.setVisibility(View.VISIBLE);
            orderTopName.setVisibility(View.VISIBLE);
            orderTopArrow.setBackgroundResource(R.mipmap.arr_down_gray);
        }
    }

    /**
     * A view keeps its previous text when the matching field is empty. The car line reads
     * colour·brand followed by model. The head portrait path is appended to the server root before
     * both round images are loaded, with the default head as placeholder and error image.
     */
    private void fillDriverInfo(MyOrderDriver driverOrder) {
        if (isNull(driverOrder)) return;
        orderTopName.setText(driverOrder.getRealName());
        orderInfoName.setText(driverOrder.getRealName());
        if (!driverOrder.getCar_plate_no().equals(""))
            orderInfoPlateNo.setText(driverOrder.getCar_plate_no());
        if (!driverOrder.getCar_color().equals("") || !driverOrder.getCar_brand_name().equals("") || !driverOrder.getCar_model().equals(""))
            orderInfoCarDesc.setText(driverOrder.getCar_color() + "·" + driverOrder.getCar_brand_name() + driverOrder.getCar_model());
        if (!driverOrder.getHeadPortrait().equals("")) {
            ImageUtil.displayCircleImage(appContext, orderTopHead, "http://www.ridehail.example/" + driverOrder.getHeadPortrait(), R.mipmap.img_head_menuinfo, R.mipmap.img_head_menuinfo);
            ImageUtil.displayCircleImage(appContext, orderInfoHead, "http://www.ridehail.example/" + driverOrder.getHeadPortrait(), R.mipmap.img_head_menuinfo, R.mipmap.img_head_menuinfo);
        }
    }

    /**
     * The bundled service_type.json is tried first, and the server is asked only if that parse
     * yields nothing. A failed request or a null body falls back to the asset again.
     */
    @TargetApi(23)
    private void loadServiceType() {
        if (orderTypeInfo == null) {
            String serviceTypeJson = getFromAssets("service_type.json");
            parseServiceType(serviceTypeJson);
            if (orderTypeInfo == null) {
                HttpUtil.get("http://www.ridehail.example/api/service/type", new ContextResponseHandler(self) {
                    @Override
                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                        String serviceTypeJson = getFromAssets("service_type.json");
                        parseServiceType(serviceTypeJson);
                    }

                    @Override
                    public void onSuccess(int i, Header[] headers, String s) {
                        String serviceTypeJson;
                        if (isNull(s)) serviceTypeJson = getFromAssets("service_type.json");
                        else serviceTypeJson = s;
                        parseServiceType(serviceTypeJson);
                    }
                });
            }
        }
    }

    /**
     * Picks the type at index 2 as the default and builds three tabs: the name of type 0, the
     * default type (shown selected), and a fixed third tab that opens TraverActivity. The list
     * therefore needs at least three entries. Running this twice would add the tabs again, which
     * loadServiceType prevents by returning once orderTypeInfo is set.
     */
    private void parseServiceType(String serviceTypeJson) {
        orderTypeInfo = apiParser.getOrderTypeByJson(serviceTypeJson, this);
        if (orderTypeInfo == null || orderTypeInfo == null) return;
        selectedTabIndex = 2;
        selectedOrderType = orderTypeInfo.getOrderTypes().get(selectedTabIndex);
        orderInfo.setOrderType(selectedOrderType);
        orderTypeTabs = (TabLayout) findViewById(R.id.tab_layout);
        orderTypeTabs.setSelected(false);
        orderTypeTabs.addTab(orderTypeTabs.newTab().setText(orderTypeInfo.getOrderTypes().get(0).getName()), false);
        orderTypeTabs.addTab(orderTypeTabs.newTab().setText(selectedOrderType.getName()), true);
        orderTypeTabs.addTab(orderTypeTabs.newTab().setText("顺风车"), false);
        orderTypeTabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() < 2) {
                    // tabSelectable is cleared by the third tab just before it reselects the tab
                    // at selectedTabIndex, so a selection that arrives while the flag is false
                    // skips the type change. The flag is set again right below.
                    if (tabSelectable) {
                        if (tab.getPosition() == 0) {
                            selectedOrderType = orderTypeInfo.getOrderTypes().get(0);
                        } else if (tab.getPosition() == 1) {
                            selectedOrderType = orderTypeInfo.getOrderTypes().get(2);
                        }
                        orderInfo.setOrderType(selectedOrderType);
                        if (orderInfo.getmDestinationPoiItem() == null) {
                            resetDestination();
                            showCar(true);
                        } else if (orderInfo.getmPositionPoiItem() == null) {
                            // Returning here also skips the updates to tabSelectable and
                            // selectedTabIndex below.
                            return;
                        } else {
                            if (!myDestinationText.getText().toString().equals("")) {
                                routeSearch(true);
                            }
                        }
                    }
                    tabSelectable = true;
                    selectedTabIndex = tab.getPosition();

                } else if (tab.getPosition() == 2) {
                    tabSelectable = false;
                    orderTypeTabs.getTabAt(selectedTabIndex).select();
                    try {
                        Intent intent = new Intent(MainActivity.this, TraverActivity.class);
                        EventBus.getDefault().postSticky(currentLocation);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (tab.getPosition() == 5) {
                    Intent intent = new Intent(MainActivity.this, TraverActivity.class);
                    Bundle bundle = buildPositionBundle("traver", currentLocation);
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Also creates payDialog and the empty carMarkers list, which showCar and addCarMarkers rely
     * on, whether or not the profile request is made.
     */
    private void loadClientInfo() {
        if (client == null) {
            HttpUtil.get("http://www.ridehail.example/api/member", new JsonResponseHandler() {
                @Override
                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                }

                @Override
                public void onSuccess(int i, Header[] headers, String s) {
                    client = apiParser.getClientInfoByJson(s, MainActivity.this);
                }
            });
        }
        payDialog = new CouponConfirmDialog(appContext);
        carMarkers = new ArrayList<>();
    }

    /**
     * Rebuilds orderInfo with the same defaults as the field initializer, including the set-out
     * time 现在.
     */
    private void resetOrderInfo() {
        orderInfo = new MyOrderInfo(1, "现在", null, "", 0, null, null);
    }

    //初始化地图对象，加载地图配置
    private MapView mapView = null;


    /**
     * Zooms to 17 before any location arrives. The location dot uses a custom icon with a
     * transparent accuracy circle. setLocationSource(this) together with
     * setMyLocationEnabled(true) makes AMap call activate, which starts the location client. The
     * orientation sensor only stores the heading in orientation, and that heading is applied to
     * the dot on each accepted location result.
     */
    private void initMap(Bundle savedInstanceState) {
        mapView = (MapView) findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        aMap.animateCamera(CameraUpdateFactory.zoomTo(17), 1000, null);
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setCompassEnabled(false);//禁止指南针
        uiSettings.setRotateGesturesEnabled(false);//禁止旋转（手势）
        uiSettings.setScaleControlsEnabled(false);//比例尺控件
        aMap.showBuildings(false);
        myLocationStyle = new MyLocationStyle();
        if (isNull(myLocationIcon))
            myLocationIcon = BitmapDescriptorFactory.fromResource(R.drawable.navi_map_gps_locked);
        myLocationStyle.myLocationIcon(myLocationIcon);
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        aMap.setLocationSource(this);
        aMap.setMyLocationEnabled(true);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnMapClickListener(this);
        orientationSensor = new LocationHolder(MyApp.getInstance());
        orientationSensor.setmOnOritationListener(new LocationHolder.OrientationListener() {
            @Override
            public void onOritationChanged(float oritation) {
                orientation = oritation;
            }
        });
    }

    //方向传感器
    private com.quaralix.yxkc.listener.LocationHolder orientationSensor;
    private MyLocationStyle myLocationStyle;

    private LatLng lastLatLng;
    private boolean orderInfoExpanded;
    private RelativeLayout locationMainLayout;
    private View centerView;
    private TextView timeOfReachText, positionText;
    private LinearLayout textInCenterLayout;
    private ImageButton myLocationButton, showTimeButton, hideTimeButton;
    private TextView myPositionText, myDestinationText, timeToGoText;
    private LinearLayout timeLayout;
    private LinearLayout routeLayout;

    private LinearLayout peopleNumLayout;
    private TextView peopleNumText;
    private LinearLayout addPeopleLayout, subPeopleLayout;
    private ImageButton addPeopleButton, subPeopleButton;

    private Context appContext;
    private AMapLocationClient locationClient;
    private MyDrawerLayoutListener drawerListener;
    private AMapLocationClientOption locationOption;
    private OnLocationChangedListener locationChangedListener;
    private float orientation;
    /**
     * carsShowing gates the nearby-car loop and map following, orderPickingUp gates the
     * driver-location loop, and driverPollingRunning gates the order-route loop.
     * locationTimerRunning is set when uploads start.
     */
    boolean carsShowing, orderPickingUp, locationTimerRunning, driverPollingRunning;

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (locationChangedListener != null && aMapLocation != null && aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                if (carsShowing && followLocation) {
                    locationChangedListener.onLocationChanged(aMapLocation);
                    aMap.setMyLocationRotateAngle(orientation);
                }
                double aMaplat = aMapLocation.getLatitude();
                double aMaplon = aMapLocation.getLongitude();
                currentLatLng = new LatLng(aMaplat, aMaplon);

                // The incoming result replaces currentLocation only when it has an address, POI
                // name and adcode. Otherwise the older object is kept and only its coordinates and
                // any non-empty fields are copied over.
                if (currentLocation == null || notEmpty(aMapLocation.getAddress(), aMapLocation.getPoiName(), aMapLocation.getAdCode()))
                    currentLocation = aMapLocation;
                if (notEmpty(aMapLocation.getAddress()))
                    currentLocation.setAddress(aMapLocation.getAddress());
                if (notEmpty(aMapLocation.getPoiName()))
                    currentLocation.setPoiName(aMapLocation.getPoiName());
                if (notEmpty(aMapLocation.getAdCode()))
                    currentLocation.setAdCode(aMapLocation.getAdCode());
                else currentLocation.setAdCode("");
                currentLocation.setLatitude(aMapLocation.getLatitude());
                currentLocation.setLongitude(aMapLocation.getLongitude());
                if (notEmpty(aMapLocation.getCountry(), aMapLocation.getProvince(), aMapLocation.getCity(), aMapLocation.getDistrict(), aMapLocation.getAddress(), aMapLocation.getAdCode()))
                    addressInfo = new AMapLocationInfo(aMapLocation.getCountry(), aMapLocation.getProvince(), aMapLocation.getCity(), aMapLocation.getDistrict(), aMapLocation.getAddress(), aMapLocation.getAdCode());

                if (notEmpty(aMapLocation.getCity())) currentCity = aMapLocation.getCity();
                // The action bar label is filled from location only while it is still empty. After
                // that, camera moves set it through reverse geocoding.
                if (isEmpty(cityText.getText().toString())) {
                    if (notEmpty(aMapLocation.getDistrict()))
                        cityText.setText(aMapLocation.getDistrict());
                    else
                        cityText.setText(currentCity);
                }

                if (firstLocation) {//第一次定位
                    carsShowing = true;

                    // On the first result, currentLocation and cameraTarget are taken from it as
                    // they are, so the car search and pickup text have a centre before any camera
                    // move.
                    currentLocation = aMapLocation;
                    cameraTarget = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    locationChangedListener.onLocationChanged(aMapLocation);
                    aMap.setMyLocationRotateAngle(orientation);
                    updateMyPosition();
                    aMap.animateCamera(CameraUpdateFactory.zoomTo(17), 1000, null);
                    double orderLat = currentLocation.getLatitude();
                    double orderLon = currentLocation.getLongitude();
                    lastLatLng = new LatLng(orderLat, orderLon);

                    // Startup schedule after the first location result: the upload loop and
                    // recentre start now, the pickup refresh and the adcode update run at 2 s, the
                    // ads at 5 s and the car loop at 8 s.
                    locationTimerRunning = true;
                    postMessage(41);
                    postMessage(48);
                    postMessageDelayed(62, 2000);
                    postMessageDelayed(42, 2000);
                    postMessageDelayed(45, 5000);
                    postMessageDelayed(46, 8000);

                    // The first adcode is saved in the user preferences and posted as a sticky
                    // AMapLocationBean, so other screens can read it without waiting for their own
                    // location result.
                    SharedPreferences preferences = getSharedPreferences("user", MODE_PRIVATE);
                    preferences.edit().putString("adBeanAdcode", aMapLocation.getAdCode()).apply();
                    EventBus.getDefault().postSticky(new AMapLocationBean(400, aMapLocation));
                    firstLocation = false;
                }
            }
        }
    }

    /**
     * Builds the start POI from the current location, with a fixed id "1" and the POI name as
     * title. It turns auto-locate back on, so later camera moves update the start again.
     */
    private void updateMyPosition() {
        if (currentLocation == null) return;
        myPositionText.setText(currentLocation.getPoiName());
        orderInfo.setmPositionPoiItem(new PoiItem("1", new LatLonPoint(currentLocation.getLatitude(), currentLocation.getLongitude()), currentLocation.getPoiName(), currentLocation.getAddress()));
        autoLocateEnabled = true;
    }

    /**
     * Clears carsShowing before removing the pending code 46, so a tick already being handled does
     * not re-arm the loop. showCar(false) then clears every marker and shows the no-car hint.
     */
    private void stopCarSearch() {
        carsShowing = false;
        recycleBitmaps(daiJiaBitmap, taxiBitmap, zhuanCheBitmap, kuaiCheBitmap);
        if (mainHandler.hasMessages(46))
            mainHandler.removeMessages(46);
        showCar(false);
    }


    /**
     * Skips the upload when there is no location yet, and ignores the reply either way.
     * Coordinates go out as strings, longitude first, together with speed, the current heading,
     * location type and accuracy.
     */
    private void uploadLocation(AMapLocation aMapLocation, LatLng latLng) {
        if (aMapLocation == null || latLng == null) return;
        if (isNull(aMapLocation.getSpeed(), aMapLocation.getLocationType(), aMapLocation.getAccuracy()))
            return;
        LocationParams locationParams = new LocationParams(latLng.longitude + "", latLng.latitude + "", aMapLocation.getSpeed() + "", orientation + "", aMapLocation.getLocationType(), aMapLocation.getAccuracy());
        HttpUtil.post("http://www.ridehail.example/api/member/update/location", apiParser.upDateLocationParams(locationParams), new JsonResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
            }
        });
    }

    /**
     * Whether camera moves may overwrite the pickup text. It is cleared when the user picks a
     * start or destination by hand.
     */
    private boolean autoLocateEnabled = true;
    /**
     * Default city until a location or reverse-geocode result supplies one. It is sent to the
     * position chooser.
     */
    String currentCity = "合肥";
    MyOrderInfo orderInfo = new MyOrderInfo(1, "现在", null, "", 0, null, null);
    /**
     * Index of the last real tab selection. The third tab reselects it to stay on a booking tab.
     */
    int selectedTabIndex = 0;
    boolean tabSelectable = true;
    MyOrderAmount detailAmount = null;
    /**
     * Cleared once a destination is picked, so the dot stops chasing new locations. The back key,
     * pickup, cancellation and order end set it again.
     */
    boolean followLocation = true;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Adds the menu fragment if none exists; otherwise it replaces the container with the
            // same instance. Either way the drawer then opens.
            case R.id.head_actionbar:
                if (leftMenuFragment == null) {
                    leftMenuFragment = new LeftMenuFragment();
                    fragmentManager.beginTransaction().add(R.id.left_menu, leftMenuFragment, "menuFrag").addToBackStack(null).show(leftMenuFragment).commit();
                } else
                    fragmentManager.beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).replace(R.id.left_menu, leftMenuFragment, "menuFrag").addToBackStack(null).show(leftMenuFragment).commit();
                drawerLayout.openDrawer(Gravity.LEFT);
                break;
            case R.id.msg_actionbar:
                startActivity(new Intent(appContext, MyNotificationActivity.class));
                // The badge is the one checkMessage stored in the button's tag, and it is hidden
                // once the message list opens.
                BadgeView badgeView = (BadgeView) msgButton.getTag();
                if (badgeView != null && badgeView.isShown()) badgeView.hide();
                break;
            case R.id.ly_order_top://显示详细信息
                // Each tap flips the stored state and applies it, so the panel alternates between
                // collapsed and expanded.
                orderInfoExpanded = !orderInfoExpanded;
                setOrderInfoVisible(orderInfoExpanded);
                break;
            case R.id.tv_order_cancel://取消订单
                new AlertDialog.Builder(self).setTitle("确认取消订单？").setCancelable(false).setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The order id comes from orderInfo when this screen created the order,
                        // and otherwise from driverOrder when the order came from the server or a
                        // push. With neither, 0 is sent.
                        int cancleOrderId = 0;
                        if (orderInfo == null || orderInfo.getOrderId() == null || orderInfo.getOrderId().isEmpty()) {
                            if (driverOrder != null && driverOrder.getOrderId() != 0)
                                cancleOrderId = driverOrder.getOrderId();
                        } else cancleOrderId = Ints.tryParse(orderInfo.getOrderId());
                        postMessageWithObject(61, cancleOrderId);
                    }
                }).create().show();
                break;
            case R.id.img_driver_phone://拨打电话
                // The call is only attempted while a driver order is known. The permission request
                // runs before the dial.
                if (driverOrder != null) {
                    permissionCallPhone();
                    callPhone(driverOrder.getPhone());
                }
                break;
            case R.id.tv_notice://点击公告
                noticeLayout.setVisibility(View.GONE);
                // The banner is hidden on tap in any case. Only a notice with a non-empty url
                // opens the web view.
                if (!isNull(notices, notices.get(0))) {
                    String url = notices.get(0).getUrl();
                    if (url == null || url.equals("")) return;
                    Intent intent = new Intent(this, MyWebViewActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
                break;
            case R.id.ly_addpeople://添加人数
            case R.id.btn_addpeople:
                changePeopleNum(0);
                break;
            case R.id.ly_subpeople://减少人数
            case R.id.btn_subpeople:
                changePeopleNum(1);
                break;
            // The checks run in order. A type and sub-type must exist. For 快车, the people count
            // must be at least 1, and the carpool sub-type "1" allows at most 2. Location
            // permission is then required. Only after all checks pass is code 54 posted to create
            // the order.
            case R.id.tv_confirm://下单
                if (isNull(orderInfo) || isNull(orderInfo.getOrderType()) || isNull(orderInfo.getOrderType().getOrderType()))
                    return;
                Log.i("BAIDUMAPFORTEST", "onClick: " + orderInfo.getPeopleNum());
                if (orderInfo.getOrderType().getName().equals("快车")) {
                    if (orderInfo.getPeopleNum() < 1) {
                        SnackbarUtil.LongSnackbar(drawerLayout, "请确认乘车人数").show();
                        return;
                    }
                    if (orderInfo.getOrderType().getOrderType().equals("1") && orderInfo.getPeopleNum() > 2) {
                        SnackbarUtil.LongSnackbar(drawerLayout, "人数已超2人，请选择不拼车").show();
                        return;
                    }
                }
                if (!checkLocationPermission()) {
                    SnackbarUtil.LongSnackbar(drawerLayout, "下单需要获取定位权限，请先设置").show();
                    permissionLocation();
                    return;
                }
                if (isNull(orderInfo.getOrderType()) || isNull(orderInfo.getOrderType().getOrderType()) || isNull(orderInfo.getOrderType().getType())) {
                    SnackbarUtil.LongSnackbar(drawerLayout, "请先选择订单类型").show();
                    return;
                }
                String setOutTime = timeToGoText.getText().toString();
                // 现在 is two characters, so only a picked date and time is longer than six. It gets
                // ":00" appended as seconds before it is stored.
                if (setOutTime.length() > 6) setOutTime += ":00";
                orderInfo.setSetOutTime(setOutTime);
                postMessage(54);
                break;
            // ChoosePosition answers with result code 5 or 6 and the same key, and
            // onActivityResult matches both.
            case R.id.myPosition://指定起始位置
                Bundle bundle = buildPositionBundle("myPosition", currentLocation);
                intentActivityWithBundleForResult(appContext, ChoosePosition.class, 5, bundle);
                break;
            case R.id.myDestination://指定目的地
                bundle = buildPositionBundle("myDestination", currentLocation);
                intentActivityWithBundleForResult(appContext, ChoosePosition.class, 6, bundle);
                break;
            case R.id.showTime:
                timeLayout.setVisibility(View.VISIBLE);
                break;
            // Opens the price breakdown only when a price and a location exist. It passes the
            // amount, the type code and the location's adcode, and keeps the amount in
            // detailAmount.
            case R.id.ly_orderType:
            case R.id.tv_detail_amount:
                if (isNull(orderInfo)) return;
                if (isNull(orderInfo.getMyOrderAmount())) {
                    SnackbarUtil.LongSnackbar(drawerLayout, "暂未获取到价格").show();
                } else if (isNull(currentLocation)) {
                    SnackbarUtil.LongSnackbar(drawerLayout, "暂未获取到价格").show();
                } else {
                    Bundle sendBundle = new Bundle();
                    detailAmount = orderInfo.getMyOrderAmount();
                    sendBundle.putSerializable("amount", orderInfo.getMyOrderAmount());
                    sendBundle.putString("orderType", orderInfo.getOrderType().getType());
                    sendBundle.putString("cityCode", currentLocation.getAdCode());
                    Intent detailAmountIntent = new Intent(this, MyDetailAmountActivity.class);
                    detailAmountIntent.putExtra("bundle", sendBundle);
                    startActivity(detailAmountIntent);
                }
                break;
            case R.id.myLocation:
                centerToMyLocation(aMap, locationClient, orientationSensor, currentLocation);
                break;
            case R.id.timeToGo:
                // The picker writes the chosen time into timeToGoText. Cancelling resets both the
                // text and orderInfo to 现在.
                DateTimePicker timerPicker = new DateTimePicker(appContext, null, timeToGoText);
                timerPicker.dateTimePicKDialog();
                timerPicker.setOnCancelListener(new DateTimePicker.CancelListener() {
                    @Override
                    public void onCancel() {
                        orderInfo.setSetOutTime("现在");
                        timeToGoText.setText("现在");
                    }
                });
                break;
            case R.id.hideTime:
                timeLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Type 0 adds one and type 1 removes one. The new count is kept only if it lies in 1..4;
     * otherwise a snackbar explains and both the text and orderInfo keep the old value. Empty text
     * counts as 0. Example: at 4, adding gives 5, which is rejected, so the display stays 4.
     */
    private void changePeopleNum(int type) {
        String peopleNumString = peopleNumText.getText().toString();
        int peopleNum = 0;

        if (peopleNumString != null && !peopleNumString.isEmpty() && !peopleNumString.equals(""))
            peopleNum = Integer.parseInt(peopleNumString);
        if (type == 0) peopleNum++;
        else if (type == 1) peopleNum--;
        if (peopleNum <= 0) SnackbarUtil.LongSnackbar(drawerLayout, "乘车人数不能少于1人").show();
        else if (peopleNum > 4) SnackbarUtil.LongSnackbar(drawerLayout, "乘车人数不能多于4人").show();
        else {
            orderInfo.setPeopleNum(peopleNum);
            peopleNumText.setText(peopleNum + "");
        }
    }

    /**
     * Sends the whole orderInfo. An "ok" status stores the returned id in orderInfo, where the
     * cancel button and the waiting dialog read it, then shows the waiting state. Any other status
     * shows the server's message, and a null parse does nothing.
     */
    private void createOrder() {
        HttpUtil.post("http://www.ridehail.example/api/order/create", apiParser.getCreateOrderParams(orderInfo), new ContextResponseHandler(self) {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                SnackbarUtil.LongSnackbar(drawerLayout, "连接服务器失败").show();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                List<String> resultInfo = apiParser.resultByJson(s, MainActivity.this);
                if (resultInfo == null) return;
                if (resultInfo.get(0).equalsIgnoreCase("ok")) {
                    orderInfo.setOrderId(resultInfo.get(1));
                    onOrderCreated(true);
                } else SnackbarUtil.LongSnackbar(drawerLayout, resultInfo.get(1)).show();
            }
        });
    }


    /**
     * Posts the id chosen by the cancel confirmation. On OK, the screen returns to booking through
     * onOrderCanceled and the price panels are hidden. A non-OK status shows the server's message,
     * and a null parse asks the user to retry.
     */
    private void cancelOrder(int orderId) {
        HttpUtil.post("http://www.ridehail.example/api/order/cancel", apiParser.getCancelOrderParams(orderId), new ContextResponseHandler(self) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String errorString, Throwable throwable) {
                super.onFailure(statusCode, headers, errorString, throwable);
                SnackbarUtil.LongSnackbar(drawerLayout, "连接服务器失败").show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                List<String> cancelOrderStatus = apiParser.resultByJson(responseString, null);
                if (cancelOrderStatus == null) {
                    SnackbarUtil.LongSnackbar(drawerLayout, "取消失败，请重试").show();
                    return;
                }
                if (cancelOrderStatus.get(0).equalsIgnoreCase("OK")) {
                    SnackbarUtil.LongSnackbar(drawerLayout, "取消成功").show();
                    onOrderCanceled(true);
                    hideOrderTypeViews();
                } else {
                    SnackbarUtil.LongSnackbar(drawerLayout, cancelOrderStatus.get(1)).show();
                }
            }
        });
    }


    /**
     * Always carries the chooser key and currentCity. The location fields are added only when a
     * location exists, so the receiving screen has to cope without them.
     */
    private Bundle buildPositionBundle(String ChoosePosition, AMapLocation location) {
        Bundle bundle = new Bundle();
        bundle.putString("choose", ChoosePosition);
        bundle.putString("city", currentCity);

        if (location != null) {
            bundle.putString("adcode", location.getAdCode());
            bundle.putString("address", location.getAddress());
            bundle.putDouble("myLatitude", location.getLatitude());
            bundle.putDouble("myLongitude", location.getLongitude());
        }
        return bundle;
    }

    /**
     * Needs both POIs in orderInfo and both text fields non-empty. The drive query uses mode value
     * 2 with no waypoints, and its result comes back through RouteOverlay to the DrivePathListener
     * from initRouteSearch, which triggers pricing. With showRoute false, the search runs quietly
     * and the missing-point hint is not shown.
     */
    public void routeSearch(boolean showRoute) {
        if (orderInfo != null && orderInfo.getmPositionPoiItem() != null && orderInfo.getmDestinationPoiItem() != null && !myDestinationText.getText().toString().equals("") && !myPositionText.getText().toString().equals("")) {
            routeOverlay.setShowRoute(showRoute);
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(orderInfo.getmPositionPoiItem().getLatLonPoint(), orderInfo.getmDestinationPoiItem().getLatLonPoint());
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 2, null, null, "");
            routeSearch.calculateDriveRouteAsyn(query);
        } else {
            if (showRoute) SnackbarUtil.LongSnackbar(drawerLayout, "请先设置起始点").show();
        }
    }

    /**
     * Always draws the result, and passes waypoints on to the query. It returns early when
     * initRouteSearch has not created the search objects yet.
     */
    private void searchRoute(LatLonPoint startPoint, List<LatLonPoint> wayPoints, LatLonPoint endPoint) {
        if (routeOverlay == null || routeSearch == null) return;
        routeOverlay.setShowRoute(true);
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 2, wayPoints, null, "");
        routeSearch.calculateDriveRouteAsyn(query);
    }

    /**
     * Searches from the user's current location to the order's end point, marked as an order route
     * so RouteOverlay treats it apart from booking routes. finishOrder clears that mark.
     */
    private void showOrderRoute(MyOrderDriver driverOrder) {
        if (driverOrder == null || currentLocation == null || driverOrder.getEnd() == null)
            return;
        routeOverlay.setShowOrderRoute(true);
        searchRoute(new LatLonPoint(currentLocation.getLatitude(), currentLocation.getLongitude()), null, driverOrder.getEnd());
    }

    @Override
    public void toLogin() {
        if (payDialog == null) payDialog = new CouponConfirmDialog(appContext);
        if (payDialog != null && !payDialog.isShowing()) payDialog.login(13, this);
    }

    @Override
    public void onError(Object errorString) {
        String result = (String) errorString;
        if (result != null) SnackbarUtil.LongSnackbar(drawerLayout, result).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent dataIntent) {
        super.onActivityResult(requestCode, resultCode, dataIntent);
        if (dataIntent == null) return;
        String key = dataIntent.getStringExtra("key");
        if (key != null && key.equals("noChoice")) return;
        Bundle dataBundle = dataIntent.getBundleExtra("bundle");
        switch (resultCode) {
            case 5:
                // A hand-picked start turns auto-locate off, so later camera moves leave it alone.
                // A new route is searched only when a destination is already set.
                if (key.equals("myPosition")) {
                    startPoi = dataBundle.getParcelable("PoiInfo");
                    orderInfo.setmPositionPoiItem(startPoi);
                    myPositionText.setText(startPoi.getTitle());
                    autoLocateEnabled = false;
                    if (orderInfo.getmDestinationPoiItem() != null) {
                        routeSearch(true);
                    }
                }
                break;
            case 6:
                // Picking a destination shows the confirm bar and stops following. If a start
                // exists too, the car loop stops and the map and centre pin are cleared, so only
                // the route is drawn. The route search runs in either case.
                if (key.equals("myDestination")) {
                    destPoi = dataBundle.getParcelable("PoiInfo");
                    orderInfo.setmDestinationPoiItem(destPoi);
                    myDestinationText.setText(destPoi.getTitle());
                    autoLocateEnabled = false;
                    confirmLayout.setVisibility(View.VISIBLE);
                    confirmButton.setVisibility(View.VISIBLE);
                    followLocation = false;
                    if (orderInfo.getmPositionPoiItem() != null) {
                        carsShowing = false;
                        if (mainHandler.hasMessages(46))
                            mainHandler.removeMessages(46);
                        aMap.clear();
                        centerOfMapLayout.setVisibility(View.GONE);
                    }
                    routeSearch(true);
                }
                break;
            // Position 999999 means no coupon and resets couponId to 0. Any other position takes
            // that coupon's id and amount. The price shown is the real pay minus the coupon,
            // floored at 0. Example: 25.0 with a 30.0 coupon shows 0. The pay dialog uses request
            // 30, which sure handles.
            case 8:
                double amount = 0;
                int positionOfCoupon = dataIntent.getIntExtra("positionOfCoupon", 0);
                if (positionOfCoupon != 999999) {
                    if (couponBean != null && couponBean.getCouponInfos() != null && couponBean.getCouponInfos().size() > 0) {
                        couponId = couponBean.getCouponInfos().get(positionOfCoupon).getId();
                        amount = couponBean.getCouponInfos().get(positionOfCoupon).getAmount();
                    }
                } else couponId = 0;
                if (payDialog == null) payDialog = new CouponConfirmDialog(appContext);
                double priceCost = payInfo.getRealPay() - amount;
                if (priceCost < 0) priceCost = 0;
                payDialog.payChannelConfirmNew(payInfo.getOrderId(), payInfo.getNo(), priceCost, 30, this);
                break;
        }
    }

    /**
     * Like hideOrderTypeViews, but it also drops the destination from orderInfo and clears its
     * text, once the destination view exists. The detail-price view is looked up and wired here on
     * first use.
     */
    private void resetDestination() {
        orderTypeContainer.setVisibility(View.GONE);
        confirmLayout.setVisibility(View.GONE);
        if (detailAmountText == null) {
            detailAmountText = (TextView) findViewById(R.id.tv_detail_amount);
            detailAmountText.setOnClickListener(this);
        }
        detailAmountText.setVisibility(View.GONE);
        peopleNumLayout.setVisibility(View.GONE);
        if (myDestinationText != null) {
            orderInfo.setmDestinationPoiItem(null);
            myDestinationText.setText("");
            myDestinationText.setHint("目的地");
        }
    }

    /**
     * Hides every booking panel but keeps the destination, so a later route search can show prices
     * again.
     */
    private void hideOrderTypeViews() {
        orderTypeContainer.setVisibility(View.GONE);
        confirmLayout.setVisibility(View.GONE);
        if (detailAmountText == null) {
            detailAmountText = (TextView) findViewById(R.id.tv_detail_amount);
            detailAmountText.setOnClickListener(this);
        }
        detailAmountText.setVisibility(View.GONE);
        peopleNumLayout.setVisibility(View.GONE);
    }

    /**
     * The people counter is shown only for 快车, the only type whose confirm checks use the count.
     */
    private void showOrderTypeViews() {
        orderTypeContainer.setVisibility(View.VISIBLE);
        confirmLayout.setVisibility(View.VISIBLE);
        if (detailAmountText == null) {
            detailAmountText = (TextView) findViewById(R.id.tv_detail_amount);
            detailAmountText.setOnClickListener(this);
        }
        detailAmountText.setVisibility(View.VISIBLE);
        if (orderInfo.getOrderType().getName().equals("快车")) peopleNumLayout.setVisibility(View.VISIBLE);
        else peopleNumLayout.setVisibility(View.GONE);
    }

    /**
     * Latest prices per sub-type. They are fields so that the click listeners set up once in
     * setupKuaiChe, and zhuanCheListener, always read the most recent values.
     */
    MyOrderAmount pinCheAmount = null, buPinCheAmount = null, shuShiAmount = null, haoHuaAmount = null, shangWuAmount = null;

    /**
     * Splits the list by typeId: "0" is the no-carpool price and any other id is the carpool
     * price. Both must be present, or nothing changes. With no sub-type set, carpool "1" is
     * chosen. On a later price update, the current choice is kept and its price refreshed. The
     * panel is inflated once, starts on carpool, and both halves switch sub-type, price and button
     * text.
     */
    private void setupKuaiChe(List<MyOrderAmount> myOrderAmounts) {
        for (int i = 0; i < myOrderAmounts.size(); i++) {
            if (myOrderAmounts.get(i).getTypeId().equals("0")) buPinCheAmount = myOrderAmounts.get(i);
            else pinCheAmount = myOrderAmounts.get(i);
        }
        if (buPinCheAmount == null || pinCheAmount == null) return;
        if (orderInfo.getOrderType() != null) {
            if (orderInfo.getOrderType().getOrderType() == null) {
                orderInfo.getOrderType().setOrderType("1");
                orderInfo.setPinChe(true);
                orderInfo.setTotalAmount(pinCheAmount.getTotalAmount());
                orderInfo.setMyOrderAmount(pinCheAmount);
                if (confirmButton != null)
                    confirmButton.setText(Html.fromHtml("确认拼车<small><small>(您最多可带1人)</small></small>"));
            } else if (pinCheText != null) {
                // The carpool choice highlights its half with colorPinChe and says in the button
                // that at most one extra person may come along. The other choice highlights the
                // no-carpool half.
                if (orderInfo.getOrderType().getOrderType().equals("1")) {
                    orderInfo.setMyOrderAmount(pinCheAmount);
                    orderInfo.setTotalAmount(pinCheAmount.getTotalAmount());
                    pinCheText.setTextColor(getResources().getColor(R.color.colorPinChe));
                    buPinCheText.setTextColor(Color.BLACK);
                    confirmButton.setText(Html.fromHtml("确认拼车<small><small>(您最多可带1人)</small></small>"));
                } else {
                    orderInfo.setMyOrderAmount(buPinCheAmount);
                    orderInfo.setTotalAmount(buPinCheAmount.getTotalAmount());
                    pinCheText.setTextColor(Color.BLACK);
                    buPinCheText.setTextColor(getResources().getColor(R.color.colorPinChe));
                    confirmButton.setText(Html.fromHtml("呼叫快车"));
                }
                pinCheText.setText(Html.fromHtml("拼车<br/><big>约 " + pinCheAmount.getTotalAmount() + "元</big>"));
                buPinCheText.setText(Html.fromHtml("不拼车<br/><big>约 " + buPinCheAmount.getTotalAmount() + "元</big>"));
            }
        }
        if (kuaiCheView == null) {
            kuaiCheView = LayoutInflater.from(appContext).inflate(R.layout.item_kuaiche, null);
            pinCheText = (TextView) kuaiCheView.findViewById(R.id.tv_kuaiche_pinChe);
            buPinCheText = (TextView) kuaiCheView.findViewById(R.id.tv_kuaiche_buPinChe);
            pinCheText.setText(Html.fromHtml("拼车<br/><big>约 " + pinCheAmount.getTotalAmount() + "元</big>"));
            buPinCheText.setText(Html.fromHtml("不拼车<br/><big>约 " + buPinCheAmount.getTotalAmount() + "元</big>"));
            pinCheText.setTextColor(getResources().getColor(R.color.colorPinChe));
            buPinCheText.setTextColor(Color.BLACK);
            orderInfo.getOrderType().setOrderType("1");
            orderInfo.setPinChe(true);
            orderInfo.setTotalAmount(pinCheAmount.getTotalAmount());
            orderInfo.setMyOrderAmount(pinCheAmount);
            confirmButton.setText(Html.fromHtml("确认拼车<small><small>(您最多可带1人)</small></small>"));
            pinCheText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    orderInfo.getOrderType().setOrderType("1");
                    orderInfo.setPinChe(true);
                    orderInfo.setTotalAmount(pinCheAmount.getTotalAmount());
                    orderInfo.setMyOrderAmount(pinCheAmount);
                    pinCheText.setTextColor(getResources().getColor(R.color.colorPinChe));
                    buPinCheText.setTextColor(Color.BLACK);
                    confirmButton.setText(Html.fromHtml("确认拼车<small><small>(您最多可带1人)</small></small>"));
                }
            });
            buPinCheText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    orderInfo.getOrderType().setOrderType("0");
                    orderInfo.setPinChe(false);
                    orderInfo.setTotalAmount(buPinCheAmount.getTotalAmount());
                    orderInfo.setMyOrderAmount(buPinCheAmount);
                    pinCheText.setTextColor(Color.BLACK);
                    buPinCheText.setTextColor(getResources().getColor(R.color.colorPinChe));
                    confirmButton.setText(Html.fromHtml("呼叫快车"));
                }
            });
            orderTypeContainer.addView(kuaiCheView, orderTypeContainer.getChildCount());
        }
        kuaiCheView.setVisibility(View.VISIBLE);
    }

    /**
     * Each radio button sets its sub-type id (43, 37 or 45), the matching price and its label.
     * setupZhuanChe installs this listener only after all three amounts have been found.
     */
    RadioGroup.OnCheckedChangeListener zhuanCheListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            switch (i) {
                case R.id.radio_zhuanChe_shuShi:
                    orderInfo.getOrderType().setOrderType("43");
                    orderInfo.setPinChe(false);
                    orderInfo.setTotalAmount(shuShiAmount.getTotalAmount());
                    orderInfo.setMyOrderAmount(shuShiAmount);
                    zhuanCheAmountText.setText(Html.fromHtml("舒适型 约 <font color='#Fe8a03'>" + shuShiAmount.getTotalAmount() + "</font> 元"));
                    break;
                case R.id.radio_zhuanChe_haoHua:
                    orderInfo.getOrderType().setOrderType("37");
                    orderInfo.setPinChe(false);
                    orderInfo.setTotalAmount(haoHuaAmount.getTotalAmount());
                    orderInfo.setMyOrderAmount(haoHuaAmount);
                    zhuanCheAmountText.setText(Html.fromHtml("豪华型 约 <font color='#Fe8a03'>" + haoHuaAmount.getTotalAmount() + "</font> 元"));
                    break;
                case R.id.radio_zhuanChe_shangWui:
                    orderInfo.getOrderType().setOrderType("45");
                    orderInfo.setPinChe(false);
                    orderInfo.setTotalAmount(shangWuAmount.getTotalAmount());
                    orderInfo.setMyOrderAmount(shangWuAmount);
                    zhuanCheAmountText.setText(Html.fromHtml("七座商务型 约 <font color='#Fe8a03'>" + shangWuAmount.getTotalAmount() + "</font> 元"));
                    break;
            }
        }
    };

    /**
     * Picks the prices for typeIds 37, 43 and 45, and needs all three; other ids are ignored. With
     * no sub-type set, it defaults to 43. Otherwise it refreshes the price of the current
     * sub-type. The radio panel is inflated once, and the button always reads 呼叫专车.
     */
    private void setupZhuanChe(List<MyOrderAmount> myOrderAmounts) {
        for (int i = 0; i < myOrderAmounts.size(); i++) {
            if (myOrderAmounts.get(i).getTypeId().equals("37")) haoHuaAmount = myOrderAmounts.get(i);
            else if (myOrderAmounts.get(i).getTypeId().equals("43"))
                shuShiAmount = myOrderAmounts.get(i);
            else if (myOrderAmounts.get(i).getTypeId().equals("45"))
                shangWuAmount = myOrderAmounts.get(i);
        }
        if (haoHuaAmount == null || shuShiAmount == null || shangWuAmount == null) return;
        if (orderInfo.getOrderType() != null) {
            if (orderInfo.getOrderType().getOrderType() == null) {
                orderInfo.getOrderType().setOrderType("43");
                orderInfo.setPinChe(false);
                orderInfo.setTotalAmount(shuShiAmount.getTotalAmount());
                orderInfo.setMyOrderAmount(shuShiAmount);
                if (zhuanCheAmountText != null)
                    zhuanCheAmountText.setText(Html.fromHtml("舒适型 约 <font color='#Fe8a03'>" + shuShiAmount.getTotalAmount() + "</font> 元"));
            } else if (zhuanCheRadio != null) {
                if (orderInfo.getOrderType().getOrderType().equals("43")) {
                    orderInfo.setMyOrderAmount(shuShiAmount);
                    orderInfo.setTotalAmount(shuShiAmount.getTotalAmount());
                    zhuanCheAmountText.setText(Html.fromHtml("舒适型 约 <font color='#Fe8a03'>" + shuShiAmount.getTotalAmount() + "</font> 元"));
                } else if (orderInfo.getOrderType().getOrderType().equals("37")) {
                    orderInfo.setMyOrderAmount(haoHuaAmount);
                    orderInfo.setTotalAmount(haoHuaAmount.getTotalAmount());
                    zhuanCheAmountText.setText(Html.fromHtml("豪华型 约 <font color='#Fe8a03'>" + haoHuaAmount.getTotalAmount() + "</font> 元"));
                } else if (orderInfo.getOrderType().getOrderType().equals("45")) {
                    orderInfo.setMyOrderAmount(shangWuAmount);
                    orderInfo.setTotalAmount(shangWuAmount.getTotalAmount());
                    zhuanCheAmountText.setText(Html.fromHtml("七座商务型 约 <font color='#Fe8a03'>" + shangWuAmount.getTotalAmount() + "</font> 元"));
                }
            }
        }
        if (zhuanCheView == null) {
            zhuanCheView = LayoutInflater.from(appContext).inflate(R.layout.item_zhuanche_radio, null);
            zhuanCheRadio = (RadioGroup) zhuanCheView.findViewById(R.id.radio_zhuanche);
            zhuanCheAmountText = (TextView) zhuanCheView.findViewById(R.id.tv_zhuanChe_amount);
            zhuanCheAmountText.setText(Html.fromHtml("舒适型 约 <font color='#Fe8a03'>" + shuShiAmount.getTotalAmount() + "</font> 元"));
            orderInfo.getOrderType().setOrderType("43");
            orderInfo.setPinChe(false);
            orderInfo.setTotalAmount(shuShiAmount.getTotalAmount());
            orderInfo.setMyOrderAmount(shuShiAmount);
            orderTypeContainer.addView(zhuanCheView, orderTypeContainer.getChildCount());
            zhuanCheRadio.setOnCheckedChangeListener(zhuanCheListener);
        }
        zhuanCheView.setVisibility(View.VISIBLE);
        confirmButton.setText(Html.fromHtml("呼叫专车"));
    }

    /**
     * Takes the first price only, so the list needs at least one entry, and always sets sub-type
     * 40. The panel is inflated on first use and then reused.
     */
    private void setupDaiJia(List<MyOrderAmount> myOrderAmounts) {
        MyOrderAmount daiJiaAmount = myOrderAmounts.get(0);
        if (daiJiaAmount == null) return;
        if (daiJiaView == null) {
            daiJiaView = LayoutInflater.from(appContext).inflate(R.layout.item_daijia, null);
            daiJiaAmountText = (TextView) daiJiaView.findViewById(R.id.tv_daiJia_amount);
            orderTypeContainer.addView(daiJiaView, orderTypeContainer.getChildCount());
        }
        if (orderInfo.getOrderType() != null) {
            orderInfo.getOrderType().setOrderType("40");
            orderInfo.setPinChe(false);
            orderInfo.setTotalAmount(daiJiaAmount.getTotalAmount());
            orderInfo.setMyOrderAmount(daiJiaAmount);
        }
        daiJiaAmountText.setText(Html.fromHtml("约 <font color='#Fe8a03'>" + daiJiaAmount.getTotalAmount() + "</font> 元"));
        daiJiaView.setVisibility(View.VISIBLE);
        confirmButton.setText(Html.fromHtml("呼叫代驾"));
    }

    /**
     * Same pattern as setupDaiJia, with sub-type 42 and the taxi panel and label.
     */
    private void setupTaxi(List<MyOrderAmount> myOrderAmounts) {
        MyOrderAmount myOrderAmount = myOrderAmounts.get(0);
        if (myOrderAmount == null) return;
        if (taxiView == null) {
            taxiView = LayoutInflater.from(appContext).inflate(R.layout.item_taxi, null);
            taxiAmountText = (TextView) taxiView.findViewById(R.id.tv_taxi_amount);
            orderTypeContainer.addView(taxiView, orderTypeContainer.getChildCount());
        }
        if (orderInfo.getOrderType() != null) {
            orderInfo.getOrderType().setOrderType("42");
            orderInfo.setPinChe(false);
            orderInfo.setTotalAmount(myOrderAmount.getTotalAmount());
            orderInfo.setMyOrderAmount(myOrderAmount);
        }
        taxiView.setVisibility(View.VISIBLE);
        taxiAmountText.setText(Html.fromHtml("约 <font color='#Fe8a03'>" + myOrderAmount.getTotalAmount() + "</font> 元"));
        confirmButton.setText(Html.fromHtml("呼叫出租车"));
    }

    /**
     * Hides every panel, then lets the type name, matched with contains, pick one setup method to
     * show its panel. The loading dialog is shown around this work. A name matching none of the
     * four leaves all panels hidden, but the containers are still shown.
     */
    private void updateAmounts(List<MyOrderAmount> myOrderAmounts) {
        showProgress(true, null);
        if (orderTypeContainer.getChildCount() != 0) {
            for (int i = 0; i < orderTypeContainer.getChildCount(); i++)
                orderTypeContainer.getChildAt(i).setVisibility(View.GONE);
        }
        if (orderInfo.getOrderType().getName().contains("快车")) setupKuaiChe(myOrderAmounts);
        else if (orderInfo.getOrderType().getName().contains("专车"))
            setupZhuanChe(myOrderAmounts);
        else if (orderInfo.getOrderType().getName().contains("代驾"))
            setupDaiJia(myOrderAmounts);
        else if (orderInfo.getOrderType().getName().contains("出租车"))
            setupTaxi(myOrderAmounts);
        showOrderTypeViews();
        showProgress(false, null);
    }

    /**
     * Both ad calls take the current location, which may still be null when a permission grant
     * triggers this before the first location result.
     */
    private void loadAd() {
        downloadStartAD(currentLocation);
        showMainAD(currentLocation);
    }

    /**
     * Calls updateAdCode when the client's company is missing or the text "null". After a fresh
     * fetch, the value "1" also qualifies. The profile is fetched only when none is cached, and
     * the fetched one is then kept in client.
     */
    private void updateAdCodeIfNeeded() {
        if (client != null) {
            if (client.getCompany() != null) {
                if (client.getCompany().equalsIgnoreCase("null")) {
                    updateAdCode(client, currentLocation);
                }
            } else updateAdCode(client, currentLocation);
        } else {
            HttpUtil.get("http://www.ridehail.example/api/member", new JsonResponseHandler() {
                @Override
                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                }

                @Override
                public void onSuccess(int i, Header[] headers, String s) {
                    Log.i("BAIDUMAPFORTEST", "onSuccess:getClientInfoByJson:updateAdCode: " + s);
                    client = apiParser.getClientInfoByJson(s, MainActivity.this);
                    if (client == null) return;
                    if (client.getCompany() != null) {
                        if (client.getCompany().equalsIgnoreCase("null") || client.getCompany().equalsIgnoreCase("1")) {
                            updateAdCode(client, currentLocation);
                        }
                    } else updateAdCode(client, currentLocation);
                }
            });
        }
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        locationChangedListener = listener;//激活定位的回调
        if (locationClient == null) {
            locationClient = new AMapLocationClient(appContext);
            locationOption = new AMapLocationClientOption();
            locationClient.setLocationListener(this);//设置定位监听
            locationOption.setLocationCacheEnable(true);
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationOption.setInterval(10000);
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        locationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (firstLocation && aMap != null) {
            aMap.setMyLocationEnabled(true);
            if (locationClient != null && !locationClient.isStarted())
                locationClient.startLocation();
            if (orientationSensor != null && !orientationSensor.isStarted())
                orientationSensor.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        System.gc();
    }

    //退出时调用
    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        if (orientationSensor.isStarted()) orientationSensor.stop();
        orientationSensor = null;
        if (locationClient != null) locationClient.onDestroy();
        deactivate();
        if (aMap != null) {
            aMap = null;
        }
        if (orderMessageReceiver != null) {
            unregisterReceiver(orderMessageReceiver);
            orderMessageReceiver = null;
        }
        if (netReceiver != null) {
            unregisterReceiver(netReceiver);
            netReceiver = null;
        }
        if (executor != null && !executor.isShutdown()) {
            executor.shutdownNow();
        }
        mainHandler.removeCallbacksAndMessages(null);
        if (mainHandler != null) {
            if (mainHandler.hasMessages(41)) {
                locationTimerRunning = false;
                mainHandler.removeMessages(41);
            }
            if (mainHandler.hasMessages(42))
                mainHandler.removeMessages(42);
            if (mainHandler.hasMessages(43))
                mainHandler.removeMessages(43);
            if (mainHandler.hasMessages(45))
                mainHandler.removeMessages(45);
            if (mainHandler.hasMessages(46))
                mainHandler.removeMessages(46);
            if (mainHandler.hasMessages(47))
                mainHandler.removeMessages(47);
            if (mainHandler.hasMessages(49)) {
                driverPollingRunning = false;
                mainHandler.removeMessages(49);
            }
            if (mainHandler.hasMessages(51))
                mainHandler.removeMessages(51);
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        if (locationClient != null) locationClient.startLocation();
        aMap.setMyLocationEnabled(true);
    }

    /**
     * Time of the last back press that armed exit. 0 means none yet.
     */
    long lastBackPressTime = 0L;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                drawerLayout.closeDrawers();
                return false;
            } else {
                if ((System.currentTimeMillis() - this.lastBackPressTime) >= (3 * 1000)) {
                    if (orderTypeContainer != null) {
                        resetDestination();
                        autoLocateEnabled = true;
                    }
                    followLocation = true;
                    SnackbarUtil.LongSnackbar(drawerLayout, "再按一次退出").show();
                    if (!orderInProgress) {
                        if (!carsShowing) {
                            aMap.clear();
                            carsShowing = true;
                            if (!mainHandler.hasMessages(46))
                                postMessageDelayed(46, 2000);
                        }
                        centerOfMapLayout.setVisibility(View.VISIBLE);
                    }
                    if (carsShowing) {
                        // Pushes the current location to the dot at once, so it returns to the
                        // user without waiting for the next 10 s result.
                        locationChangedListener.onLocationChanged(currentLocation);
                        aMap.setMyLocationRotateAngle(orientation);
                    }
                    this.lastBackPressTime = System.currentTimeMillis();
                } else {
                    finish();
                    return super.onKeyDown(keyCode, event);
                }
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    //注册订单消息和微信支付结果的广播
    public void registerMessageReceiver() {
        orderMessageReceiver = new OrderMessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction("com.quaralix.yxkc.ORDER_MESSAGE_RECEIVED_ACTION");
        filter.addAction("com.quaralix.yxkc.WXPAY_RESULT_ACTION");
        // The export flag exists from API 33 and keeps other apps from delivering these actions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(orderMessageReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(orderMessageReceiver, filter);
        }
    }

    /**
     * Reads the status code from the order_title extra as text, and JSON or plain text from
     * order_message. It switches on that code; a null code or an unknown code does nothing. The
     * pay-result action carries its error code as an int in the same order_title key.
     */
    public class OrderMessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String orderTitle, orderMessage;
            if ("com.quaralix.yxkc.ORDER_MESSAGE_RECEIVED_ACTION".equals(intent.getAction())) {
                orderTitle = intent.getStringExtra("order_title");
                orderMessage = intent.getStringExtra("order_message");
                intent.getStringExtra("order_extra");
                Log.i("BAIDUMAPFORTEST", "MainActivity:onReceive: orderTitle" + orderTitle + "orderMessage" + orderMessage);

                if (orderTitle != null) {
                    // The driver accepted the order. The message is parsed into driverOrder before
                    // anything else, so later polling and the cancel button use the new order.
                    if (orderTitle.equals("2")) {//司机已接单
                        if (orderMessage != null) {
                            Log.i("BAIDUMAPFORTEST", "onReceive:司机已接单: " + orderMessage);
                            driverOrder = apiParser.getMyOrderDriverByJson(orderMessage);
                            if (driverOrder != null) {
                                speak("司机已接单");
                                // Orders whose type is not 1 are offered in
                                // ExecutionTraverActivity. Type 1 goes through handleReservation,
                                // which keeps a booked order in the dialog and switches an
                                // immediate one to pickup.
                                if (driverOrder.getOrderType() != 1) {
                                    new AlertDialog.Builder(self).setTitle("司机已接单").setMessage("是否查看该订单？").setCancelable(false).setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            startActivity(new Intent(MainActivity.this, ExecutionTraverActivity.class));
                                        }
                                    }).create().show();
                                } else handleReservation();
                            }
                        }
                    } else if (orderTitle.equals("8")) {
                        // Shows the same offer to open ExecutionTraverActivity, without parsing
                        // the message.
                        new AlertDialog.Builder(self).setTitle("司机已接单").setMessage("是否查看该订单？").setCancelable(false).setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                startActivity(new Intent(MainActivity.this, ExecutionTraverActivity.class));
                            }
                        }).create().show();//该订单查看跳转
                        speak("司机已接单");
                    } else if (orderTitle.equals("10")) {
                        // Updates driverOrder from the message and re-runs the booked-or-immediate
                        // choice in handleReservation.
                        driverOrder = apiParser.getMyOrderDriverByJson(orderMessage);
                        if (driverOrder != null) handleReservation();
                    } else if (orderTitle.equals("3")) {//订单结束,进行支付流程
                        // The trip has ended. The screen goes back to booking first, then payInfo
                        // is parsed and queued as code 56, which starts the coupon and payment
                        // steps. The map is cleared last.
                        if (orderMessage != null) {
                            onOrderEnd(true);
                            payInfo = getPayInfo(orderMessage);
                            postMessageWithObject(56, payInfo);
                            if (aMap != null) aMap.clear();
                        }
                    } else if (orderTitle.equals("4")) {//订单取消
                        // The order was cancelled remotely. This shows a dialog, restores the
                        // booking screen and announces the cancellation.
                        if (orderMessage != null) {
                            Log.i("BAIDUMAPFORTEST", "onReceive:订单取消: " + orderMessage);
                            new AlertDialog.Builder(self).setTitle("您的订单已取消").setCancelable(false).setPositiveButton("确定", null).create().show();
                            onOrderCanceled(true);
                            hideOrderTypeViews();
                            speak("您的订单已取消");
                        }
                    } else if (orderTitle.equals("5")) {//活动广播
                        // Activity broadcasts are shown through payDialog, which is created if it
                        // does not exist yet.
                        if (notNull(orderMessage)) {
                            if (isNull(payDialog)) payDialog = new CouponConfirmDialog(appContext);
                            payDialog.showBroadcastActivities(orderMessage);
                        }
                    } else if (orderTitle.equals("6")) {//新消息
                        if (orderMessage != null) {
                            speak("您有新的消息：" + orderMessage);
                        }
                    }
                }
            } else if ("com.quaralix.yxkc.WXPAY_RESULT_ACTION".equals(intent.getAction())) {
                // A missing extra defaults to 2. payRusultByWX acts only on 0 and -1, so that
                // default is ignored.
                int errCode = intent.getIntExtra("order_title", 2);
                payRusultByWX(errCode);
            }
        }
    }

    /**
     * true shows the driver panel, filled from driverOrder when known, and hides the booking
     * controls. false does the reverse.
     */
    private void showOrderInfoView(boolean bool) {
        initOrderInfoViews();
        if (driverOrder != null) {
            fillDriverInfo(driverOrder);
        }
        setOrderViewVisible(bool);
        setOperationVisible(!bool);
    }

    /**
     * While an order is shown, the action bar and route inputs are hidden so the driver panel
     * takes their place.
     */
    private void setOrderViewVisible(boolean bool) {
        if (bool) {
            actionBarLayout.setVisibility(View.GONE);
            routeLayout.setVisibility(View.GONE);
            if (orderInfoLayout != null) orderInfoLayout.setVisibility(View.VISIBLE);
        } else {
            actionBarLayout.setVisibility(View.VISIBLE);
            routeLayout.setVisibility(View.VISIBLE);
            if (orderInfoLayout != null) orderInfoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles every booking control together: type panel, centre pin, confirm bar, confirm button
     * and time button.
     */
    private void setOperationVisible(boolean bool) {
        if (bool) {
            orderTypeContainer.setVisibility(View.VISIBLE);
            centerOfMapLayout.setVisibility(View.VISIBLE);
            confirmLayout.setVisibility(View.VISIBLE);
            confirmButton.setVisibility(View.VISIBLE);
            showTimeButton.setVisibility(View.VISIBLE);
        } else {
            orderTypeContainer.setVisibility(View.GONE);
            centerOfMapLayout.setVisibility(View.GONE);
            confirmLayout.setVisibility(View.GONE);
            confirmButton.setVisibility(View.GONE);
            showTimeButton.setVisibility(View.GONE);
        }
    }

    /**
     * On the first reply, creates a smooth-move marker at the driver's position, tagged with the
     * order id and labelled with the driver's name and car. Later replies animate it from its
     * current position to the new one over 15 s, matching the 15 s poll period.
     */
    private void pollDriverLocation() {
        if (driverOrder == null) return;
        HttpUtil.post("http://www.ridehail.example/api/member/getDriverLocation", apiParser.getDriverLocationInfoParams(driverOrder.getid()), new JsonResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                MyDriverLocationInfo myDriverLocationInfo = apiParser.getDriverLocationInfoByJson(responseString, MainActivity.this);
                driverLocation = myDriverLocationInfo;
                if (myDriverLocationInfo == null) return;
                LatLng newLatlng = new LatLng(myDriverLocationInfo.getLatitude(), myDriverLocationInfo.getLongitude());
                if (isNull(driverMarker)) {
                    driverMarker = new SmoothMoveMarker(aMap);
                    driverMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.drawable.icon_kuaiche));
                    List<LatLng> emptyPoints = new ArrayList<>();
                    emptyPoints.add(newLatlng);
                    driverMarker.setPoints(emptyPoints);
                    driverMarker.getMarker().setObject(driverOrder.getid());
                    driverMarker.getMarker().setTitle(driverOrder.getRealName());
                    String snippet = !driverOrder.getCar_color().equalsIgnoreCase("") ? driverOrder.getCar_color() + "." + driverOrder.getCar_brand_name() + driverOrder.getCar_model() : "";
                    driverMarker.getMarker().setSnippet(snippet);
                } else {
                    LatLng latlng = new LatLng(driverMarker.getPosition().latitude, driverMarker.getPosition().longitude);
                    List<LatLng> points = new ArrayList<>();
                    points.add(latlng);
                    points.add(newLatlng);
                    LatLng bLatlng = points.get(0);
                    // With this two-point list, the point nearest the marker is normally index 0,
                    // so the sublist stays [current, new] and the move starts where the marker
                    // already is.
                    Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(points, bLatlng);
                    points.set(pair.first, bLatlng);
                    List<LatLng> tempPoints = points.subList(pair.first, points.size());
                    driverMarker.setPoints(tempPoints);
                    driverMarker.setTotalDuration(15);
                    driverMarker.startSmoothMove();
                }
            }
        });
    }



    /**
     * Last parsed notices. The notice tap reads the url of the first one.
     */
    List<MyNoticeInfo> notices;

    LeftMenuFragment leftMenuFragment;
    RelativeLayout actionBarLayout;
    ImageButton headButton, msgButton;
    TextView cityText;

    /**
     * Map centre after the last camera move, or the first location until then. Cars are searched
     * around it.
     */
    LatLng cameraTarget;

    BitmapDescriptor daiJiaDescriptor, taxiDescriptor, zhuanCheDescriptor, kuaiCheDescriptor;

    /**
     * true asks for cars around the map centre. A missing sub-type is first derived from the type
     * code (2→40, 3→42, 1→43, 4→1). false clears all markers and shows the hint.
     */
    public void showCar(boolean show) {
        if (show) {
            if (isNull(cameraTarget, currentLocation, orderInfo, orderInfo.getOrderType(), orderInfo.getOrderType().getType()))
                return;
            if (orderInfo.getOrderType().getOrderType() == null) {

                switch (orderInfo.getOrderType().getType()) {
                    case "2":
                        orderInfo.getOrderType().setOrderType("40");
                        break;
                    case "3":
                        orderInfo.getOrderType().setOrderType("42");
                        break;
                    case "1":
                        orderInfo.getOrderType().setOrderType("43");
                        break;
                    case "4":
                        orderInfo.getOrderType().setOrderType("1");
                        break;
                }
            }
            HttpUtil.post("http://www.ridehail.example/api/member/cars", apiParser.getCarInfosParams(cameraTarget.latitude, cameraTarget.longitude, orderInfo.getOrderType().getType(), orderInfo.getOrderType().getOrderType()), new JsonResponseHandler() {
                @Override
                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                }

                @Override
                public void onSuccess(int i, Header[] headers, String s) {
                    carInfos = apiParser.carInfoByJson(s, MainActivity.this);
                    if (carInfos == null || carInfos.size() == 0) {
                        carMarkers.clear();
                        if (aMap != null) aMap.clear();
                        showNoCarHint();
                        return;
                    }
                    // When at most one marker remains on screen, for example after aMap.clear
                    // elsewhere, the remembered markers are stale, so the list is emptied and
                    // every car is drawn again.
                    if (carMarkers.size() > 0 && aMap != null && aMap.getMapScreenMarkers().size() <= 1)
                        carMarkers.clear();
                    if (carInfos.size() >= 1) {
                        if (currentLocation == null) return;
                        LatLng searchLocation = new LatLng(carInfos.get(0).getLatitude(), carInfos.get(0).getLongitude());
                        LatLng myLocation = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
                        double distance = AMapUtils.calculateLineDistance(searchLocation, myLocation);
                        // The arrival estimate assumes 300 m per minute from the first car in the
                        // reply to the user, and is at least 1 minute. Example: 1400 m gives 4
                        // minutes. Estimates of 20 minutes or more clear the map and show the
                        // no-car hint.
                        int estimateTime = (int) (distance / 300.0);
                        if (estimateTime == 0) estimateTime++;
                        if (estimateTime < 20 && estimateTime >= 0) {
                            timeOfReachText.setText(estimateTime + "分钟");
                            timeOfReachText.setVisibility(View.VISIBLE);
                            centerView.setVisibility(View.VISIBLE);
                            positionText.setText("当前位置上车");
                            addCarMarkers(carInfos);
                            if (aMap != null) updateCarPositions(carInfos);
                        } else {
                            carMarkers.clear();
                            if (aMap != null) aMap.clear();
                            showNoCarHint();
                        }
                    }
                }
            });
        } else {
            showNoCarHint();
            carMarkers.clear();
            aMap.clear();
        }
    }


    //更新车辆位置
    private void updateCarPositions(List<CarInfo> carInfos) {
        List<Marker> tempMarkers = aMap.getMapScreenMarkers();
        for (int i = 0; i < tempMarkers.size(); i++) {
            try {
                Marker currentMarker = tempMarkers.get(i);
                Object object = currentMarker.getObject();
                if (object == null) continue;
                int markerId = (int) object;
                boolean exist = false;
                for (int j = 0; j < carInfos.size(); j++) {
                    CarInfo currentCarInfo = carInfos.get(j);
                    if (markerId == currentCarInfo.getid()) {
                        exist = true;
                        if (!orderInfo.getOrderType().getName().equals("代驾"))
                            currentMarker.setRotateAngle((float) currentCarInfo.getOrientation());
                        final LatLng markerPosition = new LatLng(currentCarInfo.getLatitude(), currentCarInfo.getLongitude());
                        TranslateAnimation translateAnimation = new TranslateAnimation(markerPosition);
                        translateAnimation.setDuration(15000);
                        currentMarker.setAnimation(translateAnimation);
                        currentMarker.startAnimation();
                    }
                }
                if (!exist) {
                    currentMarker.remove();
                    carMarkers.remove(currentMarker);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hides the arrival estimate. Type "2" gets the text about drivers and every other type the
     * text about vehicles.
     */
    private void showNoCarHint() {
        timeOfReachText.setVisibility(View.GONE);
        centerView.setVisibility(View.GONE);
        if (orderInfo != null && orderInfo.getOrderType() != null && orderInfo.getOrderType().getType() != null) {
            if (orderInfo.getOrderType().getType().equals("2")) positionText.setText("附近暂无可用司机");
            else positionText.setText("附近暂无可用车辆");
        }
    }

    //增加新车图标
    private void addCarMarkers(List<CarInfo> carInfos) {
        if (aMap == null || orderInfo == null || orderInfo.getOrderType() == null || orderInfo.getOrderType().getType() == null)
            return;
        switch (orderInfo.getOrderType().getType()) {
            case "2":
                if (isNull(daiJiaBitmap))
                    daiJiaBitmap = getBitMapFormRes(appContext, R.mipmap.icon_daijia);
                if (isNull(daiJiaDescriptor))
                    daiJiaDescriptor = BitmapDescriptorFactory.fromBitmap(daiJiaBitmap);
                break;
            case "3":
                if (isNull(taxiBitmap))
                    taxiBitmap = getBitMapFormRes(appContext, R.mipmap.icon_taxi);
                if (isNull(taxiDescriptor))
                    taxiDescriptor = BitmapDescriptorFactory.fromBitmap(taxiBitmap);
                break;
            case "1":
                if (isNull(zhuanCheBitmap))
                    zhuanCheBitmap = getBitMapFormRes(appContext, R.mipmap.icon_zhuanche);
                if (isNull(zhuanCheDescriptor))
                    zhuanCheDescriptor = BitmapDescriptorFactory.fromBitmap(zhuanCheBitmap);
                break;
            case "4":
                if (isNull(kuaiCheBitmap))
                    kuaiCheBitmap = getBitMapFormRes(appContext, R.mipmap.icon_kuaiche);
                if (isNull(kuaiCheDescriptor))
                    kuaiCheDescriptor = BitmapDescriptorFactory.fromBitmap(kuaiCheBitmap);
                break;
        }
        MarkerOptions markerOptions = null;
        for (CarInfo carInfo : carInfos) {
            boolean exist = false;
            for (int i = 0; i < carMarkers.size(); i++) {
                if (carMarkers.get(i).getObject() != null) {
                    int id = (int) carMarkers.get(i).getObject();
                    if (carInfo.getid() == id) exist = true;
                }
            }
            if (!exist) {
                double mLatitude = carInfo.getLatitude();
                double mLongitude = carInfo.getLongitude();
                LatLng newLatLng = new LatLng(mLatitude, mLongitude);
                switch (orderInfo.getOrderType().getType()) {
                    case "2":
                        markerOptions = new MarkerOptions().icon(daiJiaDescriptor).position(newLatLng);
                        break;
                    case "3":
                        markerOptions = new MarkerOptions().icon(taxiDescriptor).position(newLatLng);
                        break;
                    case "1":
                        markerOptions = new MarkerOptions().icon(zhuanCheDescriptor).position(newLatLng);
                        break;
                    case "4":
                        markerOptions = new MarkerOptions().icon(kuaiCheDescriptor).position(newLatLng);
                }
                final Marker marker = aMap.addMarker(markerOptions);
                marker.setObject(carInfo.getid());
                marker.setRotateAngle(Float.parseFloat(0.0 + ""));
                carMarkers.add(marker);
            }
        }
    }

    /**
     * A booked order, whose set-out time is longer than six characters, resets the time picker to
     * 现在 and keeps the booking controls. An immediate order stops the car search and hides them.
     * In both cases the waiting dialog opens with the order id, and its cancel callback (code 220)
     * runs onOrderCanceled.
     */
    public void onOrderCreated(boolean b) {
        if (orderDialog == null) orderDialog = new OrderDialog(appContext);
        if (orderInfo != null && orderInfo.getSetOutTime().length() > 6) {
            orderInfo.setSetOutTime("现在");
            timeToGoText.setText("现在");
        } else {
            carsShowing = false;
            stopCarSearch();
            setOperationVisible(!b);
        }
        orderDialog.onCreateOrder(Ints.tryParse(orderInfo.getOrderId()), 220, new OrderDialog.OrderCancelListener() {
            @Override
            public void orderCanceled(int requestCode, Object isCanceled) {
                if (requestCode == 220 && (boolean) isCanceled) {
                    boolean canceled = (boolean) isCanceled;
                    onOrderCanceled(canceled);
                    orderDialog = null;
                }
            }
        });
        speak("正在等待司机接单");
    }

    /**
     * Marks an order in progress, closes the waiting dialog, swaps to the driver panel and clears
     * the map. It starts the 15 s driver-location loop, plus the route loop for orders of type 1.
     */
    public void onOrderpickUp(boolean b) {
        if (b) {
            orderInProgress = true;
            if (orderDialog != null) orderDialog.dismiss();
            showOrderInfoView(b);
            carsShowing = false;
            if (mainHandler.hasMessages(46))
                mainHandler.removeMessages(46);
            aMap.clear();
            orderPickingUp = true;
            followLocation = true;
            postMessage(50);
            if (driverOrder != null && driverOrder.getOrderType() == 1) {
                driverPollingRunning = true;
                postMessage(49);
            }
        }
    }

    /**
     * driverOrder must be set. A set-out flag keeps the order in the existing dialog as a
     * reservation; otherwise pickup starts at once.
     */
    private void handleReservation() {
        if (driverOrder.isSetOutFlag()) {//预约叫车
            if (orderDialog != null && orderDialog.isShowing()) orderDialog.dismiss();
            if (orderDialog != null) orderDialog.onReservationOrder(driverOrder);
        } else {//立即叫车
            carsShowing = false;
            stopCarSearch();
            onOrderpickUp(true);
        }
    }

    public void onOrderStart(boolean b) {
    }

    /**
     * Stops the driver-location loop, then acts by pay channel. Channels -1, 1, 3 and 4 ask for
     * coupons that fit the real pay amount, then go straight to the pay dialog (request 30) or
     * open the coupon chooser, whose result 8 comes back in onActivityResult. Channel 2 opens
     * daiFuConfirm (request 31) when the order number is present.
     */
    public void onOrderArrived(boolean b, final PayInfo info) {
        if (!b || info == null) return;
        orderPickingUp = false;
        if (mainHandler.hasMessages(50)) {
            mainHandler.removeMessages(50);
        }
        if (payDialog == null) payDialog = new CouponConfirmDialog(appContext);
        if (info != null) {
            if (info.getPayChannel() == -1 || info.getPayChannel() == 1 || info.getPayChannel() == 3 || info.getPayChannel() == 4) {
                HttpUtil.post("http://www.ridehail.example/api/member/conpous", apiParser.getConpousParams(info.getRealPay() + ""), new ContextResponseHandler(self) {
                    @Override
                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                    }

                    @Override
                    public void onSuccess(int i, Header[] headers, String s) {
                        couponBean = apiParser.getCouponInfoByJson(s, MainActivity.this);
                        if (couponBean == null || couponBean.getCouponInfos() == null || couponBean.getCouponInfos().size() == 0) {
                            if (payDialog == null) payDialog = new CouponConfirmDialog(appContext);
                            payDialog.payChannelConfirmNew(info.getOrderId(), info.getNo(), info.getRealPay(), 30, MainActivity.this);
                        } else {
                            Intent intent = new Intent(appContext, NewChooseCouponActivity.class);
                            EventBus.getDefault().postSticky(couponBean);
                            startActivityForResult(intent, 8);
                        }
                    }
                });
            } else if (info.getPayChannel() == 2) {
                if (info.getNo() != null && !info.getNo().equalsIgnoreCase("")) {
                    payDialog.daiFuConfirm(info, 31, this);
                }
            }
        }
    }

    /**
     * Opens the rating screen with the driver order's id, name and phone, then drops driverOrder.
     * Without a driver order, nothing opens.
     */
    public void onOrderPayed(boolean b) {
        if (b) {
            MyEvaluateInfo evaluateInfo = null;
            if (driverOrder != null)
                evaluateInfo = new MyEvaluateInfo(driverOrder.getOrderId(), driverOrder.getRealName(), driverOrder.getPhone());
            if (evaluateInfo != null) {//评价
                Intent intent = new Intent(appContext, NewMyEvaluateActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("myEvaluateInfo", evaluateInfo);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }
            driverOrder = null;
        }
    }

    /**
     * During an active order, it hands over to onOrderEnd. Before pickup, it restores the booking
     * controls and restarts the car loop after 2 s if that loop was stopped. Following is turned
     * back on in both cases.
     */
    public void onOrderCanceled(boolean b) {
        if (b) {//订单取消
            if (orderInProgress) {
                SnackbarUtil.LongSnackbar(drawerLayout, "您的订单已取消").show();
                onOrderEnd(b);
            } else {
                orderInProgress = false;
                setOperationVisible(b);
                if (!carsShowing) {
                    carsShowing = true;
                    if (!mainHandler.hasMessages(46))
                        postMessageDelayed(46, 2000);
                }
            }
            followLocation = true;
        }
    }

    public void onOrderWaited(boolean b) {
    }


    /**
     * Clears orderInProgress before finishOrder, so a later cancel takes the booking path.
     */
    public void onOrderEnd(boolean b) {
        if (b) {
            orderInProgress = false;
            finishOrder(b);
        }
    }

    /**
     * Returns the screen to booking. It hides the driver panel, clears the destination and the
     * map, stops both polling loops, drops the driver marker, restarts the cars and recentres the
     * dot. It then starts a fresh orderInfo that keeps the selected type, resets people to 1 and
     * takes the start from the current location.
     */
    private void finishOrder(boolean b) {
        setOrderViewVisible(false);
        setOperationVisible(b);
        resetDestination();
        aMap.clear();
        if (orderPickingUp) {
            orderPickingUp = false;
            driverMarker = null;
            if (mainHandler != null) {
                if (mainHandler.hasMessages(50))
                    mainHandler.removeMessages(50);
            }
        }
        routeOverlay.setShowOrderRoute(false);

        if (driverPollingRunning) {
            driverPollingRunning = false;
            if (mainHandler != null) {
                if (mainHandler.hasMessages(49))
                    mainHandler.removeMessages(49);
            }
        }
        if (!carsShowing) {
            carsShowing = true;
            if (!mainHandler.hasMessages(46))
                postMessageDelayed(46, 2000);
        }
        if (carsShowing) {
            locationChangedListener.onLocationChanged(currentLocation);
            aMap.setMyLocationRotateAngle(orientation);
        }
        peopleNumText.setText("1");
        orderInfo = new MyOrderInfo(1, "现在", null, "", 0, null, null);
        if (selectedOrderType != null) orderInfo.setOrderType(selectedOrderType);
        updateMyPosition();
    }

    /**
     * Creates the loading dialog on first use. show and dismiss are only called when the current
     * state differs, so repeated calls do nothing extra.
     */
    public void showProgress(boolean b, Object object) {
        if (b) {
            if (loadingDialog == null) loadingDialog = new LoadingDialog(appContext);
            if (loadingDialog != null && !loadingDialog.isShowing()) loadingDialog.show();
        } else {
            if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
        }
    }

    @Override
    public void dialogSure(Object dialogSure) {

    }

    @Override
    public void sure(int dialog, Object dialogSure) {
        if (dialog == 30) {
            if (dialogSure != null) {
                PayInfo myPayInfo = (PayInfo) dialogSure;
                Log.i("BAIDUMAPFORTEST", "sure: myPayInfo" + myPayInfo);
                if (myPayInfo != null) postMessageWithObject(57, myPayInfo);
            }
        } else if (dialog == 31) {
            boolean payStatus = (boolean) dialogSure;
            if (payStatus) onOrderPayed(true);//代付结束时回调
        } else if (dialog == 13) {
            if (dialogSure != null) {
                String resultLogin = (String) dialogSure;
                String[] loginInfo = resultLogin.split(";");
                if (loginInfo.length == 2) {
                    String phoneNo = loginInfo[0];
                    String old_pwd = loginInfo[1];
                    String pwd = Md5Util.getMD5Str(old_pwd);
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", phoneNo);
                    bundle.putString("pwd_edt", old_pwd);
                    bundle.putString("pwd", pwd);
                    postMessageWithObject(58, bundle);
                }
            }
        }
    }

    /**
     * Channel 3 is settled by the server reply itself. OK marks the order modified, opens rating
     * and rechecks the order after 2 s. A reply naming 优惠券 also drops the chosen coupon. Channel 1
     * passes the returned string to PayByAli, and channel 4 passes the third field to PayByWX;
     * those payments finish in payResult and payRusultByWX. Other channels do nothing.
     */
    private void payOrder(PayInfo payInfo) {
        if (payInfo.getPayChannel() == 3) {
            HttpUtil.post("http://www.ridehail.example/api/order/pay", apiParser.getPayOrderInfoParams(payInfo.getOrderId(), payInfo.getPayChannel() + "", couponId), new ContextResponseHandler(self) {
                @Override
                public void onFailure(int statusCode, Header[] headers, String errorString, Throwable throwable) {
                    Log.i("BAIDUMAPFORTEST", "PayOrder:onFailure: " + errorString);
                    SnackbarUtil.LongSnackbar(drawerLayout, "连接服务器失败").show();
                    // Re-enables the pay button through setYEPayClickable so the user can retry
                    // after a failed request.
                    if (payDialog != null) payDialog.setYEPayClickable(true);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    Log.i("BAIDUMAPFORTEST", "PayOrder:onSuccess: " + responseString);
                    List<String> result = apiParser.resultByJson(responseString, MainActivity.this);
                    if (result == null) {
                        SnackbarUtil.LongSnackbar(drawerLayout, "支付失败，未获取到信息").show();
                    } else {
                        if (result.get(0).equalsIgnoreCase("OK")) {
                            if (payDialog != null) payDialog.dismiss();
                            modifyOrderStatus();
                            onOrderPayed(true);
                            postMessageDelayed(47, 2000);
                            SnackbarUtil.LongSnackbar(drawerLayout, result.get(1)).show();
                            couponId = 0;
                        } else if (result.get(1).equalsIgnoreCase("优惠券")) {
                            couponId = 0;
                            SnackbarUtil.LongSnackbar(drawerLayout, "支付失败，" + result.get(1) + ",请重试").show();
                        } else {
                            SnackbarUtil.LongSnackbar(drawerLayout, "支付失败，" + result.get(1)).show();
                        }
                        if (payDialog != null) payDialog.setYEPayClickable(true);
                    }
                }
            });
        } else if (payInfo.getPayChannel() == 1) {
            HttpUtil.post("http://www.ridehail.example/api/order/pay", apiParser.getPayOrderInfoParams(payInfo.getOrderId(), payInfo.getPayChannel() + "", couponId), new ContextResponseHandler(self) {
                @Override
                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                    SnackbarUtil.LongSnackbar(drawerLayout, "连接服务器失败").show();
                }

                @Override
                public void onSuccess(int i, Header[] headers, String s) {
                    List<String> result = apiParser.resultByJson(s, MainActivity.this);
                    if (result == null || result.size() < 2) {
                        SnackbarUtil.LongSnackbar(drawerLayout, "支付失败，未获取到信息").show();
                        return;
                    }
                    if (result.get(0).equalsIgnoreCase("OK")) {
                        PayByAli(result.get(1), MainActivity.this);
                    } else {
                        SnackbarUtil.LongSnackbar(drawerLayout, "支付失败，" + result.get(1)).show();
                    }
                }
            });
        } else if (payInfo.getPayChannel() == 4) {
            HttpUtil.post("http://www.ridehail.example/api/order/pay", apiParser.getPayOrderInfoParams(payInfo.getOrderId(), payInfo.getPayChannel() + "", couponId), new ContextResponseHandler(self) {
                @Override
                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                    SnackbarUtil.LongSnackbar(drawerLayout, "连接服务器失败").show();
                }

                @Override
                public void onSuccess(int i, Header[] headers, String s) {
                    Log.i("BAIDUMAPFORTEST", "onSuccess:resultByJson: " + s);
                    List<String> result = apiParser.wxPayInforesultByJson(s, MainActivity.this);
                    if (result == null || result.size() < 2) {
                        SnackbarUtil.LongSnackbar(drawerLayout, "支付失败，未获取到信息").show();
                        return;
                    }
                    if (result.get(0).equalsIgnoreCase("OK") && result.size() >= 3) {
                        PayByWX(result.get(2));
                    } else {
                        SnackbarUtil.LongSnackbar(drawerLayout, "支付失败，" + result.get(1)).show();
                    }
                }
            });
        }
    }

    /**
     * Uses the payInfo field rather than a parameter, so it must run while the field still holds
     * the order being paid. Its reply is only logged.
     */
    private void modifyOrderStatus() {
        HttpUtil.post("http://www.ridehail.example/api/order/modified", apiParser.getModifyOrderStatusParams(payInfo.getOrderId()), new ContextResponseHandler(self) {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                Log.i("BAIDUMAPFORTEST", "onSuccess:resultByJson: " + s);
            }
        });
    }

    @Override
    public void payResult(String resultString) {
        if (resultString.equals("支付成功") || resultString.contains("已支付")) {
            if (payDialog != null) payDialog.dismiss();
            modifyOrderStatus();
            onOrderPayed(true);
            postMessageDelayed(47, 2000);
            couponId = 0;
        }
    }

    /**
     * 0 completes the payment the same way as payResult, and -1 shows an error. Any other code,
     * including the default 2 from the receiver, does nothing.
     */
    public void payRusultByWX(int errCode) {
        if (errCode == 0) {
            if (payDialog != null) payDialog.dismiss();
            modifyOrderStatus();
            onOrderPayed(true);
            postMessageDelayed(47, 2000);
            couponId = 0;
        }
        if (errCode == -1) SnackbarUtil.LongSnackbar(drawerLayout, "支付错误").show();
    }
}
