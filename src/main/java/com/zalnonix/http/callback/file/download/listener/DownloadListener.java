package com.zalnonix.http.callback.file.download.listener;

import com.zalnonix.http.callback.file.download.DownloadTask;

import java.io.File;

/**
 * End of a FileDownloader download, on the main thread.
 */
public interface DownloadListener {

    void onDownloadFailed(DownloadTask task, int errorCode, String errorMsg);

    void onDownloadSucc(DownloadTask task, File file);
}
