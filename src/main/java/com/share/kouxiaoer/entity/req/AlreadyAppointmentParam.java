/*
 * Request parameter with a patient number and a referer string. Both are plain Strings that stay
 * null unless set.
 */
package com.share.kouxiaoer.entity.req;

public class AlreadyAppointmentParam extends Req {


    public String patientNo;
    public String referer;

    public String getPatientNo() {
        return patientNo;
    }

    public String getReferer() {
        return referer;
    }

    public void setPatientNo(String patientNo) {
        this.patientNo = patientNo;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }
}
