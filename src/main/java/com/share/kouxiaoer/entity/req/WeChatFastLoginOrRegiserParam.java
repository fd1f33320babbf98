/*
 * Combines WeChat identity strings, openid and wxUnionid, with profile fields head and nickname
 * and with phone plus validateCode, all beside Req's code.
 */
package com.share.kouxiaoer.entity.req;

public class WeChatFastLoginOrRegiserParam extends Req {

    /**
     * All six fields are treated alike: each is a String stored unchanged, with no rule that any
     * must be set.
     */
    public String head;
    public String nickname;
    /**
     * openid and wxUnionid are separate fields, so both must be set for the request to carry both.
     */
    public String openid;
    public String phone;
    public String validateCode;
    public String wxUnionid;

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getValidateCode() {
        return validateCode;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }

    public String getWxUnionid() {
        return wxUnionid;
    }

    public void setWxUnionid(String wxUnionid) {
        this.wxUnionid = wxUnionid;
    }
}
