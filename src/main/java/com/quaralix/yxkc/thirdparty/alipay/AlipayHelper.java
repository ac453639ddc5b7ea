/*
 * Runs Alipay payment and authorization requests on new worker threads and reports their results
 * through a Handler created with the helper. payV2 and authV2 each start a thread that calls the
 * blocking SDK task with the stored Activity, then post the result map as a Message. handleMessage
 * wraps the map in PayResult or AuthResult and shows a toast. Payment outcomes also reach the
 * PayCallback kept in the shared callback field, while authorization outcomes only appear as
 * toasts.
 */
package com.quaralix.yxkc.thirdparty.alipay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.quaralix.yxkc.thirdparty.alipay.result.AuthResult;
import com.quaralix.yxkc.thirdparty.alipay.result.PayResult;

import java.util.Map;

public class AlipayHelper {

    Activity activity;

    public AlipayHelper(Activity a) {
        activity = a;
    }

    /**
     * An empty or null order string returns at once, without starting a thread or replacing the
     * callback.
     */
    public void payV2(String order, PayCallback c) {
        if (TextUtils.isEmpty(order)) {
            return;
        }
        callback = c;
        Runnable payRunnable = () -> {
            doPay(order);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Holds the callback from the most recent payV2 call and is read when the result message is
     * handled; if it is null, the callback step is skipped.
     */
    PayCallback callback;

    /**
     * PayTask.payV2 returns its result map only after the payment flow ends, so this runs on the
     * worker thread and passes the map to the Handler instead of touching the UI.
     */
    final void doPay(String order) {
        PayTask alipay = new PayTask(activity);
        Map<String, String> result = alipay.payV2(order, true);

        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        handler.sendMessage(msg);
    }

    public void authV2(String authInfo) {
        Runnable authRunnable = () -> {
            doAuth(authInfo);
        };
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    final void doAuth(String info) {
        AuthTask authTask = new AuthTask(activity);
        Map<String, String> result = authTask.authV2(info, true);

        Message msg = new Message();
        msg.what = 2;
        msg.obj = result;
        handler.sendMessage(msg);
    }

    // Delivers pay (what == 1) and auth (what == 2) results on the main thread
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only status "9000" counts as success; any other status, null included, goes
                    // to payFailure with the raw result text, which is also the toast text.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if (callback != null)
                            callback.paySuccess();
                        ToastUtils.showLong("支付成功");
                    } else {
                        if (callback != null)
                            callback.payFailure(resultStatus, resultInfo);
                        ToastUtils.showLong(resultInfo);
                    }
                    break;
                }
                case 2: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // Authorization needs both status "9000" and result code "200"; the toast
                    // shows the auth code either way.
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtils.showLong("授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()));
                    } else {
                        ToastUtils.showLong("授权失败" + String.format("authCode:%s", authResult.getAuthCode()));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
