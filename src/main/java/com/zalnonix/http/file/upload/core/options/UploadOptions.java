/*
 * Immutable holder for the optional pre-upload image processor; only classes in this package, such
 * as UploadOptionsBuilder, can construct it, and getPreProcessor returns null when none was set.
 */
package com.zalnonix.http.file.upload.core.options;

import com.zalnonix.http.file.upload.core.processor.ImageCompressProcessor;

/**
 * Per-upload options, made by UploadOptionsBuilder.
 */
public class UploadOptions {

    final ImageCompressProcessor preProcessor;

    UploadOptions(ImageCompressProcessor preProcessor) {
        this.preProcessor = preProcessor;
    }

    public ImageCompressProcessor getPreProcessor() {
        return preProcessor;
    }
}
