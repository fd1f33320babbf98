/*
 * Holds a patient's name and number with a list of AppointmentWaitProject entries, plus two
 * boolean flags that start false.
 */
package com.share.kouxiaoer.entity.resp.main.my;

import java.util.List;

/**
 * 患者预约处方信息
 */

public class AppointmentWaitPatient {

    /**
     * The field keeps its is-prefix while its accessors are isAdvice and setAdvice, so the setter
     * writes isAdvice directly.
     */
    public boolean isAdvice;         //是否是跳诊的提示
    /**
     * Starts false, so every patient begins collapsed until this is set.
     */
    public boolean localShowProjectList;  //是否展开，本地存储

    public List<AppointmentWaitProject> list;
    public String patientName;
    public String patientNo;

    /**
     * Returns the stored list itself, which is null until setList is called.
     */
    public List<AppointmentWaitProject> getList() {
        return list;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientNo() {
        return patientNo;
    }

    public boolean isAdvice() {
        return isAdvice;
    }

    public boolean isLocalShowProjectList() {
        return localShowProjectList;
    }

    public void setAdvice(boolean advice) {
        isAdvice = advice;
    }

    public void setList(List<AppointmentWaitProject> list) {
        this.list = list;
    }

    public void setLocalShowProjectList(boolean localShowProjectList) {
        this.localShowProjectList = localShowProjectList;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPatientNo(String patientNo) {
        this.patientNo = patientNo;
    }
}
