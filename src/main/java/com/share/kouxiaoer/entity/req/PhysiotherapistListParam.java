/*
 * Bundles seven string keys, fyCode, fyType, orgId, patientId, recipelNo, yuyueId and yuyueTime,
 * with Req's code, each behind a plain getter and setter.
 */
package com.share.kouxiaoer.entity.req;

public class PhysiotherapistListParam extends Req {

    /**
     * Every field starts null; the class applies no defaults or checks, so whatever the caller
     * sets is sent.
     */
    public String fyCode;
    public String fyType;
    public String orgId;
    public String patientId;
    public String recipelNo;
    public String yuyueId;
    /**
     * yuyueTime is a String, so this class neither parses nor validates the time it carries.
     */
    public String yuyueTime;

    public String getFyCode() {
        return fyCode;
    }

    public void setFyCode(String fyCode) {
        this.fyCode = fyCode;
    }

    public String getFyType() {
        return fyType;
    }

    public void setFyType(String fyType) {
        this.fyType = fyType;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getRecipelNo() {
        return recipelNo;
    }

    public void setRecipelNo(String recipelNo) {
        this.recipelNo = recipelNo;
    }

    public String getYuyueId() {
        return yuyueId;
    }

    public void setYuyueId(String yuyueId) {
        this.yuyueId = yuyueId;
    }

    public String getYuyueTime() {
        return yuyueTime;
    }

    public void setYuyueTime(String yuyueTime) {
        this.yuyueTime = yuyueTime;
    }
}
