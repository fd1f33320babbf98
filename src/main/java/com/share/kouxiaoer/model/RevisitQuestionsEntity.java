/*
 * Has getters only, so the list is filled by reflection. After that, each RevisitQuestion's text
 * is the one value that can change, through its setter.
 */
package com.share.kouxiaoer.model;

import java.util.ArrayList;

/**
 * The questions of a revisit template: {"state":1,"msg":..,"data":[...]}.
 */
public class RevisitQuestionsEntity {
    private int state;
    private String msg;
    private ArrayList<RevisitQuestion> data;

    public int getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<RevisitQuestion> getData() {
        return data;
    }
}
