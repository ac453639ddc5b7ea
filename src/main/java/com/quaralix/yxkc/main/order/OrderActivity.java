/*
 * Shows one order screen: it reads an OrderBean from its launch intent, hands it to an
 * OrderNaviPresenter built as its view model, and relays lifecycle, permission and broadcast
 * events to that presenter. The presenter is created through createViewModel, and every later
 * access casts getmViewModel() back to OrderNaviPresenter. A local BroadcastReceiver, registered
 * in onActivityStart and unregistered in onDestroy, turns order push messages into presenter
 * calls, mode changes or spoken text. setMode stores the current stage, retitles the screen for
 * stages 3 to 8 and always notifies the presenter.
 */
package com.quaralix.yxkc.main.order;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.binding.ActivityOrderBinding;
import com.quaralix.yxkc.main.bean.OrderBean;
import com.quaralix.yxkc.main.bean.OrderPayBean;
import com.quaralix.yxkc.thirdparty.speech.TtsController;
import com.zalnonix.ui.activity.BaseActivity;
import com.zalnonix.ui.bean.ActionBarBean;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.zalnonix.utils.LogUtils2;

import java.util.List;

public class OrderActivity extends BaseActivity implements OrderActivityView {

    /**
     * Current order stage; it starts at 0 and only changes through setMode, and getMode returns it
     * as stored.
     */
    private int mode = 0;

    @Override
    protected BaseViewModel createViewModel() {
        return initToolbar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    /**
     * Creates the presenter from the content binding cast to ActivityOrderBinding, passing this
     * activity as its OrderActivityView; the casts of getmViewModel() elsewhere depend on this
     * being the view model.
     */
    protected OrderNaviPresenter initToolbar() {
        return new OrderNaviPresenter(((ActivityOrderBinding) contentBinding), this);
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        // Default title shown until setMode replaces it for one of stages 3 to 8.
        setActionBarBean(new ActionBarBean("订单处理", null, null));
        registerMessageReceiver();

        ((OrderNaviPresenter) getmViewModel()).initMap(savedInstanceState);
        ((OrderNaviPresenter) getmViewModel()).init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes getOrderBean read the new order rather than the one
        // the activity was first started with.
        setIntent(intent);
        ((OrderNaviPresenter) getmViewModel()).updateOrder(getOrderBean());
    }

    @Override
    public OrderBean getOrderBean() {
        // Returns null when the intent has no "bundle" extra; the parcelable is looked up under
        // OrderBean's class name, the same key start() writes.
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        if (bundle != null) {
            return bundle.getParcelable(OrderBean.class.getName());
        }
        return null;
    }

    /**
     * Wraps the bean in a Bundle under the keys getOrderBean reads, starts this activity and then
     * finishes the calling one.
     */
    public static void start(Activity activity, OrderBean bean) {
        Intent intent = new Intent(activity, OrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(OrderBean.class.getName(), bean);
        intent.putExtra("bundle", bundle);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public int getMode() {
        return mode;
    }

    @Override
    public void setMode(@IntRange(from = 0, to = 9) int mode) {
        // The mode is stored before the title switch, so getMode already reports it; modes 0 to 2
        // and 9 keep the current title but still reach onStatusChanged below.
        this.mode = mode;
        switch (mode) {
            case 3:
                setActionBarBean(new ActionBarBean("订单取消", null, null));
                break;
            case 4:
                setActionBarBean(new ActionBarBean("等待接驾", null, null));
                break;
            case 5:
                setActionBarBean(new ActionBarBean("正在等待", null, null));
                break;
            case 6:
                setActionBarBean(new ActionBarBean("前往目的地", null, null));
                break;
            case 7:
                setActionBarBean(new ActionBarBean("到达目的地", null, null));
                break;
            case 8:
                setActionBarBean(new ActionBarBean("订单已支付", null, null));
                break;
            default:
                break;
        }
        ((OrderNaviPresenter) getmViewModel()).onStatusChanged(mode);
    }

    private void registerMessageReceiver() {
        // 使用广播来接收自定义消息
        IntentFilter filter = new IntentFilter();
        // IntentFilter priority only affects delivery order for ordered broadcasts.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction("ACTION_ORDER_MESSAGE_RECEIVED");
        filter.addAction("ACTION_ORDER_PAY_WX");
        // The export flag exists from API 33 and keeps other apps from delivering these actions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(orderReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(orderReceiver, filter);
        }
    }

    private void unregisterMessageReceiver() {
        // Counterpart of registerMessageReceiver from onActivityStart; it runs from onDestroy.
        if (orderReceiver != null) {
            unregisterReceiver(orderReceiver);
        }
    }

    /**
     * Dispatches first on the action, then on the int extra KEY_ORDER_TITLE, which defaults to 0
     * and so falls to the default branch when absent; KEY_ORDER_MESSAGE may be null, and each
     * branch that uses it checks first.
     */
    private BroadcastReceiver orderReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils2.i("orderMessageReceiver:" + intent.getAction());
            if ("ACTION_ORDER_MESSAGE_RECEIVED".equals(intent.getAction())) {
                int code = intent.getIntExtra("KEY_ORDER_TITLE", 0);
                String str = intent.getStringExtra("KEY_ORDER_MESSAGE");
                switch (code) {
                    // Code 3: the message is JSON for an OrderPayBean passed to onOrderPaid; a
                    // null parse result is dropped.
                    case 3:
                        if (str != null) {
                            OrderPayBean value = JSON.parseObject(str, OrderPayBean.class);
                            if (value != null) ((OrderNaviPresenter) getmViewModel()).onOrderPaid(value);
                        }
                        break;
                    case 4:
                        // Code 4 moves to mode 3, which through setMode sets that stage's title
                        // and notifies the presenter.
                        setMode(3);
                        break;
                    case 6:// 信息--------------6
                        if (str != null) {
                            // Code 6 reads the message aloud after a fixed prefix.
                            TtsController.getInstance().startSpeaking("您有新的消息：" + str);
                        }
                        break;
                    case 22:
                        if (str != null) {
                            OrderBean orderBean = JSON.parseObject(str, OrderBean.class);
                            if (orderBean != null) {
                                // Code 22 parses an OrderBean; only order types 1 and 3 are forced
                                // to status 3 and pushed to the presenter, and other types are
                                // ignored.
                                switch (orderBean.getOrderType()) {
                                    case 1:
                                    case 3:
                                        orderBean.setStatus(3);
                                        ((OrderNaviPresenter) getmViewModel()).updateOrder(orderBean);
                                        break;
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
            } else if ("ACTION_ORDER_PAY_WX".equals(intent.getAction())) {
                intent.getIntExtra("KEY_WX_PAY_RESULT_CODE", 2);
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permission results go to the base class first, then to the presenter; the granted and
        // denied callbacks below are forwarded unchanged.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ((OrderNaviPresenter) getmViewModel()).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        ((OrderNaviPresenter) getmViewModel()).onPermissionGranted(requestCode, perms);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ((OrderNaviPresenter) getmViewModel()).onPermissionDenied(requestCode, perms);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterMessageReceiver();
    }
}
