package com.zalnonix.utils.permission.impl;

import java.util.List;

/**
 * A screen that asks through {@link com.zalnonix.utils.permission.PermissionUtils}: it is told
 * which permissions were granted and which denied.
 */
public interface FcPermissionsCallbacks extends PermissionCallback {

    void onPermissionsDenied(int requestCode, List<String> perms);
}
