/*
 * Pairs an int results count with an ArrayList of EvaluateBean rows; they start as 0 and null, and
 * nothing checks that they agree.
 */
package com.share.kouxiaoer.model;

import java.util.ArrayList;

public class EvaluateEntity {
	private int results;
	private ArrayList<EvaluateBean> rows;

	public int getResults() {
		return results;
	}

	public void setResults(int results) {
		this.results = results;
	}

	public ArrayList<EvaluateBean> getRows() {
		return rows;
	}

	public void setRows(ArrayList<EvaluateBean> rows) {
		this.rows = rows;
	}

}
