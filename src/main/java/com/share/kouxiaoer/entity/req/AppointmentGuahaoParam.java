/*
 * Request parameter for booking by date, doctor HIS number, patient number, referer and shift.
 */
package com.share.kouxiaoer.entity.req;

public class AppointmentGuahaoParam extends Req {

    /**
     * The expected pattern is not enforced, so any String is stored unchanged.
     */
    public String date;        // yyyy-MM-dd
    public String doctorNo;    // 医生HIS号
    public String patientNo;
    public String referer;
    /**
     * shift is a String, not an int, so the codes are sent as "0" or "1", and nothing here rejects
     * other values.
     */
    public String shift;       // 0为早、1为午

    public String getDate() {
        return date;
    }

    public String getDoctorNo() {
        return doctorNo;
    }

    public String getPatientNo() {
        return patientNo;
    }

    public String getReferer() {
        return referer;
    }

    public String getShift() {
        return shift;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDoctorNo(String doctorNo) {
        this.doctorNo = doctorNo;
    }

    public void setPatientNo(String patientNo) {
        this.patientNo = patientNo;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }
}
