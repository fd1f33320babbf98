/*
 * Holds userId and patientNo plus startTime and endTime, all plain strings. The time format is
 * whatever the caller writes, and nothing here checks that the start comes before the end.
 */
package com.share.kouxiaoer.entity.req;

public class ConsultationRecordParam extends Req {

    public String endTime;
    public String patientNo;
    public String startTime;
    public String userId;

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getPatientNo() {
        return patientNo;
    }

    public void setPatientNo(String patientNo) {
        this.patientNo = patientNo;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
