/*
 * Runs the main ordering screen: the map, service-type tabs, order submission, payment and the
 * switching between view modes, with the OrderParams singleton holding the order being built. A
 * map location or a map drag is reverse-geocoded into the start point. Once start and end are both
 * set, a driving route is planned, and a planned route puts the view in mode 1 so the current
 * fragment can fetch amounts. Submitting goes through a phone-state permission, an IP lookup and
 * order creation. Server order status is then turned into view modes 0 to 9, which onModeChanged
 * applies to visibility, polling and payment. Timed RxJava subscriptions poll nearby cars,
 * notices, messages and reservations and deliver on the main thread.
 */
package com.quaralix.yxkc.main;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNavi;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.EmptyUtils;
import com.zalnonix.utils.SnackbarUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.api.ApiService.ApiServiceProvider;
import com.quaralix.yxkc.binding.ActivityMainBinding;
import com.quaralix.yxkc.cityaddress.bean.ZhuanXianCityBean;
import com.quaralix.yxkc.cityaddress.chooseaddress.ChooseAddressActivity;
import com.quaralix.yxkc.cityaddress.choosezhuanxiancity.ChooseZhuanXianCityActivity;
import com.quaralix.yxkc.contact.DateTimeUtils;
import com.quaralix.yxkc.contact.TextFormatUtils;
import com.quaralix.yxkc.login.LoginManager;
import com.quaralix.yxkc.main.ad.AdManager;
import com.quaralix.yxkc.main.b.NoticeMarqueeAdapter;
import com.quaralix.yxkc.main.assist.coupon.CouponActivity;
import com.quaralix.yxkc.main.assist.evaluate.OrderEvaluateActivity;
import com.quaralix.yxkc.main.assist.hangkong.HangKongActivity;
import com.quaralix.yxkc.main.assist.traver.TraverActivity;
import com.quaralix.yxkc.main.base.frag.BaseMainFrag;
import com.quaralix.yxkc.main.bean.ClientMember;
import com.quaralix.yxkc.main.bean.CouponBean;
import com.quaralix.yxkc.main.bean.JoinActivityBean;
import com.quaralix.yxkc.main.bean.NearbyCarBean;
import com.quaralix.yxkc.main.bean.NoticeBean;
import com.quaralix.yxkc.main.bean.OrderBean;
import com.quaralix.yxkc.main.bean.OrderParams;
import com.quaralix.yxkc.main.bean.OrderPayBean;
import com.quaralix.yxkc.main.bean.OrderTypeBean;
import com.quaralix.yxkc.main.bean.ServerResponse;
import com.quaralix.yxkc.main.dialog.JoinActivityDialog;
import com.quaralix.yxkc.main.dialog.OrderDaifuDialog;
import com.quaralix.yxkc.main.dialog.OrderPayChannelDialog;
import com.quaralix.yxkc.main.frag.chuzuche.ChuZuCheFrag;
import com.quaralix.yxkc.main.frag.daijia.DaiJiaFrag;
import com.quaralix.yxkc.main.frag.empty.EmptyFrag;
import com.quaralix.yxkc.main.frag.kuaiche.KuaiCheFrag;
import com.quaralix.yxkc.main.frag.zhuanche.ZhuanCheFrag;
import com.quaralix.yxkc.main.frag.zhuanxian.ZhuanXianFrag;
import com.quaralix.yxkc.main.order.OrderActivity;
import com.quaralix.yxkc.main.widget.MapWidget;
import com.quaralix.yxkc.menu.bean.ReservationBean;
import com.quaralix.yxkc.menu.order.reservation.ReservationActivity;
import com.quaralix.yxkc.thirdparty.alipay.AlipayHelper;
import com.quaralix.yxkc.thirdparty.alipay.PayCallback;
import com.quaralix.yxkc.thirdparty.amaplocation.LocationHolder;
import com.quaralix.yxkc.thirdparty.amaplocation.route.AMapHelper;
import com.quaralix.yxkc.thirdparty.amaplocation.route.AmapRouteSearch;
import com.quaralix.yxkc.thirdparty.push.PushRegistrar;
import com.quaralix.yxkc.thirdparty.speech.TtsController;
import com.quaralix.yxkc.webview.WebViewActivity;
import com.quaralix.yxkc.wxapi.WxPayHelper;
import com.flyco.dialog.widget.MaterialDialog;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.adapter.BaseFragmentPagerAdapter;
import com.zalnonix.ui.listener.ViewClickListener;
import com.zalnonix.ui.mvvm.BaseSubscriber;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.zalnonix.ui.view.BaseView;
import com.zalnonix.ui.widget.marqueen.MarqueeFactory;
import com.zalnonix.ui.widget.picker.wheelpicker.calendar.CalendarPicker;
import com.zalnonix.utils.DeviceUtils;
import com.zalnonix.utils.DimensUtils;
import com.zalnonix.utils.LogUtils2;
import com.zalnonix.utils.NetworkUtils2;
import com.zalnonix.utils.ResourceUtils;
import com.zalnonix.utils.permission.PermissionUtils;
import com.zalnonix.utils.preference.ClientPreference;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.messenger.Messenger;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * View model bound to ActivityMainBinding and MainActivityView. Many callbacks read
 * getmView().getMode() before touching the map or tabs, because a network reply can arrive after
 * the user has moved to another mode.
 */
public class MainPresenter extends BaseViewModel<ActivityMainBinding,MainActivityView>{

    //<editor-fold desc="------字段------">

    OrderPayChannelDialog payDialog;

    /**
     * These two lists run in parallel. Entry i of fragments, entry i of fragmentTitles and entry i
     * of the filtered service-type list all describe the same tab. They are filled once, when
     * service types first load, and cleared in unBind.
     */
    List<BaseMainFrag> fragments = new ArrayList<>();
    List<String> fragmentTitles = new ArrayList<>();

    /**
     * The last order passed to handleOrderStatus, and it may be null. Mode 9 uses it to open the
     * evaluation screen; when it is null, mode 9 treats the payment as finished and goes back to
     * mode 0.
     */
    private OrderBean currentOrder;
    /**
     * Set by handlePayment and changed in place by applyCoupon, which writes the coupon id and
     * amount. Mode 8 reports it to the server and mode 9 passes it to the evaluation screen.
     */
    private OrderPayBean payBean;
    /**
     * The one live nearby-car poll. startOrderPolling always cancels the previous one first, so
     * two polls never run side by side.
     */
    private Subscription orderPollSubscription;

    /**
     * Counts automatic retries of the first single-shot location. Only resetRetryAndLocate puts it
     * back to zero.
     */
    private int locationRetryCount;
    /**
     * Turns true only after a non-empty type list has built the tabs. A failed or empty reply
     * leaves it false, so the next first-location callback asks again, and a later success cannot
     * add a second set of tabs.
     */
    boolean orderTypesLoaded;
    /**
     * Start time of the newest reverse-geocode request. A result whose echoed startTime is smaller
     * belongs to an older request and is ignored.
     */
    private long searchStartTime;
    /**
     * Set just before the camera is moved to a geocoded point, so the onCameraChange that this
     * programmatic move causes does not start another search and loop. The next camera change
     * clears it. It is an AtomicBoolean because the flag is written from a search callback and
     * read from the map listener.
     */
    private AtomicBoolean skipNextCameraMove = new AtomicBoolean(false);

    public ReplyCommand mapCommand = new ReplyCommand<>(() -> {
    });

    /**
     * Forwards camera changes from the map widget to onCameraChange. It is handed to the widget
     * only after the map has loaded.
     */
    private MapWidget.CameraChangeListener mapWidgetListener = new MapWidget.CameraChangeListener() {
        @Override
        public void onCameraChange(CameraPosition position) {
            MainPresenter.this.onCameraChange(position);
        }
    };
    /**
     * Time of the latest markActive call. checkTimeout compares it with the moment the screen was
     * paused.
     */
    private long lastActiveTime;

    //</editor-fold>

    MainPresenter(ActivityMainBinding binding, MainActivityView view) {
        super(binding, view);
    }

    @Override
    protected void init() {
        Log.d("loginnnn", "m11111");
        // Registers this presenter as the layout's view model, then stops any navigation left over
        // before the login check starts.
        getmBinding().setViewModel(this);
        stopNavi();

        // The login check answers asynchronously. Timed tasks start only for a logged-in user, but
        // the pending-order check in handleIntentOrder runs either way.
        LoginManager.getInstance().isLogin(isLogin -> {
            handleLoginResult(isLogin);
        });

        // Any message sent on token 1200 to this activity re-fetches the member profile through
        // RefreshCall.
        Messenger.getDefault()
                .register(getmView().getmActivity(), 1200, new RefreshCall());

    }

    private void handleLoginResult(boolean isLogin) {
        if (isLogin) {
            startTimedTasks();
            Log.d("loginnnn", "m22222");
        }
        handleIntentOrder();
    }


    final void refreshProfile() {
        loadClientMember();
    }

