/*
 * Carries phone, pass and validateCode for registration, each with a getter and setter and stored
 * as given beside Req's code; nothing here checks that they are present.
 */
package com.share.kouxiaoer.entity.req;

public class RegisterParam extends Req {

    public String pass;
    public String phone;
    public String validateCode;

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getValidateCode() {
        return validateCode;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }
}
