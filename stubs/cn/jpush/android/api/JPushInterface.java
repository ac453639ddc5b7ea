// Stand-in for the JPush Android SDK's JPushInterface (not served; its push service cannot be
// reached here): init gives this device a registration id, and deliverMessage hands a custom
// message to the app's receiver the way the push service would, as a broadcast.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";

    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    private static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    private static final String TAG = "JPush";
    private static final String PREFS = "jpush_standin";
    private static final AtomicInteger MSG_SEQ = new AtomicInteger();
    private static boolean debug;

    public static void setDebugMode(boolean enable) {
        debug = enable;
    }

    /** Gives this device its registration id and announces it (and the connection) to the app. */
    public static void init(Context context) {
        Context app = context.getApplicationContext();
        String id = getRegistrationID(app);
        if (debug) Log.d(TAG, "init, registration id " + id);
        Bundle reg = new Bundle();
        reg.putString(EXTRA_REGISTRATION_ID, id);
        send(app, ACTION_REGISTRATION_ID, reg);
        Bundle conn = new Bundle();
        conn.putBoolean(EXTRA_CONNECTION_CHANGE, true);
        send(app, ACTION_CONNECTION_CHANGE, conn);
    }

    /** This device's registration id: made once, then kept in the app's preferences. */
    public static synchronized String getRegistrationID(Context context) {
        SharedPreferences prefs = context.getApplicationContext()
                .getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            prefs.edit().putString("registration_id", id).apply();
        }
        return id;
    }

    /**
     * Used in the push server's place: delivers a custom message (its text, e.g. the JSON the
     * app's server would push) to the app as ACTION_MESSAGE_RECEIVED.
     */
    public static void deliverMessage(Context context, String message) {
        Bundle b = new Bundle();
        b.putString(EXTRA_MESSAGE, message);
        b.putString(EXTRA_MSG_ID, String.valueOf(MSG_SEQ.incrementAndGet()));
        send(context.getApplicationContext(), ACTION_MESSAGE_RECEIVED, b);
    }

    private static void send(Context app, String action, Bundle extras) {
        Intent intent = new Intent(action);
        intent.setPackage(app.getPackageName());
        intent.addCategory(app.getPackageName());
        intent.putExtras(extras);
        new Handler(Looper.getMainLooper()).post(() -> app.sendBroadcast(intent));
    }
}
