/*
 * Top of a three-level nesting: one date string holds DoctorSchedulingDetailDateHospital entries,
 * and each of those holds DoctorSchedulingDetailDateHospitalPeriod entries. The lists are stored
 * by reference and may be null.
 */
package com.share.kouxiaoer.entity.resp.main.appointment;

import java.util.List;

public class DoctorSchedulingDetailDate {

    public String date;
    public List<DoctorSchedulingDetailDateHospital> dateHospitalList;

    public String getDate() {
        return date;
    }

    public List<DoctorSchedulingDetailDateHospital> getDateHospitalList() {
        return dateHospitalList;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDateHospitalList(List<DoctorSchedulingDetailDateHospital> dateHospitalList) {
        this.dateHospitalList = dateHospitalList;
    }
}
