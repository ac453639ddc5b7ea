/*
 * Passes outDir, maxWidth and maxHeight unchanged to ImageCompressProcessor and adds no behavior
 * of its own.
 */
package com.zalnonix.http.callback.upload.core.processor;

import com.zalnonix.http.file.upload.core.processor.ImageCompressProcessor;

import java.io.File;

/**
 * ImageCompressProcessor under the name MemberModifyViewModel uses.
 */
public class ImageCompressor extends ImageCompressProcessor {

    public ImageCompressor(File outDir, int maxWidth, int maxHeight) {
        super(outDir, maxWidth, maxHeight);
    }
}
