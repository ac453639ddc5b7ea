/*
 * Process-wide singleton that holds a shared OkHttpClient and, after init, a fixed-size pool whose
 * waiting tasks sit in a priority queue; DownloadTask reads the cache dir and client from here
 * while it runs.
 */
package com.zalnonix.http.callback.core.download;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Owns the download pool. Queued tasks are Comparable and start in their order. init must run
 * before the first download.
 */
public class DownloadManager {

    private static final DownloadManager INSTANCE = new DownloadManager();

    private DownloadConfig config;
    private ExecutorService executor;
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(final DownloadConfig config) {
        this.config = config;
        // Core equals maximum, so the first N tasks each get a new thread at once and only later,
        // waiting tasks are reordered; every task passed to execute must be Comparable with the
        // others.
        this.executor = new ThreadPoolExecutor(config.threadPoolCoreSize, config.threadPoolCoreSize,
                0L, TimeUnit.MILLISECONDS, new PriorityBlockingQueue<Runnable>(), r -> {
            Thread thread = new Thread(r, "download");
            thread.setPriority(config.threadPriority);
            return thread;
        });
    }

    public File getCacheDir() {
        return config.cacheDir;
    }

    public OkHttpClient getClient() {
        return client;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
