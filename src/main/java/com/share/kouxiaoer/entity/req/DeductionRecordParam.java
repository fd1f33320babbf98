/*
 * Sends a single signId with the inherited code; nothing checks it before it is stored.
 */
package com.share.kouxiaoer.entity.req;

public class DeductionRecordParam extends Req {

    public String signId;

    public String getSignId() {
        return signId;
    }

    public void setSignId(String signId) {
        this.signId = signId;
    }
}
