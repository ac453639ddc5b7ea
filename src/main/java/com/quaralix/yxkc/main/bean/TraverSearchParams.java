/*
 * Carries route-search filters: a search mode, start and end address keywords with city codes,
 * start and end coordinates, and a time-type code. fastjson maps each field to the key in its
 * @JSONField, so sAdcode and eAdcode travel as sCityCode and eCityCode while the rest keep their
 * own names. Unlike the publish params, its setters only assign and raise no change notification.
 */
package com.quaralix.yxkc.main.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalnonix.ui.bean.BaseBean;

public class TraverSearchParams extends BaseBean{
    //搜索条件用户选择的搜索方式
    @JSONField(name = "recordType")
    private int recordType;
    //搜索条件始发地地址-关键字
    @JSONField(name = "sAddress")
    private String sAddress;
    //始发地城市编码
    @JSONField(name = "sCityCode")
    private String sAdcode;
    //目的地地址-关键字
    @JSONField(name = "eAddress")
    private String eAddress;
    //目的地城市编码
    @JSONField(name = "eCityCode")
    private String eAdcode;
    //搜索条件始发地纬度
    @JSONField(name = "startLat")
    private double startLat;
    //搜索条件始发地经度
    @JSONField(name = "startLon")
    private double startLon;
    //搜索条件目的地纬度
    @JSONField(name = "endLat")
    private double endLat;
    //搜索条件目的地经度
    @JSONField(name = "endLon")
    private double endLon;
    // 搜索时间类型
    @JSONField(name = "searchTimeType")
    private int searchTimeType;

    /**
     * Strings stay null and numbers 0, so a search built this way has both points at coordinates
     * 0,0 until they are set.
     */
    public TraverSearchParams() {
    }

    /**
     * Assigns all ten fields in declaration order. Latitude comes before longitude for each point,
     * and because all four are double, a swapped pair still compiles.
     */
    public TraverSearchParams(int recordType, String sAddress, String sAdcode,
                              String eAddress, String eAdcode, double startLat,
                              double startLon, double endLat, double endLon,
                              int searchTimeType) {
        this.recordType = recordType;
        this.sAddress = sAddress;
        this.sAdcode = sAdcode;
        this.eAddress = eAddress;
        this.eAdcode = eAdcode;
        this.startLat = startLat;
        this.startLon = startLon;
        this.endLat = endLat;
        this.endLon = endLon;
        this.searchTimeType = searchTimeType;
    }

    public int getRecordType() {
        return recordType;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    /**
     * Accessor names keep the lowercase letter after get and set (getsAddress, seteAdcode),
     * matching the field names sAddress and eAdcode.
     */
    public String getsAddress() {
        return sAddress;
    }

    public void setsAddress(String sAddress) {
        this.sAddress = sAddress;
    }

    public String getsAdcode() {
        return sAdcode;
    }

    public void setsAdcode(String sAdcode) {
        this.sAdcode = sAdcode;
    }

    public String geteAddress() {
        return eAddress;
    }

    public void seteAddress(String eAddress) {
        this.eAddress = eAddress;
    }

    public String geteAdcode() {
        return eAdcode;
    }

    public void seteAdcode(String eAdcode) {
        this.eAdcode = eAdcode;
    }

    public double getStartLat() {
        return startLat;
    }

    public void setStartLat(double startLat) {
        this.startLat = startLat;
    }

    public double getStartLon() {
        return startLon;
    }

    public void setStartLon(double startLon) {
        this.startLon = startLon;
    }

    public double getEndLat() {
        return endLat;
    }

    public void setEndLat(double endLat) {
        this.endLat = endLat;
    }

    public double getEndLon() {
        return endLon;
    }

    public void setEndLon(double endLon) {
        this.endLon = endLon;
    }

    public int getSearchTimeType() {
        return searchTimeType;
    }

    /**
     * searchTimeType is an int code stored as is, and its allowed values are not checked here.
     */
    public void setSearchTimeType(int searchTimeType) {
        this.searchTimeType = searchTimeType;
    }

    /**
     * Prints Java field names, not the JSON keys sCityCode and eCityCode.
     */
    @Override
    public String toString() {
        return "TraverSearchParams{" +
                "recordType=" + recordType +
                ", sAddress='" + sAddress + '\'' +
                ", sAdcode='" + sAdcode + '\'' +
                ", eAddress='" + eAddress + '\'' +
                ", eAdcode='" + eAdcode + '\'' +
                ", startLat=" + startLat +
                ", startLon=" + startLon +
                ", endLat=" + endLat +
                ", endLon=" + endLon +
                ", searchTimeType=" + searchTimeType +
                '}';
    }
}
