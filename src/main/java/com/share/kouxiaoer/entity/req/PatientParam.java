/*
 * Names one patient by patientNo, sent together with the inherited code.
 */
package com.share.kouxiaoer.entity.req;

public class PatientParam extends Req {

    public String patientNo;

    public String getPatientNo() {
        return patientNo;
    }

    public void setPatientNo(String patientNo) {
        this.patientNo = patientNo;
    }
}
