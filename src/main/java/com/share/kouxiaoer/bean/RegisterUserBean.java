/*
 * Holds a card number and a password as public fields, readable directly or through their getters
 * and setters.
 */
package com.share.kouxiaoer.bean;

public class RegisterUserBean {

    public String cardNo;
    public String password;

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
