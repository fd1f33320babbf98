/*
 * Gathers phone, pass and validateCode for a password change, exposing setters only and leaving
 * reads to the public fields.
 */
package com.share.kouxiaoer.entity.req;

public class ModifyPwdParam extends Req {
    public String phone;
    public String pass;
    public String validateCode;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }
}
