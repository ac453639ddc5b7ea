package com.zalnonix.utils.photo.picker;

import android.net.Uri;

import com.zalnonix.utils.takephoto.core.TakePhoto;

import java.io.File;

/**
 * Description: 拍照或从相册选图
 */
public class PhotoPicker {

    protected PhotoPicker() {
    }

    /**
     * Takes a photo, lets the user crop it square and saves it at path (replacing that file).
     */
    public static void onPickFromCaptureWithCrop(TakePhoto takePhoto, String path) {
        File file = new File(path);
        if (file.getParentFile() != null && !file.getParentFile().exists()) file.getParentFile().mkdirs();
        takePhoto.onPickFromCaptureWithCrop(Uri.fromFile(file));
    }

    public static void onPickFromGallery(TakePhoto takePhoto) {
        takePhoto.onPickFromGallery();
    }
}
