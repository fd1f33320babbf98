/*
 * Exposes status and the nested data through getters. msg is stored but has no getter, so it
 * cannot be read through this class.
 */
package com.share.kouxiaoer.model;

/**
 * The payload of app.doConsult and app.updateRecord: {"status":0,"msg":..,"data":{order,doctorInfo,record}}.
 */
public class OnlineOrderEntity {
    private int status;
    private String msg;
    private ConsultDataBean data;

    public int getStatus() {
        return status;
    }

    public ConsultDataBean getData() {
        return data;
    }
}
