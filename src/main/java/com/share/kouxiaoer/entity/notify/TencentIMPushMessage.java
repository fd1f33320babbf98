/*
 * Holds one push message as plain data: the sender and receiver identities and names, the content,
 * the creation time, status codes and an optional nested PushExt record. Every field is public and
 * also has a getter and setter that only read or assign it, with no validation or conversion, so
 * callers can use either route. Both classes implement Serializable, so an instance and its
 * PushExt can go through Java serialization together.
 */
package com.share.kouxiaoer.entity.notify;

import java.io.Serializable;

public class TencentIMPushMessage implements Serializable {


    /**
     * Numeric codes such as msgType, type and msgStatus read as 0 until set, and nothing here
     * restricts their range.
     */
    public int msgType;
    public String toIMID;
    public int type;
    public String toName;
    public String fromHeader;
    /**
     * Kept as a String, so no date parsing or format check happens in this class.
     */
    public String createTime;
    public String fromIMID;
    /**
     * Stays null until setPushExt is called or the field is assigned, and getPushExt returns it as
     * is.
     */
    public PushExt pushExt;
    public int msgStatus;
    public String msgId;
    public String fromName;
    public String contents;
    public String id;
    public String referer;


    /**
     * Static nested, so it can be created without an outer instance. It must itself be
     * Serializable because a non-null pushExt is written along with the outer object, and a
     * non-serializable value there would make serialization fail.
     */
    public static class PushExt implements Serializable {
        public int category;
        public String relationId;
        public int status;
        public int type;

        public int getCategory() {
            return category;
        }

        public String getRelationId() {
            return relationId;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public void setRelationId(String relationId) {
            this.relationId = relationId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    public String getContents() {
        return contents;
    }

    public String getCreateTime() {
        return createTime;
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

    public PushExt getPushExt() {
        return pushExt;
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

    public void setContents(String contents) {
        this.contents = contents;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public void setPushExt(PushExt pushExt) {
        this.pushExt = pushExt;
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
