/*
 * Handles callbacks from the GeTui SDK. A newly issued client id is saved to preferences and then
 * reported to the server through PushRegistrar. Message payloads are turned into a string and
 * rebroadcast inside the app package, with this class's name as the action; JPushReceiver matches
 * that action and sends the text down the same handleMessage path as JPush messages. When the SDK
 * reports going offline, the screen is woken if it is off.
 */
package com.quaralix.yxkc.thirdparty.push.getui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.quaralix.yxkc.thirdparty.amaplocation.ScreenHelper;
import com.quaralix.yxkc.thirdparty.push.PushRegistrar;
import com.zalnonix.utils.LogUtils2;
import com.zalnonix.utils.preference.ClientPreference;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public class GTPushIntentService extends GTIntentService {

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        LogUtils2.i(pid);
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        LogUtils2.i(clientid);
        /**
         * 注册cid成功后马上注册至服务器
         */
        Log.d("loginnnnnssss", clientid);

        // Stored first because setPushId reads the id back from preferences.
        ClientPreference.getInstance().put("KEY_GTPUSH_CLIENT_ID", clientid);
        PushRegistrar.getInstance().setPushId();

    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        // Feedback is sent for every message before the payload is checked, so null or empty
        // payloads are acknowledged too.
        PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        if (payload == null) {
            LogUtils2.i("receiver payload = null");
        } else {
            // Decoded with the platform default charset, which is UTF-8 on Android.
            String data = new String(payload);
            LogUtils2.i(data);
            if (!TextUtils.isEmpty(data)) {
                // JPushReceiver must match this action and read the text from the bundle extra
                // "bundle" under KEY_TITLE_CONTENT; setPackage keeps delivery within this app.
                Intent i = new Intent(GTPushIntentService.class.getName());
                i.setPackage(context.getPackageName());
                Bundle b = new Bundle();
                b.putString("KEY_TITLE_CONTENT", data);
                i.putExtra("bundle", b);
                sendBroadcast(i);
            }
        }

    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        LogUtils2.i(String.valueOf(online));
        // 离线时唤醒屏幕
        if (!online) {
            if (!ScreenHelper.getInstance().isScreenOn(context.getApplicationContext())) {
                ScreenHelper.getInstance().wakeUpScreen(context);
            }
        }
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        LogUtils2.i(cmdMessage.toString());
        LogUtils2.i(cmdMessage.getAction());
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {

    }


}
