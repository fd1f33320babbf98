/*
 * Pairs a serviceId with a userId, both plain strings that stay null until set, next to Req's
 * code.
 */
package com.share.kouxiaoer.entity.req;

public class SigningProductPatientParam extends Req {

    public String serviceId;
    public String userId;

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
