/*
 * Holds one date entry as three strings, date, day and week, plus a checked flag that starts
 * false.
 */
package com.share.kouxiaoer.entity.resp.main.appointment;

import java.io.Serializable;

public class HospitalAppointmentDate implements Serializable {

    public boolean checked;
    /**
     * The three strings are stored independently; nothing here derives day or week from date or
     * checks that they agree.
     */
    public String date;
    public String day;
    public String week;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}
