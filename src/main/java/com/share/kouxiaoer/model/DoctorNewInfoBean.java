package com.share.kouxiaoer.model;

public class DoctorNewInfoBean {

    public String doctorNo;

    public String getDoctorNo() {
        return doctorNo;
    }

    public void setDoctorNo(String doctorNo) {
        this.doctorNo = doctorNo;
    }
}
