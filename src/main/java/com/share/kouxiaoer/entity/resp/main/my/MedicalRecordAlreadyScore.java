/*
 * Holds one scored record as five String fields and two float fields, each public and paired with
 * a getter and setter that only read or assign it.
 */
package com.share.kouxiaoer.entity.resp.main.my;

public class MedicalRecordAlreadyScore {

    /**
     * createTime is kept as a String, so no date parsing or ordering happens here.
     */
    public String createTime;
    public String patientName;
    /**
     * The two float fields start at 0.0 and their setters store any float, negative or NaN
     * included, with no range check.
     */
    public float pjFwtd;
    public float pjZlxg;
    public String pjnr;
    public String xh;
    public String ylzh;

    public String getCreateTime() {
        return createTime;
    }

    public String getPatientName() {
        return patientName;
    }

    public float getPjFwtd() {
        return pjFwtd;
    }

    public float getPjZlxg() {
        return pjZlxg;
    }

    public String getPjnr() {
        return pjnr;
    }

    public String getXh() {
        return xh;
    }

    public String getYlzh() {
        return ylzh;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPjFwtd(float pjFwtd) {
        this.pjFwtd = pjFwtd;
    }

    public void setPjZlxg(float pjZlxg) {
        this.pjZlxg = pjZlxg;
    }

    public void setPjnr(String pjnr) {
        this.pjnr = pjnr;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    public void setYlzh(String ylzh) {
        this.ylzh = ylzh;
    }
}
