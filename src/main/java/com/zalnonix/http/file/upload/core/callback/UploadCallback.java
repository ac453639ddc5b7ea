package com.zalnonix.http.file.upload.core.callback;

import com.zalnonix.http.file.upload.core.UploadTask;

/**
 * End of an upload, on the main thread. T is the parsed reply (HttpResponse).
 */
public interface UploadCallback<T> {

    void onError(UploadTask task, int errorCode, String errorMsg);

    void onSuccess(UploadTask task, T response);
}
