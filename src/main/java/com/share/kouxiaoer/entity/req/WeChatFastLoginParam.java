/*
 * Carries nickname, openid and wxUnionid beside Req's code, the fields of
 * WeChatFastLoginOrRegiserParam minus head, phone and validateCode.
 */
package com.share.kouxiaoer.entity.req;

public class WeChatFastLoginParam extends Req {

    public String nickname;
    public String openid;
    public String wxUnionid;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getWxUnionid() {
        return wxUnionid;
    }

    public void setWxUnionid(String wxUnionid) {
        this.wxUnionid = wxUnionid;
    }
}
