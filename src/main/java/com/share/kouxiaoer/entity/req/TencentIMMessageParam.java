/*
 * Carries message metadata for Tencent IM: sender IM id, target identity, sender nickname,
 * receiver, and two int codes. Unlike the other request classes here, it does not extend Req.
 */
package com.share.kouxiaoer.entity.req;

/**
 * msgType and type are separate ints that are 0 when unset. type's listed codes run from 1 to 5,
 * so 0 is outside them.
 */
public class TencentIMMessageParam {
    //消息发送者（IMID）
    public String fromHeader;
    //目标用户（IMID）身份信息
    public String referer;
    //消息发送者昵称
    public String fromName;
    //消息指向的接收者
    public String id;
    //消息类型
    public int msgType;
    //消息的类型 1-图片，2-图文，3-语音，4-文件，5--音视频
    public int type;

    public String getFromHeader() {
        return fromHeader;
    }

    public String getFromName() {
        return fromName;
    }

    public String getId() {
        return id;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getReferer() {
        return referer;
    }

    public int getType() {
        return type;
    }

    public void setFromHeader(String fromHeader) {
        this.fromHeader = fromHeader;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    public void setType(int type) {
        this.type = type;
    }
}
