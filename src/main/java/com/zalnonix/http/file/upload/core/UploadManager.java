package com.zalnonix.http.file.upload.core;

import com.zalnonix.http.callback.core.http.HttpManager;
import com.zalnonix.http.file.upload.core.callback.UploadCallback;
import com.zalnonix.http.file.upload.core.options.UploadOptions;
import com.zalnonix.http.file.upload.core.view.ProgressAware;

import java.util.Map;

/**
 * Sends files as multipart POSTs on the HttpManager pool.
 */
public class UploadManager {

    private static final UploadManager INSTANCE = new UploadManager();

    public static UploadManager getInstance() {
        return INSTANCE;
    }

    /**
     * @param params   extra form fields, may be null
     * @param id       names the task (UploadTask.getId)
     * @param mimeType content type of the file part
     */
    public <T> void uploadFile(ProgressAware progressAware, Map<String, String> params, String id, String filePath,
                               String mimeType, String url, UploadCallback<T> callback, UploadOptions options) {
        HttpManager.getInstance().execute(new UploadTask(progressAware, params, id, filePath, mimeType, url, callback, options));
    }
}
