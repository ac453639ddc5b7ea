/*
 * Collects options one setter at a time and turns them into an UploadOptions; setters return the
 * builder so calls can chain.
 */
package com.zalnonix.http.file.upload.core.options;

import com.zalnonix.http.file.upload.core.processor.ImageCompressProcessor;

public class UploadOptionsBuilder {

    private ImageCompressProcessor preProcessor;

    /**
     * Run on the file before it is sent.
     */
    public UploadOptionsBuilder setPreProcessor(ImageCompressProcessor preProcessor) {
        this.preProcessor = preProcessor;
        return this;
    }

    /**
     * Each call makes a new UploadOptions, and a processor never set stays null.
     */
    public UploadOptions build() {
        return new UploadOptions(preProcessor);
    }
}
