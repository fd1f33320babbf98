/*
 * Carries recordId alone; the string is null until setRecordId runs.
 */
package com.share.kouxiaoer.entity.req;

public class ConstitutionResultParam extends Req {

    public String recordId;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
}
