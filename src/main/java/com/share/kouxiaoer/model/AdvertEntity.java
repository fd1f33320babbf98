/*
 * Holds an advert list result: the total count in results and the AdvertBean rows, stored and
 * returned as given.
 */
package com.share.kouxiaoer.model;

import java.util.ArrayList;

public class AdvertEntity {

	private int results;//总数
	private ArrayList<AdvertBean> rows;
	
	public int getResults() {
		return results;
	}
	public void setResults(int results) {
		this.results = results;
	}
	public ArrayList<AdvertBean> getRows() {
		return rows;
	}
	public void setRows(ArrayList<AdvertBean> rows) {
		this.rows = rows;
	}
	
	
}
