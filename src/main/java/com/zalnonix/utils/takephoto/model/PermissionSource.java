package com.zalnonix.utils.takephoto.model;

import android.app.Activity;

/**
 * Description: the activity that asks for TakePhoto's permissions, as {@link ContextWrap}.
 */
public class PermissionSource extends ContextWrap {

    private PermissionSource(Activity activity) {
        super(activity);
    }

    public static PermissionSource of(Activity activity) {
        return new PermissionSource(activity);
    }
}
