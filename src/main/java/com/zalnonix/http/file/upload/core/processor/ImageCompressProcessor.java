/*
 * Decodes an image file at reduced resolution, scales it down to fit the configured bounds and
 * saves it as a JPEG copy. The file is decoded twice: first for bounds only, to choose a
 * power-of-two sample size, then for the pixels at that size.
 */
package com.zalnonix.http.file.upload.core.processor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Shrinks an image to fit maxWidth x maxHeight (either orientation) and writes it as JPEG into
 * outDir before it is uploaded.
 */
public class ImageCompressProcessor {

    private final File outDir;
    private final int maxWidth;
    private final int maxHeight;

    public ImageCompressProcessor(File outDir, int maxWidth, int maxHeight) {
        this.outDir = outDir;
        // Bounds are stored as long side and short side, so 1080x1920 and 1920x1080 both mean long
        // 1920, short 1080.
        this.maxWidth = Math.max(maxWidth, maxHeight);
        this.maxHeight = Math.min(maxWidth, maxHeight);
    }

    /**
     * Returns the compressed copy, or the source itself when it cannot be decoded.
     */
    public File process(File source) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return source;
        }
        int longSide = Math.max(options.outWidth, options.outHeight);
        int shortSide = Math.min(options.outWidth, options.outHeight);
        options.inSampleSize = 1;
        // Doubles the sample size only while the halved image still covers both bounds, so the
        // decoded image never drops below them; a 4000x3000 image with bounds 1920x1080 stops at
        // 2, giving 2000x1500.
        while (longSide / (options.inSampleSize * 2) >= maxWidth && shortSide / (options.inSampleSize * 2) >= maxHeight) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
        if (bitmap == null) {
            return source;
        }
        // The final factor is capped at 1 so small images are not enlarged; for 2000x1500 it is
        // min(1920/2000, 1080/1500) = 0.72, giving 1440x1080.
        float scale = Math.min(1f, Math.min((float) maxWidth / Math.max(bitmap.getWidth(), bitmap.getHeight()),
                (float) maxHeight / Math.min(bitmap.getWidth(), bitmap.getHeight())));
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            bitmap.recycle();
            bitmap = scaled;
        }
        outDir.mkdirs();
        // Keeps the source name behind a fixed prefix, so a later run on a source with the same
        // name overwrites the earlier copy.
        File out = new File(outDir, "compress_" + source.getName());
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        } finally {
            bitmap.recycle();
        }
        return out;
    }
}
