/*
 * Collects userId, the new phone, a validateCode and pass for a phone change; it has setters only,
 * so the public fields are read directly.
 */
package com.share.kouxiaoer.entity.req;

public class ModifyPhoneParam extends Req {
    public String userId;
    public String phone;
    public String validateCode;
    public String pass;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }
}
