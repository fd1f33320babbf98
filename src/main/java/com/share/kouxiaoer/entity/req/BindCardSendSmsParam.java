/*
 * Holds four strings sent together: account, patientName, phone and type. type is a String, not an
 * int, so callers pass its text form. All four start as null, and nothing here checks the phone's
 * format.
 */
package com.share.kouxiaoer.entity.req;

public class BindCardSendSmsParam extends Req {

    public String account;
    public String patientName;
    public String phone;
    public String type;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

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
