package com.zalnonix.utils;

import com.blankj.utilcode.util.Utils;

/**
 * Description: 尺寸和字符串资源, read from the application's resources.
 */
public class DimensUtils {

    /**
     * Dimension in pixels.
     */
    public static float getDimens(int resId) {
        return Utils.getApp().getResources().getDimension(resId);
    }

    public static String getString(int resId) {
        return Utils.getApp().getString(resId);
    }
}
