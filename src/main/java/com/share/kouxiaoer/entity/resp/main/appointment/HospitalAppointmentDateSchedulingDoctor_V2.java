/*
 * Describes one doctor in a date's schedule: name, number, group, honor title and level, photo,
 * status flags, and three lists of period entries. groups and numSources use the _V2 period type,
 * while hints uses DoctorSchedulingDetailDateHospitalPeriod.
 */
package com.share.kouxiaoer.entity.resp.main.appointment;

import java.util.List;

import java.io.Serializable;

public class HospitalAppointmentDateSchedulingDoctor_V2 implements Serializable {

    public String doctorName;
    public String doctorNo;
    /**
     * endRegistration, localShow and tempStop all default to false; the class sets none of them
     * itself.
     */
    public boolean endRegistration;
    public String groupName;
    /**
     * Java serialization of this object serializes these lists too, so their element types must be
     * Serializable or writing fails with NotSerializableException.
     */
    public List<DoctorSchedulingDetailDateHospitalPeriod_V2> groups;
    /**
     * hints holds a different element type from groups and numSources, so entries cannot be moved
     * between these lists without conversion.
     */
    public List<DoctorSchedulingDetailDateHospitalPeriod> hints;
    public String honorTitle;
    public String honorTitleLevel;
    public boolean localShow;
    public List<DoctorSchedulingDetailDateHospitalPeriod_V2> numSources;
    public String photo;
    public boolean tempStop;

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorNo() {
        return doctorNo;
    }

    public void setDoctorNo(String doctorNo) {
        this.doctorNo = doctorNo;
    }

    public boolean isEndRegistration() {
        return endRegistration;
    }

    public void setEndRegistration(boolean endRegistration) {
        this.endRegistration = endRegistration;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * Getters hand back the stored list itself, so a caller that edits the returned list edits
     * this object; any of the lists can also be null if never set.
     */
    public List<DoctorSchedulingDetailDateHospitalPeriod_V2> getGroups() {
        return groups;
    }

    public void setGroups(List<DoctorSchedulingDetailDateHospitalPeriod_V2> groups) {
        this.groups = groups;
    }

    public List<DoctorSchedulingDetailDateHospitalPeriod> getHints() {
        return hints;
    }

    public void setHints(List<DoctorSchedulingDetailDateHospitalPeriod> hints) {
        this.hints = hints;
    }

    public String getHonorTitle() {
        return honorTitle;
    }

    public void setHonorTitle(String honorTitle) {
        this.honorTitle = honorTitle;
    }

    public String getHonorTitleLevel() {
        return honorTitleLevel;
    }

    public void setHonorTitleLevel(String honorTitleLevel) {
        this.honorTitleLevel = honorTitleLevel;
    }

    public boolean isLocalShow() {
        return localShow;
    }

    public void setLocalShow(boolean localShow) {
        this.localShow = localShow;
    }

    public List<DoctorSchedulingDetailDateHospitalPeriod_V2> getNumSources() {
        return numSources;
    }

    public void setNumSources(List<DoctorSchedulingDetailDateHospitalPeriod_V2> numSources) {
        this.numSources = numSources;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public boolean isTempStop() {
        return tempStop;
    }

    public void setTempStop(boolean tempStop) {
        this.tempStop = tempStop;
    }
}
