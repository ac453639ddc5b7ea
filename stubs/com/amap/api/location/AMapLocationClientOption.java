// Stand-in for AMap's location SDK (its address part needs AMap's servers): the client's options.
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {Battery_Saving, Device_Sensors, Hight_Accuracy}

    long interval = 2000;
    boolean onceLocation;
    boolean needAddress = true;

    /**
     * The mode is dropped in this stub, unlike the SDK's option, which stores it and returns it
     * from getLocationMode.
     */
    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public void setLocationCacheEnable(boolean enable) {
    }

    public AMapLocationClientOption setSensorEnable(boolean enable) {
        return this;
    }
}
