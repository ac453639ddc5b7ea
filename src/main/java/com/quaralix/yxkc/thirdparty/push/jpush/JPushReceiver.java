/*
 * Receives JPush SDK broadcasts and the GeTui relay broadcast from GTPushIntentService, and
 * branches on the intent action. A registration id is stored and reported through PushRegistrar.
 * Custom messages from either channel go to handleMessage. It parses the JSON into a PushBean,
 * drops ids already in the local database and records new ones. Then, by title code, it speaks
 * through TtsController, sends ACTION_ORDER_MESSAGE_RECEIVED within the package, and/or shows a
 * dialog. Tapping a notification relaunches LauncherActivity, and losing the JPush connection
 * wakes the screen.
 */
package com.quaralix.yxkc.thirdparty.push.jpush;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.EmptyUtils;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.app.ClientApp;
import com.quaralix.yxkc.db.DbManager;
import com.quaralix.yxkc.launcher.LauncherActivity;
import com.quaralix.yxkc.thirdparty.amaplocation.ScreenHelper;
import com.quaralix.yxkc.thirdparty.push.PushBean;
import com.quaralix.yxkc.thirdparty.push.PushRegistrar;
import com.quaralix.yxkc.thirdparty.push.getui.GTPushIntentService;
import com.quaralix.yxkc.thirdparty.speech.TtsController;
import com.zalnonix.http.RetrofitClient;
import com.zalnonix.utils.LogUtils2;
import com.zalnonix.utils.ResourceUtils;
import com.zalnonix.utils.permission.PermissionUtils;
import com.zalnonix.utils.preference.ClientPreference;

/**
 * <li>包路径 com.quaralix.yxkc.thirdparty.push.jpush</li>
 * <li>注释：JPush消息接收器 </li>
 */

