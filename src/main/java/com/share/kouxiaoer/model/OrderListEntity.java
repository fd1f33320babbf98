/*
 * Holds OrderListBean rows and an int results count in addition to whatever BaseEntity carries.
 * The count is not tied to the list size, and rows stays null until setRows is called.
 */
package com.share.kouxiaoer.model;

import java.util.ArrayList;

public class OrderListEntity extends BaseEntity {
	private int results;
	private ArrayList<OrderListBean> rows;

	public int getResults() {
		return results;
	}

	public void setResults(int results) {
		this.results = results;
	}

	public ArrayList<OrderListBean> getRows() {
		return rows;
	}

	public void setRows(ArrayList<OrderListBean> rows) {
		this.rows = rows;
	}

}
