/*
 * Request parameter that links a user id to an external login identity, given by openid, wxUnionid
 * and a nickname.
 */
package com.share.kouxiaoer.entity.req;

public class BindThreeLoginParam extends Req {

    public String nickname;
    public String openid;
    public String userId;
    /**
     * openid and wxUnionid are separate fields, so a request can carry either or both. Any that
     * are not set stay null.
     */
    public String wxUnionid;

    public String getNickname() {
        return nickname;
    }

    public String getOpenid() {
        return openid;
    }

    public String getUserId() {
        return userId;
    }

    public String getWxUnionid() {
        return wxUnionid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWxUnionid(String wxUnionid) {
        this.wxUnionid = wxUnionid;
    }
}
