/*
 * Holds a server reply as three strings, status, msg and data, which fastjson maps to and from
 * JSON keys of the same names through @JSONField.
 */
package com.quaralix.yxkc.main.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class ServerResponse {
    @JSONField(name = "status")
    private String status;
    @JSONField(name = "msg")
    private String msg;
    /**
     * data is a plain String and no nested type is bound here, so any structured payload has to be
     * read out of this text by the caller.
     */
    @JSONField(name = "data")
    private String data;

    /**
     * Leaves all three fields null; fastjson can build the object this way and then fill it
     * through the setters.
     */
    public ServerResponse() {
    }

    public ServerResponse(String status, String msg, String data) {
        this.status = status;
        this.msg = msg;
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "OrderPayServerBean{" +
                "status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", data='" + data + '\'' +
                '}';
    }
}
