/*
 * Carries a platform string and a userId beside Req's code; either stays null until its setter
 * runs.
 */
package com.share.kouxiaoer.entity.req;

public class HomeParam extends Req {

    public String platform;
    public String userId;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
