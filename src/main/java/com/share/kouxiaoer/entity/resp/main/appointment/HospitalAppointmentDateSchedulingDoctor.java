/*
 * Holds one doctor's entry for a scheduling date as public fields with getters and setters,
 * including the DoctorSchedulingDetailDateHospitalPeriod periods in hospitalPeriodList. The isShow
 * and isShowHint flags sit beside the data as plain mutable state for callers to set and read. No
 * method derives either flag or changes any field beyond a direct assignment.
 */
package com.share.kouxiaoer.entity.resp.main.appointment;

import java.util.List;

/**
 * 日期医生
 */
public class HospitalAppointmentDateSchedulingDoctor {
    public String doctorName;
    public String doctorNo;
    public String groupName;
    public boolean rest;
    public String photo;
    public String orgName;
    /**
     * Kept as a String here, unlike the int orgId in HospitalAppointment's nested beans, so an
     * absent id is null rather than 0.
     */
    public String orgId;

    public String showName;
    public String hint;

    /**
     * Both flags start false. setShow and setShowHint write them, and isShow() and isShowHint()
     * read them under the same names as the fields.
     */
    public boolean isShow;
    public boolean isShowHint;
    public String endPlusTime;

    /**
     * Null until set; the getter hands back this list itself rather than a copy, so edits through
     * it change this doctor entry.
     */
    public List<DoctorSchedulingDetailDateHospitalPeriod> hospitalPeriodList;

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorNo() {
        return doctorNo;
    }

    public String getEndPlusTime() {
        return endPlusTime;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getHint() {
        return hint;
    }

    public List<DoctorSchedulingDetailDateHospitalPeriod> getHospitalPeriodList() {
        return hospitalPeriodList;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getPhoto() {
        return photo;
    }

    public String getShowName() {
        return showName;
    }

    public boolean isRest() {
        return rest;
    }

    public boolean isShow() {
        return isShow;
    }

    public boolean isShowHint() {
        return isShowHint;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setDoctorNo(String doctorNo) {
        this.doctorNo = doctorNo;
    }

    public void setEndPlusTime(String endPlusTime) {
        this.endPlusTime = endPlusTime;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setHospitalPeriodList(List<DoctorSchedulingDetailDateHospitalPeriod> hospitalPeriodList) {
        this.hospitalPeriodList = hospitalPeriodList;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setRest(boolean rest) {
        this.rest = rest;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public void setShowHint(boolean showHint) {
        isShowHint = showHint;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }


}
