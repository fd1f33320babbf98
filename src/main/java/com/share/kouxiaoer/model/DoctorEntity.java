/*
 * Pairs an int results count with an ArrayList of DoctorBean rows; nothing here ties the count to
 * the list size.
 */
package com.share.kouxiaoer.model;

import java.util.ArrayList;

public class DoctorEntity {
	private int results;
	private ArrayList<DoctorBean> rows;

	public int getResults() {
		return results;
	}

	public void setResults(int results) {
		this.results = results;
	}

	public ArrayList<DoctorBean> getRows() {
		return rows;
	}

	public void setRows(ArrayList<DoctorBean> rows) {
		this.rows = rows;
	}

}
