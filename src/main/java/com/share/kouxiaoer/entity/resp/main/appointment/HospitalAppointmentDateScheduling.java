/*
 * Groups one day's doctors: toDayName holds the day label and doctorList holds
 * HospitalAppointmentDateSchedulingDoctor entries, both plain fields with no logic.
 */
package com.share.kouxiaoer.entity.resp.main.appointment;

import java.util.List;

/**
 * 日期
 */
public class HospitalAppointmentDateScheduling {

    public String toDayName;
    /**
     * Null until set.
     */
    public List<HospitalAppointmentDateSchedulingDoctor> doctorList;

    public List<HospitalAppointmentDateSchedulingDoctor> getDoctorList() {
        return doctorList;
    }

    public String getToDayName() {
        return toDayName;
    }

    public void setDoctorList(List<HospitalAppointmentDateSchedulingDoctor> doctorList) {
        this.doctorList = doctorList;
    }

    public void setToDayName(String toDayName) {
        this.toDayName = toDayName;
    }

}
