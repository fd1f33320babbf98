/*
 * Carries a userId through a setter only; the public field serves for reading.
 */
package com.share.kouxiaoer.entity.req;

public class UnBindThreeLoginParam extends Req {
    public String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
