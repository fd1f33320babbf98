/*
 * Holds one chat message as a plain mutable record. Server-side fields such as IM ids, names,
 * contents and time strings sit beside Tencent IM SDK objects (the raw TIMMessage and one TIMElem)
 * and client-side state whose names start with local. Every field is public and also has a getter
 * and setter pair, so callers can use either path and both see the same value. No method reads one
 * field to derive another; each accessor only stores or returns its own field.
 */
package com.share.kouxiaoer.entity.resp.main.home;

import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;

import java.util.UUID;

public class Chat {
    public String consultationID;
    public int confirm;
    public String contents;
    public String createTime;
    /**
     * A plain int with no constants or checks in this class, so any value is accepted, including 0
     * when it is never set.
     */
    public int type;
    /**
     * The text form and endTimeStamp are independent fields: setting one leaves the other
     * unchanged, so code that fills one must fill the other itself.
     */
    public String endTime;
    public String finishTime;
    public String fromIMID;
    public String fromName;
    public String senderHead;
    /**
     * The constructor fills this id. setId can replace it with any string, and after that the
     * value is no longer guaranteed to be unique.
     */
    public String id; //自定义一个UUID
    public String imMsgKey;
    public int status;
    public String toIMID;
    public String toName;
    public int whetherDelete;
    public int whetherRead;
    /**
     * end and finish are booleans kept apart from endTime and finishTime; no setter here derives
     * one from the other.
     */
    public boolean end;
    public boolean finish;
    public boolean isSelf;//自己的
    public boolean isRevoke;//是否是撤销
    public long endTimeStamp;
    /**
     * The explicit 0 matches Java's default for long, so a stamp of 0 means it was never set
     * through setFinishTimeStamp.
     */
    public long finishTimeStamp=0;
    /**
     * Holds a reference to the SDK objects as passed in; nothing in this class reads or changes
     * them.
     */
    public TIMElem element;
    public TIMMessage TIMMessage;
    public String realSender;
    public String realSenderName;

    /**
     * Starts at 0 on every new message. Its other values are not defined in this class, so callers
     * set and read it by their own rules.
     */
    public int localMsgStatus=0;
    public boolean localFileUploadSuccess = false;
    public boolean localFile=false;//本地文件
    /**
     * Each new instance draws a fresh random UUID string, 36 characters including hyphens, so two
     * messages built one after the other get different ids without any counter.
     */
    public Chat() {
        this.id = UUID.randomUUID().toString();
    }

    public int getConfirm() {
        return confirm;
    }

    public String getConsultationID() {
        return consultationID;
    }

    public String getContents() {
        return contents;
    }

    public String getCreateTime() {
        return createTime;
    }

    public TIMElem getElement() {
        return element;
    }

    public String getEndTime() {
        return endTime;
    }

    public long getEndTimeStamp() {
        return endTimeStamp;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public long getFinishTimeStamp() {
        return finishTimeStamp;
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

    public String getImMsgKey() {
        return imMsgKey;
    }

    public int getLocalMsgStatus() {
        return localMsgStatus;
    }

    public String getRealSender() {
        return realSender;
    }

    public String getRealSenderName() {
        return realSenderName;
    }

    public String getSenderHead() {
        return senderHead;
    }

    public int getStatus() {
        return status;
    }

    /**
     * The field has the same name as the imported SDK type, so the getter and setter spell the
     * type fully qualified; both still name the same class.
     */
    public com.tencent.imsdk.TIMMessage getTIMMessage() {
        return TIMMessage;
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

    public int getWhetherDelete() {
        return whetherDelete;
    }

    public int getWhetherRead() {
        return whetherRead;
    }

    public boolean isEnd() {
        return end;
    }

    public boolean isFinish() {
        return finish;
    }

    public boolean isLocalFile() {
        return localFile;
    }

    public boolean isLocalFileUploadSuccess() {
        return localFileUploadSuccess;
    }

    public boolean isRevoke() {
        return isRevoke;
    }

    public boolean isSelf() {
        return isSelf;
    }

    public void setConfirm(int confirm) {
        this.confirm = confirm;
    }

    public void setConsultationID(String consultationID) {
        this.consultationID = consultationID;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setElement(TIMElem element) {
        this.element = element;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEndTimeStamp(long endTimeStamp) {
        this.endTimeStamp = endTimeStamp;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public void setFinishTimeStamp(long finishTimeStamp) {
        this.finishTimeStamp = finishTimeStamp;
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

    public void setImMsgKey(String imMsgKey) {
        this.imMsgKey = imMsgKey;
    }

    public void setLocalFile(boolean localFile) {
        this.localFile = localFile;
    }

    public void setLocalFileUploadSuccess(boolean localFileUploadSuccess) {
        this.localFileUploadSuccess = localFileUploadSuccess;
    }

    public void setLocalMsgStatus(int localMsgStatus) {
        this.localMsgStatus = localMsgStatus;
    }

    public void setRealSender(String realSender) {
        this.realSender = realSender;
    }

    public void setRealSenderName(String realSenderName) {
        this.realSenderName = realSenderName;
    }

    /**
     * Bean-style setter for the property revoke: it writes the is-prefixed field that isRevoke()
     * returns.
     */
    public void setRevoke(boolean revoke) {
        isRevoke = revoke;
    }

    /**
     * It writes isSelf in the same way that setRevoke writes isRevoke.
     */
    public void setSelf(boolean self) {
        isSelf = self;
    }

    public void setSenderHead(String senderHead) {
        this.senderHead = senderHead;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTIMMessage(com.tencent.imsdk.TIMMessage TIMMessage) {
        this.TIMMessage = TIMMessage;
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

    public void setWhetherDelete(int whetherDelete) {
        this.whetherDelete = whetherDelete;
    }

    public void setWhetherRead(int whetherRead) {
        this.whetherRead = whetherRead;
    }
}
