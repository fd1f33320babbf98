/*
 * Holds a userId plus current and size ints. The ints stay 0 when never set, so callers set both
 * before the request is built.
 */
package com.share.kouxiaoer.entity.req;

public class ConstitutionTestRecordParam extends Req {

    public String userId;
    public int current;
    public int size;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
