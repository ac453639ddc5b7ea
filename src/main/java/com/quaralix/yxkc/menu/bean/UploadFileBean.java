package com.quaralix.yxkc.menu.bean;

/**
 * Reply data of a file upload, parsed with fastjson: the stored file's path.
 */
public class UploadFileBean {
    public String path;

    public String getPath() {
        return path;
    }

    @Override
    public String toString() {
        return "UploadFileBean{path='" + path + "'}";
    }
}
