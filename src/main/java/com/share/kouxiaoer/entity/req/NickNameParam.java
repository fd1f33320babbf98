/*
 * Pairs a new nickname with the userId it applies to; both are strings sent with Req's code.
 */
package com.share.kouxiaoer.entity.req;

public class NickNameParam extends Req {

    public String nickname;
    public String userId;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
