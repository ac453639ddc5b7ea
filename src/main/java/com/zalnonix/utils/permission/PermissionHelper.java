package com.zalnonix.utils.permission;

/**
 * Description: 权限申请 (camera, storage), as {@link PermissionRequest}.
 */
public class PermissionHelper extends PermissionRequest {

    public PermissionHelper(int requestCode, String[] permissions, Callback onGranted, Callback onDenied) {
        super(requestCode, permissions, onGranted, onDenied);
    }
}
