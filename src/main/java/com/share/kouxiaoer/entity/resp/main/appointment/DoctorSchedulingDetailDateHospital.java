/*
 * Middle level of the date, hospital and period nesting, holding one hospital string with its
 * period list. Nothing checks that each period's date or orgName agrees with the enclosing
 * objects.
 */
package com.share.kouxiaoer.entity.resp.main.appointment;

import java.util.List;

public class DoctorSchedulingDetailDateHospital {

    public String hospital;
    public List<DoctorSchedulingDetailDateHospitalPeriod> datePeriodList;

    public List<DoctorSchedulingDetailDateHospitalPeriod> getDatePeriodList() {
        return datePeriodList;
    }

    public String getHospital() {
        return hospital;
    }

    public void setDatePeriodList(List<DoctorSchedulingDetailDateHospitalPeriod> datePeriodList) {
        this.datePeriodList = datePeriodList;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }
}
