/*
 * Carries one record id for a record query; it stays null until set.
 */
package com.share.kouxiaoer.entity.req;

public class QueryRecordParam extends Req {

    public String recordId;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

}
