package com.zalnonix.utils.request;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * Description: 图片加载 (Glide), bound to the activity's lifecycle.
 */
public class RequestManager {

    protected RequestManager() {
    }

    /**
     * Loads a URL, file, Uri or resource id into the view, showing placeholderId while loading
     * and on failure.
     */
    public static void showImageView(Activity activity, Object model, int placeholderId, ImageView imageView) {
        Glide.with(activity).load(model).placeholder(placeholderId).error(placeholderId).into(imageView);
    }

    /**
     * Same as {@link #showImageView}, cropped to a circle.
     */
    public static void showImageViewToCircle(Activity activity, Object model, int placeholderId, final ImageView imageView) {
        Glide.with(activity).load(model).asBitmap().centerCrop().placeholder(placeholderId).error(placeholderId)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circle = RoundedBitmapDrawableFactory.create(imageView.getResources(), resource);
                        circle.setCircular(true);
                        imageView.setImageDrawable(circle);
                    }
                });
    }

    public static void pauseRequests(Activity activity) {
        Glide.with(activity).pauseRequests();
    }

    public static void resumeRequests(Activity activity) {
        Glide.with(activity).resumeRequests();
    }
}
