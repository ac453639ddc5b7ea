/*
 * Decides from a proxied TakePhoto method's name which runtime permissions it needs, and asks the
 * system for any that are missing. checkPermission returns WAIT after asking, and the system's
 * answer arrives later. onRequestPermissionsResult turns that answer into GRANTED or DENIED.
 * handlePermissionsResult then uses that state to replay the stored call or report a failure to
 * the listener.
 */
package com.zalnonix.utils.takephoto.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.zalnonix.utils.takephoto.core.TakePhoto;
import com.zalnonix.utils.takephoto.model.ContextWrap;
import com.zalnonix.utils.takephoto.model.InvokeParam;
import com.zalnonix.utils.takephoto.model.TakeResult;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: TakePhoto 的权限. A capture needs the camera (and, before API 29, storage); a
 * gallery pick needs nothing. Missing permissions are asked for under {@link #REQUEST_CODE}.
 */
public class PermissionManager {

    /**
     * Only answers carrying this code are judged by onRequestPermissionsResult; any other code
     * yields NOT_NEED.
     */
    public static final int REQUEST_CODE = 2000;

    public enum PermissionState {
        /** The call needs no permission. */
        NOT_NEED,
        /** The system is asking the user. */
        WAIT,
        /**
         * Every needed permission is already held, or the user has just granted it.
         */
        GRANTED,
        /**
         * At least one permission was refused, or the answer came back empty.
         */
        DENIED
    }

    /**
     * Every member is static; the protected constructor only lets subclasses exist.
     */
    protected PermissionManager() {
    }

    /**
     * Only a method named onPickFromCaptureWithCrop needs anything; every other name returns
     * NOT_NEED without touching the activity.
     */
    public static PermissionState checkPermission(ContextWrap contextWrap, Method method) {
        List<String> needed = new ArrayList<>();
        if ("onPickFromCaptureWithCrop".equals(method.getName())) {
            needed.add(Manifest.permission.CAMERA);
            // From SDK 29 on, storage is not asked for, so such a capture needs only the camera.
            if (Build.VERSION.SDK_INT < 29) needed.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (needed.isEmpty()) return PermissionState.NOT_NEED;
        Activity activity = contextWrap.getActivity();
        List<String> missing = new ArrayList<>();
        for (String permission : needed) {
            // Only permissions not yet held are collected, so the system dialog never asks again
            // for one already granted.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) missing.add(permission);
        }
        if (missing.isEmpty()) return PermissionState.GRANTED;
        // The answer comes back asynchronously to the activity under REQUEST_CODE, so the caller
        // must hold the call until then.
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        return PermissionState.WAIT;
    }

    /**
     * GRANTED or DENIED for {@link #REQUEST_CODE}; NOT_NEED for any other request.
     */
    public static PermissionState onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) return PermissionState.NOT_NEED;
        // A null or empty answer counts as denied, so nothing is replayed without an explicit
        // grant.
        if (grantResults == null || grantResults.length == 0) return PermissionState.DENIED;
        // One refusal among several permissions denies the whole request.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) return PermissionState.DENIED;
        }
        return PermissionState.GRANTED;
    }

    /**
     * GRANTED makes the waiting call again; DENIED reports a failure to the listener.
     */
    public static void handlePermissionsResult(Activity activity, PermissionState state, InvokeParam param,
                                               TakePhoto.TakeResultListener listener) {
        // The call is replayed only while the activity is not finishing; WAIT and NOT_NEED do
        // nothing, and GRANTED with a null param is dropped without a report.
        if (state == PermissionState.GRANTED && param != null && !activity.isFinishing()) {
            try {
                // The call is invoked on the proxy, not the wrapped object, so it passes through
                // the proxy's invocation handler and its check again.
                param.getMethod().invoke(param.getProxy(), param.getArgs());
            } catch (Exception e) {
                // Reflection wraps the target's exception in InvocationTargetException, so the
                // cause's text is reported when there is one.
                listener.takeFail(new TakeResult(null), e.getCause() != null ? e.getCause().toString() : e.getMessage());
            }
        } else if (state == PermissionState.DENIED) {
            listener.takeFail(new TakeResult(null), "没有拍照所需的权限");
        }
    }
}
