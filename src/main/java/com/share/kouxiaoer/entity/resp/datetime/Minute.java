/*
 * Holds one value, number, as a String rather than an int, in a Serializable object.
 */
package com.share.kouxiaoer.entity.resp.datetime;

import java.io.Serializable;

public class Minute implements Serializable {

    public String number;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
