// Stand-in for the uuch AdLibrary's ad item (not served): the image (a url or a file path) and
// the link it opens.
package com.uuch.adlibrary.bean;

public class AdInfo {
    private String activityImg;
    private String url;

    public String getActivityImg() {
        return activityImg;
    }

    public void setActivityImg(String activityImg) {
        this.activityImg = activityImg;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
