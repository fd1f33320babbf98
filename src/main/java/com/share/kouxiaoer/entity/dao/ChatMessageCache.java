/*
 * Chat message kept in the local cache and persisted by ChatMessageCacheDao into the
 * CHAT_MESSAGE_CACHE table, keyed by the string id. The DAO rebuilds rows through the full
 * constructor, while the no-argument constructor keeps the field defaults. Boolean fields have
 * both get and is accessors, and the DAO uses the get form.
 */
package com.share.kouxiaoer.entity.dao;

import java.util.Date;
import java.util.UUID;

public class ChatMessageCache {
    /**
     * Every new instance gets a random UUID string, so it already carries a primary key before
     * insert; when rows are loaded, the DAO replaces it with the stored id.
     */
    public String id = UUID.randomUUID().toString();

    public java.util.Date localCreateTime;

    public String consultationID;

    public String contents;

    public int type;

    /**
     * Starts at 0 and is stored in a NOT NULL column.
     */
    public int localMsgStatus = 0;

    public boolean localFileUploadSuccess = false;

    public boolean localFile = false;


    /**
     * Parameter order matches columns 0 to 7 as read by ChatMessageCacheDao.readEntity.
     */
    public ChatMessageCache(String id, java.util.Date localCreateTime,
            String consultationID, String contents, int type, int localMsgStatus,
            boolean localFileUploadSuccess, boolean localFile) {
        this.id = id;
        this.localCreateTime = localCreateTime;
        this.consultationID = consultationID;
        this.contents = contents;
        this.type = type;
        this.localMsgStatus = localMsgStatus;
        this.localFileUploadSuccess = localFileUploadSuccess;
        this.localFile = localFile;
    }

    public ChatMessageCache() {
    }


    public void setId(String id){
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public java.util.Date getLocalCreateTime() {
        return localCreateTime;
    }

    public void setLocalCreateTime(java.util.Date localCreateTime) {
        this.localCreateTime = localCreateTime;
    }

    public String getConsultationID() {
        return consultationID;
    }

    public void setConsultationID(String consultationID) {
        this.consultationID = consultationID;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLocalMsgStatus() {
        return localMsgStatus;
    }

    public void setLocalMsgStatus(int localMsgStatus) {
        this.localMsgStatus = localMsgStatus;
    }

    public boolean getLocalFileUploadSuccess() {
        return localFileUploadSuccess;
    }

    public void setLocalFileUploadSuccess(boolean localFileUploadSuccess) {
        this.localFileUploadSuccess = localFileUploadSuccess;
    }

    public boolean isLocalFileUploadSuccess() {
        return this.localFileUploadSuccess;
    }

    public boolean getLocalFile() {
        return localFile;
    }

    public void setLocalFile(boolean localFile) {
        this.localFile = localFile;
    }

    public boolean isLocalFile() {
        return this.localFile;
    }
}
