/*
 * Pairs a list of PersonalOrderBean rows with an int results count. rows stays null until setRows
 * is called, so readers should check it before iterating.
 */
package com.share.kouxiaoer.model;

import java.util.ArrayList;

public class PersonalOrderEntity {
    private int results;
    private ArrayList<PersonalOrderBean> rows;

    public int getResults() {
        return results;
    }

    public void setResults(int results) {
        this.results = results;
    }

    public ArrayList<PersonalOrderBean> getRows() {
        return rows;
    }

    public void setRows(ArrayList<PersonalOrderBean> rows) {
        this.rows = rows;
    }

}
