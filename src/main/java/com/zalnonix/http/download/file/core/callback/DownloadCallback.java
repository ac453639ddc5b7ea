package com.zalnonix.http.download.file.core.callback;

import com.zalnonix.http.callback.file.download.listener.DownloadListener;

/**
 * DownloadListener under the name ApkInstaller uses.
 */
public interface DownloadCallback extends DownloadListener {
}