public class JPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        // Every branch, including handleMessage, runs inside this try, so any exception, such as a
        // null extras bundle, is printed and the broadcast is dropped.
        try {
            Bundle bundle = intent.getExtras();
            LogUtils2.i("[MyReceiver] onReceive - " + intent.getAction());
            if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
                String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
                LogUtils2.i("[MyReceiver] 接收Registration Id : " + regId);
                // Stored before setPushId, which reads both ids back from preferences.
                ClientPreference.getInstance().put("KEY_REGISTRATIONID", regId);
                PushRegistrar.getInstance().setPushId();
            } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
                LogUtils2.i("[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
                handleMessage(context, bundle.getString(JPushInterface.EXTRA_MESSAGE));
            } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
                LogUtils2.i("[MyReceiver] 接收到推送下来的通知");
                int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
                LogUtils2.i("[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                LogUtils2.i("[MyReceiver] 用户点击打开了通知");
                Intent i = new Intent(context, LauncherActivity.class);
                // All JPush extras are passed on to the launcher. NEW_TASK is needed because a
                // receiver's context is not an activity, and CLEAR_TOP reuses an existing
                // LauncherActivity by finishing the activities above it.
                i.putExtras(bundle);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
                LogUtils2.i("[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
            } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
                // A missing extra reads as false, so it is treated as a disconnect and may wake
                // the screen.
                boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
                LogUtils2.i("[MyReceiver]" + intent.getAction() + " connected state change to " + connected);

                // 断开连接时唤醒屏幕
                if (!connected) {
                    if (!ScreenHelper.getInstance().isScreenOn(context.getApplicationContext())) {
                        ScreenHelper.getInstance().wakeUpScreen(context);
                    }
                }

            } else if (GTPushIntentService.class.getName().equals(intent.getAction())) {
                // The relay from GTPushIntentService; the extra and key names must match the ones
                // set there.
                String msg = intent.getBundleExtra("bundle").getString("KEY_TITLE_CONTENT");
                handleMessage(context, msg);
            } else {
                LogUtils2.i("[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void handleMessage(Context context, String msg) {
        // Null or empty messages are ignored without touching the database.
        if (!TextUtils.isEmpty(msg)) {
            PushBean bean = null;
            try {
                // fastjson is tried first. If it throws, the Gson instance from RetrofitClient
                // parses the same text. An exception from that second parse reaches the catch in
                // onReceive.
                bean = JSON.parseObject(msg, PushBean.class);
            } catch (Exception e) {
              LogUtils2.i(e.getMessage());
              bean= RetrofitClient.getInstance().getGson().fromJson(msg,PushBean.class);
            }

            // A message with no content is neither recorded nor acted on.
            if (bean != null && !TextUtils.isEmpty(bean.getContent())) {
                LogUtils2.i(bean.toString());
                if (DbManager.getInstance().hasPushId(bean.getUniquelyId())) {
                    //消息已存到本地数据库
                    LogUtils2.i("DBHelper.getInstance().hasPushId: " + bean.getUniquelyId());
                } else {//消息没有接收过
                    // The id is recorded before any action runs, so a later delivery with the same
                    // id is skipped even if the action below throws.
                    DbManager.getInstance().insertPushId(bean);
                    // Codes 2, 3, 5 and 22 only broadcast. Code 6 speaks the content, and 8 and 10
                    // speak and show a two-button dialog. Code 4 broadcasts and then shows a
                    // one-button dialog. Any other code is recorded but has no further effect.
                    switch (bean.getTitle()) {
                        case 6:
                            TtsController.getInstance().startSpeaking("您有新的消息："+bean.getContent());
                            break;
                        case 3:
                            sendOrderBroadcast(context, bean);
                            break;
                        case 22:
                            sendOrderBroadcast(context, bean);
                            break;
                        case 5:
                            sendOrderBroadcast(context, bean);
                            break;
                        case 2:
                            sendOrderBroadcast(context, bean);
                            break;
                        case 8://司机接单
                            TtsController.getInstance().startSpeaking("司机已接单,可点击查看");
                            showNotificationDialog("司机已接单，是否查看该订单？", (dialog, which) -> {
                                dialog.dismiss();
                                ActivityUtils.getTopActivity();
                            });
                            break;
                        case 4://取消订单
                            sendOrderBroadcast(context, bean);
                            showNotificationDialog("您的订单已取消", null);
                            break;
                        case 10://司机已出发
                            TtsController.getInstance().startSpeaking("司机已出发,可点击查看");
                            showNotificationDialog("司机已出发，是否查看该订单？", (dialog, which) -> {
                                dialog.dismiss();
                                ActivityUtils.getTopActivity();
                            });
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    private void sendOrderBroadcast(Context context, PushBean bean) {
        // Listeners get the title code under KEY_ORDER_TITLE and the content under
        // KEY_ORDER_MESSAGE; setPackage keeps the broadcast inside this app.
        Intent ii = new Intent("ACTION_ORDER_MESSAGE_RECEIVED");
        ii.setPackage(context.getPackageName());
        ii.putExtra("KEY_ORDER_TITLE", bean.getTitle());
        ii.putExtra("KEY_ORDER_MESSAGE", bean.getContent());
        context.sendBroadcast(ii);
    }

    /**
     * Shows nothing when tips is empty. A null listener gives a single dismiss button, while a
     * non-null one goes on the confirm button next to a cancel button.
     */
    private void showNotificationDialog(String tips, DialogInterface.OnClickListener listener) {
        if (EmptyUtils.isNotEmpty(tips)) {
            // The top activity is preferred as the dialog's context; the application context is
            // the fallback, and with it the dialog can only appear as an overlay.
            Context context = ActivityUtils.getTopActivity();
            if (context == null) {
                context = ClientApp.getInstance();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(ResourceUtils.getString(context, R.string.app_name) + "-您有新的消息");
            builder.setMessage(tips);
            // Back and outside touches do not dismiss it; the user must press a button.
            builder.setCancelable(false);
            if (listener == null) {
                builder.setPositiveButton("朕知道了", (dialog, which) -> {
                    dialog.dismiss();
                });
            } else {
                builder.setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                });
                builder.setPositiveButton("确定", listener);
            }
            AlertDialog dialog = builder.create();
            boolean canOverlay = PermissionUtils.checkFloatWindowPermission();
            if (dialog.getWindow() != null) {
                // The overlay window type (system alert before API 26), which lets the dialog show
                // without an activity window, is set only when float window permission is granted.
                if (canOverlay) {
                    dialog.getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                            ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                            : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }
            }
            // Without an activity or that permission the dialog has no window to show in.
            if (context instanceof Activity || canOverlay) {
                dialog.show();
            }
        }
    }
}
