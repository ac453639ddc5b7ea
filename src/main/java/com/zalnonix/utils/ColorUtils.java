/*
 * Resolves a color resource id to its color int through ContextCompat for the given context.
 */
package com.zalnonix.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;

/**
 * Description: 颜色资源
 */
public class ColorUtils {

    public static int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }
}
