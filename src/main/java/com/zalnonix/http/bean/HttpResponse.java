package com.zalnonix.http.bean;

/**
 * Server envelope {code, status, msg, data}. Success is code 200, or code 0 with status "OK".
 */
public class HttpResponse<T> {

    private int code;
    private String status;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "HttpResponse{code=" + code + ", status='" + status + "', msg='" + msg + "', data=" + data + "}";
    }
}
