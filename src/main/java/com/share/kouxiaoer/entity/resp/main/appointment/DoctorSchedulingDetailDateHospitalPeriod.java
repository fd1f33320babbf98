/*
 * Describes one scheduled period for a doctor, with times, capacity counts, flags, and the
 * doctor's display fields repeated on every entry. It is the element type for both
 * DoctorSchedulingDetail.appointmentDetailList and
 * DoctorSchedulingDetailDateHospital.datePeriodList. Every field is public, with getters and
 * setters that pass values through unchanged.
 */
package com.share.kouxiaoer.entity.resp.main.appointment;

import java.util.List;

public class DoctorSchedulingDetailDateHospitalPeriod {

    public String date;
    public String hint;
    public String groupName;
    public String showName;
    /**
     * orgId is a String here, while DoctorSchedulingDetailDateHospitalPeriod_V2 stores it as an
     * int, so copying a value between them needs a parse.
     */
    public String orgId;
    public String orgName;
    public String photo;
    /**
     * startTime, endPlusTime and endTime are separate strings; no ordering between them is
     * checked, and nothing here parses them as times.
     */
    public String startTime;
    public String endPlusTime;
    public String endTime;
    public String shift;
    public String doctorNo;
    public String doctorName;
    /**
     * remainQuantity, maximum, alreadyQuantity and VIPRemainQuantity are stored independently.
     * Nothing enforces, for example, that alreadyQuantity 3 plus remainQuantity 7 equals maximum
     * 10. Each starts at 0, so a period whose counts were never filled in reads as having 0
     * remaining.
     */
    public int remainQuantity;
    public int maximum;
    public int alreadyQuantity;
    /**
     * The field name is capitalized, and its accessors are getVIPRemainQuantity and
     * setVIPRemainQuantity, the same accessor names V2 uses, though V2's field is spelled
     * vIPRemainQuantity.
     */
    public int VIPRemainQuantity;
    public String resume;
    /**
     * rest, endRegistration and temporaryStop mirror the same-named flags on
     * DoctorSchedulingDetail but are set per period, so one period can be stopped while the
     * parent's flag reads false.
     */
    public boolean rest;
    public boolean endRegistration;
    public boolean temporaryStop;
    /**
     * An int, unlike the String ids around it, and 0 when never set.
     */
    public int dept;
    public String operator;
    /**
     * Declared with a wildcard, so elements come out as Object and need a cast, and only null can
     * be added through this reference type.
     */
    public List<?> appointmentDetailList;

    public int getAlreadyQuantity() {
        return alreadyQuantity;
    }

    public List<?> getAppointmentDetailList() {
        return appointmentDetailList;
    }

    public String getDate() {
        return date;
    }

    public int getDept() {
        return dept;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorNo() {
        return doctorNo;
    }

    public String getEndPlusTime() {
        return endPlusTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getHint() {
        return hint;
    }

    public int getMaximum() {
        return maximum;
    }

    public String getOperator() {
        return operator;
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

    public int getRemainQuantity() {
        return remainQuantity;
    }

    public String getResume() {
        return resume;
    }

    public String getShift() {
        return shift;
    }

    public String getShowName() {
        return showName;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getVIPRemainQuantity() {
        return VIPRemainQuantity;
    }

    public boolean isEndRegistration() {
        return endRegistration;
    }

    public boolean isRest() {
        return rest;
    }

    public boolean isTemporaryStop() {
        return temporaryStop;
    }

    public void setAlreadyQuantity(int alreadyQuantity) {
        this.alreadyQuantity = alreadyQuantity;
    }

    public void setAppointmentDetailList(List<?> appointmentDetailList) {
        this.appointmentDetailList = appointmentDetailList;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDept(int dept) {
        this.dept = dept;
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

    public void setEndRegistration(boolean endRegistration) {
        this.endRegistration = endRegistration;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setMaximum(int maximum) {
        this.maximum = maximum;
    }

    public void setOperator(String operator) {
        this.operator = operator;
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

    public void setRemainQuantity(int remainQuantity) {
        this.remainQuantity = remainQuantity;
    }

    public void setRest(boolean rest) {
        this.rest = rest;
    }

    public void setResume(String resume) {
        this.resume = resume;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTemporaryStop(boolean temporaryStop) {
        this.temporaryStop = temporaryStop;
    }

    public void setVIPRemainQuantity(int VIPRemainQuantity) {
        this.VIPRemainQuantity = VIPRemainQuantity;
    }
}
