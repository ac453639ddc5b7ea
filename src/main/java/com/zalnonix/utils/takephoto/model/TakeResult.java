/*
 * A PhotoResult built from one image file; the permission code passes null here when a capture
 * fails.
 */
package com.zalnonix.utils.takephoto.model;

import com.zalnonix.utils.photo.model.PhotoResult;

import java.io.File;

/**
 * Description: 拍照/选图结果, handed to {@link com.zalnonix.utils.takephoto.core.TakePhoto.TakeResultListener}.
 */
public class TakeResult extends PhotoResult {

    public TakeResult(File image) {
        super(image);
    }
}
