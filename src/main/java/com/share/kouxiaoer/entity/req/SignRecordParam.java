/*
 * Scopes its request to a single userId beside the inherited code.
 */
package com.share.kouxiaoer.entity.req;

public class SignRecordParam extends Req {

    public String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
