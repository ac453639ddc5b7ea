package com.zalnonix.http.callback.upload.core.view;

import com.zalnonix.http.file.upload.core.view.ProgressAware;

/**
 * ProgressAware under the name MemberModifyViewModel uses.
 */
public interface UploadProgressView extends ProgressAware {
}
