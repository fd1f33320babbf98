/*
 * Carries an id, a consultation id and a message sequence for revoking a group message. msgSeq is
 * kept as a string, not a number, and all three stay null until set.
 */
package com.share.kouxiaoer.entity.req;

public class RevokeGroupMessageParam extends Req {

    public String id;
    public String consultId;
    public String msgSeq;

    public String getConsultId() {
        return consultId;
    }

    public String getId() {
        return id;
    }

    public String getMsgSeq() {
        return msgSeq;
    }

    public void setConsultId(String consultId) {
        this.consultId = consultId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMsgSeq(String msgSeq) {
        this.msgSeq = msgSeq;
    }
}
