/*
 * Carries the inputs of a price request: departure time, vehicle type id, departure city code,
 * distance and order duration, each tied to a JSON key through JsonKey. It is a plain holder with
 * direct getters and setters, no change notifications and no Parcel support.
 */
package com.quaralix.yxkc.main.bean;

import com.zalnonix.http.JsonKey;
import com.zalnonix.ui.bean.BaseBean;

public class OrderAmountParams extends BaseBean {
    /**
     * Kept as a long exactly as set, with no unit conversion in this class.
     */
    @JsonKey(value = "setOutTime")
    private long setOutTime;//出发时间
    @JsonKey(value = "type")
    private int type;//车型ID
    @JsonKey(value = "cityCode")
    private String cityCode;//出发城市code
    @JsonKey(value = "distance")
    private double distance;//距离
    /**
     * time is an int while distance is a double, and nothing here checks either one, so zero or
     * negative values are kept as they are.
     */
    @JsonKey(value = "time")
    private int time;//订单时长

    public OrderAmountParams() {
        super();
    }

    /**
     * Assigns all five fields by position, and cityCode stays null if null is passed.
     */
    public OrderAmountParams(long setOutTime, int type, String cityCode, double distance, int time) {
        this.setOutTime = setOutTime;
        this.type = type;
        this.cityCode = cityCode;
        this.distance = distance;
        this.time = time;
    }

    public long getSetOutTime() {
        return setOutTime;
    }

    public void setSetOutTime(long setOutTime) {
        this.setOutTime = setOutTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "OrderAmountParams{" +
                "setOutTime=" + setOutTime +
                ", type=" + type +
                ", cityCode='" + cityCode + '\'' +
                ", distance=" + distance +
                ", time=" + time +
                '}';
    }
}
