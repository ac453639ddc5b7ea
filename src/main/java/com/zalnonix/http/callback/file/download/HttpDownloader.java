/*
 * Singleton adapter over FileDownloader: it queues a download without a progress listener and
 * forwards each end result to a DownloadCallback, swapping the task for its DownloadRequest.
 */
package com.zalnonix.http.callback.file.download;

import com.zalnonix.http.callback.file.download.listener.DownloadCallback;
import com.zalnonix.http.callback.file.download.listener.DownloadListener;

import java.io.File;

/**
 * FileDownloader whose callback is told the request rather than the task.
 */
public class HttpDownloader {

    private static final HttpDownloader INSTANCE = new HttpDownloader();

    public static HttpDownloader getInstance() {
        return INSTANCE;
    }

    public void downloadFile(int priority, String id, String url, String dir, String fileName, final DownloadCallback callback) {
        // This wrapper listener is never null, so DownloadTask always posts a result; a duplicate
        // id still gets none.
        FileDownloader.getInstance().downloadFile(priority, id, url, dir, fileName, new DownloadListener() {
            @Override
            public void onDownloadFailed(DownloadTask task, int errorCode, String errorMsg) {
                callback.onDownloadFailed(task.getFileDownloadInfo(), errorCode, errorMsg);
            }

            @Override
            public void onDownloadSucc(DownloadTask task, File file) {
                callback.onDownloadSucc(task.getFileDownloadInfo(), file);
            }
        });
    }
}