    /**
     * Starts all timed work after login. Push registration and the profile load run at once.
     * Join-activity dialogs follow after 1 s and notices after 2 s. The unread-message check runs
     * first at 3 s and then every 300 s. Reservation reminders run first at 1 minute and then
     * every 10 minutes. Every subscription is handed to addSubscription.
     */
    void startTimedTasks() {
        Log.d("loginnnnn","21323");
        registerPush();

        loadClientMember();
        addSubscription(Observable.just(1)
                .delay(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> checkJoinActivities(integer)));

        addSubscription(Observable.just(1)
                .delay(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        onNoticeTick(integer);
                    }
                }));
        // interval(3, 5*60, SECONDS) ticks at 3 s, 303 s, 603 s and so on. The tick value itself
        // is ignored.
        addSubscription(Observable.interval(3L, 5*60, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> checkUnreadMessages(aLong)));

        addSubscription(Observable.interval(1L, 10L, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        loadReservations(aLong);
                    }
                }));

    }

    private void checkJoinActivities(Integer integer) {
        loadJoinActivity();
    }

    private void onNoticeTick(Integer integer) {
        fetchNotices();
    }

    private void checkUnreadMessages(Long integer) {
        checkMessages();
    }

    private void loadReservations(Long integer) {
        loadReservationOrders();
    }

    private void loadClientMember() {
        // Loads the member profile without an indicator on the view (the false flag). After the
        // nickname and avatar are set, the area code is uploaded only if a location is already
        // cached and its adcode is non-empty. Otherwise the upload waits for a later profile load.
        add(ApiServiceProvider.getInstance().getClientMember(), new BaseSubscriber<HttpResponse<ClientMember>,BaseView>(getmView(),false) {
            @Override
            protected void onSuccess(HttpResponse<ClientMember> response) {
                ClientMember data = response.getData();
                if (data != null) {
                    getmView().setNickName(data.getNick_name());
                    getmView().setClientHeader(data.getHead_portrait());

                    if(LocationHolder.getInstance().getmLocation()!=null){
                        String cityCode = LocationHolder.getInstance().getmLocation().getAdCode();
                        if(!TextUtils.isEmpty(cityCode)){
                            uploadAdCode(cityCode);
                        }
                    }
                }
            }
        });
    }

    /**
     * Reports the member's area code. The reply is ignored, and an empty code sends nothing.
     */
    private void uploadAdCode(String code){
        if(!TextUtils.isEmpty(code)){
            add(ApiServiceProvider.getInstance().updateMemberAdCode(code)
                    , new BaseSubscriber<HttpResponse, BaseView>() {
                @Override
                protected void onSuccess(HttpResponse response) {

                }
            });
        }

    }

    /**
     * Shows one non-cancelable JoinActivityDialog per returned entry, so three entries stack three
     * dialogs. Confirming a dialog calls awardJoinActivity with that dialog's own bean. A null
     * response or an empty list shows nothing.
     */
    private void loadJoinActivity() {

        add(ApiServiceProvider.getInstance().checkJoinActivity()
                , new BaseSubscriber<HttpResponse<List<JoinActivityBean>>, BaseView>() {
            @Override
            protected void onSuccess(HttpResponse<List<JoinActivityBean>> response) {
                if (response != null) {
                    List<JoinActivityBean> list = response.getData();
                    if (EmptyUtils.isNotEmpty(list)) {
                        for(JoinActivityBean bean:list){
                            JoinActivityDialog dialog = new JoinActivityDialog(getmView().getmActivity());
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setCancelable(false);
                            dialog.setCallback(data -> onJoinActivityConfirmed(dialog, data)).show();
                            dialog.setContent(bean);
                        }

                    }
                }
            }

            private void onJoinActivityConfirmed(JoinActivityDialog dialog, JoinActivityBean data) {
                awardJoinActivity(data, dialog);
            }
        });
    }

    /**
     * On success the dialog closes and the server message is shown. A server tip or a transport
     * error re-enables the dialog's button instead, so the user can confirm again.
     */
    private void awardJoinActivity(JoinActivityBean bean, JoinActivityDialog dialog) {
        add(ApiServiceProvider.getInstance().joinActivityAward(bean.getId())
                , new BaseSubscriber<HttpResponse, BaseView>(getmView()) {
            @Override
            protected void onSuccess(HttpResponse response) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (response != null) {
                    getmView().showTip(response.getMsg());
                }
            }

            @Override
            protected void showTip2(String message) {
                super.showTip2(message);
                if (dialog != null) {
                    dialog.clickableBtn(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (dialog != null) {
                    dialog.clickableBtn(true);
                }
            }
        }, true);
    }

    /**
     * Maps the selected service type to the notice category that is requested. For example, type 1
     * asks for category 5, type 6 for 8, types 3 and 4 for themselves, and any unknown type for 0.
     * Types 5 and 7 return before any request, so the banner keeps whatever it showed before.
     */
    final void fetchNotices(){

        int type = OrderParams.getInstance().getType();
        // notice category for the selected service type
        int checkType;
        switch (type) {
            case 1: {
                checkType = 5;
            }
            break;
            case 2: {
                checkType = 6;
            }
            break;
            case 6: {
                checkType = 8;
            }
            break;
            case 3: {
                checkType = 3;
            }
            break;
            case 5: {
                return;
            }
            case 4: {
                checkType = 4;
            }
            break;
            case 7:{
                return;
            }
            default: {
                checkType = 0;
            }
            break;
        }

        add(ApiServiceProvider.getInstance().checkNotice(checkType)
                , new BaseSubscriber<HttpResponse<List<NoticeBean>>, BaseView>() {
            @Override
            protected void onSuccess(HttpResponse<List<NoticeBean>> response) {
                showNotices(response.getData());
            }

            // A server tip clears the banner the same way an empty list does.
            @Override
            protected void showTip2(String message) {
                super.showTip2(message);
                showNotices(null);
            }
        });

    }

    /**
     * With a non-empty list, the banner is shown and the marquee is rebuilt from the unread
     * entries only (read_flag 0). An empty or null list stops flipping and hides the banner.
     */
    private void showNotices(List<NoticeBean> notices) {
        if (EmptyUtils.isNotEmpty(notices)) {
            LogUtils2.i(notices.toString());
            if(getmBinding().llNotice.getVisibility() != View.VISIBLE){
                getmBinding().llNotice.setVisibility(View.VISIBLE);
            }
            List<NoticeBean> noticeBeans = new ArrayList<>();
            for (int i = 0; i < notices.size(); i++) {
                NoticeBean noticeBean = notices.get(i);
                if (noticeBean.getRead_flag() == 0) {
                    noticeBeans.add(noticeBean);
                }
            }
            MarqueeFactory<LinearLayout, NoticeBean> factory = new NoticeMarqueeAdapter(getmView().getmActivity());
            factory.setData(noticeBeans);//更新数据
            getmBinding().marqueeNotice.setMarqueeFactory(factory);
            getmBinding().marqueeNotice.startFlipping();//开始轮播
            // The click position indexes the filtered unread list, not the original one. Items
            // with no URL, an empty URL or "#" are ignored. Otherwise the item is marked read
            // locally, reported to the server and opened in the web view; any exception in the
            // handler is only printed.
            getmBinding().marqueeNotice.setOnItemClickListener((holder, data, position) -> {
                try{
                    NoticeBean bean = noticeBeans.get(position);
                    if(bean == null || TextUtils.isEmpty(bean.getUrl()) || bean.getUrl().equals("#")){
                        return ;
                    }
                    bean.setRead_flag(1);

                    markNoticeRead(bean, position, notices);
                    WebViewActivity.loadUrl(getmView().getmActivity(),bean.getUrl(),bean.getTitle());
                }catch (Exception e){
                    e.printStackTrace();
                }
            });
        } else {
            if (getmBinding().marqueeNotice.isFlipping()) {
                getmBinding().marqueeNotice.stopFlipping();
            }
            getmBinding().llNotice.setVisibility(View.GONE);
        }
    }

    /**
     * After the server confirms the read, the item is removed from the list the banner was built
     * from and the banner is redrawn. When the last item goes, showNotices hides the banner.
     */
    private void markNoticeRead(NoticeBean bean, int position, List<NoticeBean> notices) {
        add(ApiServiceProvider.getInstance().updateMessage(bean.getId())
                , new BaseSubscriber<HttpResponse, BaseView>() {
            @Override
            protected void onSuccess(HttpResponse response) {
                notices.remove(bean);
                showNotices(notices);
            }
        });
    }

    /**
     * Turns the message badge on when any returned message is unread. It never turns the badge
     * off, and null data leaves it as it is.
     */
    private void checkMessages() {
        add(ApiServiceProvider.getInstance().checkMessage()
                , new BaseSubscriber<HttpResponse<List<NoticeBean>>, BaseView>() {
            @Override
            protected void onSuccess(HttpResponse<List<NoticeBean>> response) {
                List<NoticeBean> beans = response.getData();
                if (beans == null) {
                    return;
                }
                for (NoticeBean bean : beans) {
                    if (bean.getRead_flag() == 0) {
                        getmView().showMsgBadge(true);
                    }
                }

            }
        });
    }

    /**
     * Looks for a reservation whose set-out time, parsed as yyyy-MM-dd HH:mm:ss, is close to now,
     * and shows a reminder dialog with a link to the reservation list. Entries that are null or
     * have no time are skipped.
     */
    private void loadReservationOrders() {
        add(ApiServiceProvider.getInstance()
                .getReservationOrders(), new BaseSubscriber<HttpResponse<List<ReservationBean>>, BaseView>(false) {
            @Override
            protected void onSuccess(HttpResponse<List<ReservationBean>> response) {
                if (response != null && EmptyUtils.isNotEmpty(response.getData())) {
                    for (int i = 0; i < response.getData().size(); i++) {
                        ReservationBean bean = response.getData().get(i);
                        if (bean != null) {
                            String setouttime = bean.getSetouttime();
                            if (!TextUtils.isEmpty(setouttime)) {
                                long time = TimeUtils.string2Millis(setouttime
                                        , new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()));
                                // The span is measured in units of 60000 ms, which is one minute.
                                // A dialog appears only when it is strictly between 0 and 30. The
                                // break after the dialog limits each poll to one reminder, even if
                                // several reservations qualify.
                                long span = TimeUtils.getTimeSpan(time, System.currentTimeMillis(), 60000);
                                String timeStr = DateTimeUtils.millis2Recently(time);
                                if (span > 0 && span < 30) {
                                    // The dialog needs a live window. It prefers the top activity
                                    // and falls back to this screen's activity when the top one is
                                    // missing, finishing or destroyed.
                                    Activity activity = ActivityUtils.getTopActivity();
                                    if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                                        activity = getmView().getmActivity();
                                    }
                                    MaterialDialog dialog = new MaterialDialog(activity);
                                    dialog.setCancelable(false);
                                    dialog.isTitleShow(true).title("温馨提示");
                                    StringBuilder content = new StringBuilder();
                                    if (!TextUtils.isEmpty(timeStr)) {
                                        content.append(timeStr).append("，");
                                    }
                                    content.append("您有预约订单即将出发，请及时处理");
                                    dialog.content(content.toString());
                                    dialog.btnNum(2).btnText("知道了", "立即查看").show();
                                    dialog.setOnBtnClickL(dialog::dismiss
                                            , () -> openReservation(dialog));
                                        break;

                                }

                            }
                        }
                    }
                }
            }

            private void openReservation(MaterialDialog dialog) {
                dialog.dismiss();
                ReservationActivity.start(getmView().getmActivity());
            }
        });
    }

    //<editor-fold desc="------订单处理------">

    private void handleIntentOrder() {
        // An order passed in through the launching intent takes precedence. Only without one is
        // the server asked for an order in progress.
        OrderBean order = getmView().getIntentOrder();
        if(order != null){
            handleOrderStatus(order);
        }else {
            checkInOrder();
        }
    }

    void checkInOrder() {
        add(ApiServiceProvider.getInstance()
                .checkInOrder(), new BaseSubscriber<HttpResponse<OrderBean>, BaseView>() {
            @Override
            protected void onSuccess(HttpResponse<OrderBean> response) {
                // Only a status of exactly "OK" is acted on; any other status leaves the screen
                // unchanged. The returned order, even a null one, goes to handleOrderStatus.
                if (response != null && !TextUtils.isEmpty(response.getStatus()) && response.getStatus().equals("OK")) {
                    OrderBean bean = response.getData();
                    handleOrderStatus(bean);
                }
            }
        });
    }
    
    //</editor-fold>

    void registerPush() {
        Log.d("loginnnnn","21frwefew");
        // The JPush registration id is cached in preferences only when it is non-empty, but
        // PushRegistrar.setPushId is called in every case.
        String regId = JPushInterface.getRegistrationID(getmView().getmActivity());
        if(!TextUtils.isEmpty(regId)){
            ClientPreference.getInstance().put("KEY_REGISTRATIONID",regId);
        }
        PushRegistrar.getInstance().setPushId();
    }

    private void stopNavi() {
        try {
            // Stops and destroys any running AMapNavi instance when the screen starts. Any
            // exception is printed and ignored.
            AMapNavi instance = AMapNavi.getInstance(getmView().getmActivity());
            instance.stopNavi();
            instance.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void startOrderPolling(){
        // Cancelling first keeps a single poll alive. interval(0, 10, SECONDS) fires at once and
        // then every 10 s, and each tick calls fetchNearbyCars.
        stopOrderPolling();
        orderPollSubscription = Observable.interval(0L,10L,TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> fetchNearbyCars(aLong));
        addSubscription(orderPollSubscription);
    }

    private void restartOrderPolling(Long aLong) {
        startOrderPolling();
    }

    private void fetchNearbyCars(Long aLong) {
        AMapLocation location = LocationHolder.getInstance().getmLocation();
        // There is nothing to query without a location, or while either coordinate is still
        // exactly zero.
        if(location == null
                || location.getLatitude() == 0
                || location.getLongitude() == 0){
            return ;
        }
        if(getmView().getMode() == 0){

            add(ApiServiceProvider.getInstance()
                    .getCarsV2(location.getLatitude(), location.getLongitude()
                            , OrderParams.getInstance().getType()
                            , OrderParams.getInstance().getSmallType())
                    , new BaseSubscriber<HttpResponse<List<NearbyCarBean>>, BaseView>() {
                @Override
                protected void onSuccess(HttpResponse<List<NearbyCarBean>> response) {
                    // The mode is checked again on the reply, because the user may have left mode
                    // 0 while the request was in flight. Only then are the cars drawn for the
                    // current type.
                    if(response != null
                            && getmView().getMode() == 0){
                        getmBinding().mapWidget.setNearbyCars(OrderParams.getInstance().getType(),response.getData());
                    }
                }
            });
        }
    }

    private void stopOrderPolling(){
        // The poll is cancelled and the nearby-car markers are cleared in a separate main-thread
        // step. Nothing happens when no poll is live.
        if(orderPollSubscription != null && !orderPollSubscription.isUnsubscribed()){
            orderPollSubscription.unsubscribe();
            addSubscription(Observable.just(1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(integer -> clearNearbyCars(integer)));
        }
    }

    private void clearNearbyCars(Integer integer) {
        getmBinding().mapWidget.setNearbyCars(OrderParams.getInstance().getType(),null);
    }

    //<editor-fold desc="------地图操作------">

    void initMap(Bundle savedInstanceState) {
        // The map widget's lifecycle calls are forwarded from the activity: onCreate here, and
        // onResume, onPause, onSaveInstanceState and onDestroy further down. The rest of the setup
        // waits for the map-loaded callback.
        getmBinding().mapWidget.onCreate(savedInstanceState);
        AMap aMap = getmBinding().mapWidget.getMap();
        aMap.setOnMapLoadedListener(() -> onMapLoaded(aMap));
    }

    private void onMapLoaded(AMap aMap) {
        // Once the map is ready, it starts reporting camera changes and is centred on the cached
        // position. The location permission is then requested under code 1122, and a grant leads
        // to requestSingleLocation.
        getmBinding().mapWidget.setParent(mapWidgetListener);

        AMapHelper.animateCamera(aMap,LocationHolder.getInstance().curLatLng());

        requestLocationForOrder();
    }

    private void requestSingleLocation() {

        AMapHelper.startSingleLocation(null, aMapLocation -> onLocationResult(aMapLocation));
    }

    /**
     * A fresh fix with error code 0 is used first, then the cached location. With neither, the
     * request is retried while the counter is below 3. For example, failures at counts 0, 1 and 2
     * each trigger another request; the fourth failure, at count 3, shows the retry tip instead.
     */
    private void onLocationResult(AMapLocation aMapLocation) {
        if(aMapLocation != null && aMapLocation.getErrorCode() == 0){
            applyFirstLocation(aMapLocation);

        }else if(LocationHolder.getInstance().getmLocation() != null){

            applyFirstLocation(LocationHolder.getInstance().getmLocation());
        }else {
            if(locationRetryCount < 3){
                requestSingleLocation();
                locationRetryCount ++;
            }else {
                getmView().showTip("定位失败，点击重试");
            }
        }
    }

    /**
     * Caches the fix, shows and downloads ads for its area code, and hands it to the map widget.
     * The widget gets the same fix again two seconds later. The fix then drives the service-type
     * load and a reverse geocode of the current point.
     */
    private void applyFirstLocation(AMapLocation aMapLocation) {
        LocationHolder.getInstance().setmLocation(aMapLocation);

        AdManager.getInstance().showAd(getmView(), aMapLocation.getAdCode());
        AdManager.getInstance().downloadAd(getmView(), aMapLocation.getAdCode());

        getmBinding().mapWidget.onFirstLocation(aMapLocation);

        addSubscription(Observable.just(1)
                .delay(2,TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> onFirstLocationUpdate(aMapLocation,integer)));

        fetchServiceType(aMapLocation.getAdCode());
        searchAddress(getmView().getmActivity().getApplicationContext(),aMapLocation.getLatitude(),aMapLocation.getLongitude());
        Log.d("yrtdttdd","first"+aMapLocation.getLatitude()+"=="+aMapLocation.getLongitude());

    }

    private void onFirstLocationUpdate(AMapLocation aMapLocation, Integer integer) {
        getmBinding().mapWidget.onFirstLocation(aMapLocation);
    }

    private void fetchServiceType(String code) {

        // The types are requested only until one load has succeeded; see orderTypesLoaded.
        if(!orderTypesLoaded){
            add(ApiServiceProvider.getInstance()
                    .getServiceType(code), new BaseSubscriber<HttpResponse<List<OrderTypeBean>>, BaseView>(getmView(),false) {
                @Override
                protected void onSuccess(HttpResponse<List<OrderTypeBean>> response) {
                    List<OrderTypeBean> data = response.getData();
                    if(data != null){
                        // Types outside 1 to 7 are dropped. If nothing is left, the method returns
                        // before any tab is built and the flag stays false.
                        for(Iterator<OrderTypeBean> it = data.iterator(); it.hasNext();){
                            int t = it.next().getType();
                            if(t < 1 || t > 7){
                                it.remove();
                            }
                        }
                    }
                    if(EmptyUtils.isEmpty(data)){
                        return ;
                    }
                    orderTypesLoaded = true;

                    getmBinding().ivBack.setVisibility(View.GONE);

                    getmBinding().ablTab.setVisibility(View.VISIBLE);
                    // Every surviving type adds exactly one title, one fragment and one tab. Types
                    // 5 and 7 get an EmptyFrag placeholder. Because each entry adds exactly one
                    // page, tab position i always matches data.get(i) in the listener below.
                    for(OrderTypeBean bean : data){
                        switch (bean.getType()){
                            case 1:
                                fragmentTitles.add(bean.getName());
                                fragments.add(ZhuanCheFrag.getInstance());

                                getmBinding().tabLayout.addTab(getmBinding().tabLayout.newTab(),false);
                                break;
                            case 2:
                                fragmentTitles.add(bean.getName());
                                fragments.add(DaiJiaFrag.getInstance());
                                getmBinding().tabLayout.addTab(getmBinding().tabLayout.newTab(),false);
                                break;
                            case 3:
                                fragmentTitles.add(bean.getName());
                                fragments.add(ChuZuCheFrag.getInstance());
                                getmBinding().tabLayout.addTab(getmBinding().tabLayout.newTab(),false);
                                break;
                            case 4:
                                fragmentTitles.add(bean.getName());
                                fragments.add(KuaiCheFrag.getInstance());
                                getmBinding().tabLayout.addTab(getmBinding().tabLayout.newTab(),false);
                                break;
                            case 5:
                                fragmentTitles.add(bean.getName());
                                fragments.add(new EmptyFrag());
                                getmBinding().tabLayout.addTab(getmBinding().tabLayout.newTab(),false);
                                break;
                            case 6:{
                                fragmentTitles.add(bean.getName());
                                fragments.add(ZhuanXianFrag.getInstance());
                                getmBinding().tabLayout.addTab(getmBinding().tabLayout.newTab(),false);
                            }
                            break;
                            case 7:{
                                fragmentTitles.add(bean.getName());
                                fragments.add(new EmptyFrag());
                                getmBinding().tabLayout.addTab(getmBinding().tabLayout.newTab(),false);
                            }
                            break;
                            default:
                                break;
                        }
                    }

                    // Each fragment is bound to the view before the adapter is created, so it has
                    // the view from the start.
                    for(BaseMainFrag frag : fragments){
                        frag.bindMainActivityView(getmView());
                    }
                    BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getmView().getmActivity().getSupportFragmentManager()
                            ,fragments,fragmentTitles);


                    getmBinding().viewPager.setNoScroll(true);
                    getmBinding().viewPager.setAdapter(adapter);
                    // A limit of size minus one keeps every tab's fragment alive, so switching
                    // tabs does not recreate it. With five tabs the limit is 4.
                    getmBinding().viewPager.setOffscreenPageLimit(fragments.size()-1);
                    getmBinding().tabLayout.setupWithViewPager(getmBinding().viewPager);
                    getmBinding().tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);


                    // The first type and its first small type become the defaults. A missing or
                    // empty small-type list throws and is only logged, which leaves the previous
                    // small type in place.
                    try{
                        OrderParams.getInstance().setType(data.get(0).getType());
                        OrderParams.getInstance().setSmallType(data.get(0).getOrderTypeSmalls().get(0).getType());
                    }catch (Exception e){
                        LogUtils2.i(e.getMessage());
                    }

                    startOrderPolling();

                    getmBinding().tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            // The tab position indexes the filtered list directly; see the
                            // invariant above. The selected type and its first small type are
                            // written to OrderParams before acting on the type.
                            OrderTypeBean bean = data.get(tab.getPosition());

                            int type = bean.getType();
                            OrderParams.getInstance().setType(type);
                            try{
                                OrderParams.getInstance().setSmallType(bean.getOrderTypeSmalls().get(0).getType());
                            }catch (Exception e){
                                LogUtils2.i(e.getMessage());
                            }
                            // Types 1 to 4 ask the current fragment for amounts. Types 5 and 7
                            // open their own activity and return to the first tab two seconds
                            // later. Type 6 puts the view back in mode 0.
                            switch (type) {
                                case 1:
                                    notifyFragmentSelected();
                                    break;
                                case 2:
                                    notifyFragmentSelected();
                                    break;
                                case 3:
                                    notifyFragmentSelected();
                                    break;
                                case 4:
                                    notifyFragmentSelected();
                                    break;
                                case 5:
                                    TraverActivity.start(getmView().getmActivity());
                                    scheduleDelayedLoad();
                                    break;
                                case 6:
                                    LogUtils2.i("case ServiceTypes.BIG_ZHUANXIAN:");
                                    getmView().setMode(0);
                                    break;

                                case 7:
                                    HangKongActivity.start(getmView().getmActivity());
                                    scheduleDelayedLoad();
                                    break;
                                default:
                                    break;
                            }
                            // Every tab change restarts the nearby-car poll for the new type.
                            // After 500 ms the notices for the new type are fetched.
                            startOrderPolling();
                            addSubscription(Observable.just(1)
                                    .delay(500, TimeUnit.MILLISECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(integer -> onTabRefreshDone(integer)));
                        }

                        final void onTabRefreshDone(Integer integer) {
                            fetchNotices();
                        }
                        void notifyFragmentSelected() {
                            BaseMainFrag fragment = currentFragment();
                            if(fragment != null){
                                fragment.getAmounts();
                            }
                        }

                        void scheduleDelayedLoad() {
                            addSubscription(Observable.just(1)
                                    .delay(2,TimeUnit.SECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(integer -> resetTabToFirst(integer)));
                        }

                        final void resetTabToFirst(Integer integer) {
                            // Selects tab 0 and page 0, so returning from the activity opened for
                            // type 5 or 7 lands on the first service type.
                            TabLayout.Tab tab = getmBinding().tabLayout.getTabAt(0);
                            if(tab != null){
                                tab.select();
                            }
                            getmBinding().viewPager.setCurrentItem(0);
                        }

                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {

                        }

                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {

                        }
                    });

                }
            },true);
        }
    }

    /**
     * Picks the fragment instance for the selected type in OrderParams. Types 5 and 7, and any
     * unknown type, give null, so callers must check for null.
     */
    final BaseMainFrag currentFragment(){
        BaseMainFrag fragment = null;
        int type = OrderParams.getInstance().getType();
        switch (type){
            case 1:fragment = ZhuanCheFrag.getInstance();break;
            case 2: {
                fragment = DaiJiaFrag.getInstance();
            }
            break;
            case 3: {
                fragment = ChuZuCheFrag.getInstance();
            }
            break;
            case 4: {
                fragment = KuaiCheFrag.getInstance();
            }
            break;
            case 6:{
                fragment = ZhuanXianFrag.getInstance();
            }
            break;
        }
        return fragment;
    }

    private void notifyFragmentsMode(int mode){

        for(BaseMainFrag frag : fragments){
            frag.setMode(mode);
        }
    }

    /**
     * Lets the user start the first-location attempt over with the full three retries, again
     * through the 1122 permission request.
     */
    final void resetRetryAndLocate() {
        locationRetryCount = 0;
        requestLocationForOrder();
    }

    /**
     * In mode 1, the start and end markers are re-fitted instead of relocating. Any other mode
     * takes a single fix.
     */
    void relocate() {
        int mode = getmView().getMode();
        if(mode == 1){
            getmBinding().mapWidget.relocStartEndMarker();
        }else {
            AMapHelper.startSingleLocation(null, aMapLocation -> onLocationChanged(aMapLocation));
        }
    }

    /**
     * Centres on a fresh fix at zoom 17, or on the cached one if the fix failed. With neither, the
     * error text from the fix is shown, or nothing extra if the fix itself is null.
     */
    private void onLocationChanged(AMapLocation aMapLocation) {
        if(aMapLocation != null && aMapLocation.getErrorCode() == 0){
            LocationHolder.getInstance().setmLocation(aMapLocation);
            getmBinding().mapWidget.onLocationChange(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()),17f);
        }else if(LocationHolder.getInstance().getmLocation() != null){
            AMapLocation location = LocationHolder.getInstance().getmLocation();
            getmBinding().mapWidget.onLocationChange(new LatLng(location.getLatitude(),location.getLongitude()),17f);
        }else {
            getmView().showTip("定位失败 "+(aMapLocation!=null? aMapLocation.getErrorInfo():""));
        }
    }

    private void onCameraChange(CameraPosition position) {
        // Only mode 0 turns camera moves into address searches. The first change after a
        // programmatic move only clears the skip flag.
        if(getmView().getMode() == 0){
            if(skipNextCameraMove.get()){
                skipNextCameraMove.set(false);
            }else {
                searchAddress(getmView().getmActivity().getApplicationContext()
                        , position.target.latitude, position.target.longitude);
            }

        }
    }

    private void searchAddress(Context ctx,double latitude,double longitude) {
        searchStartTime = System.currentTimeMillis();
        AmapRouteSearch.doGeoSearch(ctx, latitude, longitude, searchStartTime, new AmapRouteSearch.PoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int errorCode, long startTime) {

            }

            @Override
            public void onPoiItemSearched(RegeocodeResult regeocodeResult, PoiItem poiItem, int errorCode, long startTime) {
                Log.d("testetstets","ttttt");
                // Results from a request older than the newest one are dropped. A current result
                // moves the camera to the POI, shows its district as the title and sets it as the
                // start point.
                if(startTime >= searchStartTime){
                    if(poiItem != null){
                        LogUtils2.i(poiItem.toString());

                        skipNextCameraMove.set(true);
                        getmBinding().mapWidget.animateCamera(new LatLng(poiItem.getLatLonPoint().getLatitude()
                                ,poiItem.getLatLonPoint().getLongitude()));
                        if(regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null){
                            getmView().setTitle(regeocodeResult.getRegeocodeAddress().getDistrict());
                        }

                        setStart(poiItem);
                        Log.d("yrtdttdd","back");


                    }
                }
            }
        });

    }

    //</editor-fold>

    //<editor-fold desc="------时间选择------">

    void showTimePicker() {

        CalendarPicker picker = new CalendarPicker(getmView().getmActivity());
        // The picked time is stored only as the display time. prepareOrder later copies it into
        // the set-out time, and a null pick changes nothing.
        picker.show(value -> MainPresenter.setOutTime(value));
    }

    private static void setOutTime(Calendar outTime){
        if(outTime != null){

            OrderParams.getInstance().setSetOutTimeForShow(outTime.getTimeInMillis());

        }
    }
    //</editor-fold>

    //<editor-fold desc="------地址操作------">

    void chooseStartCity() {
        String city = null;
        // The cached location's area code overrides any code already in OrderParams whenever a
        // location exists. The picker's result is identified by request code 1114.
        if(!TextUtils.isEmpty(OrderParams.getInstance().getCityCode())){
            city = OrderParams.getInstance().getCityCode();
        }
        if(LocationHolder.getInstance().getmLocation()!=null){
            city = LocationHolder.getInstance().getmLocation().getAdCode();
        }


        ChooseAddressActivity.startForResult(getmView().getmActivity(),city,null, 1114);

    }

    public void setStart(PoiItem item) {

        if(item != null){
            // A start point is refused with a tip when an end is already set and the line distance
            // between the two is below 200, as returned by AMapHelper.calculateLineDistance.
            // Nothing is stored in that case.
            if(OrderParams.getInstance().getEndLatitude() != 0
                    && OrderParams.getInstance().getEndLongitude() != 0){
                LatLng start = AMapHelper.convert2LatLng(item.getLatLonPoint());
                LatLng end = new LatLng(OrderParams.getInstance().getEndLatitude(),
                        OrderParams.getInstance().getEndLongitude());
                if(start != null){
                    float distance = AMapHelper.calculateLineDistance(start,end);
                    if(distance < 200){
                        getmView().showTip("距离过近，请重新选择位置");
                        return ;
                    }
                }
            }
            Log.d("yrtdttdd",item.getCityCode()+" "+item.getAdCode()+" "+item.getAdName()+" "+item.getTitle());
            // The area code becomes the order's city code. The address is the POI title, a tab,
            // and the snippet with the district removed, and it is followed by an attempt to plan
            // the route.
            OrderParams.getInstance().setCityCode(item.getAdCode());
            // 上车点名称
            OrderParams.getInstance().setReservationName(item.getTitle());
            OrderParams.getInstance().setReservationAddress(item.getTitle()
                    +"\t" + TextFormatUtils.addrWithoutDistrict(item.getSnippet()));
            OrderParams.getInstance().setStartLatitude(item.getLatLonPoint().getLatitude());
            OrderParams.getInstance().setStartLongitude(item.getLatLonPoint().getLongitude());
            planRoute();
        }

    }


    void chooseEndCity() {
        String city = null;
        // The opposite order of precedence to the start picker: a stored end city code overrides
        // the location's area code. The result is identified by request code 1115.
        if(LocationHolder.getInstance().getmLocation()!=null){
            city = LocationHolder.getInstance().getmLocation().getAdCode();
        }


        if(!TextUtils.isEmpty(OrderParams.getInstance().getEndCityCode())){
            city = OrderParams.getInstance().getEndCityCode();
        }

        ChooseAddressActivity.startForResult(getmView().getmActivity(),city, null, 1115);

    }



    void setEndPoint(PoiItem item) {

        // Mirrors setStart's 200 check against the stored start, and refuses the end point with a
        // tip.
        if (item != null) {

            if(OrderParams.getInstance().getStartLatitude() != 0
                    && OrderParams.getInstance().getStartLongitude() != 0){
                LatLng start = new LatLng(OrderParams.getInstance().getStartLatitude(),
                        OrderParams.getInstance().getStartLongitude());
                LatLng end = AMapHelper.convert2LatLng(item.getLatLonPoint());
                if(end != null){
                    float distance = AMapHelper.calculateLineDistance(start,end);
                    if(distance < 200){
                        getmView().showTip("距离过近，请重新选择位置");
                        return ;
                    }
                }
            }
            OrderParams.getInstance().setEndCityCode(item.getAdCode());
            OrderParams.getInstance().setDestinationName(item.getTitle());
            OrderParams.getInstance().setDestination(item.getTitle()+"\t"
                    +TextFormatUtils.addrWithoutDistrict(item.getSnippet()));

            OrderParams.getInstance().setEndLatitude(item.getLatLonPoint().getLatitude());
            OrderParams.getInstance().setEndLongitude(item.getLatLonPoint().getLongitude());
        } else {
            // A null item clears every end field to null or 0. planRoute then does nothing,
            // because it needs a non-zero end. Mode 0 uses this to drop the destination.
            OrderParams.getInstance().setEndCityCode(null);
            OrderParams.getInstance().setDestinationName(null);
            OrderParams.getInstance().setDestination(null);
            OrderParams.getInstance().setEndLatitude(0);
            OrderParams.getInstance().setEndLongitude(0);
        }

        planRoute();
    }

    void chooseZhuanXianCity(){
        // A start city must exist first. Its code, the category text and type 6 are put in
        // preferences for ChooseZhuanXianCityActivity to read, and the result is identified by
        // request code 1125.
        if (EmptyUtils.isEmpty(OrderParams.getInstance().getCityCode())) {
            getmView().showTip("请先选择起点");
            return;
        }

        ClientPreference.getInstance()
                .put("KEY_ZHUANXIAN_ADCODE", OrderParams.getInstance().getCityCode())
                .put("KEY_ZHUANXIAN_CTGR", "车站")
                .put("KEY_TYPE_ZHUANXIAN", 6);
                ChooseZhuanXianCityActivity.startForResult(getmView().getmActivity(), 1125);

    }

    void validateZhuanXianEnd(PoiItem item , ZhuanXianCityBean bean) {

        if(EmptyUtils.isEmpty(item) || EmptyUtils.isEmpty(bean)){
            return ;
        }
        try{
            // The chosen end point (a district's adcode) must lie in the line's end city (a city's
            // adcode: the same first four digits). Otherwise the point is refused and no line id
            // is stored.
            if (!item.getAdCode().substring(0, 4).equals(bean.getEndCode().substring(0, 4))) {
                getmView().showTip("请在给定城市内选择地址");
                return;
            }
        }catch (Exception e){
            LogUtils2.i(e.getMessage());
        }

        // The line id is written before setEndPoint runs its own distance check.
        OrderParams.getInstance().setZxLineId(bean.getId());
        setEndPoint(item);
    }

    private void planRoute(){
        // A route is searched only when all four coordinates are non-zero. A progress indicator
        // covers the search.
        if(OrderParams.getInstance().getStartLatitude() != 0
                && OrderParams.getInstance().getStartLongitude() != 0
                && OrderParams.getInstance().getEndLatitude() != 0
                && OrderParams.getInstance().getEndLongitude() != 0){
            getmView().showProgress(true,0);
            LatLonPoint start = new LatLonPoint(OrderParams.getInstance().getStartLatitude()
                    ,OrderParams.getInstance().getStartLongitude());
            LatLonPoint end = new LatLonPoint(OrderParams.getInstance().getEndLatitude()
                    ,OrderParams.getInstance().getEndLongitude());
            AmapRouteSearch.doRouteSearch(getmView().getmActivity(), start, end, null, (result, drivePath, errorCode) -> {
                onRouteResult(result,drivePath,errorCode);
            });
        }

    }

    private void onRouteResult(DriveRouteResult result, DrivePath drivePath, int errorCode) {
        getmView().showProgress(false,0);
        // Error code 1000 together with a path counts as success. The duration, in seconds, is
        // cast and then divided by 60 with integer division, so 1850 s becomes a time of 30. The
        // view enters mode 1 and the current fragment, if any, fetches amounts.
        if (1000 == errorCode && drivePath != null) {
            getmView().setMode(1);
            OrderParams.getInstance().setDistance(AMapHelper.getKiloLength(drivePath.getDistance()));
            OrderParams.getInstance().setTime((int) drivePath.getDuration() / 60);

            BaseMainFrag fragment = currentFragment();
            if (fragment != null) {
                fragment.getAmounts();
            }

        } else {
            // On failure, a snackbar offers a retry that dismisses it and runs planRoute again
            // with the same stored points.
            SnackbarUtils.with(getmBinding().tabLayout).setMessage("抱歉，规划失败")
                    .setMessageColor(-1)
                    .setDuration(-2)
                    .setAction("重试", ResourceUtils.getColor(getmView().getmActivity(), R.color.colorAccent), view -> {
                        onRetryRoute(view);
                    }).show();
        }

    }

    private void onRetryRoute(View view) {
        SnackbarUtils.dismiss();
        planRoute();
    }
    //</editor-fold>

    //<editor-fold desc="------下单------>
    void submitOrder() {

        int type = OrderParams.getInstance().getType();
        int smallType = OrderParams.getInstance().getSmallType();
        // Both the type and the small type must be set, since either being 0 means no choice was
        // made. Type 4 also needs at least one passenger, and no more than two when pdFlag is 1.
        // For example, pdFlag 1 with 3 people is refused.
        if (type == 0 || smallType == 0) {
            getmView().showTip("请先选择订单类型");
            return;
        }
        if(OrderParams.getInstance().getType() == 4){
            if(OrderParams.getInstance().getPeople() < 1){
                getmView().showTip("请确认乘车人数");
                return ;
            }

            if(OrderParams.getInstance().getPdFlag() == 1
                    && OrderParams.getInstance().getPeople() > 2){
                getmView().showTip("人数已超2人，请选择不拼车");
                return ;
            }
        }
        AMapLocation location = LocationHolder.getInstance().getmLocation();
        // The order is placed from the current location when one is cached. Otherwise it falls
        // back to the chosen start point's address, name and coordinates.
        if(location != null){
            OrderParams.getInstance().setCreateOrderAddress(location.getAddress());
            OrderParams.getInstance().setCreateOrderAddressName(location.getPoiName());
            OrderParams.getInstance().setOrderLatitude(location.getLatitude());
            OrderParams.getInstance().setOrderLongitude(location.getLongitude());
        }else {
            OrderParams.getInstance().setCreateOrderAddress(OrderParams.getInstance().getReservationAddress());
            OrderParams.getInstance().setCreateOrderAddressName(OrderParams.getInstance().getReservationName());
            OrderParams.getInstance().setOrderLatitude(OrderParams.getInstance().getStartLatitude());
            OrderParams.getInstance().setOrderLongitude(OrderParams.getInstance().getStartLongitude());
        }

        // The order continues only after READ_PHONE_STATE is granted (request 1116). That path
        // leads to fetchOuterIp, then prepareOrder, then createOrder.
        requestPhoneStatePermission();
    }

    private void fetchOuterIp() {

        NetworkUtils2.getOuterIpAddress(ip -> prepareOrder(ip));
    }

    private void prepareOrder(String ip) {

        // An empty outer IP falls back to the local address. Device and network details are stored
        // with the order before it is sent.
        if (TextUtils.isEmpty(ip)) {
            ip = NetworkUtils2.getIpAddress();
        }
        OrderParams.getInstance().setOrderIMSI(DeviceUtils.getIMSI());
        OrderParams.getInstance().setOrderIMEI(DeviceUtils.getIMEI());
        OrderParams.getInstance().setOrderIp(ip);
        OrderParams.getInstance().setMacAddress(NetworkUtils2.getMacAddress());
        OrderParams.getInstance().setPort(NetworkUtils2.getIpPort());

        long setOutTimeForShow = OrderParams.getInstance().getSetOutTimeForShow();
        // A display time of 0 means no time was picked, so the order is stamped with the current
        // time.
        if(setOutTimeForShow == 0){
            setOutTimeForShow = System.currentTimeMillis();
        }
        OrderParams.getInstance().setSetOutTime(setOutTimeForShow);

        // Wraps the call in a single-item Observable so createOrder runs through the add helper.
        add(Observable.just(1)
                , new Action1<Object>() {
                    @Override
                    public void call(Object o) {

                        createOrder(o);
                    }
                });


    }

    private void createOrder(Object o) {

        add(ApiServiceProvider.getInstance()
                .createOrder(OrderParams.getInstance().getParams())
                , new BaseSubscriber<HttpResponse, BaseView>(getmView()) {
            @Override
            protected void onSuccess(HttpResponse response) {

                // The order id comes back as the message text, so "1234" gives 1234. A message
                // that cannot be parsed leaves 0, and then no mode change or cancel button
                // follows.
                int orderId = 0;
                try {
                    orderId = Integer.parseInt(response.getMsg());
                }catch (Exception e){
                    e.printStackTrace();
                    LogUtils2.i(e.getMessage());
                }

                if (orderId != 0) {
                    getmView().setMode(2);
                    bindCancelButton(orderId);
                }

            }
        }, true);
    }

    private void bindCancelButton(int id) {
        // Replaces any earlier listener, so the cancel button always targets the latest order id.
        getmBinding().btnCancelOrder.setOnClickListener(new ViewClickListener() {
            @Override
            protected void onViewClick(View view) {
                cancelOrder(id);
            }
        });
    }

    private void cancelOrder(int id) {
        // The button is disabled while the cancel request runs, so repeated taps send only one
        // request. Success, error and server tips each re-enable it, and success moves the view to
        // mode 3.
        getmBinding().btnCancelOrder.setClickable(false);
        add(ApiServiceProvider.getInstance().cancelOrder(id), new BaseSubscriber<HttpResponse, BaseView>(getmView()) {
            @Override
            protected void onSuccess(HttpResponse response) {
                getmBinding().btnCancelOrder.setClickable(true);
                getmView().setMode(3);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getmBinding().btnCancelOrder.setClickable(true);
            }

            @Override
            protected void showTip2(String message) {
                super.showTip2(message);
                getmBinding().btnCancelOrder.setClickable(true);
            }
        });
    }

    private void showMatchingAnim() {
        // Both helpers check the wave view's running state first, so calling them repeatedly
        // neither restarts nor double-stops the animation.
        getmBinding().waveView.setVisibility(View.VISIBLE);
        if(!getmBinding().waveView.isStarting()){
            getmBinding().waveView.start();
        }
    }

    private void hideMatchingAnim() {
        getmBinding().waveView.setVisibility(View.GONE);
        if(getmBinding().waveView.isStarting()){
            getmBinding().waveView.stop();
        }
    }
    //</editor-fold>

    //<editor-fold desc="------支付------>
    void handlePayment(OrderPayBean bean) {
        // A null bean is ignored. Otherwise the bean is remembered and the view is put in mode 7.
        // Channels -1, 1, 3 and 4 first look for usable coupons, channel 2 opens the Daifu dialog,
        // and any other channel stops after the mode change.
        if(bean == null){
            return ;
        }
        payBean = bean;
        LogUtils2.i("mPayBean:"+payBean.toString());
        getmView().setMode(7);
        switch (bean.getPayChannel()){
            case -1:
            case 1:
            case 3:
            case 4: {
                add(ApiServiceProvider.getInstance()
                        .getCouponForPay(bean.getId()), new BaseSubscriber<HttpResponse<ArrayList<CouponBean>>, BaseView>(getmView(),false) {
                    @Override
                    protected void onSuccess(HttpResponse<ArrayList<CouponBean>> response) {
                        // With no coupons, the pay dialog opens straight away. With coupons,
                        // CouponActivity is opened under request code 1128, whose choice is
                        // expected back through applyCoupon. A server tip also falls back to the
                        // pay dialog.
                        if(EmptyUtils.isEmpty(response.getData()) || response.getData().isEmpty()){
                            showPayDialog(bean);
                        }else {
                            CouponActivity.startForResult(getmView().getmActivity(),response.getData(),bean,1128);
                        }
                    }

                    @Override
                    protected void showTip2(String message) {
                        super.showTip2(message);
                        showPayDialog(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A transport error leaves a snackbar whose retry runs handlePayment again
                        // with the same bean.
                        SnackbarUtils.with(getmBinding().ablTab).setMessage("获取支付信息失败")
                                .setMessageColor(-1)
                                .setDuration(-2)
                                .setAction("重试", ResourceUtils.getColor(getmView().getmActivity(), R.color.colorAccent)
                                        ,v -> onCouponRetry(bean, v)).show();
                    }

                    final void onCouponRetry(OrderPayBean bean, View v) {
                        SnackbarUtils.dismiss();
                        handlePayment(bean);
                    }
                },true);
            }
            break;
            case 2: {
                OrderDaifuDialog dialog = new OrderDaifuDialog(getmView().getmActivity());
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                // The Daifu callback marks the order paid by switching to mode 8.
                dialog.setDaiFuCallback(this::onPaidDone);
                dialog.show();
                dialog.setPayBean(bean);
            }
            break;
        }
    }

    final void onPaidDone(){
        getmView().setMode(8);
    }

    void applyCoupon(CouponBean bean) {
        if (bean != null && payBean != null) {
            payBean.setCouponId(bean.getCouponId());
            double uplimit = payBean.getRealPay();
            double couponAmount;
            // Coupon type 1 takes off a fixed amount. Any other type is a percentage in tenths:
            // with a real pay of 50 and a percent of 8, the amount is 50 × (1 − 0.8) = 10. Without
            // a coupon or a remembered bean, the dialog opens with the bean unchanged.
            if(bean.getCouponType() == 1){
                couponAmount = bean.getAmount();
            }else {
                couponAmount = uplimit*(1 - bean.getPercent()/10d);
            }
            payBean.setCouponAmount(couponAmount);
        }
        showPayDialog(payBean);
    }

    private void showPayDialog(OrderPayBean bean) {
        if(bean != null){
            // A new dialog is built each time and stored in payDialog, replacing the earlier
            // reference. Picking a channel writes it to the bean and requests payment.
            payDialog = new OrderPayChannelDialog(getmView().getmActivity());
            payDialog.setCanceledOnTouchOutside(false);
            payDialog.setCancelable(false);
            payDialog.setPayChannelCallback(data -> setPayChannelAndPay(bean,data)).show();
            payDialog.setOrderPayBean(bean);

        }
    }

    private void setPayChannelAndPay(OrderPayBean bean, int payChannel) {
        bean.setPayChannel(payChannel);
        requestPay(bean);
    }

    private void requestPay(OrderPayBean bean) {
        if(bean != null){
            getmView().showProgress(true,0);
            // The reply arrives as a raw JSON string and is parsed into ServerResponse.
            // onCompleted and onError both hide the progress indicator, and onError also
            // re-enables the pay button.
            addSubscription(ApiServiceProvider.getInstance().payOrder(bean.getId(),bean.getPayChannel()
                    ,bean.getCouponId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onCompleted() {
                            getmView().showProgress(false,0);
                        }

                        @Override
                        public void onError(Throwable e) {
                            getmView().showProgress(false,0);
                            if(payDialog != null){
                                payDialog.clickablePayBtn(true);
                            }
                        }

                        @Override
                        public void onNext(String s) {

                            ServerResponse response = JSON.parseObject(s, ServerResponse.class);
                            if (response != null && !TextUtils.isEmpty(response.getStatus())) {
                                if (response.getStatus().equalsIgnoreCase("OK")) {
                                    // With status OK, channel 1 passes the message to Alipay and
                                    // channel 4 passes the data to WeChat Pay. Channel 3 counts as
                                    // paid at once. A message already saying the order is paid
                                    // skips the third-party step and ends through onPayFinished.
                                    switch (bean.getPayChannel()){
                                        case 1: {
                                            if(!TextUtils.isEmpty(response.getMsg()) && response.getMsg().contains("订单已支付")){
                                                onPayFinished();
                                            }else {
                                                AlipayHelper helper = new AlipayHelper(getmView().getmActivity());
                                                helper.payV2(response.getMsg(), new PayCallback() {
                                                    @Override
                                                    public void paySuccess() {
                                                        getmView().setMode(8);
                                                    }

                                                    @Override
                                                    public void payFailure(String msg, String reason) {
                                                        getmView().showToast(reason);
                                                    }
                                                });
                                            }


                                        }
                                        break;
                                        case 4: {
                                            if(!TextUtils.isEmpty(response.getMsg()) && response.getMsg().contains("订单已支付")){
                                                onPayFinished();
                                            }else {
                                                WxPayHelper wxPayHelper = new WxPayHelper(getmView().getmActivity());
                                                LogUtils2.i(response.toString());
                                                wxPayHelper.pay(response.getData());
                                            }

                                        }
                                        break;
                                        case 3: {
                                            getmView().setMode(8);
                                        }
                                        break;
                                    }
                                } else if(response.getStatus().equalsIgnoreCase("NOAUTH")){
                                    if(payDialog != null){
                                        payDialog.clickablePayBtn(true);
                                    }
                                    getmView().noAuth();
                                }else {
                                    if(payDialog != null){
                                        payDialog.clickablePayBtn(true);
                                    }
                                    // A coupon-related error resets the coupon id to 0, so the
                                    // next attempt pays without it.
                                    if(!TextUtils.isEmpty(response.getMsg()) && response.getMsg().contains("优惠券")){
                                        bean.setCouponId(0);
                                        getmView().showToast(response.getMsg()+",请重试");

                                    }else if(!TextUtils.isEmpty(response.getMsg()) && response.getMsg().contains("订单已支付")){
                                        onPayFinished();
                                    }else {
                                        getmView().showToast(response.getMsg());
                                    }

                                }
                            } else {
                                // A missing reply or status shows both a toast and a snackbar
                                // whose retry calls requestPay again with the same bean and
                                // channel.
                                if(payDialog != null){
                                    payDialog.clickablePayBtn(true);
                                }
                                getmView().showToast("未获取到支付信息");

                                SnackbarUtils.with(getmBinding().ablTab).setMessage("未获取到支付信息")
                                        .setMessageColor(-1)
                                        .setDuration(-2)
                                        .setAction("重试", ResourceUtils.getColor(getmView().getmActivity(), R.color.colorAccent),
                                                v -> onPayRetry(bean, v)).show();
                            }
                        }

                        final void onPayRetry(OrderPayBean bean, View v) {
                            SnackbarUtils.dismiss();
                            requestPay(bean);
                        }
                    }));
        }
    }

    void onWxPayResult(int errorCode) {
        // Handles the WeChat Pay result code: -2 is cancel, -1 is failure and 0 is success, which
        // moves to mode 8. Any other code is ignored.
        switch (errorCode){
            case -2:{
                getmView().showToast("用户取消支付");
            }
            break;
            case -1:{
                getmView().showToast("微信支付失败");
            }
            break;
            case 0:{
                getmView().setMode(8);
            }
            break;
        }
    }
    
    void onPayFinished(){
        // Closes the pay dialog if it is open, then asks the server for the order in progress, so
        // the screen follows the order's new status.
        if(payDialog != null && payDialog.isShowing()){
            payDialog.dismiss();
        }
        checkInOrder();
    }

    private void modifyOrderStatus(OrderPayBean bean) {
        if(bean == null){
            return ;
        }
        // Reports the paid order to the server without waiting for or reading the reply. A null
        // bean is skipped.
        add(ApiServiceProvider.getInstance().modifyOrderStatus(bean.getId())
                , new BaseSubscriber<HttpResponse, BaseView>() {
            @Override
            protected void onSuccess(HttpResponse response) {

            }
        });
    }
    //</editor-fold>

    //<editor-fold desc="------根据订单状态改变界面信息------>

    void handleOrderStatus(OrderBean bean){
        // The order is remembered even when it is null, which later sends mode 9 down its no-order
        // branch.
        currentOrder = bean;
        LogUtils2.i("mOrderBean == null:"+(currentOrder == null));

        if(bean != null){
            LogUtils2.i(bean.toString());
            // Maps order status to a view mode. Status 1 is mode 2 with the cancel button bound to
            // the order. Status 2 is mode 4 and opens OrderActivity, unless it is a reservation.
            // Status 3 is mode 6 and opens OrderActivity. Status 4 is mode 7 and payment. Status 5
            // is mode 8, 6 is mode 3 and 7 is mode 5.
            switch (bean.getStatus()){
                case 1:{
                    getmView().setMode(2);
                    bindCancelButton(bean.getOrderId());
                }
                break;
                case 2:{
                    if(bean.isSetOutFlag()){
                        // An accepted reservation gets a dialog naming the driver, if a nickname
                        // is present, with a link to the reservation list. The main screen returns
                        // to mode 0 instead of opening the order.
                        Activity activity = ActivityUtils.getTopActivity();
                        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                            activity = getmView().getmActivity();
                        }
                        MaterialDialog dialog = new MaterialDialog(activity);
                        dialog.setCancelable(false);
                        dialog.isTitleShow(true).title("您的预约订单已被接单");
                        StringBuilder content = new StringBuilder();
                        if (!TextUtils.isEmpty(bean.getNickName())) {
                            content.append("司机")
                                    .append(bean.getNickName()).append("已接单。")
                                    .append("\n");
                        }
                        content.append("预约订单可在 我的行程-预约订单列表 中查看");
                        dialog.content(content.toString());
                        dialog.btnNum(2).btnText("知道了", "立即查看").show();
                        dialog.setOnBtnClickL(dialog::dismiss
                                , () -> goToReservation(dialog));

                        getmView().showToast("预约订单可在 我的行程-预约订单列表 中查看");
                        getmView().setMode(0);
                    }else {
                        getmView().setMode(4);
                        OrderActivity.start(getmView().getmActivity(),bean);

                    }


                }
                break;
                case 3:{
                    getmView().setMode(6);
                    OrderActivity.start(getmView().getmActivity(),bean);
                }
                break;
                case 5:{
                    getmView().setMode(8);
                }
                break;
                case 6:{
                    getmView().setMode(3);
                }
                break;
                case 4:{
                    getmView().setMode(7);
                    // Payment starts from the order's id, pay channel and real pay, with the
                    // remaining fields empty or zero, so no coupon is applied at first.
                    OrderPayBean payBean = new OrderPayBean(bean.getOrderId(), bean.getPayChannel(), bean.getRealPay()
                            , "", 0, 0.0);
                    handlePayment(payBean);
                }
                break;
                case 7:{
                    getmView().setMode(5);
                }
                break;
            }
        }
    }

    private void goToReservation(MaterialDialog dialog) {
        dialog.dismiss();
        ReservationActivity.start(getmView().getmActivity());
    }

    //</editor-fold>

    //<editor-fold desc="------模式切换------>
    void onModeChanged(@IntRange(from = 0, to = 9) int mode) {
        // Fragments and the map widget see every mode first. The switch below then adjusts
        // polling, the matching animation, the cancel button and tab visibility.
        notifyFragmentsMode(mode);

        getmBinding().mapWidget.setMode(mode);
        switch (mode){
            case 0:{
                // Mode 0 clears the destination, restarts the nearby-car poll and shows the tabs
                // and pages again.
                setEndPoint(null);

                startOrderPolling();
                hideMatchingAnim();
                if(getmBinding().btnCancelOrder.getVisibility() != View.GONE){
                    getmBinding().btnCancelOrder.setVisibility(View.GONE);
                }

                if(getmBinding().ablTab.getVisibility() != View.VISIBLE){
                    getmBinding().ablTab.setVisibility(View.VISIBLE);
                }

                if(getmBinding().viewPager.getVisibility() != View.VISIBLE){
                    getmBinding().viewPager.setVisibility(View.VISIBLE);
                }

            }
            break;

            case 1:{
                stopOrderPolling();
            }
            break;

            case 2 : {
                TtsController.getInstance().startSpeaking("正在等待司机接单");
                showMatchingAnim();
                getmBinding().btnCancelOrder.setVisibility(View.VISIBLE);

                getmBinding().ablTab.setVisibility(View.GONE);
                getmBinding().viewPager.setVisibility(View.GONE);


            }
            break;

            case 3:{
                TtsController.getInstance().startSpeaking("您的订单已取消");
                hideMatchingAnim();
                getmBinding().btnCancelOrder.setVisibility(View.GONE);
                getmBinding().ablTab.setVisibility(View.VISIBLE);
                getmBinding().viewPager.setVisibility(View.VISIBLE);

                // A cancelled order (mode 3) plays its prompt and then goes straight on to mode 0.
                getmView().setMode(0);
            }
            break;

            case 4: {
                hideMatchingAnim();
                getmBinding().btnCancelOrder.setVisibility(View.GONE);
                stopOrderPolling();
            }
            break;
            case 5: {
                hideMatchingAnim();
                getmBinding().btnCancelOrder.setVisibility(View.GONE);
            }
            break;
            case 6: {
                hideMatchingAnim();
                getmBinding().btnCancelOrder.setVisibility(View.GONE);
                stopOrderPolling();
            }
            break;

            case 7: {
                hideMatchingAnim();
                getmBinding().btnCancelOrder.setVisibility(View.GONE);
                stopOrderPolling();
            }
            break;
            case 8 : {
                if(payDialog != null && payDialog.isShowing()){
                    payDialog.dismiss();
                }

                // Mode 8 closes the pay dialog, reports the payment and moves on to mode 9. In
                // mode 9, an order leads to the evaluation screen under request code 1130; without
                // one, mode 9 refreshes the order state and returns to mode 0.
                modifyOrderStatus(payBean);
                getmView().showToast("订单已支付");
                getmBinding().ablTab.setVisibility(View.VISIBLE);
                getmBinding().viewPager.setVisibility(View.VISIBLE);
                getmView().setMode(9);
            }
            break;
            case 9:{
                if(currentOrder != null){
                    OrderEvaluateActivity.startForResult(getmView().getmActivity(),currentOrder,payBean, 1130);
                }else {
                    onPayFinished();
                    getmView().setMode(0);
                }

            }
            break;
        }
    }


    //</editor-fold>

    //<editor-fold desc="------权限申请------>
    private void requestLocationForOrder() {
        // Request code 1122 is the first-location request, and a grant leads to
        // requestSingleLocation. Request code 1119 below is for relocate.
        PermissionUtils.requestPermissions(getmView().getmActivity(),
                DimensUtils.getString(R.string.permission_request_location),
                android.R.string.ok,
                R.string.cancel,
                1122,
                new String[]{"android.permission.ACCESS_FINE_LOCATION"});
    }

    void requestLocationForRelocate() {
        PermissionUtils.requestPermissions(getmView().getmActivity(),
                DimensUtils.getString(R.string.permission_request_location),
                android.R.string.ok,
                R.string.cancel,
                1119,
                new String[]{"android.permission.ACCESS_FINE_LOCATION"});
    }

    /**
     * Request code 1116 links the phone-state grant to the rest of submitOrder, which continues in
     * onPermissionsGranted.
     */
    private void requestPhoneStatePermission() {
        PermissionUtils.requestPermissions(getmView().getmActivity(),
                DimensUtils.getString(R.string.permission_request_read_phone_state),
                android.R.string.ok,
                R.string.cancel,
                1116,
                new String[]{"android.permission.READ_PHONE_STATE"});
    }

    void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionUtils.onRequestPermissionsResult(requestCode,permissions,grantResults,getmView().getmActivity());
    }

    //</editor-fold>

    //<editor-fold desc="------权限回调------>
    void onPermissionsGranted(int requestCode, List<String> perms) {
        // Each granted request code resumes the step that asked for it. Any other code is ignored.
        if(requestCode == 1119){
            relocate();
        }else if(requestCode == 1122){
            requestSingleLocation();
        }else if(requestCode == 1116){
            fetchOuterIp();
        }
    }

    void onPermissionsDenied(int requestCode, List<String> perms) {
        // For codes 1119 and 1122, the callback passed here finishes the activity. For codes 1121
        // and 1116, it only shows a tip asking the user to fill in the details by hand.
        if(requestCode == 1119){
            PermissionUtils.checkDeniedPermissionsNeverAskAgain(getmView().getmActivity(),
                    DimensUtils.getString(R.string.permission_request_location),
                    R.string.setting,
                    android.R.string.cancel,
                    (dialog, which) -> exitApp(dialog,which),
                    perms);
        }else if(requestCode == 1122){
            PermissionUtils.checkDeniedPermissionsNeverAskAgain(getmView().getmActivity(),
                    DimensUtils.getString(R.string.permission_request_location),
                    R.string.setting,
                    android.R.string.cancel,
                    (dialog, which) -> exitAppOnCancel(dialog,which),
                    perms);
        }else if(requestCode == 1121){
            PermissionUtils.checkDeniedPermissionsNeverAskAgain(getmView().getmActivity(),
                    DimensUtils.getString(R.string.permission_request_read_contacts),
                    R.string.setting,
                    android.R.string.cancel,
                    (dialog, which) -> onContactsDenied(dialog,which),
                    perms);
        }else if(requestCode == 1116){
            PermissionUtils.checkDeniedPermissionsNeverAskAgain(getmView().getmActivity(),
                    DimensUtils.getString(R.string.permission_request_read_phone_state),
                    R.string.setting,
                    android.R.string.cancel,
                    (dialog, which) -> onPhoneStateDenied(dialog,which),
                    perms);

        }
    }

    //</editor-fold>

    //<editor-fold desc="------权限拒绝回调------>
    final void exitApp(DialogInterface dialog, int which) {
        getmView().getmActivity().finish();
    }

    final void exitAppOnCancel(DialogInterface dialog, int which) {
        getmView().getmActivity().finish();
    }

    private void onContactsDenied(DialogInterface dialog, int which) {
        getmView().showTip("您已拒绝了读取联系人的请求，请手动填写联系人");
    }

    private void onPhoneStateDenied(DialogInterface dialog, int which) {
        getmView().showTip("您已拒绝了读取手机状态的请求，请手动设置");
    }
    //</editor-fold>

    //<editor-fold desc="------生命周期------>
    void onMapResume() {
        getmBinding().mapWidget.onResume();
    }

    void onMapPause() {
        getmBinding().mapWidget.onPause();
    }

    void startNoticeFlipping() {
        // Resumes the marquee only while the banner is visible and not already flipping.
        if(getmBinding() != null
                && getmBinding().llNotice.getVisibility() == View.VISIBLE
                && !getmBinding().marqueeNotice.isFlipping() ){

            getmBinding().marqueeNotice.startFlipping();
        }
    }

    void pauseNoticeFlipping() {
        if(getmBinding() != null
                && getmBinding().marqueeNotice.isFlipping()){

            getmBinding().marqueeNotice.stopFlipping();
        }
        // Stops the marquee and, ten seconds after the pause, checks whether markActive has run
        // since then.
        addSubscription(Observable.just(System.currentTimeMillis())
                .delay(10, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> checkTimeout(aLong)));
    }

    private void checkTimeout(Long l) {
        // The pause time is compared with the latest activity time. With a pause at t=1000 and
        // markActive at t=5000, the span is 4000 and the poll keeps running. With no markActive
        // since the pause, the span is negative and the poll stops.
        long span = lastActiveTime - l;
        if(span < 0){
            stopOrderPolling();
        }

    }

    void markActive(){
        // Records the activity time and restarts the poll one second later. Outside mode 0, the
        // poll ticks but fetchNearbyCars sends nothing.
        lastActiveTime = System.currentTimeMillis();
        addSubscription(Observable.just(System.currentTimeMillis())
                .delay(1,TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> restartOrderPolling(aLong)));
    }


    void saveMapState(Bundle outState) {
        getmBinding().mapWidget.onSaveInstanceState(outState);
    }

    @Override
    public void unBind() {
        super.unBind();
        // Cancels the poll, destroys the map and empties both tab lists after the base unbind.
        stopOrderPolling();
        getmBinding().mapWidget.onDestroy();

        if(EmptyUtils.isNotEmpty(fragments)){
            fragments.clear();
        }

        if(EmptyUtils.isNotEmpty(fragmentTitles)){
            fragmentTitles.clear();
        }
    }


    //</editor-fold>

    //<editor-fold desc="------其它------>

    private class RefreshCall implements Action0{

        @Override
        public void call() {
            // Runs when a message arrives on token 1200, registered in init, and re-fetches the
            // profile.
            refreshProfile();
        }
    }

    //</editor-fold>
}
