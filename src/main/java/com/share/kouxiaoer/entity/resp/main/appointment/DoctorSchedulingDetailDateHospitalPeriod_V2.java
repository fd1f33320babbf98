/*
 * Holds a slimmer period record: organization, date, doctor, time span, two flags and three
 * counts, with plain accessors over public fields. Compared with
 * DoctorSchedulingDetailDateHospitalPeriod, it drops the display fields and names the stop flag
 * tempStop. Code that reads one shape therefore cannot read the other without mapping field by
 * field.
 */
package com.share.kouxiaoer.entity.resp.main.appointment;

public class DoctorSchedulingDetailDateHospitalPeriod_V2 {

    /**
     * An int that reads 0 when never set, so an unset id cannot be told apart from an id of 0.
     */
    public int orgId;
    public String orgName;
    public String date;
    public String doctorNo;
    public String doctorName;
    public String startTime;
    public String endTime;
    public boolean endRegistration;
    public boolean tempStop;
    /**
     * remainQuantity, vIPRemainQuantity and alreadyQuantity have no maximum field beside them
     * here, and no relation among them is checked.
     */
    public int remainQuantity;
    /**
     * The field begins with a lowercase v, but its getter and setter are getVIPRemainQuantity and
     * setVIPRemainQuantity. Under JavaBeans naming, those accessors describe a property called
     * VIPRemainQuantity, which differs from this field's name.
     */
    public int vIPRemainQuantity;
    public int alreadyQuantity;
    public String shift;

    public int getAlreadyQuantity() {
        return alreadyQuantity;
    }

    public String getDate() {
        return date;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorNo() {
        return doctorNo;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public int getRemainQuantity() {
        return remainQuantity;
    }

    public String getShift() {
        return shift;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getVIPRemainQuantity() {
        return vIPRemainQuantity;
    }

    public boolean isEndRegistration() {
        return endRegistration;
    }

    public boolean isTempStop() {
        return tempStop;
    }

    public void setAlreadyQuantity(int alreadyQuantity) {
        this.alreadyQuantity = alreadyQuantity;
    }

    public void setDate(String date) {
        this.date = date;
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

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setRemainQuantity(int remainQuantity) {
        this.remainQuantity = remainQuantity;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTempStop(boolean tempStop) {
        this.tempStop = tempStop;
    }

    public void setVIPRemainQuantity(int vIPRemainQuantity) {
        this.vIPRemainQuantity = vIPRemainQuantity;
    }
}
