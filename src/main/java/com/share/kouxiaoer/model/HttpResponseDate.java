package com.share.kouxiaoer.model;

/**
 * Inner reply of a "/main" call: status 0 is success, data the payload.
 */
public class HttpResponseDate<T> {

    public int status;
    public String msg;
    public T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
