// Stand-in for the zxy Tiny image compression library (not served): a bitmap or image file is
// scaled down (longest side 1280 px unless the options say otherwise) by Android's Bitmap API,
// and handed back as a Bitmap or written as a JPEG file; the work runs off the main thread and
// the callback runs on it.
package com.zxy.tiny;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.callback.BitmapCallback;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Tiny {
    private static final Tiny INSTANCE = new Tiny();
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public Source source(String path) {
        return new Source(path, null);
    }

    public Source source(Bitmap bitmap) {
        return new Source(null, bitmap);
    }

    public static class BitmapCompressOptions {
        /** Target size in px; 0 keeps the aspect and limits the longest side to 1280. */
        public int width;
        public int height;
        public Bitmap.Config config = Bitmap.Config.ARGB_8888;
    }

    public static class FileCompressOptions extends BitmapCompressOptions {
        public int quality = 76;
        /** Where the JPEG goes; null means a new file in the temporary directory. */
        public String outfile;
    }

    public static final class Source {
        private final String path;
        private final Bitmap bitmap;

        Source(String path, Bitmap bitmap) {
            this.path = path;
            this.bitmap = bitmap;
        }

        public BitmapJob asBitmap() {
            return new BitmapJob(this);
        }

        public FileJob asFile() {
            return new FileJob(this);
        }

        Bitmap load(BitmapCompressOptions o) throws IOException {
            int maxW = o.width > 0 ? o.width : 1280, maxH = o.height > 0 ? o.height : 1280;
            Bitmap src = bitmap;
            if (src == null) {
                if (path == null || !new File(path).isFile()) throw new IOException("no image file: " + path);
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                decode(path, bounds);
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inPreferredConfig = o.config;
                opts.inSampleSize = 1;
                while (bounds.outWidth / (opts.inSampleSize * 2) >= maxW || bounds.outHeight / (opts.inSampleSize * 2) >= maxH) {
                    opts.inSampleSize *= 2;
                }
                src = decode(path, opts);
                if (src == null) throw new IOException("not an image: " + path);
            }
            float scale = Math.min(1f, Math.min(maxW / (float) src.getWidth(), maxH / (float) src.getHeight()));
            if (scale >= 1f) return src;
            return Bitmap.createScaledBitmap(src, Math.max(1, Math.round(src.getWidth() * scale)),
                    Math.max(1, Math.round(src.getHeight() * scale)), true);
        }
    }

    private static Bitmap decode(String path, BitmapFactory.Options opts) throws IOException {
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, opts);
        }
    }

    public static final class BitmapJob {
        private final Source source;
        private BitmapCompressOptions options = new BitmapCompressOptions();

        BitmapJob(Source source) {
            this.source = source;
        }

        public BitmapJob withOptions(BitmapCompressOptions options) {
            if (options != null) this.options = options;
            return this;
        }

        public void compress(BitmapCallback callback) {
            WORKER.execute(() -> {
                try {
                    Bitmap result = source.load(options);
                    MAIN.post(() -> callback.callback(true, result, null));
                } catch (Throwable t) {
                    MAIN.post(() -> callback.callback(false, null, t));
                }
            });
        }
    }

    public static final class FileJob {
        private final Source source;
        private FileCompressOptions options = new FileCompressOptions();

        FileJob(Source source) {
            this.source = source;
        }

        public FileJob withOptions(FileCompressOptions options) {
            if (options != null) this.options = options;
            return this;
        }

        public void compress(FileCallback callback) {
            WORKER.execute(() -> {
                try {
                    Bitmap result = source.load(options);
                    File out = options.outfile != null ? new File(options.outfile)
                            : File.createTempFile("tiny-", ".jpg");
                    if (out.getParentFile() != null) out.getParentFile().mkdirs();
                    try (OutputStream os = new FileOutputStream(out)) {
                        result.compress(Bitmap.CompressFormat.JPEG, options.quality, os);
                    }
                    MAIN.post(() -> callback.callback(true, out.getAbsolutePath(), null));
                } catch (Throwable t) {
                    MAIN.post(() -> callback.callback(false, null, t));
                }
            });
        }
    }
}
