/*
 * Carries one phone string with the code inherited from Req.
 */
package com.share.kouxiaoer.entity.req;

public class VerifyPhoneParam extends Req {

    public String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
