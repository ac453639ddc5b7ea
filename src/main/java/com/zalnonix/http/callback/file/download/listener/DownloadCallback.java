package com.zalnonix.http.callback.file.download.listener;

import com.zalnonix.http.callback.file.download.DownloadRequest;

import java.io.File;

/**
 * End of an HttpDownloader download, on the main thread.
 */
public interface DownloadCallback {

    void onDownloadFailed(DownloadRequest request, int errorCode, String errorMsg);

    void onDownloadSucc(DownloadRequest request, File file);
}
