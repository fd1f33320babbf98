/*
 * Request parameter for adding a consultation record, naming a doctor and a patient plus two
 * integer codes.
 */
package com.share.kouxiaoer.entity.req;

public class AddConsultationRecordParam extends Req {

    public String doctorID;
    /**
     * entrance and type are ints, so an unset value reads as 0 rather than null, and nothing here
     * defines or limits the codes.
     */
    public int entrance;
    public String patientNo;
    public int type;

    public String getDoctorID() {
        return doctorID;
    }

    public int getEntrance() {
        return entrance;
    }

    public String getPatientNo() {
        return patientNo;
    }

    public int getType() {
        return type;
    }

    public void setDoctorID(String doctorID) {
        this.doctorID = doctorID;
    }

    public void setEntrance(int entrance) {
        this.entrance = entrance;
    }

    public void setPatientNo(String patientNo) {
        this.patientNo = patientNo;
    }

    public void setType(int type) {
        this.type = type;
    }
}
