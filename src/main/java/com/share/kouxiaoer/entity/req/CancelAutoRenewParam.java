/*
 * Request parameter carrying one bank card id, stored and returned unchanged.
 */
package com.share.kouxiaoer.entity.req;

public class CancelAutoRenewParam extends Req {


    public String bankCardId;

    public String getBankCardId() {
        return bankCardId;
    }

    public void setBankCardId(String bankCardId) {
        this.bankCardId = bankCardId;
    }
}
