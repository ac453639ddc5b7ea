/*
 * Singleton entry point that guards downloads by id: the id enters a shared set before its task is
 * queued and leaves through the task's onFinish hook when the task ends. A repeat call while the
 * id is in the set returns silently, so its listener is never called.
 */
package com.zalnonix.http.callback.file.download;

import com.zalnonix.http.callback.core.download.DownloadManager;
import com.zalnonix.http.callback.file.download.listener.DownloadListener;
import com.zalnonix.http.callback.file.download.listener.ProgressListener;

import java.util.HashSet;
import java.util.Set;

/**
 * Queues downloads on the DownloadManager pool. A download whose id is still running is not
 * started again.
 */
public class FileDownloader {

    private static final FileDownloader INSTANCE = new FileDownloader();

    private final Set<String> running = new HashSet<>();

    public static FileDownloader getInstance() {
        return INSTANCE;
    }

    public void downloadFile(int priority, String id, String url, String dir, String fileName, DownloadListener listener) {
        downloadFile(priority, id, url, dir, fileName, listener, null);
    }

    public void downloadFile(int priority, final String id, String url, String dir, String fileName,
                             DownloadListener listener, ProgressListener progressListener) {
        // Locked because onFinish removes ids from download worker threads.
        synchronized (running) {
            if (!running.add(id)) {
                return;
            }
        }
        DownloadTask task = new DownloadTask(priority, new DownloadRequest(id, url, dir, fileName), listener, progressListener);
        // Runs on the worker thread before the listener is posted, freeing the id for a new
        // download.
        task.setOnFinish(() -> {
            synchronized (running) {
                running.remove(id);
            }
        });
        DownloadManager.getInstance().execute(task);
    }
}
