/*
 * Holds a tab title and a flag that stays false until setAlready is called; the field and its
 * getter are both named isAlready.
 */
package com.share.kouxiaoer.entity.resp.main.my;

public class MyAppointmentTab {

    public String  title;
    public boolean isAlready;

    public String getTitle() {
        return title;
    }

    public boolean isAlready() {
        return isAlready;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAlready(boolean already) {
        isAlready = already;
    }
}
