/*
 * Month node: a string label plus its Day list; the list is null until set, because nothing here
 * creates it.
 */
package com.share.kouxiaoer.entity.resp.datetime;

import java.util.List;

public class Month {

    public List<Day> dayList;
    public String number;

    public List<Day> getDayList() {
        return dayList;
    }

    public String getNumber() {
        return number;
    }

    public void setDayList(List<Day> dayList) {
        this.dayList = dayList;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
