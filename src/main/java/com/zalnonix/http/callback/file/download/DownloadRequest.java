package com.zalnonix.http.callback.file.download;

/**
 * What to download: an id naming the download, the url, and the directory and file name to save
 * it as.
 */
public class DownloadRequest {

    private final String id;
    private final String url;
    private final String dir;
    private final String fileName;

    public DownloadRequest(String id, String url, String dir, String fileName) {
        this.id = id;
        this.url = url;
        this.dir = dir;
        this.fileName = fileName;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getDir() {
        return dir;
    }

    public String getFileName() {
        return fileName;
    }
}
