/*
 * Groups a list of scheduled doctors under a display name and a type string.
 */
package com.share.kouxiaoer.entity.resp.main.appointment;

import java.io.Serializable;

import java.util.List;

public class HospitalAppointmentDateScheduling_V2 implements Serializable {

    /**
     * data may be null when never set; the getter returns the same list, not a copy, so edits by
     * callers change this object.
     */
    public List<HospitalAppointmentDateSchedulingDoctor_V2> data;
    public String showName;
    public String type;

    public List<HospitalAppointmentDateSchedulingDoctor_V2> getData() {
        return data;
    }

    public void setData(List<HospitalAppointmentDateSchedulingDoctor_V2> data) {
        this.data = data;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
