/*
 * Identifies one record by patientNo plus xh, both strings stored unchanged, alongside the
 * inherited code field.
 */
package com.share.kouxiaoer.entity.req;

public class MedicalRecordDetailParam extends Req {

    public String patientNo;
    public String xh;

    public String getPatientNo() {
        return patientNo;
    }

    public void setPatientNo(String patientNo) {
        this.patientNo = patientNo;
    }

    public String getXh() {
        return xh;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }
}
