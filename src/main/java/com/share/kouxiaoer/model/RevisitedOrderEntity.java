/*
 * Wraps a page of RevisitedOrderBean rows with an int results count; nothing here ties results to
 * rows.size(), and rows stays null until set.
 */
package com.share.kouxiaoer.model;

import java.util.ArrayList;

public class RevisitedOrderEntity {

	private int results;
	private ArrayList<RevisitedOrderBean> rows;

	public int getResults() {
		return results;
	}

	public void setResults(int results) {
		this.results = results;
	}

	public ArrayList<RevisitedOrderBean> getRows() {
		return rows;
	}

	public void setRows(ArrayList<RevisitedOrderBean> rows) {
		this.rows = rows;
	}

}
