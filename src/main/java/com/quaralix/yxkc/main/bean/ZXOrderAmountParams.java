/*
 * Holds the inputs for a line-order amount calculation: line id, pdFlag, passenger count,
 * departure time, city code and distance. Each field's @ParamName sets its request key, and every
 * key equals its Java name. Setters only assign, with no validation or change notification.
 */
package com.quaralix.yxkc.main.bean;

import com.zalnonix.http.ParamName;
import com.zalnonix.ui.bean.BaseBean;

/**
 * @Description:线路订单计算金额参数
 */

public class ZXOrderAmountParams extends BaseBean {

    @ParamName("zxLineId")
    private int zxLineId;
    @ParamName("pdFlag")
    private int pdFlag;
    @ParamName("people")
    private int people;
    /**
     * setOutTime is a long, unlike the String times used in the publish params; its unit is not
     * fixed in this class.
     */
    @ParamName("setOutTime")
    private long setOutTime;
    @ParamName("cityCode")
    private String cityCode;
    /**
     * distance is taken as given rather than computed from the line.
     */
    @ParamName("distance")
    private double distance;

    /**
     * All numbers default to 0 and cityCode to null until set.
     */
    public ZXOrderAmountParams() {
    }

    /**
     * people and pdFlag are adjacent int parameters, so passing them in the wrong order still
     * compiles.
     */
    public ZXOrderAmountParams(int zxLineId, int pdFlag, int people,
                               long setOutTime, String cityCode, double distance) {
        this.zxLineId = zxLineId;
        this.pdFlag = pdFlag;
        this.people = people;
        this.setOutTime = setOutTime;
        this.cityCode = cityCode;
        this.distance = distance;
    }

    public int getZxLineId() {
        return zxLineId;
    }

    public void setZxLineId(int zxLineId) {
        this.zxLineId = zxLineId;
    }

    public int getPdFlag() {
        return pdFlag;
    }

    public void setPdFlag(int pdFlag) {
        this.pdFlag = pdFlag;
    }

    public int getPeople() {
        return people;
    }

    public void setPeople(int people) {
        this.people = people;
    }

    public long getSetOutTime() {
        return setOutTime;
    }

    public void setSetOutTime(long setOutTime) {
        this.setOutTime = setOutTime;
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

    /**
     * setOutTime and distance print as their raw numeric values, with no formatting.
     */
    @Override
    public String toString() {
        return "ZXOrderAmountParams{" +
                "zxLineId=" + zxLineId +
                ", pdFlag=" + pdFlag +
                ", people=" + people +
                ", setOutTime='" + setOutTime + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", distance='" + distance +
                '}';
    }
}
