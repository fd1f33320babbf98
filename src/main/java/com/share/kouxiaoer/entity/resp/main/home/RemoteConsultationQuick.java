/*
 * Groups two doctor lists, a description and working hours, plus a locally kept position index
 * that starts unset. The lists hold RemoteConsultationQuickDoctor entries, which carry their own
 * local selection flags.
 */
package com.share.kouxiaoer.entity.resp.main.home;

import java.util.List;

public class RemoteConsultationQuick {

    /**
     * Both doctor lists are null until set, so readers should check for null before iterating.
     */
    public List<RemoteConsultationQuickDoctor> historyDoctor;

    public List<RemoteConsultationQuickDoctor> allDoctor;

    public String desc;

    public String workingHours;

    /**
     * Starts at -1, which no list index can be, so it marks that no current position has been
     * stored until setLocalCurrentPosition is called.
     */
    public int localCurrentPosition = -1;

    public List<RemoteConsultationQuickDoctor> getAllDoctor() {
        return allDoctor;
    }

    public String getDesc() {
        return desc;
    }

    public List<RemoteConsultationQuickDoctor> getHistoryDoctor() {
        return historyDoctor;
    }

    public int getLocalCurrentPosition() {
        return localCurrentPosition;
    }

    public String getWorkingHours() {
        return workingHours;
    }

    public void setAllDoctor(List<RemoteConsultationQuickDoctor> allDoctor) {
        this.allDoctor = allDoctor;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setHistoryDoctor(List<RemoteConsultationQuickDoctor> historyDoctor) {
        this.historyDoctor = historyDoctor;
    }

    public void setLocalCurrentPosition(int localCurrentPosition) {
        this.localCurrentPosition = localCurrentPosition;
    }

    public void setWorkingHours(String workingHours) {
        this.workingHours = workingHours;
    }
}
