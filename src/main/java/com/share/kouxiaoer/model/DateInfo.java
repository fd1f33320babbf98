/*
 * Holds one day of a date strip, where the Date and the weekday text are fixed at construction and
 * select, which starts false, is the only field that can change. The Date is kept by reference, so
 * later changes to that Date object show through getDate.
 */
package com.share.kouxiaoer.model;

import java.util.Date;

/**
 * 日期选择条中的一天：日期、星期文字与是否选中
 */
public class DateInfo {
    private Date date;
    private String weekStr;
    private boolean select;

    public DateInfo(Date date, String weekStr) {
        this.date = date;
        this.weekStr = weekStr;
    }

    public Date getDate() {
        return date;
    }

    public String getWeekStr() {
        return weekStr;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
