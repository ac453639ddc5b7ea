/*
 * Pairs an int login id with a list of AMap LatLng points. The getter and setter hand the same
 * list reference in and out without copying it.
 */
package com.quaralix.yxkc.main.bean;

import com.amap.api.maps.model.LatLng;
import com.zalnonix.ui.bean.BaseBean;

import java.util.List;

public class NearbyCarBean extends BaseBean {
    private int loginId;
    private List<LatLng> traceLatLngList;

    /**
     * Leaves traceLatLngList null until it is set, so a caller that iterates it must handle null.
     */
    public NearbyCarBean() {
    }

    public NearbyCarBean(int loginId, List<LatLng> traceLatLngList) {
        this.loginId = loginId;
        this.traceLatLngList = traceLatLngList;
    }

    public int getLoginId() {
        return loginId;
    }

    public void setLoginId(int loginId) {
        this.loginId = loginId;
    }

    public List<LatLng> getTraceLatLngList() {
        return traceLatLngList;
    }

    public void setTraceLatLngList(List<LatLng> traceLatLngList) {
        this.traceLatLngList = traceLatLngList;
    }

    @Override
    public String toString() {
        return "NearbyCarBean{" +
                "loginId=" + loginId +
                ", traceLatLngList=" + traceLatLngList +
                '}';
    }
}
