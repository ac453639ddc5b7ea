/*
 * Adds nothing to TakePhotoImpl; it only passes the activity and the result listener to its
 * constructor.
 */
package com.zalnonix.utils.takephoto.app;

import android.app.Activity;

import com.zalnonix.utils.takephoto.core.TakePhoto;
import com.zalnonix.utils.takephoto.core.TakePhotoImpl;

/**
 * Description: 拍照/选图, the same as {@link TakePhotoImpl}.
 */
public class TakePhotoOwner extends TakePhotoImpl {

    public TakePhotoOwner(Activity activity, TakePhoto.TakeResultListener listener) {
        super(activity, listener);
    }
}
