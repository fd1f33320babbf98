package com.share.kouxiaoer.entity.resp;

/**
 * Reply envelope of every "/main" call: code "0" is success, msg the server's message, data the
 * payload (a JSON string that callers parse into RespData).
 */
public class Resp<T> {

    public String code;
    public String msg;
    public T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(T data) {
        this.data = data;
    }
}
