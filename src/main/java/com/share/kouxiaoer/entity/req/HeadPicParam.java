/*
 * Pairs a head value with the userId it belongs to; both are plain strings stored as given, next
 * to Req's code.
 */
package com.share.kouxiaoer.entity.req;

public class HeadPicParam extends Req {

    public String head;
    public String userId;

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
