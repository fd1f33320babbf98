/*
 * Holds an area list result: the total count in results and the AddressBean rows, each stored and
 * returned as given.
 */
package com.share.kouxiaoer.model;

import java.util.ArrayList;

/**
 * 区域对象
 */
public class AddressEntity {
	private int results;//总数
	private ArrayList<AddressBean> rows;
	public int getResults() {
		return results;
	}
	public void setResults(int results) {
		this.results = results;
	}
	public ArrayList<AddressBean> getRows() {
		return rows;
	}
	public void setRows(ArrayList<AddressBean> rows) {
		this.rows = rows;
	}
	
	
}
