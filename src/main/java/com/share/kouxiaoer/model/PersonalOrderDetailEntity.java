/*
 * Groups a list of PersonalOrderDetailBean rows with an int results count. Both are plain fields
 * with setters, so the caller has to keep them consistent.
 */
package com.share.kouxiaoer.model;

import java.util.ArrayList;

public class PersonalOrderDetailEntity {
    private int results;
    private ArrayList<PersonalOrderDetailBean> rows;

    public int getResults() {
        return results;
    }

    public void setResults(int results) {
        this.results = results;
    }

    public ArrayList<PersonalOrderDetailBean> getRows() {
        return rows;
    }

    public void setRows(ArrayList<PersonalOrderDetailBean> rows) {
        this.rows = rows;
    }

}
