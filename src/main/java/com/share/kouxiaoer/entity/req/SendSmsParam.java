/*
 * Sends a phone number and a type string with Req's code; both are stored without validation.
 */
package com.share.kouxiaoer.entity.req;

public class SendSmsParam extends Req {

    public String phone;
    public String type;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
