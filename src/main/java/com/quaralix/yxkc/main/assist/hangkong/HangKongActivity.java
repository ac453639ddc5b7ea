/*
 * Airport-order screen: the activity builds an AirportOrderViewModel over its layout binding, then
 * on start sets the title, registers an order-message receiver and calls the view model's init.
 * Results from picker screens (POI, city with POI, system contact) and permission callbacks are
 * passed on to the view model, which holds the order state. An order-message broadcast with title
 * 2 closes the screen. The receiver stays registered until onDestroy.
 */
package com.quaralix.yxkc.main.assist.hangkong;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.EmptyUtils;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.binding.ActivityHangkongBinding;
import com.quaralix.yxkc.cityaddress.bean.ZhuanXianCityBean;
import com.quaralix.yxkc.contact.SystemContactHelper;
import com.quaralix.yxkc.login.LoginManager;
import com.quaralix.yxkc.main.bean.OrderBean;
import com.quaralix.yxkc.main.bean.SystemContact;
import com.zalnonix.ui.activity.BaseActivity;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.zalnonix.utils.LogUtils2;

import java.util.List;

public class HangKongActivity extends BaseActivity implements HangKongView {

    @Override
    protected BaseViewModel createViewModel() {
        // Despite its name, initToolbar only creates the view model. The cast of contentBinding to
        // ActivityHangkongBinding relies on the layout returned by getLayoutId.
        return initToolbar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hangkong;
    }

    protected AirportOrderViewModel initToolbar() {
        return new AirportOrderViewModel((ActivityHangkongBinding) contentBinding, this);
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean(R.string.title_zhuanxian_hangkong);
        // The receiver is unregistered only in onDestroy and cleared there, so it is still
        // non-null when it is registered here.
        registerMessageReceiver();
        ((AirportOrderViewModel) getmViewModel()).init();
    }

    public static void start(Activity context) {
        context.startActivity(new Intent(context, HangKongActivity.class));
    }

    @Override
    public void noAuth() {
        super.noAuth();
        // The login completion callback onLoginCompleted has an empty body, so nothing on this
        // screen is reloaded after login.
        LoginManager.getInstance().login(HangKongActivity::onLoginCompleted);
    }

    static void onLoginCompleted() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils2.i("requestCode:" + requestCode + "resultCode:" + resultCode);
        // Only RESULT_OK results that carry data are handled. Cancelled or empty results are
        // logged and then ignored.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                LogUtils2.i("data:" + data.toString());
                switch (requestCode) {
                    default://do nothing
                        break;
                    // Request 1114 returns a single PoiItem stored under its class name as the
                    // extra key. It is passed on as is, so a missing extra reaches applyPoi as
                    // null.
                    case 1114:
                        PoiItem poiItem = data.getParcelableExtra(PoiItem.class.getName());
                        ((AirportOrderViewModel) getmViewModel()).applyPoi(poiItem);
                        break;
                    // Request 1129 returns both a PoiItem and a ZhuanXianCityBean start city, each
                    // stored under its own class name.
                    case 1129:
                        PoiItem poiItem2 = data.getParcelableExtra(PoiItem.class.getName());
                        ZhuanXianCityBean start_city = (ZhuanXianCityBean) data.getSerializableExtra(ZhuanXianCityBean.class.getName());
                        ((AirportOrderViewModel) getmViewModel()).applyZhuanXianPoi(poiItem2, start_city);
                        break;
                    case 1127:
                        SystemContact systemContact = SystemContactHelper.getContact(this, data);
                        // The contact is passed on only when the contact, its name and its phone
                        // list are all non-empty. Otherwise a tip asks the user to add the contact
                        // by hand.
                        if (EmptyUtils.isNotEmpty(systemContact) && EmptyUtils.isNotEmpty(systemContact.getName()) && EmptyUtils.isNotEmpty(systemContact.getPhones())) {
                            ((AirportOrderViewModel) getmViewModel()).onContactPicked(systemContact);
                        } else {
                            showTip("未获取到联系人信息，请手动添加");
                        }
                        break;
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The base class handles the permission result first, then the raw arrays are passed on to
        // the view model.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ((AirportOrderViewModel) getmViewModel()).onPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The grant and denial callbacks from FcPermissionsCallbacks are passed straight through to
     * the view model.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        ((AirportOrderViewModel) getmViewModel()).onPermissionsGranted(requestCode, perms);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ((AirportOrderViewModel) getmViewModel()).onPermissionsDenied(requestCode, perms);
    }

    /**
     * Reacts only to "ACTION_ORDER_MESSAGE_RECEIVED". Title 2 marks an accepted order, and any
     * other title, including a missing one (default 0), is ignored.
     */
    private BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils2.i("orderMessageReceiver:" + intent.getAction());
            if ("ACTION_ORDER_MESSAGE_RECEIVED".equals(intent.getAction())) {
                int title = intent.getIntExtra("KEY_ORDER_TITLE", 0);
                String message = intent.getStringExtra("KEY_ORDER_MESSAGE");
                switch (title) {
                    case 2:// 司机已接单
                        if (message != null) {
                            // The JSON is parsed only to check that an OrderBean can be read. The
                            // bean itself is never used beyond the null check that leads to the
                            // toast and finish.
                            OrderBean orderBean = JSON.parseObject(message, OrderBean.class);
                            if (orderBean != null) {
                                showToast("司机已接单");
                                finish();
                            }
                        }
                        break;

                    default://do nothing
                        break;
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the field after unregistering means a repeated onDestroy call skips
        // unregisterReceiver.
        if (messageReceiver != null) {
            unregisterReceiver(messageReceiver);
            messageReceiver = null;
        }
    }

    /**
     * 设置广播接收器，接收订单消息
     */
    public void registerMessageReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction("ACTION_ORDER_MESSAGE_RECEIVED");
        // From API 33, RECEIVER_NOT_EXPORTED limits delivery to this app and the system. Older
        // versions use the two-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(messageReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(messageReceiver, filter);
        }
    }
}
