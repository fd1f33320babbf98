/*
 * Bean for one check order with fee, date, patient name and number, and an int status, all public
 * with pass-through getters and setters. checkFee and date are Strings, so any number or date
 * parsing is left to the caller. status is 0 when never set.
 */
package com.share.kouxiaoer.model;

public class CheckOrderNewBean {

    public String checkFee;
    public String date;
    public String patientName;
    public String patientNo;
    public int status;

    public String getCheckFee() {
        return checkFee;
    }

    public void setCheckFee(String checkFee) {
        this.checkFee = checkFee;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPatientNo() {
        return patientNo;
    }

    public void setPatientNo(String patientNo) {
        this.patientNo = patientNo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
