package com.zalnonix.utils.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.zalnonix.utils.LogUtils2;

/**
 * Description: 系统分享
 */
public class ShareUtils {

    public static void shareText(Activity activity, String text, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, title));
    }

    /**
     * Shares the image file at imagePath. It is first added to the media store, so the receiving
     * app gets a content Uri it may read.
     */
    public static void shareSingleImage(Activity activity, String imagePath, String title) {
        try {
            String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), imagePath, title, null);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(intent, title));
        } catch (Exception e) {
            LogUtils2.e("shareSingleImage: " + e.getMessage());
        }
    }
}
