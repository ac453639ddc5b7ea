package com.zalnonix.http.callback.file.download.listener;

import com.zalnonix.http.callback.file.download.DownloadTask;

/**
 * Bytes received so far and the body length (-1 when the server gives none), on the main thread.
 */
public interface ProgressListener {

    void onProgressUpdate(DownloadTask task, long currentProgress, long allProgress);
}
