/*
 * Request parameter carrying one record id, stored and returned without checks.
 */
package com.share.kouxiaoer.entity.req;

public class AllAsReadParam extends Req {

    public String recordId;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
}
