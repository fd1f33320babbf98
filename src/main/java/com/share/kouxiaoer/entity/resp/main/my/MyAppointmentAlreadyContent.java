/*
 * Serializable page of AppointmentAlready items with a pages count. Both are public, and the
 * accessors store and return them as given, so an unset list reads as null and pages as 0.
 */
package com.share.kouxiaoer.entity.resp.main.my;

import java.io.Serializable;

import java.util.List;

public class MyAppointmentAlreadyContent implements Serializable {

    public List<AppointmentAlready> list;
    public int pages;

    public List<AppointmentAlready> getList() {
        return list;
    }

    public void setList(List<AppointmentAlready> list) {
        this.list = list;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
