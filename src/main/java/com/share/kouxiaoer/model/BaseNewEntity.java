package com.share.kouxiaoer.model;

/**
 * The /main reply read by the older screens: {"code":..,"msg":..,"data":"..."}; data is a JSON
 * text that the caller parses a second time.
 */
public class BaseNewEntity {
    private String code;
    private String msg;
    private String data;

    public String getData() {
        return data;
    }
}
