/*
 * Holds a card protocol list result: the total count in results and the CardProtocolBean rows,
 * with plain getters and setters.
 */
package com.share.kouxiaoer.model;

import java.util.ArrayList;

public class CardProtocolEntity {
    private int results;// 总数
    private ArrayList<CardProtocolBean> rows;

    public int getResults() {
        return results;
    }

    public void setResults(int results) {
        this.results = results;
    }

    public ArrayList<CardProtocolBean> getRows() {
        return rows;
    }

    public void setRows(ArrayList<CardProtocolBean> rows) {
        this.rows = rows;
    }
}
