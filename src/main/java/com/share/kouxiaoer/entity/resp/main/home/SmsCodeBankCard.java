/*
 * Pairs an order number with a bank card id; both are Strings that the plain accessors store and
 * return as given.
 */
package com.share.kouxiaoer.entity.resp.main.home;

public class SmsCodeBankCard {

    public String orderNo;

    public String bankCardId;

    public String getBankCardId() {
        return bankCardId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setBankCardId(String bankCardId) {
        this.bankCardId = bankCardId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
