package com.share.kouxiaoer.model;

import java.util.ArrayList;

/**
 * The older doctor and consultation-record lists: {"state":1,"msg":..,"data":[...]}; state 1 is success.
 */
public class ConsultDoctorEntity {
    private int state;
    private String msg;
    private ArrayList<ConsultDoctor> data;

    public int getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<ConsultDoctor> getData() {
        return data;
    }
}
