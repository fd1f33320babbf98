/*
 * Has the same recordId and delCard fields as CancelServiceParam plus a forced flag, declared
 * again here rather than inherited.
 */
package com.share.kouxiaoer.entity.req;

public class CancelService2Param extends Req {

    public String recordId;
    public boolean delCard;
    /**
     * Both flags are primitive booleans, so an unset request sends false for each.
     */
    public boolean forced;

    public String getRecordId() {
        return recordId;
    }

    public boolean isDelCard() {
        return delCard;
    }

    public boolean isForced() {
        return forced;
    }

    public void setDelCard(boolean delCard) {
        this.delCard = delCard;
    }

    public void setForced(boolean forced) {
        this.forced = forced;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
}
