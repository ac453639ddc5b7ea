package com.quaralix.yxkc.thirdparty.amaplocation;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import com.amap.api.location.AMapLocation;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Helpers for the location services: starting and stopping them with explicit intents, the
 * notification they run under, the close broadcast, and a readable form of a fix.
 */
public class Utils {

    /** Broadcast (within this app) that makes both location services stop themselves. */
    public static final String ACTION_CLOSE_SERVICE = Utils.class.getName() + ".CloseService";
    static final String NOTIFICATION_CHANNEL_ID = "location";
    static final int NOTIFICATION_ID = 2001;

    private Utils() {
    }

    /** Starts LocationService; it takes the foreground and binds LocationHelperService itself. */
    public static void startLocationService(Context context) {
        Intent intent = new Intent();
        intent.setAction(LocationService.class.getName());
        context.startService(getExplicitIntent(context, intent));
    }

    /** Stops LocationService and LocationHelperService. */
    public static void stopLocationService(Context context) {
        Intent close = new Intent(ACTION_CLOSE_SERVICE);
        close.setPackage(context.getPackageName());
        context.sendBroadcast(close);
        Intent intent = new Intent();
        intent.setAction(LocationService.class.getName());
        context.stopService(getExplicitIntent(context, intent));
    }

    /**
     * Turns an intent that names a service by action into an explicit one (implicit service
     * intents are refused since Android 5). The single service of this app that declares the
     * action is taken; failing that, the action is read as the class name of a service of this
     * app.
     */
    public static Intent getExplicitIntent(Context context, Intent implicitIntent) {
        Intent explicitIntent = new Intent(implicitIntent);
        PackageManager pm = context.getPackageManager();
        Intent query = new Intent(implicitIntent).setPackage(context.getPackageName());
        List<ResolveInfo> resolveInfo = pm.queryIntentServices(query, 0);
        if (resolveInfo != null && resolveInfo.size() == 1) {
            ResolveInfo serviceInfo = resolveInfo.get(0);
            explicitIntent.setComponent(new ComponentName(serviceInfo.serviceInfo.packageName,
                    serviceInfo.serviceInfo.name));
        } else if (implicitIntent.getAction() != null) {
            explicitIntent.setComponent(new ComponentName(context.getPackageName(), implicitIntent.getAction()));
        }
        return explicitIntent;
    }

    /** The notification the location services run under while in the foreground. */
    public static Notification buildNotification(Context context) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null && manager.getNotificationChannel(NOTIFICATION_CHANNEL_ID) == null) {
                manager.createNotificationChannel(new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                        "定位", NotificationManager.IMPORTANCE_LOW));
            }
            builder = new Notification.Builder(context, NOTIFICATION_CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(context.getApplicationInfo().icon != 0
                        ? context.getApplicationInfo().icon : android.R.drawable.ic_menu_mylocation)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentText("正在后台定位")
                .setWhen(System.currentTimeMillis())
                .setOngoing(true);
        return builder.build();
    }

    public static IntentFilter getCloseServiceFilter() {
        return new IntentFilter(ACTION_CLOSE_SERVICE);
    }

    /** A readable summary of a fix, or of the reason it failed. */
    public static String getLocationStr(AMapLocation location) {
        if (location == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        if (location.getErrorCode() == 0) {
            sb.append("定位成功\n");
            sb.append("定位类型: ").append(location.getLocationType()).append('\n');
            sb.append("经    度: ").append(location.getLongitude()).append('\n');
            sb.append("纬    度: ").append(location.getLatitude()).append('\n');
            sb.append("精    度: ").append(location.getAccuracy()).append("米\n");
            sb.append("提供者  : ").append(location.getProvider()).append('\n');
            sb.append("速    度: ").append(location.getSpeed()).append("米/秒\n");
            sb.append("角    度: ").append(location.getBearing()).append('\n');
            sb.append("星    数: ").append(location.getSatellites()).append('\n');
            sb.append("国    家: ").append(location.getCountry()).append('\n');
            sb.append("省      : ").append(location.getProvince()).append('\n');
            sb.append("市      : ").append(location.getCity()).append('\n');
            sb.append("城市编码: ").append(location.getCityCode()).append('\n');
            sb.append("区      : ").append(location.getDistrict()).append('\n');
            sb.append("区域码  : ").append(location.getAdCode()).append('\n');
            sb.append("地    址: ").append(location.getAddress()).append('\n');
            sb.append("兴趣点  : ").append(location.getPoiName()).append('\n');
            sb.append("定位时间: ").append(formatTime(location.getTime())).append('\n');
        } else {
            sb.append("定位失败\n");
            sb.append("错误码: ").append(location.getErrorCode()).append('\n');
            sb.append("错误信息: ").append(location.getErrorInfo()).append('\n');
            sb.append("错误描述: ").append(location.getLocationDetail()).append('\n');
        }
        return sb.toString();
    }

    private static String formatTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
    }

    /** Stops the service it was made for when the close broadcast arrives. */
    public static class CloseServiceReceiver extends BroadcastReceiver {

        private final Service service;

        public CloseServiceReceiver(Service service) {
            this.service = service;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (service != null) {
                service.stopSelf();
            }
        }
    }
}
