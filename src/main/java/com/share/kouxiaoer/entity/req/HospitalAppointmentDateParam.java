/*
 * Sends a date and an orgId as plain strings, so no date format is checked or enforced by this
 * class.
 */
package com.share.kouxiaoer.entity.req;

public class HospitalAppointmentDateParam extends Req {

    public String date;
    public String orgId;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
