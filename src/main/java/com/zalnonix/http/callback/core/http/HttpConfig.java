/*
 * Immutable settings built through the Builder, defaulting to a new ResponseProcessor, three
 * threads and normal priority; HttpManager.init turns them into its fixed pool and thread factory
 * and keeps the processor for UploadTask.
 */
package com.zalnonix.http.callback.core.http;

import android.content.Context;

import com.zalnonix.http.callback.core.http.processor.ResponseProcessor;

/**
 * Settings for HttpManager: the reply parser and the size and thread priority of its pool.
 */
public class HttpConfig {

    final ResponseProcessor responseProcessor;
    final int threadPoolSize;
    final int threadPriority;

    private HttpConfig(Builder builder) {
        this.responseProcessor = builder.responseProcessor;
        this.threadPoolSize = builder.threadPoolSize;
        this.threadPriority = builder.threadPriority;
    }

    public static class Builder {
        /**
         * Each Builder creates its own processor unless one is set; UploadTask hands every
         * successful reply body to it.
         */
        private ResponseProcessor responseProcessor = new ResponseProcessor();
        /**
         * Becomes the fixed thread count of HttpManager's pool.
         */
        private int threadPoolSize = 3;
        private int threadPriority = Thread.NORM_PRIORITY;

        public Builder(Context context) {
        }

        public Builder setResponseProcessor(ResponseProcessor responseProcessor) {
            this.responseProcessor = responseProcessor;
            return this;
        }

        public Builder setThreadPoolSize(int threadPoolSize) {
            this.threadPoolSize = threadPoolSize;
            return this;
        }

        /**
         * A java.lang.Thread priority, 1 to 10.
         */
        public Builder setThreadPriority(int threadPriority) {
            // Thread.setPriority rejects values outside that range, which surfaces when the pool
            // creates its first thread.
            this.threadPriority = threadPriority;
            return this;
        }

        public HttpConfig build() {
            return new HttpConfig(this);
        }
    }
}
