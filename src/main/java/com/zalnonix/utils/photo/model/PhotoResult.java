package com.zalnonix.utils.photo.model;

import java.io.File;

/**
 * Description: 选图结果, the picked or taken image file (null when none).
 */
public class PhotoResult {

    private final File image;

    public PhotoResult(File image) {
        this.image = image;
    }

    public File getImage() {
        return image;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{image=" + image + "}";
    }
}
