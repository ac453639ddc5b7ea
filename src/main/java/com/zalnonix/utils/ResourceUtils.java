/*
 * Thin wrappers that turn resource ids into a color int, a Drawable or a String, using
 * ContextCompat for colors and drawables and the context's Resources for strings.
 */
package com.zalnonix.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

/**
 * Description: 资源读取 (colors, drawables, strings); the forms without a context use the
 * application.
 */
public class ResourceUtils {

    /**
     * Resolves against the application context, not an activity's, because it delegates to the
     * two-argument form.
     */
    public static int getColor(int colorId) {
        return getColor(Utils.getApp(), colorId);
    }

    public static int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    public static Drawable getDrawable(Context context, int drawableId) {
        return ContextCompat.getDrawable(context, drawableId);
    }

    public static String getString(int stringId) {
        return getString(Utils.getApp(), stringId);
    }

    public static String getString(Context context, int stringId) {
        return context.getResources().getString(stringId);
    }
}
