/*
 * Request parameter with a record id and a delCard flag.
 */
package com.share.kouxiaoer.entity.req;

public class CancelServiceParam extends Req {

    public String recordId;
    /**
     * A primitive boolean, so leaving it out gives false rather than null.
     */
    public boolean delCard;

    public String getRecordId() {
        return recordId;
    }

    public boolean isDelCard() {
        return delCard;
    }

    public void setDelCard(boolean delCard) {
        this.delCard = delCard;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
}
