/*
 * Adds a childcare order id to all the fields of SigningProductParam, so one object carries both
 * sets.
 */
package com.share.kouxiaoer.entity.req;

public class SigningProductTipParam extends SigningProductParam{

    public String childcareOrderId;

    public String getChildcareOrderId() {
        return childcareOrderId;
    }

    public void setChildcareOrderId(String childcareOrderId) {
        this.childcareOrderId = childcareOrderId;
    }
}
