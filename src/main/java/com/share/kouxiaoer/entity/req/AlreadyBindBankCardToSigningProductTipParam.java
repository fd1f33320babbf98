/*
 * Extends the bind-card parameter with a childcare order id, so a request carries every parent
 * field plus this one.
 */
package com.share.kouxiaoer.entity.req;

public class AlreadyBindBankCardToSigningProductTipParam extends AlreadyBindBankCardToSigningProductParam {
    public String childcareOrderId;

    public String getChildcareOrderId() {
        return childcareOrderId;
    }

    public void setChildcareOrderId(String childcareOrderId) {
        this.childcareOrderId = childcareOrderId;
    }
}
