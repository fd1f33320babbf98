/*
 * Pairs a date string with a list of MedicalRecord entries; the setter keeps the given list
 * reference and the getter returns it, so changes through either show in both.
 */
package com.share.kouxiaoer.entity.resp.main.my;

import java.util.List;

public class MedicalRecordTime {

    public String date;
    public List<MedicalRecord> medicalRecordList;

    public String getDate() {
        return date;
    }

    public List<MedicalRecord> getMedicalRecordList() {
        return medicalRecordList;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMedicalRecordList(List<MedicalRecord> medicalRecordList) {
        this.medicalRecordList = medicalRecordList;
    }


}
