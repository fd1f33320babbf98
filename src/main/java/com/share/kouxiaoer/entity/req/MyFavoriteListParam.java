/*
 * Pages a list for userId using int current and size, which default to 0 when left unset; all
 * three fields have get and set accessors.
 */
package com.share.kouxiaoer.entity.req;

public class MyFavoriteListParam extends Req {

    public int current;
    public int size;
    public String userId;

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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
