package com.quaralix.yxkc.thirdparty.amaplocation;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.quaralix.yxkc.IForegroundService;
import com.quaralix.yxkc.IServiceBinder;

/**
 * Base of LocationService that keeps it alive: it runs in the foreground with a notification and
 * is bound to LocationHelperService, which starts it again if it dies. The close broadcast
 * ({@link Utils#getCloseServiceFilter()}) stops it.
 */
public class NotiService extends Service {

    private static final String TAG = "NotiService";

    private Utils.CloseServiceReceiver closeReceiver;
    private ServiceConnection helperConnection;
    private IBinder binder;

    @Override
    public void onCreate() {
        super.onCreate();
        closeReceiver = new Utils.CloseServiceReceiver(this);
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(closeReceiver, Utils.getCloseServiceFilter(), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(closeReceiver, Utils.getCloseServiceFilter());
        }
    }

    @Override
    public void onDestroy() {
        if (closeReceiver != null) {
            unregisterReceiver(closeReceiver);
            closeReceiver = null;
        }
        super.onDestroy();
    }

    /**
     * Takes the foreground with the location notification and binds LocationHelperService, which
     * takes the foreground with the same notification id once bound.
     */
    public void applyNotiKeepMech() {
        try {
            startForeground(Utils.NOTIFICATION_ID, Utils.buildNotification(getApplicationContext()));
        } catch (RuntimeException e) {
            // Refused when the app is in the background (Android 12+) or lacks the service type.
            Log.w(TAG, "startForeground refused", e);
        }
        bindHelperService();
    }

    /** Leaves the foreground and drops the binding to LocationHelperService. */
    public void unApplyNotiKeepMech() {
        stopForeground(true);
        if (helperConnection != null) {
            unbindService(helperConnection);
            helperConnection = null;
        }
    }

    private void bindHelperService() {
        if (helperConnection != null) {
            return;
        }
        helperConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                IForegroundService helper = IForegroundService.Stub.asInterface(service);
                try {
                    helper.onFinishBind(Utils.NOTIFICATION_ID);
                } catch (RemoteException e) {
                    Log.w(TAG, "helper service not reached", e);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        Intent intent = new Intent();
        intent.setAction(LocationHelperService.class.getName());
        bindService(Utils.getExplicitIntent(getApplicationContext(), intent), helperConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        if (binder == null) {
            binder = new ServiceBinder();
        }
        return binder;
    }

    private static class ServiceBinder extends IServiceBinder.Stub {
        @Override
        public void onFinishBind() {
        }
    }
}
