/*
 * Wraps a list result of OrderDetailBean rows with an int results count. The two are set
 * separately, so nothing keeps results equal to rows.size().
 */
package com.share.kouxiaoer.model;

import java.util.ArrayList;

public class OrderDetailEntity {
	private int results;
	private ArrayList<OrderDetailBean> rows;

	public int getResults() {
		return results;
	}

	public void setResults(int results) {
		this.results = results;
	}

	public ArrayList<OrderDetailBean> getRows() {
		return rows;
	}

	public void setRows(ArrayList<OrderDetailBean> rows) {
		this.rows = rows;
	}

}
