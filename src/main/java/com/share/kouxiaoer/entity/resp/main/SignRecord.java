/*
 * Holds one record with an id, patient and service names, and a start time and a next time.
 */
package com.share.kouxiaoer.entity.resp.main;

import java.io.Serializable;

public class SignRecord implements Serializable {

    /**
     * All five fields are public, so setters are not the only way their values change.
     */
    public String id;
    /**
     * Both times are plain strings; this class neither parses nor compares them, so any ordering
     * or formatting is up to the caller.
     */
    public String nextTime;
    public String patientName;
    public String serviceName;
    public String startTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNextTime() {
        return nextTime;
    }

    public void setNextTime(String nextTime) {
        this.nextTime = nextTime;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
