package com.share.kouxiaoer.model;

import java.util.ArrayList;

/**
 * A list of doctors' base info: {"state":1,"msg":..,"data":[...]}; state 1 is success.
 */
public class DoctorBaseInfoEntity {
    private int state;
    private String msg;
    private ArrayList<DoctorBaseInfoBean> data;

    public int getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<DoctorBaseInfoBean> getData() {
        return data;
    }
}
