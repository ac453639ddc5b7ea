/*
 * Companion service that binds to the service registered under LocationService's class name as its
 * action, and starts that service again whenever the connection drops. Once connected, it calls
 * the peer's onFinishBind. Its own binder lets a peer call onFinishBind(notificationId), which
 * enters the foreground with a notification and leaves it straight away. The close-service
 * receiver registered in onCreate is released in onDestroy along with the connection, and both
 * fields are then set to null.
 */
package com.quaralix.yxkc.thirdparty.amaplocation;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.Nullable;

import com.quaralix.yxkc.IForegroundService;
import com.quaralix.yxkc.IServiceBinder;

public class LocationHelperService extends Service {
    private ServiceConnection connection;
    private LocationBinder binder;
    private Utils.CloseServiceReceiver closeReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        bindLocationService();
        closeReceiver = new Utils.CloseServiceReceiver(this);
        registerReceiver(closeReceiver, Utils.getCloseServiceFilter());
    }

    @Override
    public void onDestroy() {
        if (connection != null) {
            unbindService(connection);
            connection = null;
        }
        if (closeReceiver != null) {
            unregisterReceiver(closeReceiver);
            closeReceiver = null;
        }
        super.onDestroy();
    }

    private void bindLocationService() {
        // The class name serves as the intent action, and the action-only intent is passed through
        // Utils.getExplicitIntent before bindService or startService.
        final String action = LocationService.class.getName();
        connection = new ServiceConnection() {
            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Restart the location service when the connection to it is lost
                Intent i = new Intent();
                i.setAction(action);
                startService(Utils.getExplicitIntent(getApplicationContext(), i));
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                IServiceBinder serviceBinder = IServiceBinder.Stub.asInterface(service);
                try {
                    serviceBinder.onFinishBind();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        };
        Intent i = new Intent();
        i.setAction(action);
        bindService(Utils.getExplicitIntent(getApplicationContext(), i),
                connection,
                Context.BIND_AUTO_CREATE);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The binder is created on the first bind and reused, so every client gets the same
        // instance.
        if (binder == null) {
            binder = new LocationBinder();
        }
        return binder;
    }

    private class LocationBinder extends IForegroundService.Stub {
        @Override
        public void onFinishBind(int notificationId) throws RemoteException {
            LocationHelperService.this.startForeground(notificationId, Utils.buildNotification(getApplicationContext()));
            // This runs right after startForeground, so the notification is removed again at once.
            LocationHelperService.this.stopForeground(true);
        }
    }
}
