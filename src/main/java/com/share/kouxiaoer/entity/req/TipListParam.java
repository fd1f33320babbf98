/*
 * Carries one userId string next to Req's code field.
 */
package com.share.kouxiaoer.entity.req;

public class TipListParam extends Req {

    public String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
