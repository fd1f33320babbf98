/*
 * Pairs an int count with a list of MedicalRecordBean rows; the count is not tied to the list
 * size, and rows stays null until it is set.
 */
package com.share.kouxiaoer.model;

import java.util.ArrayList;

public class MedicalRecordEntity {

	private int results;
	private ArrayList<MedicalRecordBean> rows;
	public int getResults() {
		return results;
	}
	public void setResults(int results) {
		this.results = results;
	}
	public ArrayList<MedicalRecordBean> getRows() {
		return rows;
	}
	public void setRows(ArrayList<MedicalRecordBean> rows) {
		this.rows = rows;
	}
}
