/*
 * Pairs a userId with an all flag; all is a primitive boolean, so it is false unless set.
 */
package com.share.kouxiaoer.entity.req;

public class ValvoBexParam extends Req {

    public boolean all;
    public String userId;

    public boolean isAll() {
        return all;
    }

    public void setAll(boolean all) {
        this.all = all;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
