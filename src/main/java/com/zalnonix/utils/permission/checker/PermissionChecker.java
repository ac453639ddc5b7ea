/*
 * Builds a request for a fixed permission set and request code, starts it against the activity
 * through start, and returns that same object. checkNeededPermission takes any caller-given set
 * and returns the base PermissionRequest, while the camera and storage calls wrap fixed sets in
 * PermissionHelper.
 */
package com.zalnonix.utils.permission.checker;

import android.Manifest;
import android.app.Activity;

import com.zalnonix.utils.permission.PermissionHelper;
import com.zalnonix.utils.permission.PermissionRequest;

/**
 * Description: 权限检查. Each call asks at once and returns the request, which must be given the
 * activity's onRequestPermissionsResult: code 1115 for the needed set, 1111 camera, 1113 storage.
 */
public class PermissionChecker {

    public static PermissionRequest checkNeededPermission(Activity activity, String[] permissions,
                                                          PermissionRequest.Callback onGranted, PermissionRequest.Callback onDenied) {
        return start(activity, new PermissionRequest(1115, permissions, onGranted, onDenied));
    }

    public static PermissionHelper checkCameraPermission(Activity activity, PermissionRequest.Callback onGranted, PermissionRequest.Callback onDenied) {
        return start(activity, new PermissionHelper(1111, new String[]{Manifest.permission.CAMERA}, onGranted, onDenied));
    }

    public static PermissionHelper checkStoragePermission(Activity activity, PermissionRequest.Callback onGranted, PermissionRequest.Callback onDenied) {
        return start(activity, new PermissionHelper(1113, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, onGranted, onDenied));
    }

    /**
     * The type parameter hands each caller back the exact type it built. It compiles only because
     * PermissionHelper is a PermissionRequest, so request(activity) is called on it before it is
     * returned.
     */
    private static <T extends PermissionRequest> T start(Activity activity, T request) {
        request.request(activity);
        return request;
    }
}
