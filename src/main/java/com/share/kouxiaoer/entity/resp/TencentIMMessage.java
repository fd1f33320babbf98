/*
 * Serializable record of one message: text contents, identifiers, paired from and to fields,
 * integer codes and two kinds of time value, all read and written through plain accessors with no
 * validation.
 */
package com.share.kouxiaoer.entity.resp;

import java.io.Serializable;

/**
 * Every field is a String or a primitive, so Java serialization of this class needs nothing
 * further from its fields.
 */
public class TencentIMMessage implements Serializable {

    /**
     * confirm, msgStatus, msgType and type are bare ints with no constants defined here, so an
     * unset one reads as 0 and cannot be told apart from an explicit 0.
     */
    public int confirm;
    public String contents;
    public String createTime;
    /**
     * Time is held in two forms, createTime as a string and endTimeStamp as a long; nothing here
     * converts between them or keeps them consistent.
     */
    public long endTimeStamp;
    /**
     * The from* and to* fields form parallel pairs of IM ID and name, and only the from side also
     * carries a header value.
     */
    public String fromHeader;
    public String fromIMID;
    public String fromName;
    /**
     * id and msgId are separate string identifiers; neither is generated or checked here.
     */
    public String id;
    public String msgId;
    public int msgStatus;
    public int msgType;
    public String referer;
    public String toIMID;
    public String toName;
    public int type;

    public int getConfirm() {
        return confirm;
    }

    public String getContents() {
        return contents;
    }

    public String getCreateTime() {
        return createTime;
    }

    public long getEndTimeStamp() {
        return endTimeStamp;
    }

    public String getFromHeader() {
        return fromHeader;
    }

    public String getFromIMID() {
        return fromIMID;
    }

    public String getFromName() {
        return fromName;
    }

    public String getId() {
        return id;
    }

    public String getMsgId() {
        return msgId;
    }

    public int getMsgStatus() {
        return msgStatus;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getReferer() {
        return referer;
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

    public void setConfirm(int confirm) {
        this.confirm = confirm;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEndTimeStamp(long endTimeStamp) {
        this.endTimeStamp = endTimeStamp;
    }

    public void setFromHeader(String fromHeader) {
        this.fromHeader = fromHeader;
    }

    public void setFromIMID(String fromIMID) {
        this.fromIMID = fromIMID;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setMsgStatus(int msgStatus) {
        this.msgStatus = msgStatus;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setReferer(String referer) {
        this.referer = referer;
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
