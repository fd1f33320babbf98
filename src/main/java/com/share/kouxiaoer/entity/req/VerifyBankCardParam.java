/*
 * Carries one bank card number as a string, with no format check here.
 */
package com.share.kouxiaoer.entity.req;

public class VerifyBankCardParam extends Req {
    //银行卡号
    public String cardNo ;

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }
}
