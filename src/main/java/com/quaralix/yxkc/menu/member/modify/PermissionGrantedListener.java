/*
 * Bridges a permission-grant callback to onPhotoSourceGranted on the view model and adds the
 * request code fixed at creation, so one handler can tell which request was granted.
 */
package com.quaralix.yxkc.menu.member.modify;

import java.util.List;

import com.zalnonix.utils.permission.impl.PermissionCallback;

final class PermissionGrantedListener implements PermissionCallback {

    private final MemberModifyViewModel target;

    /**
     * Captured once per instance and forwarded unchanged next to the grant code that the callback
     * supplies.
     */
    private final int requestCode;

    private PermissionGrantedListener(MemberModifyViewModel target, int requestCode) {
        this.target = target;
        this.requestCode = requestCode;
    }

    public static PermissionCallback create(MemberModifyViewModel target, int requestCode) {
        return new PermissionGrantedListener(target, requestCode);
    }

    @Override
    public void onPermissionsGranted(int grantCode, List permissions) {
        target.onPhotoSourceGranted(requestCode, grantCode, permissions);
    }
}
