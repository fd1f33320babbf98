/*
 * Describes one doctor entry with identifiers, a name, a photo, an oper string and an online flag.
 * It also has two local flags, localChecked and localUnspecified, which are plain fields with
 * accessors.
 */
package com.share.kouxiaoer.entity.resp.main.home;

public class RemoteConsultationQuickDoctor {

    public String doctor;

    public String headPhoto;

    public String doctorName;

    public String oper;

    public boolean online;

    public boolean localChecked;

    /**
     * Starts false, the same value Java gives localChecked by default without an initializer.
     */
    public boolean localUnspecified = false;

    public String getDoctor() {
        return doctor;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public String getOper() {
        return oper;
    }

    public boolean isLocalChecked() {
        return localChecked;
    }

    public boolean isLocalUnspecified() {
        return localUnspecified;
    }


    public boolean isOnline() {
        return online;
    }

    public void setDoctor(String doctor) {
        this.doctor = doctor;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public void setLocalChecked(boolean localChecked) {
        this.localChecked = localChecked;
    }

    public void setLocalUnspecified(boolean localUnspecified) {
        this.localUnspecified = localUnspecified;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setOper(String oper) {
        this.oper = oper;
    }
}
