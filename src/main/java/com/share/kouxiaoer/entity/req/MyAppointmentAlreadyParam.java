/*
 * Requests a page for a userId; current and size are ints that stay 0 unless set, and there are no
 * getters.
 */
package com.share.kouxiaoer.entity.req;

public class MyAppointmentAlreadyParam extends Req {

    public String userId;
    public int current;
    public int size;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
