/*
 * Root of the Year, Month, Day, Hour tree; number is a string, so no numeric range and no ordering
 * of monthList is enforced.
 */
package com.share.kouxiaoer.entity.resp.datetime;

import java.util.List;

public class Year {

    public List<Month> monthList;
    public String number;

    public List<Month> getMonthList() {
        return monthList;
    }

    public String getNumber() {
        return number;
    }

    public void setMonthList(List<Month> monthList) {
        this.monthList = monthList;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
