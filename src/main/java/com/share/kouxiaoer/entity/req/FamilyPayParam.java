/*
 * Carries the orderNo to pay for, beside Req's code, with plain get and set access.
 */
package com.share.kouxiaoer.entity.req;

public class FamilyPayParam extends Req {

    public String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
