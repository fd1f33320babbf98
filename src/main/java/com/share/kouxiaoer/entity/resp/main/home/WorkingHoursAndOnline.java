/*
 * Carries consultation working hours and online status: two working-hours strings, each paired
 * with a boolean, plus a doctorType int and an online flag. All fields are public, and the
 * accessors only copy values in and out, with no checks or derived values.
 */
package com.share.kouxiaoer.entity.resp.main.home;

public class WorkingHoursAndOnline {

    public String consultWorkingHours;
    /**
     * Stored apart from consultWorkingHours, and nothing here derives one from the other, so the
     * two can disagree if they are set independently.
     */
    public boolean consultIsBetween;
    /**
     * doctorType is 0 until set, and the shown code gives no meaning to any of its values.
     */
    public int doctorType;
    public boolean fastConsultIsBetween;
    public String fastConsultWorkingHours;
    public boolean onlineState;

    public String getConsultWorkingHours() {
        return consultWorkingHours;
    }

    public int getDoctorType() {
        return doctorType;
    }

    public String getFastConsultWorkingHours() {
        return fastConsultWorkingHours;
    }

    public boolean isConsultIsBetween() {
        return consultIsBetween;
    }

    public boolean isFastConsultIsBetween() {
        return fastConsultIsBetween;
    }

    public boolean isOnlineState() {
        return onlineState;
    }

    public void setConsultIsBetween(boolean consultIsBetween) {
        this.consultIsBetween = consultIsBetween;
    }

    public void setConsultWorkingHours(String consultWorkingHours) {
        this.consultWorkingHours = consultWorkingHours;
    }

    public void setDoctorType(int doctorType) {
        this.doctorType = doctorType;
    }

    public void setFastConsultIsBetween(boolean fastConsultIsBetween) {
        this.fastConsultIsBetween = fastConsultIsBetween;
    }

    public void setFastConsultWorkingHours(String fastConsultWorkingHours) {
        this.fastConsultWorkingHours = fastConsultWorkingHours;
    }

    public void setOnlineState(boolean onlineState) {
        this.onlineState = onlineState;
    }
}
