/*
 * Extends SmsCodeBankCardParam with a childcare order id, so it carries all of the parent's fields
 * plus that one.
 */
package com.share.kouxiaoer.entity.req;

public class SmsCodeBankCardTipParam extends SmsCodeBankCardParam{

    public String childcareOrderId;

    public String getChildcareOrderId() {
        return childcareOrderId;
    }

    public void setChildcareOrderId(String childcareOrderId) {
        this.childcareOrderId = childcareOrderId;
    }
}
