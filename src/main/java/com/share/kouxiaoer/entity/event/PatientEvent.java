/*
 * Event with a fixed eventType and an optional patientNos string. patientNos stays null unless
 * setPatientNos is called after construction, so receivers must handle null.
 */
package com.share.kouxiaoer.entity.event;

/**
 * 选择就诊人后刷新列表的事件
 */
public class PatientEvent {
    private final String eventType;
    private String patientNos;

    public PatientEvent(String eventType) {
        this.eventType = eventType;
    }

    public String getEventType() {
        return eventType;
    }

    public String getPatientNos() {
        return patientNos;
    }

    public void setPatientNos(String patientNos) {
        this.patientNos = patientNos;
    }
}
