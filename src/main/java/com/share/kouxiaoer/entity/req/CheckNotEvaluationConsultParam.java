/*
 * Request parameter carrying one patient number, stored and returned with no checks.
 */
package com.share.kouxiaoer.entity.req;

public class CheckNotEvaluationConsultParam extends Req {

    public String patientNo;

    public String getPatientNo() {
        return patientNo;
    }

    public void setPatientNo(String patientNo) {
        this.patientNo = patientNo;
    }
}
