/*
 * Singleton that, once init runs, owns a fixed pool of named threads, an OkHttpClient with longer
 * read and write timeouts, and the configured reply parser; UploadManager queues UploadTasks here,
 * and they post progress and results back through runOnMain.
 */
package com.zalnonix.http.callback.core.http;

import android.os.Handler;
import android.os.Looper;

import com.zalnonix.http.callback.core.http.processor.ResponseProcessor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Runs plain OkHttp requests (the file uploads) on its own pool and hands results to the main
 * thread. init must run before the first request.
 */
public class HttpManager {

    private static final HttpManager INSTANCE = new HttpManager();

    /**
     * Bound to the main Looper when the class loads, so runOnMain works whether or not init has
     * run.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private HttpConfig config;
    private ExecutorService executor;
    private OkHttpClient client;

    public static HttpManager getInstance() {
        return INSTANCE;
    }

    /**
     * Calling init again replaces the pool and client used by later calls.
     */
    public synchronized void init(final HttpConfig config) {
        this.config = config;
        this.executor = Executors.newFixedThreadPool(config.threadPoolSize, r -> {
            Thread thread = new Thread(r, "http");
            thread.setPriority(config.threadPriority);
            return thread;
        });
        this.client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    public OkHttpClient getClient() {
        return client;
    }

    public ResponseProcessor getResponseProcessor() {
        return config.responseProcessor;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }

    /**
     * Posts run in order on the main thread, so a task's progress hide is handled before its
     * result callback.
     */
    public void runOnMain(Runnable action) {
        mainHandler.post(action);
    }
}
