/*
 * Request parameter with a patient number, patient phone, user id and validation code, all plain
 * Strings.
 */
package com.share.kouxiaoer.entity.req;

public class BindValvoBexParam extends Req {

    public String patientNo;
    /**
     * The phone is stored as given, with no length or digit check.
     */
    public String patientPhone;
    public String userId;
    /**
     * The code is only carried here. No comparison or expiry check happens in this class.
     */
    public String validateCode;

    public String getPatientNo() {
        return patientNo;
    }

    public String getPatientPhone() {
        return patientPhone;
    }

    public String getUserId() {
        return userId;
    }

    public String getValidateCode() {
        return validateCode;
    }

    public void setPatientNo(String patientNo) {
        this.patientNo = patientNo;
    }

    public void setPatientPhone(String patientPhone) {
        this.patientPhone = patientPhone;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }
}
