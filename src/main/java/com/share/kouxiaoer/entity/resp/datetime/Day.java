/*
 * One level of a nested calendar tree: a day label stored as a string, with its list of Hour
 * entries, each of which holds Minute entries.
 */
package com.share.kouxiaoer.entity.resp.datetime;

import java.util.List;

public class Day {
    public List<Hour> hourList;
    public String number;

    public List<Hour> getHourList() {
        return hourList;
    }

    public String getNumber() {
        return number;
    }

    public void setHourList(List<Hour> hourList) {
        this.hourList = hourList;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
