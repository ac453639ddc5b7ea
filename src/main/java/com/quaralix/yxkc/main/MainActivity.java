/*
 * Hands nearly every action to a MainPresenter created as its view model, forwarding map lifecycle
 * calls, permission results, picker results and menu choices. When the map is set up, it registers
 * a receiver for order pushes and payment results, and it unregisters that receiver on destroy.
 * The integer code in an order push selects an order update, a payment notice, a switch to mode 3,
 * or an activities dialog. When authorization is missing it starts login, and a successful login
 * restarts the timed tasks and the check for an order in progress.
 */
package com.quaralix.yxkc.main;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.amap.api.services.core.PoiItem;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.binding.ActivityMainBinding;
import com.quaralix.yxkc.cityaddress.bean.ZhuanXianCityBean;
import com.quaralix.yxkc.login.LoginManager;
import com.quaralix.yxkc.main.base.BaseMainActivity;
import com.quaralix.yxkc.main.bean.CouponBean;
import com.quaralix.yxkc.main.bean.OrderBean;
import com.quaralix.yxkc.main.bean.OrderPayBean;
import com.quaralix.yxkc.main.dialog.PushActivitiesDialog;
import com.quaralix.yxkc.thirdparty.speech.TtsController;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.zalnonix.utils.LogUtils2;

import java.util.List;

public class MainActivity extends BaseMainActivity implements MainActivityView{

    @Override
    protected BaseViewModel createViewModel() {
        return setupMenu();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    protected MainPresenter setupMenu(){
        // contentBinding is cast to ActivityMainBinding, so the layout returned by getLayoutId
        // must produce that binding type.
        return new MainPresenter(((ActivityMainBinding)contentBinding),this);
    }

    //地图生命周期onCreate()
    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        // Despite its name, setupActionBar registers the order receiver. The map is initialized
        // from the saved state before the presenter's init runs.
        setupActionBar();
        ((MainPresenter) getmViewModel()).initMap(savedInstanceState);
        ((MainPresenter) getmViewModel()).init();
    }

    @Override
    public OrderBean getIntentOrder() {
        // Reads the order that start stored under the OrderBean class name. The result is null
        // when the activity was launched without one.
        return getIntent().getParcelableExtra(OrderBean.class.getName());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent re-runs the presenter's init rather than recreating the activity.
        LogUtils2.i();
        ((MainPresenter) getmViewModel()).init();
    }

    /**
     * Finishes the calling activity, so going back does not return to it.
     */
    public static void start(Activity from, OrderBean order){
        Intent to = new Intent(from, MainActivity.class);
        to.putExtra(OrderBean.class.getName(),order);
        from.startActivity(to);
        from.finish();
    }

    @Override
    public void noAuth() {
        super.noAuth();
        // Runs after the base handling; onLoginSuccess is passed as the callback for a completed
        // login.
        LoginManager.getInstance().login(this::onLoginSuccess);
    }
    //登录成功回调
    final void onLoginSuccess(){
        //开启定时请求任务
        ((MainPresenter) getmViewModel()).startTimedTasks();
        //查询司机是否在做单
        ((MainPresenter) getmViewModel()).checkInOrder();
         Log.d("loginnnn", "aaaaa11111");
    }

    @Override
    public void loginOut() {
        LoginManager.getInstance().loginOut(getmActivity());
    }

    @Override
    public void setTitle(String title) {
        LogUtils2.i(title);
        // The title goes to the action bar bean, not to the window title.
        setActionBarBean(title);
    }
    @Override
    public void reLoc() {
        ((MainPresenter) getmViewModel()).requestLocationForRelocate();
    }

    @Override
    public void chooseSetOutTime() {
         ((MainPresenter) getmViewModel()).showTimePicker();
    }

    @Override
    public void chooseStart() {
         ((MainPresenter) getmViewModel()).chooseStartCity();
    }

    @Override
    public void chooseEnd() {
         ((MainPresenter) getmViewModel()).chooseEndCity();
    }

