package com.zalnonix.utils.takephoto.permission;

/**
 * Description: TakePhoto 的权限, the same as {@link PermissionManager}.
 */
public class PermissionUtils extends PermissionManager {
}
