/*
 * Looks up a patient by cardNo, iDNumber and patientName strings beside Req's code.
 */
package com.share.kouxiaoer.entity.req;

public class PatientInfoParam extends Req {

    public String cardNo;
    /**
     * Its accessors are spelled getIDNumber and setIDNumber, so code reaching them by name must
     * match that exact casing.
     */
    public String iDNumber;
    public String patientName;

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getIDNumber() {
        return iDNumber;
    }

    public void setIDNumber(String iDNumber) {
        this.iDNumber = iDNumber;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }
}
