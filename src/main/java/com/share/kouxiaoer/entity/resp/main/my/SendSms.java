/*
 * Holds one String, validateCode, with a plain getter and setter. It is null until set and is
 * returned exactly as stored.
 */
package com.share.kouxiaoer.entity.resp.main.my;

public class SendSms {

    public String validateCode;

    public String getValidateCode() {
        return validateCode;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }
}
