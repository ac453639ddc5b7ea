package com.quaralix.yxkc.menu.bean;

/**
 * App version info: the installed one (AppInfoUtils) or the newest one from api/update, whose
 * downloadUrl comes encrypted and whose force 1 means the update is compulsory.
 */
public class AppInfo {
    private int versionCode;
    private String versionName;
    private String description;
    private String downloadUrl;
    private int force;
    private long length;

    public AppInfo() {
    }

    public AppInfo(int versionCode, String versionName) {
        this.versionCode = versionCode;
        this.versionName = versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDescription() {
        return description;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getForce() {
        return force;
    }

    public long getLength() {
        return length;
    }
}
