/*
 * Request parameter carrying one recipel number, stored and returned without validation.
 */
package com.share.kouxiaoer.entity.req;

public class CancelLiliaoOrderParam extends Req {

    public String recipelNo;

    public String getRecipelNo() {
        return recipelNo;
    }

    public void setRecipelNo(String recipelNo) {
        this.recipelNo = recipelNo;
    }
}
