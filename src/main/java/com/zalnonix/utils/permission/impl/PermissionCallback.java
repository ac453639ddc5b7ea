package com.zalnonix.utils.permission.impl;

import java.util.List;

/**
 * Told which of the requested permissions were granted.
 */
public interface PermissionCallback {

    void onPermissionsGranted(int requestCode, List<String> perms);
}
