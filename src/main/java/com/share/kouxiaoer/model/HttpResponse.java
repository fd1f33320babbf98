package com.share.kouxiaoer.model;

/**
 * Outer envelope of a "/main" reply as the older screens read it: code 0 is success, data is the
 * inner reply as a JSON string (HttpResponseDate).
 */
public class HttpResponse {

    public int code;
    public String msg;
    public String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
