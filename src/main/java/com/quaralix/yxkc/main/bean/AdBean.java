package com.quaralix.yxkc.main.bean;

import com.zalnonix.ui.bean.BaseBean;

/**
 * One ad of api/ad: pic holds one image URL or several separated by ';', url is the page opened on
 * a click, last_update tells whether the downloaded images are still current.
 */
public class AdBean extends BaseBean {
    private String pic;
    private String url;
    private String last_update;

    public String getPic() {
        return pic;
    }

    public String getUrl() {
        return url;
    }

    public String getLast_update() {
        return last_update;
    }
}
