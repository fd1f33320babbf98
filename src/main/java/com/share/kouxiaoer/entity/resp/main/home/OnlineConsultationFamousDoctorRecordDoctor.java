/*
 * Holds the same doctor, doctorName and headPhoto strings as OnlineConsultationFamousDoctor but no
 * flags; doctor again has a getter and no setter.
 */
package com.share.kouxiaoer.entity.resp.main.home;

import java.io.Serializable;

public class OnlineConsultationFamousDoctorRecordDoctor implements Serializable {

    public String doctor;
    public String doctorName;
    public String headPhoto;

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
}
