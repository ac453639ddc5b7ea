package com.zalnonix.http.callback.upload.core;

import com.zalnonix.http.file.upload.core.UploadManager;

/**
 * The uploader under the name MemberModifyViewModel uses.
 */
public class HttpUploader {

    public static UploadManager getInstance() {
        return UploadManager.getInstance();
    }
}
