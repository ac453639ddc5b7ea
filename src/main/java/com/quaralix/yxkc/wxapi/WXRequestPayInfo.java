package com.quaralix.yxkc.wxapi;

/**
 * Raw reply of api/order/wxrecharge, parsed with fastjson: status "OK" carries the WeChat pay
 * parameters in data, otherwise msg says why.
 */
public class WXRequestPayInfo {
    public String status;
    public String msg;
    public String data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }

    @Override
    public String toString() {
        return "WXRequestPayInfo{status='" + status + "', msg='" + msg + "', data='" + data + "'}";
    }
}
