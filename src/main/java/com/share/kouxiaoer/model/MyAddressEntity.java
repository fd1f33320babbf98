/*
 * Pairs an int count with a list of MyAddressBean rows; the count is not tied to the list size,
 * and rows stays null until it is set.
 */
package com.share.kouxiaoer.model;

import java.util.ArrayList;

public class MyAddressEntity {
	   
    private int results;   
      
    private ArrayList<MyAddressBean> rows;

	public int getResults() {
		return results;
	}

	public void setResults(int results) {
		this.results = results;
	}

	public ArrayList<MyAddressBean> getRows() {
		return rows;
	}

	public void setRows(ArrayList<MyAddressBean> rows) {
		this.rows = rows;
	}

}
