/*
 * Request parameter carrying one patient id, stored and returned without any validation.
 */
package com.share.kouxiaoer.entity.req;

public class ChildBodyConstitutionQuestionListParam extends Req {

    public String patientId;

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }
}
