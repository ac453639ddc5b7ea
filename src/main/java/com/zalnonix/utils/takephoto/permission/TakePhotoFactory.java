package com.zalnonix.utils.takephoto.permission;

import com.zalnonix.utils.takephoto.model.PermissionRequest;

/**
 * Description: the permission-checking TakePhoto wrapper of {@link TakePhotoInvocationHandler},
 * handing the checker a {@link PermissionRequest}.
 */
public class TakePhotoFactory {

    public interface Checker {
        PermissionManager.PermissionState check(PermissionRequest request);
    }

    public static TakePhotoInvocationHandler of(Checker checker) {
        return TakePhotoInvocationHandler.of(param -> checker.check(new PermissionRequest(param)));
    }
}
