/*
 * Holds one record as public String fields plus an assessment flag, each with a getter and setter
 * that only read or assign the field, so callers may use either path and see the same value. No
 * value is checked or converted; unset strings stay null and the flag stays false.
 */
package com.share.kouxiaoer.entity.resp.main.my;

public class MedicalRecord {

    public String doctorName;
    public String doctorPhoto;
    public String orgName;
    public String groupName;
    public String patientName;
    public String xh;
    public String ysbm;
    public String zd;
    public String zs;


    public String getXh() {
        return xh;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    /**
     * The boolean getter takes the is prefix, as isAssessment, while the setter is setAssessment.
     */
    public boolean isAssessment() {
        return assessment;
    }

    public void setAssessment(boolean assessment) {
        this.assessment = assessment;
    }

    /**
     * assessment, jzrq and mBah are declared between the methods; Java lets fields sit anywhere in
     * the class body, so their position changes nothing.
     */
    public boolean assessment;

    public String jzrq;

    public String mBah;

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorPhoto() {
        return doctorPhoto;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getYsbm() {
        return ysbm;
    }

    public String getZd() {
        return zd;
    }

    public String getJzrq() {
        return jzrq;
    }

    /**
     * The accessor names keep the field's leading lowercase m, as getmBah and setmBah, so code
     * that finds accessors by name must use this spelling.
     */
    public String getmBah() {
        return mBah;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setDoctorPhoto(String doctorPhoto) {
        this.doctorPhoto = doctorPhoto;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setYsbm(String ysbm) {
        this.ysbm = ysbm;
    }

    public void setZd(String zd) {
        this.zd = zd;
    }

    public void setJzrq(String jzrq) {
        this.jzrq = jzrq;
    }

    public String getZs() {
        return zs;
    }

    public void setZs(String zs) {
        this.zs = zs;
    }

    public void setmBah(String mBah) {
        this.mBah = mBah;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
