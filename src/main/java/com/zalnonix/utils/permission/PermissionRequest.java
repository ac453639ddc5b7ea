package com.zalnonix.utils.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 一组权限的申请. Asks for what is not yet granted under one request code and
 * reports granted and denied permissions to two callbacks.
 */
public class PermissionRequest {

    public interface Callback {
        void onResult(int requestCode, List<String> permissions);
    }

    private final int requestCode;
    private final String[] permissions;
    private final Callback onGranted;
    private final Callback onDenied;

    public PermissionRequest(int requestCode, String[] permissions, Callback onGranted, Callback onDenied) {
        this.requestCode = requestCode;
        this.permissions = permissions;
        this.onGranted = onGranted;
        this.onDenied = onDenied;
    }

    /**
     * Reports at once when everything is granted, otherwise asks the system for the rest; the
     * answer comes back through {@link #onRequestPermissionsResult}.
     */
    public void request(Activity activity) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) missing.add(permission);
        }
        if (missing.isEmpty()) {
            report(activity);
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        }
    }

    /**
     * Called from the activity's result for this request code: the granted permissions (including
     * those held before) go to the first callback, the denied ones to the second.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Activity activity) {
        if (requestCode == this.requestCode) report(activity);
    }

    private void report(Activity activity) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            boolean ok = ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
            (ok ? granted : denied).add(permission);
        }
        if (!granted.isEmpty() && onGranted != null) onGranted.onResult(requestCode, granted);
        if (!denied.isEmpty() && onDenied != null) onDenied.onResult(requestCode, denied);
    }
}
