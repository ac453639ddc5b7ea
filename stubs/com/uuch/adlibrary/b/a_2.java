// Stand-in for the uuch AdLibrary's screen-metrics helper, under the shrunk name b.a_2 its callers
// use (not served): the metrics ClientApp records at start, and dip/px conversion.
package com.uuch.adlibrary.b;

import android.content.Context;

public final class a_2 {
    /** Screen width and height in pixels. */
    public static int a;
    public static int b;
    /** Density (scale) and density dpi. */
    public static float c;
    public static int d;
    /** Screen width and height in dip. */
    public static int e;
    public static int f;

    private a_2() {
    }

    public static int px2dip(Context context, float px) {
        return (int) (px / density(context) + 0.5f);
    }

    public static int dip2px(Context context, float dip) {
        return (int) (dip * density(context) + 0.5f);
    }

    private static float density(Context context) {
        return context != null ? context.getResources().getDisplayMetrics().density : (c > 0 ? c : 1f);
    }
}
