// Stand-in for the Getui SDK's PushManager (not served; its push service cannot be reached
// here): initialize gives this device a client id, the registered intent service receives it,
// and deliverMessage hands a pass-through message to that service as the SDK would.
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.util.Log;

import com.igexin.sdk.message.GTTransmitMessage;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private static final AtomicInteger SEQ = new AtomicInteger();

    private Context context;
    private Class<? extends GTIntentService> serviceClass;
    private GTIntentService service;
    private String clientId;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public synchronized void initialize(Context ctx) {
        context = ctx.getApplicationContext();
        SharedPreferences prefs = context.getSharedPreferences("getui_standin", Context.MODE_PRIVATE);
        clientId = prefs.getString("client_id", null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("client_id", clientId).apply();
        }
        announce();
    }

    public synchronized void registerPushIntentService(Context ctx, Class<? extends GTIntentService> cls) {
        if (context == null) context = ctx.getApplicationContext();
        serviceClass = cls;
        service = null;
        announce();
    }

    public boolean sendFeedbackMessage(Context ctx, String taskId, String messageId, int actionId) {
        Log.d("Getui", "feedback " + actionId + " for task " + taskId + ", message " + messageId);
        return taskId != null && messageId != null;
    }

    /** Used in the push server's place: a pass-through message with this payload. */
    public static void deliverMessage(Context ctx, String payload) {
        int n = SEQ.incrementAndGet();
        GTTransmitMessage msg = new GTTransmitMessage("task-" + n, "msg-" + n, payload.getBytes());
        INSTANCE.post(s -> s.onReceiveMessageData(s, msg));
    }

    /** Once both the client id and the service exist, the service is told the id. */
    private void announce() {
        if (clientId != null && serviceClass != null) {
            String cid = clientId;
            post(s -> {
                s.onReceiveServicePid(s, Process.myPid());
                s.onReceiveClientId(s, cid);
                s.onReceiveOnlineState(s, true);
            });
        }
    }

    private interface Call {
        void on(GTIntentService s);
    }

    /** Runs a callback on the main thread on the registered service (one instance, made here). */
    private void post(Call call) {
        new Handler(Looper.getMainLooper()).post(() -> {
            GTIntentService s;
            synchronized (this) {
                if (serviceClass == null || context == null) return;
                if (service == null) {
                    try {
                        service = serviceClass.newInstance();
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                    service.attach(context);
                }
                s = service;
            }
            call.on(s);
        });
    }
}
