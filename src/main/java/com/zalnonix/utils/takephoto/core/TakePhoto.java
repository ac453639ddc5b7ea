package com.zalnonix.utils.takephoto.core;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zalnonix.utils.takephoto.model.TakeResult;

/**
 * Description: 拍照/选图. The host activity passes its onCreate, onSaveInstanceState and
 * onActivityResult on; the result goes to its {@link TakeResultListener}.
 */
public interface TakePhoto {

    /**
     * Picks an image from the gallery; it is copied into the app's cache folder.
     */
    void onPickFromGallery();

    /**
     * Takes a photo with the camera, crops it square and writes it to outUri (a file Uri).
     */
    void onPickFromCaptureWithCrop(Uri outUri);

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TakeResult result);

        void takeFail(TakeResult result, String msg);

        void takeCancel();
    }

    /**
     * The same callbacks as {@link TakeResultListener}.
     */
    interface TakePhotoListener extends TakeResultListener {
    }
}
