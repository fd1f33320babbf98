/*
 * Holds a doctor string, the doctor's name and head photo, plus the online, localChecked and
 * localMore flags, all false by default.
 */
package com.share.kouxiaoer.entity.resp.main.home;

import java.io.Serializable;

public class OnlineConsultationFamousDoctor implements Serializable {

    /**
     * doctor has a getter but no setter; because it is public, it can still be assigned directly.
     */
    public String doctor;
    public String doctorName;
    public String headPhoto;
    /**
     * The class itself never changes localChecked or localMore; they change only through their
     * setters or direct field writes.
     */
    public boolean localChecked;
    public boolean localMore;
    public boolean online;

    public String getDoctor() {
        return doctor;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public boolean isLocalChecked() {
        return localChecked;
    }

    public void setLocalChecked(boolean localChecked) {
        this.localChecked = localChecked;
    }

    public boolean isLocalMore() {
        return localMore;
    }

    public void setLocalMore(boolean localMore) {
        this.localMore = localMore;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }
}
