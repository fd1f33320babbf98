package com.share.kouxiaoer.entity.req;

public class ConditionConfirmParam extends Req {

    public String id;        // the chat message that asks the patient to confirm
    public String recordId;  // the consultation it belongs to

    public void setId(String id) {
        this.id = id;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
}
