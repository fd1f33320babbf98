/*
 * Asks for a page of records for a userId and patientNo, with int current and size defaulting to
 * 0; it offers setters only, so values are read back through the public fields.
 */
package com.share.kouxiaoer.entity.req;

public class MedicalRecordListParam extends Req {

    public String userId;
    public String patientNo;
    public int current;
    public int size;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPatientNo(String patientNo) {
        this.patientNo = patientNo;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
