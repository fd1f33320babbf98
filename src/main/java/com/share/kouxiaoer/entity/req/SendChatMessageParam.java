/*
 * Carries one chat message: its record id, text contents, an int type, a creation time string,
 * sender and receiver names and IM ids, and a message id.
 */
package com.share.kouxiaoer.entity.req;

public class SendChatMessageParam extends Req {

    /**
     * id is an int while msgId is a String, so they are separate identifiers; id and type are 0
     * when not set.
     */
    public int id;
    public String recordId;
    public String contents;
    public int type;
    /**
     * createTime is stored as text exactly as given; no format is parsed or checked here.
     */
    public String createTime;
    public String fromName;
    public String toName;
    /**
     * fromIMID and toIMID sit beside fromName and toName, but nothing here keeps a name consistent
     * with its IM id.
     */
    public String fromIMID;
    public String toIMID;
    public String msgId;

    public String getContents() {
        return contents;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFromIMID() {
        return fromIMID;
    }

    public String getFromName() {
        return fromName;
    }

    public int getId() {
        return id;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getToIMID() {
        return toIMID;
    }

    public String getToName() {
        return toName;
    }

    public int getType() {
        return type;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFromIMID(String fromIMID) {
        this.fromIMID = fromIMID;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setToIMID(String toIMID) {
        this.toIMID = toIMID;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public void setType(int type) {
        this.type = type;
    }
}
