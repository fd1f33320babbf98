/*
 * Plain holder for one PUSH_MESSAGE row: a nullable Long id, user and relation ids, three text
 * fields, int codes for push type, category, type and status, a red-dot counter and two nullable
 * timestamps. PushMessageDao builds new objects through the twelve-argument constructor and
 * refreshes existing ones through the setters. The no-argument constructor leaves every field at
 * its Java default, null or 0.
 */
package com.share.kouxiaoer.entity.dao;

import java.util.Date;

/**
 * Row entity for PUSH_MESSAGE: one record per pushed consultation or order, with its red-dot
 * count. Fields follow the DAO's column order 0 to 11.
 */
public class PushMessage {
    /**
     * Null until the row is inserted; PushMessageDao's updateKeyAfterInsert writes the generated
     * row id back here, and hasKey treats a null id as not yet stored.
     */
    public Long id;
    public String userId;
    /**
     * The int fields map to NOT NULL columns, so a value that was never set is stored as 0, not
     * NULL.
     */
    public int pushType;
    public int category;
    public int type;
    public String relationId;
    public String title;
    public String content;
    public int status;
    /**
     * A plain counter copied to and from RED_DOT_COUNT; no increment or reset logic lives in this
     * class.
     */
    public int redDotCount;
    /**
     * Kept as a Date here but stored as Date.getTime() milliseconds; a null date is left unbound
     * and ends up as NULL in the column.
     */
    public Date createTime;
    public Date updateTime;

    /**
     * The argument order matches the DAO's cursor offsets 0 to 11; swapping two arguments of the
     * same type, such as category and type, would still compile but would put each value in the
     * wrong field.
     */
    public PushMessage(Long id, String userId, int pushType, int category, int type, String relationId,
                       String title, String content, int status, int redDotCount, Date createTime, Date updateTime) {
        this.id = id;
        this.userId = userId;
        this.pushType = pushType;
        this.category = category;
        this.type = type;
        this.relationId = relationId;
        this.title = title;
        this.content = content;
        this.status = status;
        this.redDotCount = redDotCount;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    public PushMessage() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getRedDotCount() {
        return redDotCount;
    }

    public void setRedDotCount(int redDotCount) {
        this.redDotCount = redDotCount;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}
