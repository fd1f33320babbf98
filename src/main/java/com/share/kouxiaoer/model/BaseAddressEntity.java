/*
 * Holds a base-address list result: a count in results and the BaseAddressBean rows, read and
 * written through plain accessors.
 */
package com.share.kouxiaoer.model;

import java.util.ArrayList;

public class BaseAddressEntity {
	private int  results;
	private ArrayList<BaseAddressBean> rows;
	public int getResults() {
		return results;
	}
	public void setResults(int results) {
		this.results = results;
	}
	public ArrayList<BaseAddressBean> getRows() {
		return rows;
	}
	public void setRows(ArrayList<BaseAddressBean> rows) {
		this.rows = rows;
	}
	
	
}
