/*
 * Groups signed projects under one patient, keeping the patient's name and number beside a list of
 * AlreadySigningPatientProject entries.
 */
package com.share.kouxiaoer.entity.resp.main.my;

import java.util.List;

/**
 * 已签约患者
 */

public class AlreadySigningPatient {

    /**
     * The setter stores the given reference and the getter returns it as is, so a caller's later
     * changes to that list show up here. The list is null until set.
     */
    public List<AlreadySigningPatientProject> list;
    public String patientName;
    public String patientNo;

    public List<AlreadySigningPatientProject> getList() {
        return list;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientNo() {
        return patientNo;
    }

    public void setList(List<AlreadySigningPatientProject> list) {
        this.list = list;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPatientNo(String patientNo) {
        this.patientNo = patientNo;
    }
}
