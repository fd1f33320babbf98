/*
 * Carries phone and pass for a login; both strings are kept as given, with no checks, beside Req's
 * code.
 */
package com.share.kouxiaoer.entity.req;

public class PhoneLoginParam extends Req {

    public String pass;
    public String phone;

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
}
