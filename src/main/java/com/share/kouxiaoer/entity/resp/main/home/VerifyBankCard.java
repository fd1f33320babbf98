/*
 * Holds the result of a bank card check as plain mutable fields: the bank name, the card number, a
 * card type code with its display name, a state string and a validated flag. Every field is
 * public, and each getter or setter only reads or writes its field, so callers may use either
 * route.
 */
package com.share.kouxiaoer.entity.resp.main.home;

/**
 * 放款账号验证
 */

public class VerifyBankCard {

    public String bankName;//银行名称
    public String cardNo;//银行卡号
    public String cardType;//银行卡类型
    public String cardTypeName;//银行卡类型名称
    public String state;//状态
    public boolean validated;//验证结果

    public String getBankName() {
        return bankName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public String getState() {
        return state;
    }

    /**
     * Until it is set, validated is false (the Java default), so a freshly built object reads as
     * not validated.
     */
    public boolean getValidated() {
        return validated;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setValidated(boolean validated) {
        this.validated = validated;
    }
}
