/*
 * Holds one Activity, fixed at construction, and hands it back; the static factory and the
 * protected constructor let subclasses build the same wrapper.
 */
package com.zalnonix.utils.takephoto.model;

import android.app.Activity;

/**
 * Description: the activity that asks for TakePhoto's permissions.
 */
public class ContextWrap {

    private final Activity activity;

    protected ContextWrap(Activity activity) {
        this.activity = activity;
    }

    public static ContextWrap of(Activity activity) {
        return new ContextWrap(activity);
    }

    public Activity getActivity() {
        return activity;
    }
}