    @Override
    public void chooseZXEnd() {
         ((MainPresenter) getmViewModel()).chooseZhuanXianCity();
    }
    @Override
    public void createOrder() {
         ((MainPresenter) getmViewModel()).submitOrder();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils2.i("requestCode:" + requestCode + "resultCode:" + resultCode);
        // Only the start address (1114), end address (1115) and line destination (1125) results
        // require RESULT_OK. The coupon and payment results below are handled whatever the result
        // code.
        if (resultCode == Activity.RESULT_OK){
            if (data == null || getmViewModel() == null)
                return;
            if (requestCode == 1114){
                //收到起始地址
                PoiItem start = data.getParcelableExtra(PoiItem.class.getName());
                if (start != null) {
                    ((MainPresenter) getmViewModel()).setStart(start);
                    Log.d("yrtdttdd","main");
                    Log.d("yrtdttdd",start.getCityCode()+" "+start.getAdCode()+" "+start.getAdName()+" "+start.getTitle());
                }

            }else if (requestCode == 1115){
                //收到目的地址
                PoiItem end = data.getParcelableExtra(PoiItem.class.getName());
                if (end != null)
                    ((MainPresenter) getmViewModel()).setEndPoint(end);
            }else if (requestCode == 1125){
                PoiItem endAddr = data.getParcelableExtra(PoiItem.class.getName());
                // A line destination is validated only when both the address and the city bean
                // came back.
                ZhuanXianCityBean zxEnd = (ZhuanXianCityBean)data.getSerializableExtra(ZhuanXianCityBean.class.getName());
                if (endAddr != null && zxEnd != null)
                    ((MainPresenter) getmViewModel()).validateZhuanXianEnd(endAddr,zxEnd);
            }
        }
        if (requestCode == 1128){
            if (data != null && getmViewModel() != null){
                // The coupon is passed on even if the extra is missing, which means null may reach
                // applyCoupon.
                CouponBean couponBean = data.getParcelableExtra(CouponBean.class.getName());
                ((MainPresenter) getmViewModel()).applyCoupon(couponBean);
            }
        }
        // After returning from payment, the presenter is told and the mode always resets to 0,
        // whatever the result.
        if (requestCode == 1130) {
            if (getmViewModel() != null){
                ((MainPresenter) getmViewModel()).onPayFinished();
            }
            setMode(0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ((MainPresenter) getmViewModel()).onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        ((MainPresenter) getmViewModel()).onPermissionsGranted(requestCode,list);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        ((MainPresenter) getmViewModel()).onPermissionsDenied(requestCode,list);
    }

    /**
     * Dispatches broadcasts by action: order messages by their integer code, and the WeChat
     * payment result by its result code.
     */
    private BroadcastReceiver orderReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils2.i("orderMessageReceiver:" + intent.getAction());
            if ("ACTION_ORDER_MESSAGE_RECEIVED".equals(intent.getAction())) {
                // A missing code defaults to 0, which matches no case, so the message is ignored.
                int code = intent.getIntExtra("KEY_ORDER_TITLE", 0);
                String json = intent.getStringExtra("KEY_ORDER_MESSAGE");
                OrderBean order;
                switch (code) {
                    // Code 2 announces by speech that the driver accepted, then updates the order.
                    // Code 22 does the same update silently. Both act only for order types 1 and
                    // 3.
                    case 2:
                        if (json != null) {
                            order = JSON.parseObject(json, OrderBean.class);
                            if (order != null) {
                                TtsController.getInstance().startSpeaking("司机已接单");
                                if (order.getOrderType() == 1 || order.getOrderType() == 3)
                                    ((MainPresenter) getmViewModel()).handleOrderStatus(order);
                            }
                        }
                        break;
                    case 22:
                        if (json != null) {
                            order = JSON.parseObject(json, OrderBean.class);
                            if (order != null){
                                if (order.getOrderType() == 1 || order.getOrderType() == 3)
                                    ((MainPresenter) getmViewModel()).handleOrderStatus(order);
                            }
                        }
                        break;
                    case 3:
                        if (json != null) {
                            OrderPayBean bean = JSON.parseObject(json, OrderPayBean.class);
                            if (bean != null)
                                ((MainPresenter) getmViewModel()).handlePayment(bean);
                        }
                        break;
                    case 4:
                        // Code 4 needs no payload; it only switches the screen to mode 3.
                        setMode(3);
                        break;
                    case 5:
                        if (json != null){
                            // The dialog is shown first and its content is set from the raw JSON
                            // afterwards.
                            PushActivitiesDialog pushActivitiesDialog = new PushActivitiesDialog(context);
                            pushActivitiesDialog.showAnim(new BounceTopEnter()).show();
                            pushActivitiesDialog.setContent(json);
                        }
                        break;
                }
            }else if ("ACTION_ORDER_PAY_WX".equals(intent.getAction())){
                // Falls back to 2 when the intent carries no result code.
                int result = intent.getIntExtra("KEY_WX_PAY_RESULT_CODE",2);
                ((MainPresenter) getmViewModel()).onWxPayResult(result);
            }
        }
    };

    private void setupActionBar() {
        IntentFilter filter = new IntentFilter();
        // Priority 1000 places this receiver early for ordered broadcasts of these actions.
        filter.setPriority(1000);
        filter.addAction("ACTION_ORDER_MESSAGE_RECEIVED");
        filter.addAction("ACTION_ORDER_PAY_WX");
        // The export flag exists from API 33 and keeps other apps from delivering these actions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(orderReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(orderReceiver, filter);
        }
    }

    private void unregisterOrderReceiver(){
        if (orderReceiver != null)
            unregisterReceiver(orderReceiver);
    }

    @Override
    public void setMode(@IntRange(from = 0, to = 9) int mode) {
        // The base class applies the mode first (0 to 9 by the annotation), then the presenter
        // reacts to it.
        super.setMode(mode);
        ((MainPresenter) getmViewModel()).onModeChanged(mode);
    }


    @Override
    public void onResume() {
        // Map resume and pause follow the activity's resume and pause.
        super.onResume();
        ((MainPresenter) getmViewModel()).onMapResume();
    }

    @Override
    protected void onStart() {
        // Notice flipping starts in onStart and pauses in onStop, so it runs only while the
        // activity is visible.
        super.onStart();
        ((MainPresenter) getmViewModel()).startNoticeFlipping();
    }

    @Override
    public void onPause() {
        super.onPause();
        ((MainPresenter) getmViewModel()).onMapPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ((MainPresenter) getmViewModel()).pauseNoticeFlipping();
    }

    @Override
    protected void onRestart() {
        // The presenter is marked active again when a stopped activity comes back.
        super.onRestart();
        ((MainPresenter) getmViewModel()).markActive();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //保存地图状态
        ((MainPresenter) getmViewModel()).saveMapState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver registered in onActivityStart is released here.
        unregisterOrderReceiver();
    }
}
