package com.share.kouxiaoer.model;

import java.util.ArrayList;

/**
 * The payload of app.queryDoctor: the doctors open for online consultation.
 */
public class OnlineDoctorPickEntity {
    private int status;
    private String msg;
    private ArrayList<OnlineDoctorInfoBean> data;

    public ArrayList<OnlineDoctorInfoBean> getData() {
        return data;
    }
}
