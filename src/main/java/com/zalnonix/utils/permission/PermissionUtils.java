package com.zalnonix.utils.permission;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import com.blankj.utilcode.util.Utils;
import com.zalnonix.utils.permission.checker.PermissionChecker;
import com.zalnonix.utils.permission.impl.FcPermissionsCallbacks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Description: 运行时权限申请. The host is an Activity or a support Fragment that implements
 * {@link FcPermissionsCallbacks}; it passes its onRequestPermissionsResult to
 * {@link #onRequestPermissionsResult} and is then told the granted and the denied permissions.
 */
public class PermissionUtils {

    /**
     * Asks for perms under requestCode. Already granted: the host is told at once. When the system
     * wants a rationale shown, a dialog with it comes first; its negative button counts as denial.
     */
    public static void requestPermissions(final Object host, String rationale, int positiveButton, int negativeButton,
                                          final int requestCode, final String... perms) {
        Activity activity = getActivity(host);
        if (hasPermissions(activity, perms)) {
            int[] results = new int[perms.length];
            onRequestPermissionsResult(requestCode, perms, results, host);
            return;
        }
        boolean showRationale = false;
        for (String perm : perms) showRationale |= shouldShowRationale(host, perm);
        if (!showRationale) {
            executeRequest(host, requestCode, perms);
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(rationale)
                .setCancelable(false)
                .setPositiveButton(positiveButton, (dialog, which) -> executeRequest(host, requestCode, perms))
                .setNegativeButton(negativeButton, (dialog, which) -> {
                    int[] results = new int[perms.length];
                    Arrays.fill(results, PackageManager.PERMISSION_DENIED);
                    onRequestPermissionsResult(requestCode, perms, results, host);
                })
                .show();
    }

    /**
     * Splits the system's answer into granted and denied permissions and tells the host.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object host) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        if (!(host instanceof FcPermissionsCallbacks)) return;
        FcPermissionsCallbacks callbacks = (FcPermissionsCallbacks) host;
        if (!granted.isEmpty()) callbacks.onPermissionsGranted(requestCode, granted);
        if (!denied.isEmpty()) callbacks.onPermissionsDenied(requestCode, denied);
    }

    /**
     * If one of deniedPerms was denied for good ("don't ask again"), shows rationale with a button
     * to the app's system settings and a negative button with the given listener.
     *
     * @return whether the dialog was shown
     */
    public static boolean checkDeniedPermissionsNeverAskAgain(Object host, String rationale, int positiveButton, int negativeButton,
                                                              DialogInterface.OnClickListener negativeListener, List<String> deniedPerms) {
        for (String perm : deniedPerms) {
            if (!shouldShowRationale(host, perm)) {
                final Activity activity = getActivity(host);
                new AlertDialog.Builder(activity)
                        .setMessage(rationale)
                        .setCancelable(false)
                        .setPositiveButton(positiveButton, (dialog, which) -> activity.startActivity(
                                new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null))))
                        .setNegativeButton(negativeButton, negativeListener)
                        .show();
                return true;
            }
        }
        return false;
    }

    /**
     * Whether the app may draw over other apps (always true before API 23).
     */
    public static boolean checkFloatWindowPermission() {
        return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(Utils.getApp());
    }

    public static PermissionHelper checkCameraPermission(Activity activity, PermissionRequest.Callback onGranted, PermissionRequest.Callback onDenied) {
        return PermissionChecker.checkCameraPermission(activity, onGranted, onDenied);
    }

    public static PermissionHelper checkStoragePermission(Activity activity, PermissionRequest.Callback onGranted, PermissionRequest.Callback onDenied) {
        return PermissionChecker.checkStoragePermission(activity, onGranted, onDenied);
    }

    private static boolean hasPermissions(Activity activity, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(activity, perm) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    private static boolean shouldShowRationale(Object host, String perm) {
        return host instanceof Fragment ? ((Fragment) host).shouldShowRequestPermissionRationale(perm)
                : ActivityCompat.shouldShowRequestPermissionRationale((Activity) host, perm);
    }

    private static void executeRequest(Object host, int requestCode, String... perms) {
        if (host instanceof Fragment) ((Fragment) host).requestPermissions(perms, requestCode);
        else ActivityCompat.requestPermissions((Activity) host, perms, requestCode);
    }

    private static Activity getActivity(Object host) {
        return host instanceof Fragment ? ((Fragment) host).getActivity() : (Activity) host;
    }
}
