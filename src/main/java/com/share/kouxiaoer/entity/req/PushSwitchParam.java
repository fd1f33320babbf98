/*
 * Carries a user id and an allPush flag; because allPush is a primitive boolean, it is false
 * unless set.
 */
package com.share.kouxiaoer.entity.req;

public class PushSwitchParam extends Req {

    public String userId;

    public boolean allPush;
    public String getUserId() {
        return userId;
    }
    public boolean isAllPush() {
        return allPush;
    }
    public void setAllPush(boolean allPush) {
        this.allPush = allPush;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }


}
