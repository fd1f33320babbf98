/*
 * Request parameter with a user id and a boolean flag.
 */
package com.share.kouxiaoer.entity.req;

public class AddressManagementParam extends Req {


    public String userId;
    /**
     * The field is named getDefault, so its accessors become isGetDefault and setGetDefault. It is
     * false when unset.
     */
    public boolean getDefault;

    public String getUserId() {
        return userId;
    }

    public boolean isGetDefault() {
        return getDefault;
    }

    public void setGetDefault(boolean aDefault) {
        getDefault = aDefault;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
