/*
 * Each pick starts a system activity, and the host's onActivityResult routes the answer here by
 * one of three request codes. A capture goes capture, then crop, then deliver, with tempUri and
 * photoUri naming media-store entries that releaseEntries deletes once the flow finishes or is
 * cancelled. A gallery pick goes straight to deliver. The three Uri fields round-trip through the
 * host's state bundle, so the flow survives the activity being recreated. deliver copies the
 * chosen image into the target file and reports success or failure to the listener.
 */
package com.zalnonix.utils.takephoto.core;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.zalnonix.utils.takephoto.model.TakeResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Description: 拍照/选图 with the system camera, gallery and crop activities. The camera and the
 * crop write into media-store entries, so no file Uri leaves the app; the result is then copied to
 * the target file. Without a crop activity the uncropped photo is used.
 */
public class TakePhotoImpl implements TakePhoto {

    private static final int REQUEST_CAPTURE = 2001;
    private static final int REQUEST_GALLERY = 2002;
    private static final int REQUEST_CROP = 2003;

    private final Activity activity;
    private final TakeResultListener listener;
    /** Target file of a capture; null for a gallery pick. */
    private Uri outUri;
    /** Media-store entry the camera, then the crop, writes to. */
    private Uri tempUri;
    /** Media-store entry holding the captured photo while it is being cropped. */
    private Uri photoUri;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // This must run in the host's onCreate; otherwise the Uri fields are null when a
            // result reaches a recreated activity.
            outUri = savedInstanceState.getParcelable("takephoto_out_uri");
            tempUri = savedInstanceState.getParcelable("takephoto_temp_uri");
            photoUri = savedInstanceState.getParcelable("takephoto_photo_uri");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("takephoto_out_uri", outUri);
        outState.putParcelable("takephoto_temp_uri", tempUri);
        outState.putParcelable("takephoto_photo_uri", photoUri);
    }

    @Override
    public void onPickFromGallery() {
        // Clearing outUri makes deliver write to a new cache file instead of a previous capture's
        // target.
        outUri = null;
        start(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*"), REQUEST_GALLERY);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outUri) {
        this.outUri = outUri;
        // The camera writes into an empty media-store row rather than a file Uri.
        tempUri = newImageEntry();
        start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, tempUri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), REQUEST_CAPTURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes belong to the host and are ignored.
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_GALLERY && requestCode != REQUEST_CROP) return;
        if (resultCode != Activity.RESULT_OK) {
            // A gallery pick creates no entries, so only camera and crop cancellations delete
            // them.
            if (requestCode != REQUEST_GALLERY) releaseEntries();
            listener.takeCancel();
        } else if (requestCode == REQUEST_GALLERY) {
            deliver(data == null ? null : data.getData());
        } else if (requestCode == REQUEST_CAPTURE) {
            // The captured photo's entry moves to photoUri as the crop input, and a fresh entry
            // becomes the crop output.
            Uri photo = tempUri;
            photoUri = photo;
            tempUri = newImageEntry();
            // Asks for a square 800x800 crop. With return-data false, the result is written to
            // tempUri instead of being returned in the Intent.
            Intent crop = new Intent("com.android.camera.action.CROP").setDataAndType(photo, "image/*")
                    .putExtra("crop", "true").putExtra("aspectX", 1).putExtra("aspectY", 1)
                    .putExtra("outputX", 800).putExtra("outputY", 800).putExtra("scale", true)
                    .putExtra("return-data", false).putExtra(MediaStore.EXTRA_OUTPUT, tempUri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            if (crop.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivityForResult(crop, REQUEST_CROP);
            } else {
                deliver(photo);
                releaseEntries();
            }
        } else {
            // The crop succeeded, and its output sits in tempUri.
            deliver(tempUri);
            releaseEntries();
        }
    }

    private void releaseEntries() {
        if (tempUri != null) activity.getContentResolver().delete(tempUri, null, null);
        if (photoUri != null) activity.getContentResolver().delete(photoUri, null, null);
        // Nulling both fields keeps a later release from deleting the same rows again.
        tempUri = null;
        photoUri = null;
    }

    private void start(Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            // Any failure to launch, such as no matching camera or gallery app, is reported as a
            // failure with no file.
            listener.takeFail(new TakeResult(null), "无法打开相机或相册");
        }
    }

    private Uri newImageEntry() {
        return activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
    }

    /**
     * Copies the image at source into the target file (a new cache file for a gallery pick).
     */
    private void deliver(Uri source) {
        // Only outUri's path is used, so a capture target must be a file Uri.
        File target = outUri != null ? new File(outUri.getPath())
                : new File(activity.getCacheDir(), "takephoto_" + System.currentTimeMillis() + ".jpg");
        // Try-with-resources closes both streams. Any open, read or write error reports takeFail
        // and returns before takeSuccess.
        try (InputStream in = activity.getContentResolver().openInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) out.write(buffer, 0, len);
        } catch (Exception e) {
            listener.takeFail(new TakeResult(null), "获取图片失败");
            return;
        }
        // Success is reported only after both streams have been closed.
        listener.takeSuccess(new TakeResult(target));
    }
}
