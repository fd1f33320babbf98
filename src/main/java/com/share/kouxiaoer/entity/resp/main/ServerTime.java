/*
 * Wraps one text value, now, with no parsing or time-zone handling.
 */
package com.share.kouxiaoer.entity.resp.main;

public class ServerTime {

    public String now;

    public String getNow() {
        return now;
    }

    public void setNow(String now) {
        this.now = now;
    }
}
