/*
 * Immutable settings built through the Builder, whose defaults are the context cache dir, normal
 * thread priority and three pool threads; DownloadManager.init copies them into its pool and
 * thread factory.
 */
package com.zalnonix.http.callback.core.download;

import android.content.Context;

import java.io.File;

/**
 * Settings for DownloadManager: where partial files are written and the download pool.
 */
public class DownloadConfig {

    /**
     * May be null after setCacheDir(null); DownloadTask then writes the partial file next to its
     * target.
     */
    final File cacheDir;
    final int threadPriority;
    final int threadPoolCoreSize;

    private DownloadConfig(Builder builder) {
        this.cacheDir = builder.cacheDir;
        this.threadPriority = builder.threadPriority;
        this.threadPoolCoreSize = builder.threadPoolCoreSize;
    }

    public static class Builder {
        private File cacheDir;
        private int threadPriority = Thread.NORM_PRIORITY;
        /**
         * DownloadManager uses this as both the core and the maximum pool size.
         */
        private int threadPoolCoreSize = 3;

        public Builder(Context context) {
            this.cacheDir = context.getCacheDir();
        }

        public Builder setCacheDir(File cacheDir) {
            this.cacheDir = cacheDir;
            return this;
        }

        /**
         * A java.lang.Thread priority, 1 to 10.
         */
        public Builder setThreadPriority(int threadPriority) {
            // Checked only when the pool creates a thread, where Thread.setPriority throws for
            // values outside the range.
            this.threadPriority = threadPriority;
            return this;
        }

        public Builder setThreadPoolCoreSize(int threadPoolCoreSize) {
            this.threadPoolCoreSize = threadPoolCoreSize;
            return this;
        }

        public DownloadConfig build() {
            return new DownloadConfig(this);
        }
    }
}
