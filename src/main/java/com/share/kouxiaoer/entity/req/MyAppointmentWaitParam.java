/*
 * Sends a referer string and a userId, both null until set, next to the inherited code field.
 */
package com.share.kouxiaoer.entity.req;

public class MyAppointmentWaitParam extends Req {

    public String referer;
    public String userId;

    public String getReferer() {
        return referer;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
