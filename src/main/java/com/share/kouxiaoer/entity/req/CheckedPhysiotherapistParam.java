/*
 * Request parameter made of eight String fields: czy, fyCode, fyType, orgId, patientId, recipelNo,
 * yuyueId and yuyueTime. Each field has a getter and setter that only read or assign it, and any
 * field not set stays null.
 */
package com.share.kouxiaoer.entity.req;

public class CheckedPhysiotherapistParam extends Req {

    public String czy;
    public String fyCode;
    public String fyType;
    public String orgId;
    /**
     * This class uses patientId, while several sibling parameters use patientNo, so callers must
     * fill in the field name that this class declares.
     */
    public String patientId;
    public String recipelNo;
    public String yuyueId;
    /**
     * yuyueTime is a String, so no time parsing or format check happens here.
     */
    public String yuyueTime;

    public String getCzy() {
        return czy;
    }

    public String getFyCode() {
        return fyCode;
    }

    public String getFyType() {
        return fyType;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getRecipelNo() {
        return recipelNo;
    }

    public String getYuyueId() {
        return yuyueId;
    }

    public String getYuyueTime() {
        return yuyueTime;
    }

    public void setCzy(String czy) {
        this.czy = czy;
    }

    public void setFyCode(String fyCode) {
        this.fyCode = fyCode;
    }

    public void setFyType(String fyType) {
        this.fyType = fyType;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setRecipelNo(String recipelNo) {
        this.recipelNo = recipelNo;
    }

    public void setYuyueId(String yuyueId) {
        this.yuyueId = yuyueId;
    }

    public void setYuyueTime(String yuyueTime) {
        this.yuyueTime = yuyueTime;
    }
}
