package com.quaralix.yxkc.main.bean;

import com.zalnonix.ui.bean.BaseBean;

/**
 * The driver's last position from api/member/getDriverLocation; 0/0 means no fix yet.
 */
public class DriverLocBean extends BaseBean {
    private double latitude;
    private double longitude;
    private double orientation;     // 方向角

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getOrientation() {
        return orientation;
    }
}
