/*
 * Holds only a recordId string, null until set, as a Serializable object with a getter and setter.
 */
package com.share.kouxiaoer.entity.resp.main.home;

import java.io.Serializable;

public class ConstitutionTestRecord implements Serializable {

    public String recordId;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
}
