/*
 * Pairs an int results count with an ArrayList of DoctorScoreBean rows; rows is null until set,
 * and the getter returns that same list.
 */
package com.share.kouxiaoer.model;

import java.util.ArrayList;

public class DoctorScoreEntity {
	
	private int results;
	private ArrayList<DoctorScoreBean> rows;

	public int getResults() {
		return results;
	}

	public void setResults(int results) {
		this.results = results;
	}

	public ArrayList<DoctorScoreBean> getRows() {
		return rows;
	}

	public void setRows(ArrayList<DoctorScoreBean> rows) {
		this.rows = rows;
	}

}
