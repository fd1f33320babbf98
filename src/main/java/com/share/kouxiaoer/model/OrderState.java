/*
 * Holds one order state as a public String with a plain getter and setter.
 */
package com.share.kouxiaoer.model;

public class OrderState {

    public String state;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
