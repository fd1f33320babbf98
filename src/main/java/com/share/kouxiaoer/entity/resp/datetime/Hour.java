/*
 * Hour node of the tree: a string label and the list of Minute entries under it, both stored and
 * returned by reference.
 */
package com.share.kouxiaoer.entity.resp.datetime;

import java.util.List;

public class Hour {

    public List<Minute> minuteList;
    public String number;

    public List<Minute> getMinuteList() {
        return minuteList;
    }

    public String getNumber() {
        return number;
    }

    public void setMinuteList(List<Minute> minuteList) {
        this.minuteList = minuteList;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
