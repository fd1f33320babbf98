/*
 * Has getters only, so its private fields can be filled only by reflection. The class never
 * changes them afterwards, and data stays null unless the reply supplied it.
 */
package com.share.kouxiaoer.model;

import java.util.ArrayList;

/**
 * One doctor's info from /Service/doctor.ashx?act=doctorinfo: {"state":1,"msg":..,"data":[...]}.
 */
public class DoctorInfoEntity {
    private int state;
    private String msg;
    private ArrayList<DoctorInfoBean> data;

    public int getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<DoctorInfoBean> getData() {
        return data;
    }
}
