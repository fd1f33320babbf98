/*
 * Collects a doctor's profile, rating figures and status flags, together with a flat list of
 * DoctorSchedulingDetailDateHospitalPeriod entries. Many profile fields also appear on each period
 * entry: doctorNo, doctorName, photo, groupName, showName, hint, shift, resume, operator and the
 * three flags. Nothing here keeps those two copies in step. All fields are public with plain
 * accessors, with no validation or copying.
 */
package com.share.kouxiaoer.entity.resp.main.appointment;

import java.util.List;

public class DoctorSchedulingDetail {

    public String doctorNo;
    public String doctorName;
    public String orgName;
    public String resume;
    public String hint;
    public String shift;
    public String photo;
    public String groupName;
    public String showName;
    /**
     * rest, endRegistration and temporaryStop are independent primitives that start false; this
     * class allows any combination of them to be true at once and derives none from another.
     */
    public boolean rest;
    public boolean endRegistration;
    public boolean temporaryStop;
    /**
     * Score and count are stored apart, and no average is computed here. A score of 4.5 with a
     * quantity of 0 is accepted as is, and both read 0 when never set, the same as a real zero.
     */
    public float cureResultScore;
    public int cureResultQuantity;
    /**
     * Paired with serviceAttitudeQuantity in the same way as the cure-result pair. The two are set
     * separately, so updating one leaves the other stale until it too is set.
     */
    public float serviceAttitudeScore;
    public int serviceAttitudeQuantity;
    public String operator;

    /**
     * The element type is the same period class used inside DoctorSchedulingDetailDateHospital, so
     * entries can move between the two shapes without conversion; the list is null when never set.
     */
    public List<DoctorSchedulingDetailDateHospitalPeriod> appointmentDetailList;


    public List<DoctorSchedulingDetailDateHospitalPeriod> getAppointmentDetailList() {
        return appointmentDetailList;
    }

    public int getCureResultQuantity() {
        return cureResultQuantity;
    }

    public float getCureResultScore() {
        return cureResultScore;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorNo() {
        return doctorNo;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getHint() {
        return hint;
    }

    public String getOperator() {
        return operator;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getPhoto() {
        return photo;
    }

    public String getResume() {
        return resume;
    }

    public int getServiceAttitudeQuantity() {
        return serviceAttitudeQuantity;
    }

    public float getServiceAttitudeScore() {
        return serviceAttitudeScore;
    }

    public String getShift() {
        return shift;
    }

    public String getShowName() {
        return showName;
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

    public void setAppointmentDetailList(List<DoctorSchedulingDetailDateHospitalPeriod> appointmentDetailList) {
        this.appointmentDetailList = appointmentDetailList;
    }

    public void setCureResultQuantity(int cureResultQuantity) {
        this.cureResultQuantity = cureResultQuantity;
    }

    public void setCureResultScore(float cureResultScore) {
        this.cureResultScore = cureResultScore;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setDoctorNo(String doctorNo) {
        this.doctorNo = doctorNo;
    }

    public void setEndRegistration(boolean endRegistration) {
        this.endRegistration = endRegistration;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setOperator(String operator) {
        this.operator = operator;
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

    public void setResume(String resume) {
        this.resume = resume;
    }

    public void setServiceAttitudeQuantity(int serviceAttitudeQuantity) {
        this.serviceAttitudeQuantity = serviceAttitudeQuantity;
    }

    public void setServiceAttitudeScore(float serviceAttitudeScore) {
        this.serviceAttitudeScore = serviceAttitudeScore;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setTemporaryStop(boolean temporaryStop) {
        this.temporaryStop = temporaryStop;
    }
}
