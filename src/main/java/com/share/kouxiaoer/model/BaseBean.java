package com.share.kouxiaoer.model;

/**
 * A payload that only tells success: {"status":0,"msg":..}.
 */
public class BaseBean {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }
}
