/*
 * Generic envelope pairing a payload of type T with a message, a status string and the server
 * time, given both as text and as a long timestamp.
 */
package com.share.kouxiaoer.entity.resp;

import java.io.Serializable;

public class RespData<T> implements Serializable {

    /**
     * T has no Serializable bound, so serializing a RespData succeeds only when the object stored
     * here is itself serializable at runtime.
     */
    public T data;
    public String msg;
    public String serverTime;
    public long serverTimeStamp;
    public String status;

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getServerTime() {
        return serverTime;
    }

    public long getServerTimeStamp() {
        return serverTimeStamp;
    }

    public String getStatus() {
        return status;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public void setServerTimeStamp(long serverTimeStamp) {
        this.serverTimeStamp = serverTimeStamp;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
