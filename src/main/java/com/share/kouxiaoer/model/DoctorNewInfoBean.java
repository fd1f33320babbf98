/*
 * Holds a doctor's number, name and group name in public fields. Only doctorNo has a setter, so
 * the other two are written directly.
 */
package com.share.kouxiaoer.model;

public class DoctorNewInfoBean {

    public String doctorNo;

    public String doctorName;

    public String groupName;

    public String getDoctorNo() {
        return doctorNo;
    }

    public void setDoctorNo(String doctorNo) {
        this.doctorNo = doctorNo;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getGroupName() {
        return groupName;
    }
}
