/*
 * Groups a target string, an int TypeID and two string identifiers into one request object with
 * plain accessors.
 */
package com.share.kouxiaoer.model;

public class RequestBean {

    private String target;
    private int TypeID;
    private String PatientNo;
    private String PayID;

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public int getTypeID() {
        return TypeID;
    }

    /**
     * The field starts with a capital letter, so the lowercase parameter does not shadow it and no
     * this prefix is needed; TypeID reads 0 until set.
     */
    public void setTypeID(int typeID) {
        TypeID = typeID;
    }

    public String getPatientNo() {
        return PatientNo;
    }

    public void setPatientNo(String patientNo) {
        PatientNo = patientNo;
    }

    public String getPayID() {
        return PayID;
    }

    public void setPayID(String payID) {
        PayID = payID;
    }
}
