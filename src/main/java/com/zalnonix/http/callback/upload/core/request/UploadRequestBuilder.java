package com.zalnonix.http.callback.upload.core.request;

import com.zalnonix.http.file.upload.core.options.UploadOptionsBuilder;

/**
 * UploadOptionsBuilder under the name MemberModifyViewModel uses.
 */
public class UploadRequestBuilder extends UploadOptionsBuilder {
}
