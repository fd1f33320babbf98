/*
 * Describes one doctor in an appointment listing: number, name, photo, group and two honor-title
 * strings, each a public field with a matching getter and setter.
 */
package com.share.kouxiaoer.entity.resp.main.appointment;

public class AppointmentDoctor {
    /**
     * No uniqueness or format is enforced, so two instances may carry the same number.
     */
    public String doctorNo;
    public String doctorName;
    public String photo;
    public String groupName;
    public String honorTitle;
    /**
     * Kept as a String, so levels compare as text rather than as numbers; in a plain string
     * comparison "10" sorts before "9".
     */
    public String honorTitleLevel;

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorNo() {
        return doctorNo;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getHonorTitle() {
        return honorTitle;
    }

    public String getHonorTitleLevel() {
        return honorTitleLevel;
    }

    public String getPhoto() {
        return photo;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setDoctorNo(String doctorNo) {
        this.doctorNo = doctorNo;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setHonorTitle(String honorTitle) {
        this.honorTitle = honorTitle;
    }

    public void setHonorTitleLevel(String honorTitleLevel) {
        this.honorTitleLevel = honorTitleLevel;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
