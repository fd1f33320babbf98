/*
 * Holds an order list result: the total count in results and the AllOrdersBean rows, read and
 * written through plain accessors.
 */
package com.share.kouxiaoer.model;

import java.util.ArrayList;

/**
 * 订单列表
 *
 */
public class AllOrderListEntity{
	
	private int results;//总数
	private ArrayList<AllOrdersBean> rows;
	
	public int getResults() {
		return results;
	}
	public void setResults(int results) {
		this.results = results;
	}

	public ArrayList<AllOrdersBean> getRows() {
		return rows;
	}
	public void setRows(ArrayList<AllOrdersBean> rows) {
		this.rows = rows;
	}
	

	
	

	
}
