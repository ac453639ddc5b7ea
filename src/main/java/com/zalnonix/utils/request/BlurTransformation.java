/*
 * Glide calls transform on a loaded bitmap. It draws the image scaled down by sampling into a
 * pooled or new bitmap, then runs three horizontal-then-vertical box-blur passes over its pixel
 * array in place. getId feeds Glide's cache key, so both parameters are part of it.
 */
package com.zalnonix.utils.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Description: 高斯模糊 (Glide transformation): scales the image down by sampling, then blurs it
 * with three box-blur passes of the given radius.
 */
public class BlurTransformation extends BitmapTransformation {

    private final int radius;
    private final int sampling;

    public BlurTransformation(Context context, int radius, int sampling) {
        super(context);
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Math.max keeps each side at least 1; a 100x40 image with sampling 50 gives 2x1.
        int w = Math.max(1, toTransform.getWidth() / sampling);
        int h = Math.max(1, toTransform.getHeight() / sampling);
        Bitmap bitmap = pool.get(w, h, Bitmap.Config.ARGB_8888);
        if (bitmap == null) bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas makes drawBitmap shrink the whole source into w x h, and the filter
        // flag smooths the shrink.
        canvas.scale(1f / sampling, 1f / sampling);
        canvas.drawBitmap(toTransform, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // Repeated box blurs approximate a Gaussian.
        for (int i = 0; i < 3; i++) {
            boxBlur(pixels, w, h, true);
            boxBlur(pixels, w, h, false);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * One pass of a running-sum box blur along rows (horizontal) or columns.
     */
    private void boxBlur(int[] px, int w, int h, boolean horizontal) {
        int lines = horizontal ? h : w, len = horizontal ? w : h;
        int[] out = new int[len];
        for (int l = 0; l < lines; l++) {
            int a = 0, r = 0, g = 0, b = 0, n = 0;
            // The window spans t-2r..t and its centre o = t - radius is written, so the loop runs
            // radius past the end to fill the last outputs. With radius 2 and t = 4, o = 2
            // averages pixels 0..4 (n = 5). Near the edges n is smaller, so only real pixels are
            // averaged.
            for (int t = 0; t < len + radius; t++) {
                if (t < len) {
                    int c = px[horizontal ? l * w + t : t * w + l];
                    // The unsigned shift keeps alpha in 0..255 instead of sign-extending it.
                    a += c >>> 24; r += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff; n++;
                }
                int gone = t - 2 * radius - 1, o = t - radius;
                if (gone >= 0) {
                    int c = px[horizontal ? l * w + gone : gone * w + l];
                    a -= c >>> 24; r -= (c >> 16) & 0xff; g -= (c >> 8) & 0xff; b -= c & 0xff; n--;
                }
                if (o >= 0) out[o] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
            // Results are staged in out, so the reads for this line still see its unblurred
            // values.
            for (int i = 0; i < len; i++) px[horizontal ? l * w + i : i * w + l] = out[i];
        }
    }

    @Override
    public String getId() {
        return "BlurTransformation(radius=" + radius + ", sampling=" + sampling + ")";
    }
}
